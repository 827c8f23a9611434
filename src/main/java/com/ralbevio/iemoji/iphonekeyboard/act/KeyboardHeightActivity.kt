/*
 * Screen where the user picks the keyboard height with a seek bar, previewed by resizing an image
 * of the current theme. The base height is one third of the display height. When a drag ends, the
 * progress is sorted into one of five bands, and each band adds a fixed dp offset to that base.
 * The result is kept in KeyboardSettings.keyboardHeight and KeyboardSettings.progress, and written
 * to the default shared preferences under "keyboardHeight" and "progressDefault". The reset button
 * returns to the base height at progress 40.
 */
package com.ralbevio.iemoji.iphonekeyboard.act

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.ads.AdLoader
import app.ads.InterstitialAds
import app.util2.KeyboardSettings
import com.ralbevio.iemoji.iphonekeyboard.R
import g.j_2

open class KeyboardHeightActivity : j_2() {
    lateinit var backgroundView: ImageView
    /**
     * One third of the display height in pixels, and the base for every band offset. It is set in
     * onCreate before any listener reads it.
     */
    var defaultHeight: Int = 0
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var resetButton: ImageView
    lateinit var heightSeekBar: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboard_height)
        AdLoader.showAlterNativeBanner(this, findViewById<ViewGroup>(R.id.llban))

        val display = (this.applicationContext.getSystemService("window") as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // Sets FLAG_FULLSCREEN (1024) on the window, which hides the status bar.
        window.setFlags(1024, 1024)
        val heightPixels = metrics.heightPixels
        // Integer division: a display 2340 pixels tall gives 780.
        this.defaultHeight = heightPixels / 3
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
        this.editor = prefs.edit()

        findViewById<View>(R.id.backpress).setOnClickListener { onBackPressed() }

        backgroundView = findViewById<View>(R.id.imglivekeyboard) as ImageView
        resetButton = findViewById(R.id.btn_resetkeyboard)
        heightSeekBar = findViewById(R.id.seekBarHeight)

        // theme_no 0 to 15 selects kbd01 to kbd16. Any other value leaves the layout's background
        // unchanged.
        when (this.prefs.getInt("theme_no", 0)) {
            0 -> this.backgroundView.setBackgroundResource(R.drawable.kbd01)
            1 -> this.backgroundView.setBackgroundResource(R.drawable.kbd02)
            2 -> this.backgroundView.setBackgroundResource(R.drawable.kbd03)
            3 -> this.backgroundView.setBackgroundResource(R.drawable.kbd04)
            4 -> this.backgroundView.setBackgroundResource(R.drawable.kbd05)
            5 -> this.backgroundView.setBackgroundResource(R.drawable.kbd06)
            6 -> this.backgroundView.setBackgroundResource(R.drawable.kbd07)
            7 -> this.backgroundView.setBackgroundResource(R.drawable.kbd08)
            8 -> this.backgroundView.setBackgroundResource(R.drawable.kbd09)
            9 -> this.backgroundView.setBackgroundResource(R.drawable.kbd10)
            10 -> this.backgroundView.setBackgroundResource(R.drawable.kbd11)
            11 -> this.backgroundView.setBackgroundResource(R.drawable.kbd12)
            12 -> this.backgroundView.setBackgroundResource(R.drawable.kbd13)
            13 -> this.backgroundView.setBackgroundResource(R.drawable.kbd14)
            14 -> this.backgroundView.setBackgroundResource(R.drawable.kbd15)
            15 -> this.backgroundView.setBackgroundResource(R.drawable.kbd16)
        }

        this.heightSeekBar.max = 100
        // -1 marks a height that was never chosen. The base height is used and the bar is set to
        // 25, which falls in band 1, the band that also yields the base height.
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = this.defaultHeight
            this.heightSeekBar.setProgress(25)
        } else {
            // Otherwise the bar is restored from the progress saved next to the height.
            this.heightSeekBar.setProgress(KeyboardSettings.progress)
        }

        val keyboardHeight = KeyboardSettings.keyboardHeight

        // -1 is MATCH_PARENT for the width; the height is in pixels.
        this.backgroundView.setLayoutParams(RelativeLayout.LayoutParams(-1, keyboardHeight))
        this.heightSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Nothing happens while dragging or on setProgress calls; the height is recomputed
            // only in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = this@KeyboardHeightActivity.heightSeekBar.progress

                // Bands are 20 wide: up to 20 is step 0, 21-40 step 1, 41-60 step 2, 61-80 step 3,
                // and 81-100 step 4. For example, progress 55 gives step 2. A bar with max 100
                // cannot produce values above 100; such values would fall back to 0.
                var step = when {
                    progress <= 20 -> {
                        0
                    }
                    progress <= 40 -> {
                        1
                    }
                    progress <= 60 -> {
                        2
                    }
                    progress <= 80 -> {
                        3
                    }
                    progress <= 100 -> {
                        4
                    }
                    else -> {
                        0
                    }
                }

                when (step) {
                    // Step 0 makes the keyboard 20 dp shorter than the base and step 1 keeps the
                    // base. Steps 2 to 4 add 60, 110 and 160 dp, each converted to pixels by
                    // KeyboardSettings.dpToPx.
                    0 -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight - KeyboardSettings.dpToPx(this@KeyboardHeightActivity.applicationContext, 20.0f)
                    1 -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight
                    2 -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight + KeyboardSettings.dpToPx(this@KeyboardHeightActivity.applicationContext, 60.0f)
                    3 -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight + KeyboardSettings.dpToPx(this@KeyboardHeightActivity.applicationContext, 110.0f)
                    4 -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight + KeyboardSettings.dpToPx(this@KeyboardHeightActivity.applicationContext, 160.0f)
                    else -> KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight
                }

                // The in-memory values and the preference entries are updated together; apply
                // writes the preferences asynchronously.
                KeyboardSettings.progress = progress
                this@KeyboardHeightActivity.editor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight)
                this@KeyboardHeightActivity.editor.putInt("progressDefault", progress)
                this@KeyboardHeightActivity.editor.apply()

                backgroundView.setLayoutParams(RelativeLayout.LayoutParams(-1, KeyboardSettings.keyboardHeight))
            }
        })

        this.resetButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 40 is the top of band 1, so the reset progress matches the base height that a
                // drag ending at 40 would also produce.
                this@KeyboardHeightActivity.heightSeekBar.setProgress(40)
                val progress = this@KeyboardHeightActivity.heightSeekBar.progress
                KeyboardSettings.keyboardHeight = this@KeyboardHeightActivity.defaultHeight
                this@KeyboardHeightActivity.backgroundView.setLayoutParams(RelativeLayout.LayoutParams(-1, KeyboardSettings.keyboardHeight))
                KeyboardSettings.progress = progress
                this@KeyboardHeightActivity.editor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight)
                this@KeyboardHeightActivity.editor.putInt("progressDefault", progress)
                this@KeyboardHeightActivity.editor.apply()
                this@KeyboardHeightActivity.heightSeekBar.setProgress(40)
            }
        })
    }

    /**
     * super.onBackPressed is not called; leaving the screen is up to
     * InterstitialAds.handleBackPress.
     */
    override fun onBackPressed() {
        InterstitialAds.handleBackPress(this)
    }

}
