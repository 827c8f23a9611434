/*
 * Shows a full-width search screen pinned to the top with the soft keyboard forced visible. While
 * it runs, it publishes itself through the static currentInstance and raises
 * AppSettings.isSearchActive. onCreate sets both. Back, pause and destroy lower the flag, and
 * losing window focus finishes the screen.
 */
package com.ralbevio.iemoji.iphonekeyboard.act

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.data.AppSettings
import com.ralbevio.iemoji.iphonekeyboard.R
import androidx.appcompat.app.AppCompatActivity

class SearchActivity() : AppCompatActivity() {

    lateinit var searchField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.TOP
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        AppSettings.isSearchActive = true
        currentInstance = this
        searchField = findViewById<EditText>(R.id.edtTextForActivitySearch)!!
    }

    /**
     * Clears the flag and currentInstance, then hides the keyboard for the field's window. After
     * that it finishes and moves the whole task to the back.
     */
    override fun onBackPressed() {
        AppSettings.isSearchActive = false
        currentInstance = null
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchField.windowToken, 0)
        finish()
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        AppSettings.isSearchActive = false
        // The identity check keeps a newer SearchActivity registered when an older one is
        // destroyed after it.
        if (currentInstance === this) {
            currentInstance = null
        }
        super.onDestroy()
    }

    /**
     * The flag drops when the screen is paused, but currentInstance is cleared only on back or destroy.
     */
    override fun onPause() {
        AppSettings.isSearchActive = false
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Any loss of window focus closes the screen, which then runs onPause and onDestroy.
        if (!hasFocus) {
            finish()
        }
    }

    companion object {
        @JvmField
        var currentInstance: SearchActivity? = null
    }
}
