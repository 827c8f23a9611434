/*
 * Builds the keyboard settings screen. It shows a native banner and reads the display metrics. It
 * then opens an editor on the default shared preferences and sets five checkboxes from the current
 * KeyboardSettings flags. Taps on the keyboard-height row and on each option's text label go to
 * listener objects that receive this fragment. Four of those listeners also receive the root view.
 * The checkboxes themselves get no listener here, so their state only changes through those label
 * listeners.
 */
package app.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.AdLoader
import app.util2.KeyboardSettings
import com.ralbevio.iemoji.iphonekeyboard.R
import y0.m_2

class SettingsFragment : m_2() {
    lateinit var keyboardHeightRow: RelativeLayout
    lateinit var autoCapitalizeBox: CheckBox
    lateinit var popupKeyBox: CheckBox
    lateinit var vibrateKeyBox: CheckBox
    lateinit var soundKeyBox: CheckBox
    lateinit var suggestionKeyBox: CheckBox
    /**
     * Nullable because the editor is obtained through a safe call on the default preferences. It
     * is rebuilt each time the view is created.
     */
    var prefEditor: SharedPreferences.Editor? = null

    @SuppressLint("WrongConstant")
    override fun Q(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_setting, null)
        AdLoader.showAlterNativeBanner(g(),root.findViewById<ViewGroup>(R.id.nativebannerads))
        val inflater = k().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val size = DisplayMetrics()
        val defaultDisplay = (k().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        defaultDisplay.getMetrics(size)
        val thirdHeight = size.heightPixels / 3
        val halfWidth = size.widthPixels / 2
        prefEditor = PreferenceManager.getDefaultSharedPreferences(k())?.edit()
        // When the intent carries no extras, assigning null to the non-null Bundle throws, and the
        // catch logs it so the rest of the setup still runs.
        try {
            val intent: Bundle = g().intent.extras
            val backFlag = intent.getBoolean("backflg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        autoCapitalizeBox= root.findViewById(R.id.cbAutoCapitalizationForSetting)
        popupKeyBox=root.findViewById(R.id.cbPopupKeyPressForSetting)
        vibrateKeyBox=root.findViewById(R.id.cbVibrateKeyPressForSetting)
        soundKeyBox=root.findViewById(R.id.cbSoundKeyPressForSetting)
        suggestionKeyBox=root.findViewById(R.id.cbSuggetionKeyPressForSetting)
        keyboardHeightRow = root.findViewById(R.id.goKeyboardHeight)

        // The row listener receives the fragment itself, not a view.
        keyboardHeightRow.setOnClickListener(KeyboardHeightClickListener(this))

        // The checkbox states come from KeyboardSettings each time the view is built, so they
        // match the flags as they stand at that moment; each if/else amounts to setting isChecked
        // to the flag.
        if (KeyboardSettings.isSuggestionEnabled ){
            suggestionKeyBox.isChecked = true
        }else{
            suggestionKeyBox.isChecked = false
        }
        if (KeyboardSettings.isSoundEnabled ){
            soundKeyBox.isChecked= true
        }else{
            soundKeyBox.isChecked= false
        }
        if (KeyboardSettings.isVibrateEnabled ){
            vibrateKeyBox.isChecked = true
        }else{
            vibrateKeyBox.isChecked = false
        }
        if (KeyboardSettings.isPopupEnabled ){
            popupKeyBox.isChecked= true
        }else{
            popupKeyBox.isChecked =false
        }
        if (KeyboardSettings.isAutoCapitalizeEnabled ){
            autoCapitalizeBox.isChecked = true
        }else{
            autoCapitalizeBox.isChecked =false
        }
        // Only the suggestion listener gets the fragment alone; the sound, vibration, popup and
        // capitalization listeners also get the root view.
        root.findViewById<TextView>(R.id.tvSuggetionKeyPressForSetting).setOnClickListener(SuggestionToggleListener(this))
        root.findViewById<TextView>(R.id.tvSoundKeyPressForSetting).setOnClickListener(SoundToggleListener(this, root))
        root.findViewById<TextView>(R.id.tvVibrateKeyPressForSetting).setOnClickListener(VibrationToggleListener(this, root))
        root.findViewById<TextView>(R.id.tvPopupKeyPressForSetting).setOnClickListener(PrevToggleListener(this, root))
        root.findViewById<TextView>(R.id.tvAutoCapitalizationForSetting).setOnClickListener(CapsToggleListener(this, root))

        return root
    }
}
