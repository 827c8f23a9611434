/*
 * Fits an XML keyboard layout into a height the caller gives: init works out keyHeight and keyGap,
 * then calls setKeyHeight, which needs both set and restacks the rows one key height plus one gap
 * apart.
 */
package app.keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import android.util.Log
import app.data.AppSettings

class ScaledKeyboard(context: Context, xmlLayoutResId: Int, keyboardHeight: Int, modeDefault: Int) : Keyboard(context,xmlLayoutResId) {
    var keyHeight: Int? = null
    var keyGap = 0
    var keyboardHeight = 0
    var yOffset = 0

    /** The keyboard's callers (SimpleIME, the edit pad): rows by the current language. */
    constructor(context: Context, xmlLayoutResId: Int, keyboardHeight: Int) : this(context, xmlLayoutResId, keyboardHeight, 0)

    /**
     * Reports the height passed to the constructor, not a height summed from the rows.
     */
    override fun getHeight(): Int {
        return keyboardHeight
    }

    /**
     * A key starts a new row when its y is larger than the last row start seen, and that row moves
     * down by keyHeight + keyGap; keys at y 0 stay put. With keyHeight 94 and keyGap 9, the second
     * row lands at 103 and the third at 206.
     */
    override fun setKeyHeight(height: Int) {
        var lastY = 0
        keys.forEach {
            try {
                it.height = height
                if (it.y == 0) return@forEach
                if (it.y - lastY > 0) {
                    try {
                        Log.d("main", "k.y: ${it.y}")
                        yOffset += keyHeight!! + keyGap
                        lastY = it.y
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                it.y = yOffset
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        super.setKeyHeight(height)
    }

    /**
     * With modeDefault 0, language indexes 37, 21 and 44 split the height into 5 rows and others
     * into 4; other modes use 4. For height 400 and 4 rows: 100, gap 100/11 = 9, minus (9/1.5 = 6)
     * gives keyHeight 94.
     */
    init {
        this.keyboardHeight = keyboardHeight
        if (modeDefault==0){
            try {
                AppSettings.languageIndex.let {
                    if (it==37||it==21||it==44){
                        keyHeight = keyboardHeight / 5
                    }else keyHeight = keyboardHeight / 4
                }
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }else {
            try {
                keyHeight = keyboardHeight / 4
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }
        keyGap = keyHeight!! / 11
        keyHeight = keyHeight!! - (keyGap/1.5).toInt()
        val realKeyHeight = getKeyHeight()
        val verticalGap = getVerticalGap()
        setKeyHeight(keyHeight as Int)
    }
}
