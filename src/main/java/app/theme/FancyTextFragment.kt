/*
 * Shows the user's typed text in a list of font styles and lets them copy or share a styled
 * version. Two shared fields drive the list: styleText holds the current text and styleMode holds
 * the chosen tab. The text watcher, the clear button and both tabs each change one of these fields
 * and then pass both to the adapter's updateStyle. Tapping a row reads the text that row shows and
 * opens a dialog with copy, WhatsApp and share buttons. If that text is empty, a toast appears
 * instead.
 */
package app.theme

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.ads.AdLoader
import app.adapter.FontListAdapter
import app.util2.ShareUtils
import com.ralbevio.iemoji.iphonekeyboard.R
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView
import y0.m_2

class FancyTextFragment : m_2() {
    lateinit var fancyTab: RelativeLayout
    lateinit var fancyLabel: TextView
    lateinit var decorativeTab: RelativeLayout
    lateinit var decorativeLabel: TextView
    private val MODE_DEFAULT = 0;
    lateinit var fontAdapter: FontListAdapter
    lateinit var inputText: EditText
    lateinit var clearIcon:ImageView
    lateinit var fontList: ListView
    /**
     * Placeholder that the list renders until the user types; the clear button restores it.
     */
    var styleText = "font style"
    /**
     * 1 while the fancy tab is selected and 2 while the decorative tab is selected; the adapter
     * receives it with every update.
     */
    var styleMode = 1

    @SuppressLint("WrongConstant")
    override fun Q(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent view, so the layout's root layout params are not applied against
        // a container.
        var root: View = inflater.inflate(R.layout.fragment_fancytext, null)
        // Puts keep-screen-on and fullscreen flags on the window reached through g(), and places
        // the alternative banner into adsContainer.
        g().let {
            AdLoader.showAlterNativeBanner(g(), root.findViewById<ViewGroup>(R.id.adsContainer))
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        fancyTab = root.findViewById(R.id.ll_tab_one)
        val fancyUnpressed: TextView = root.findViewById(R.id.img_fancyunpress)
        fancyLabel = root.findViewById(R.id.img_fancypress)
        decorativeTab = root.findViewById(R.id.ll_tab_two)
        val decorativeUnpressed: TextView = root.findViewById(R.id.img_decorativeunpress)
        decorativeLabel = root.findViewById(R.id.img_decorativepress)
        inputText = root.findViewById(R.id.textView)
        clearIcon = root.findViewById(R.id.clear)
        fontList = root.findViewById(R.id.listView)
        // The screen opens on the fancy tab, which matches the initial styleMode of 1.
        fancyLabel.visibility = View.VISIBLE
        decorativeLabel.visibility = View.GONE
        // Opens the NameArtPref preferences in mode 0 and commits an edit that holds no changes.
        k().getSharedPreferences("NameArtPref", MODE_DEFAULT).edit().commit()
        // The adapter is built from the current styleText and styleMode, so the first rows show
        // the placeholder in the fancy style.
        fontAdapter = FontListAdapter(k(), ShareUtils.fontStyles, null, styleText, styleMode)
        fontList.adapter = fontAdapter
        fontList.onItemClickListener = FontItemClickListener()
        inputText.addTextChangedListener(FancyTextWatcher())
        clearIcon.setOnClickListener(ClearClickListener())
        // Each tab shows its own pressed label, hides the other one, and re-renders the list with
        // the text already typed.
        fancyTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fancyLabel.visibility = View.VISIBLE
                decorativeLabel.visibility = View.GONE
                styleMode = 1
                fontAdapter.updateStyle(styleText, styleMode)
            }
        })
        decorativeTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fancyLabel.visibility = View.GONE
                decorativeLabel.visibility = View.VISIBLE
                styleMode = 2
                fontAdapter.updateStyle(styleText, styleMode)
            }
        })
        return root
    }

    override fun c0() {
        N = true
    }

    inner class ClearClickListener : View.OnClickListener {
        init {}

        override fun onClick(view: View) {
            // Clearing the field fires FancyTextWatcher, which replaces styleText with the new,
            // empty text, so the placeholder is restored after it and before the update below runs.
            inputText.setText(null as CharSequence?)
            styleText = "font style"
            fontAdapter.updateStyle(styleText, styleMode)
            // Asks the list to redraw its rows after the placeholder is back in place.
            fontAdapter.notifyDataSetChanged()
        }
    }

    inner class FancyTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Runs on every edit, including the change to an empty field, so deleting the text by hand
         * leaves styleText empty rather than restoring the placeholder.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            styleText = s.toString()
            fontAdapter.updateStyle(styleText, styleMode)
        }
    }

    inner class FontItemClickListener : AdapterView.OnItemClickListener {
        constructor()

        /**
         * The row's own textView holds the styled rendering, and that rendering, not the raw
         * input, is what gets copied or shared.
         */
        override fun onItemClick(adapter: AdapterView<*>?, root: View, pos: Int, lp: Long) {
            val tv = root.findViewById<TextView>(R.id.textView)
            val name = tv.text.toString()
            if (name.isEmpty()) {
                // The parent lookup searches only inside the clicked row; when nothing matches,
                // the toast layout is inflated without a parent.
                r().inflate(R.layout.custom_toast, root.findViewById<View>(R.id.custom_toast_layout) as ViewGroup?).run {
                    val toastLayout = this
                    var toastText = findViewById<CustomTextView>(R.id.txt_toast)
                    toastText.text = "Please Select Text"
                    Toast(k()).run {
                        // A duration of 1 equals Toast.LENGTH_LONG, and the toast sits 150 pixels
                        // above the bottom edge.
                        duration = 1
                        setGravity(Gravity.BOTTOM, 0, 150)
                        setView(toastLayout)
                        show()
                    }
                }
            } else {
                k().let {
                    // Each tap builds a new title-less, cancelable dialog whose button listeners
                    // capture this row's text and this dialog.
                    val dialog = Dialog(it)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.share_dialog)
                    dialog.setCancelable(true)
                    (dialog.findViewById<View>(R.id.btn_copy_dialog) as LinearLayout).setOnClickListener(CopyClickListener(name, dialog))
                    (dialog.findViewById<View>(R.id.btn_whatsapp) as LinearLayout).setOnClickListener(WhatsAppClickListener(name, dialog))
                    (dialog.findViewById<View>(R.id.btn_share_dialog) as LinearLayout).setOnClickListener(ShareClickListener(name))
                    dialog.show()
                }
            }
        }

        /**
         * Copy and WhatsApp dismiss the dialog after acting; Share leaves it open.
         */
        inner class CopyClickListener(text: String, dialog: Dialog) : View.OnClickListener {
            private val dialog: Dialog
            private val text: String
            override fun onClick(view: View) {
                (k().getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Copied Text", text))
                Toast.makeText(k(), "Clipboard Coppied", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }

            init {
                this.text = text
                this.dialog = dialog
            }
        }

        inner class ShareClickListener(text: String) : View.OnClickListener {
            private val text: String
            override fun onClick(view: View) {
                ShareUtils.share(g(), text)
            }

            init {
                this.text = text
            }
        }

        inner class WhatsAppClickListener(text: String, dialog: Dialog) : View.OnClickListener {
            private val dialog: Dialog
            private val text: String
            override fun onClick(view: View) {
                ShareUtils.shareToWhatsApp(g(), text)
                dialog.dismiss()
            }

            init {
                this.text = text
                this.dialog = dialog
            }
        }
    }
}
