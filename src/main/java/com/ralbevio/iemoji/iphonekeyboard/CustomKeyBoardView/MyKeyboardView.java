/*
 * Draws a themed keyboard on top of the platform KeyboardView and manages a popup that previews
 * the pressed key's label. On every draw it reads the theme number from the default
 * SharedPreferences into AppSettings.themeNo. It then lays a background drawable over each key,
 * chosen by that theme and the key's first code, and draws the key labels with one shared Paint
 * that initPaint set up. showPreview keeps at most one PopupWindow in previewPopup: any earlier
 * popup is dismissed before a new one is shown. onTouchEvent dismisses the popup once a drag
 * leaves the key-sized box around the down point, using the key size that onDraw last stored in
 * keyWidth and keyHeight. Settings flow in through static AppSettings fields and the SimpleIME
 * shift flags, so a change to them shows up at the next draw or preview without rebuilding the
 * view.
 */
package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.data.AppSettings;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import java.util.List;

/**
 * KeyboardView whose onDraw lets the superclass draw first and then paints its own backgrounds and
 * labels over it. Because onDraw reads preferences and paint, the constructor must run initPaint
 * before the view is first drawn.
 */
public class MyKeyboardView extends KeyboardView {

    /**
     * Height in pixels of the last labeled key onDraw measured; onTouchEvent uses it as the
     * vertical drag limit. It stays 0 until the first draw.
     */
    public int keyHeight = 0;
    /**
     * One Paint shared by every label in every draw. Text size and typeface are changed per key
     * inside onDraw, so each label sets its own size before it is drawn.
     */
    public final Paint paint;
    /**
     * Filled lazily by initPaint; onDraw reads "theme_no" from it for every key, so it must not be
     * null when the view draws.
     */
    public SharedPreferences preferences;
    /**
     * Down position of the current gesture in view coordinates, truncated to whole pixels; the
     * drag test in onTouchEvent measures from here.
     */
    public int touchDownX = 0;
    public int touchDownY = 0;


    /**
     * Stores the context before initPaint runs, because initPaint uses this.context to obtain the
     * default SharedPreferences.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.context = context;
        initPaint();
    }

    // Keyboard styles whose key labels are not drawn in bold
    public static boolean isCompactKeyMode() {
        // Reads the static AppSettings.keyboardStyle on each call, so a style change takes effect
        // at the next draw or preview. Values not listed, such as 3, 4 or 13, return false.
        int style = AppSettings.keyboardStyle;
        // True for 25 style numbers. A true result makes showPreview clear the preview typeface
        // and makes onDraw skip the extra bold pass over each label.
        return style == 0
                || style == 1
                || style == 2
                || style == 5
                || style == 6
                || style == 7
                || style == 8
                || style == 9
                || style == 10
                || style == 11
                || style == 12
                || style == 18
                || style == 19
                || style == 20
                || style == 24
                || style == 25
                || style == 26
                || style == 28
                || style == 29
                || style == 30
                || style == 33
                || style == 34
                || style == 35
                || style == 36
                || style == 42;
    }

    /**
     * Sets the label color of the given Paint from the per-theme color tables, indexed by
     * AppSettings.themeNo. A themeNo outside the arrays throws ArrayIndexOutOfBoundsException.
     */
    private void setKeyboardTextColor(Paint paint) {
        String c = AppSettings.keyColors[AppSettings.themeNo];
        // The final color always comes from the fallback entry. If the two entries differ, c is
        // replaced by the fallback; if they match, they differ at most in letter case. A string
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (!c.equalsIgnoreCase(AppSettings.keyColorsFallback[AppSettings.themeNo])) {
            c = AppSettings.keyColorsFallback[AppSettings.themeNo];
        }
        paint.setColor(Color.parseColor(c));
    }

    /**
     * Preview layouts for themes 0 to 15, in theme order. showPreview clamps the index to the last
     * entry, so any theme above 15 uses ppopuppreview16.
     */
    public final int[] previewLayouts = new int[]{
            R.layout.ppopuppreview, R.layout.ppopuppreview2, R.layout.ppopuppreview3, R.layout.ppopuppreview4,
            R.layout.ppopuppreview5, R.layout.ppopuppreview6, R.layout.ppopuppreview7, R.layout.ppopuppreview8,
            R.layout.ppopuppreview9, R.layout.ppopuppreview10, R.layout.ppopuppreview11, R.layout.ppopuppreview12,
            R.layout.ppopuppreview13, R.layout.ppopuppreview14, R.layout.ppopuppreview15, R.layout.ppopuppreview16
    };

    /**
     * Colors a preview TextView the same way setKeyboardTextColor colors the key Paint, but from
     * the preview color tables. The fallback entry for AppSettings.themeNo wins whenever the two
     * entries differ.
     */
    private void setPreviewTextColor(TextView v) {
        String c = AppSettings.previewColors[AppSettings.themeNo];
        if (!c.equalsIgnoreCase(AppSettings.previewColorsFallback[AppSettings.themeNo])) {
            c = AppSettings.previewColorsFallback[AppSettings.themeNo];
        }
        v.setTextColor(Color.parseColor(c));
    }

    /**
     * After this returns, previewPopup is always null, whether or not a popup was showing.
     * showPreview calls it first, which keeps at most one preview popup alive.
     */
    public final void dismissPreview() {
        if (previewPopup != null) {
            previewPopup.dismiss();
            previewPopup = null;
        } else {
            previewPopup = null;
        }
    }

    /**
     * Set from getKeyboard().getKeys() on every onDraw, together with keys.
     */
    public List<Keyboard.Key> keyList;
    /**
     * Width in pixels of the last labeled key onDraw measured; onTouchEvent uses it as the
     * horizontal drag limit. It is 0 before the first draw.
     */
    public int keyWidth = 0;

    /**
     * Sets up the shared Paint once: centered text alignment, the theme's key color, antialiased
     * fill, and the bundled Helvetica asset font. The font is bold when AppSettings.boldKeys is 0
     * and normal otherwise.
     */
    public final void initPaint() {
        // Only the first call fetches the default SharedPreferences. Later calls keep the stored
        // instance.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        }
        // boldKeys is read once here, so changing it later has no effect on the Paint until
        // initPaint runs again.
        int v = AppSettings.boldKeys;
        try {
            if (v == 0) {
                this.paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.paint.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // createFromAsset throws a RuntimeException if the named font is not in the app's assets.
        // That call is outside the try above, so the failure reaches the constructor.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "HELVETICANEUECE-ROMAN.OTF");
        // With CENTER alignment, the x that onDraw passes to drawText is the middle of the label,
        // not its left edge.
        this.paint.setTextAlign(Paint.Align.CENTER);
        setKeyboardTextColor(this.paint);
        this.paint.setStrokeWidth(1.0f);
        // The asset font is given the weight chosen from boldKeys. This typeface is the one onDraw
        // restores after its bold pass.
        this.paint.setTypeface(Typeface.create(font, v == 0 ? Typeface.BOLD : Typeface.NORMAL));
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Used for preferences, the layout inflater, resources and dp conversion. It is assigned once
     * in the constructor.
     */
    public final Context context;
    /**
     * The one preview popup currently showing, or null. showPreview sets it and dismissPreview
     * clears it.
     */
    public PopupWindow previewPopup = null;

    /**
     * Shows key k's label in a new popup over AppSettings.currentInputView. Its position depends on
     * orientation, Android release, screen width, AppSettings.previewMode and the capitalized
     * state.
     */
    public final void showPreview(Keyboard.Key k) {
        dismissPreview();
        // The inflater creates a fresh preview view on each call. Nothing from an earlier preview
        // is reused.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every layout in previewLayouts must have a CustomTextView as its root, or this cast
        // throws ClassCastException. Theme 16, which onDraw also accepts, shares the last layout
        // with theme 15, as it shares its drawables.
        TextView previewTextView = (CustomTextView) inflater.inflate(previewLayouts[Math.min(AppSettings.themeNo, previewLayouts.length - 1)], null, false);
        // Color comes from the preview tables for the current AppSettings.themeNo. onDraw
        // refreshes themeNo from preferences, so the preview follows the theme of the last draw.
        setPreviewTextColor(previewTextView);
        // k.label must not be null. A key with no label throws NullPointerException here, before
        // any popup exists.
        previewTextView.setText(k.label.toString());
        // Compact styles show the preview in the view's default face; the other styles use the
        // system bold face.
        if (isCompactKeyMode()) {
            previewTextView.setTypeface(null);
        } else {
            previewTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // previewPopup is null here, because dismissPreview ran at the top of this method.
        if (previewPopup == null) {
            // The popup is 20 px wider and 80 px taller than the key. Shifting x left by 10 keeps
            // the popup centered over the key: a key at x 50 with width 60 gets a popup from 40 to
            // 120, with 10 px to spare on each side.
            previewPopup = new PopupWindow(previewTextView, k.width + 20, k.height + 80);

            // A non-touchable popup does not take touch events, so the fingers keep talking to the
            // keyboard view underneath while the preview shows.
            previewPopup.setTouchable(false);

            int x, y;
            // Any orientation other than portrait, including landscape, takes the second branch.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the popup sits 5 px below the key's top: a key at (100, 200) gives a
                // popup origin of (90, 205).
                x = k.x - 10;
                y = k.y + 5;
            } else {
                x = k.x - 10;
                // startsWith matches any 4.4 release string such as "4.4.2". That case, or a
                // screen narrower than 480, places the popup one key height above the key's top.
                if (Build.VERSION.RELEASE.startsWith("4.4") || AppSettings.screenWidth < 480) {

                    if (AppSettings.previewMode != -1) {
                        int boldKeys = AppSettings.boldKeys;
                    }
                    y = k.y - k.height;
                } else if (AppSettings.previewMode == -1) {
                    // The popup drops below the key by 20 dp plus one key height. With a key at y
                    // 150 and height 100, y is 150 + dpToPx(context, 20) + 100.
                    y = k.y + AppSettings.dpToPx(context, 20) + k.height;
                } else if (AppSettings.previewMode < AppSettings.previewThreshold) {
                    // Modes below the threshold use a larger 28 dp gap than modes equal to it.
                    y = k.y + AppSettings.dpToPx(context, 28) + k.height;
                } else if (AppSettings.previewMode > AppSettings.previewThreshold) {
                    // Modes above the threshold pin the popup to the top edge of the parent
                    // window.
                    y = 0;
                } else {
                    // Reached only when previewMode equals previewThreshold. It uses the same 20
                    // dp offset as mode -1.
                    y = k.y + AppSettings.dpToPx(context, 20) + k.height;
                }
            }
            // While SimpleIME.isCapitalized is set, every branch above is pushed down a further
            // 100 dp. This is applied after orientation and mode are resolved.
            if (SimpleIME.isCapitalized) {
                y += AppSettings.dpToPx(context, 100);
            }
            // With Gravity.NO_GRAVITY, x and y are offsets from the top-left of the window holding
            // AppSettings.currentInputView. currentInputView must be attached to a window when this runs.
            previewPopup.showAtLocation(AppSettings.currentInputView, Gravity.NO_GRAVITY, x, y);
        } else {
            dismissPreview();
        }
    }

    /**
     * Key list of the current keyboard, refreshed at the start of every draw. onDraw iterates over
     * it.
     */
    public List<Keyboard.Key> keys = null;

    // Draw all the Keys here
    @Override
    public final void onDraw(Canvas canvas) {
        // The platform draws its own keys first; the backgrounds and labels below are painted over
        // that image on the same canvas.
        super.onDraw(canvas);

        // getKeyboard() returns null until a keyboard is set with setKeyboard, and then this call
        // throws. Both fields are set from the same getKeys result on each draw.
        keys = getKeyboard().getKeys();
        keyList = getKeyboard().getKeys();

        // Each key is handled in two steps: its background is drawn first, then its label. Later
        // keys can paint over earlier ones where they overlap.
        for (Keyboard.Key current : this.keys) {
            // The theme is re-read from the "theme_no" preference for every key, default 0, and
            // stored in the static AppSettings.themeNo. A theme change between draws is picked up
            // at the next draw, and showPreview and the color setters then see the same value.
            AppSettings.themeNo = this.preferences.getInt("theme_no", 0);
            Context context2 = this.context;
            // Themes without their own key backgrounds draw only the labels
            Drawable keyBackGround = null;
            // Themes 0 to 15 each have their own set of drawables; theme 16 reuses theme 15's set;
            // any other number, including a negative one, leaves keyBackGround null.
            switch (AppSettings.themeNo) {
                case 0:
                    // Only the key's first code is used. A key whose codes array is empty throws
                    // ArrayIndexOutOfBoundsException here, which the try below does not catch.
                    switch (current.codes[0]) {
                        // Each theme case maps the same key codes to its own drawables. 32 gets
                        // the splace_key image; -6003, -1763 and -2830 share side_key; 44, 46 and
                        // 8230 share dot_key; -4 and -5 have their own images; every other code
                        // gets key_unpresed.
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_0);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_0);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_0);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_0);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_0);
                            break;
                        // The shift drawable is chosen by SimpleIME.shifted: the
                        // shiftallon image when it is set, shiftoff otherwise.
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_0);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_0);
                            }
                            break;
                        // Code -978903 has its own shifton image. It does not depend on
                        // SimpleIME.shifted the way code -1 does.
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_0);
                            break;
                        // Any code not listed above falls back to the plain key_unpresed image of
                        // the theme, so every key in themes 0 to 16 gets a background.
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed0);
                            break;
                    }
                    break;
                // Same code-to-drawable mapping as theme 0, with the _1 and key_unpresed1
                // drawables.
                case 1:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_1);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_1);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_1);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_1);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_1);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_1);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_1);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_1);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed1);
                            break;
                    }
                    break;
                // Theme 2 repeats the mapping with its own _2 drawables.
                case 2:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_2);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_2);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_2);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_2);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_2);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_2);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_2);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_2);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed2);
                            break;
                    }
                    break;
                // Theme 3 repeats the mapping with its own _3 drawables.
                case 3:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_3);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_3);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_3);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_3);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_3);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_3);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_3);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_3);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed3);
                            break;
                    }
                    break;
                // Theme 4 repeats the mapping with its own _4 drawables.
                case 4:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_4);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_4);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_4);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_4);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_4);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_4);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_4);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_4);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed4);
                            break;
                    }
                    break;
                case 5:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_5);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_5);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_5);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_5);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_5);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_5);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_5);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_5);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed5);
                            break;
                    }
                    break;
                case 6:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_6);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_6);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_6);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_6);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_6);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_6);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_6);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_6);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed6);
                            break;
                    }
                    break;
                case 7:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_7);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_7);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_7);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_7);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_7);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_7);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_7);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_7);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed7);
                            break;
                    }
                    break;
                case 8:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_8);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_8);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_8);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_8);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_8);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_8);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_8);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_8);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed8);
                            break;
                    }
                    break;
                case 9:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_9);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_9);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_9);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_9);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_9);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_9);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_9);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_9);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed9);
                            break;
                    }
                    break;
                case 10:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_10);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_10);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_10);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_10);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_10);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_10);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_10);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_10);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed10);
                            break;
                    }
                    break;
                case 11:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_11);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_11);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_11);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_11);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_11);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_11);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_11);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_11);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed11);
                            break;
                    }
                    break;
                // Theme 12 repeats the mapping; themes 5 through 14 differ only in the number
                // suffix of their drawables.
                case 12:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_12);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_12);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_12);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_12);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_12);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_12);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_12);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_12);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed12);
                            break;
                    }
                    break;
                case 13:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_13);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_13);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_13);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_13);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_13);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_13);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_13);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_13);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed13);
                            break;
                    }
                    break;
                case 14:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_14);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_14);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_14);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_14);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_14);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_14);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_14);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_14);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed14);
                            break;
                    }
                    break;
                case 15:
                // Theme 16 falls through to theme 15 and draws exactly the same backgrounds.
                // showPreview's clamp gives it theme 15's preview layout too.
                case 16:
                    switch (current.codes[0]) {
                        case 32:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.splace_key_15);
                            break;
                        case -6003:
                        case -1763:
                        case -2830:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_15);
                            break;
                        case 44:
                        case 46:
                        case 8230:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.dot_key_15);
                            break;
                        case -4:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_enter_15);
                            break;
                        case -5:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_delete_15);
                            break;
                        case -1:
                            if (SimpleIME.shifted) {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftallon_15);
                            } else {
                                keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shiftoff_15);
                            }
                            break;
                        case -978903:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.side_key_shifton_15);
                            break;
                        default:
                            keyBackGround = context2.getResources().getDrawable(R.drawable.key_unpresed15);
                            break;
                    }
                    break;
                // Unknown theme numbers draw no background here. The key then shows only what
                // super.onDraw painted, plus the label below.
                default:
                    break;
            }

            if (keyBackGround != null) {
                int mKeyTop = current.y;
                // The drawable is stretched to exactly the key's rectangle: a key at (10, 20)
                // sized 60 by 80 gets bounds 10,20 to 70,100.
                keyBackGround.setBounds(current.x, mKeyTop, current.x + current.width, mKeyTop + current.height);
                keyBackGround.draw(canvas);
            }

            // A missing dimension resource while drawing one key is only logged, and the loop
            // continues with the next key.
            try {
                // Keys without a label get no text and do not update keyWidth or keyHeight.
                if (current.label == null) {
                    continue;
                }
                int code = current.codes[0];
                // Keys with these codes get no text from this view; only their background drawable
                // is shown.
                if (code == -978903 || code == -1 || code == 32 || code == -5 || code == -4) {
                    continue;
                }
                // Both sizes are overwritten by every key that gets this far, so onTouchEvent sees
                // the size of the last labeled key in list order.
                this.keyWidth = current.width;
                this.keyHeight = current.height;
                String label = current.label.toString();
                // Only the non-compact styles run this extra pass. In those styles the label is
                // drawn here in bold, and then drawn again below with the restored typeface at the
                // same point.
                if (!isCompactKeyMode()) {
                    Typeface previousTypeface = this.paint.getTypeface();
                    try {
                        // The label picks its size: "123", "ABC" and "sym" have their own
                        // dimensions, and every other label uses key_text_size. The cast
                        // truncates, so a dimension of 18.6 px sets size 18.
                        this.paint.setTextSize((int) (label.equals("123") ? getResources().getDimension(R.dimen.key123_text_size) : label.equals("ABC") ? getResources().getDimension(R.dimen.keyabc_text_size) : label.equals("sym") ? getResources().getDimension(R.dimen.keysym_text_size) : getResources().getDimension(R.dimen.key_text_size)));
                        // The bold face applies to this pass only; the previous typeface is
                        // restored after it, so later labels keep the font set in initPaint.
                        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
                        // x is the key's horizontal center, since the Paint is center-aligned. y
                        // is the text baseline: the vertical middle plus text_top_margin. For a
                        // key at (10, 100) sized 75 by 90, that is x 47 and y 145 plus the margin.
                        canvas.drawText(label, (float) ((current.width / 2) + current.x), (float) ((current.height / 2) + current.y + ((int) getResources().getDimension(R.dimen.text_top_margin))), this.paint);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    // Runs even when a resource was missing in the try above, so the bold face
                    // never leaks into the next label.
                    this.paint.setTypeface(previousTypeface);
                }
                // The text size is set again here, because the Paint is shared and still holds the
                // previous key's size when the bold pass did not run.
                if (label.equals("123")) {
                    try {
                        this.paint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (label.equals("ABC")) {
                    try {
                        this.paint.setTextSize((int) getResources().getDimension(R.dimen.keyabc_text_size));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (label.equals("sym")) {
                    try {
                        this.paint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        this.paint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Integer division drops half a pixel on odd sizes: a width of 75 puts the center
                // 37 px from the key's left edge.
                float x = (float) ((current.width / 2) + current.x);
                int y = (current.height / 2) + current.y;
                // This pass draws every remaining label, in every style, with the typeface
                // initPaint chose.
                canvas.drawText(label, x, (float) (y + (int) getResources().getDimension(R.dimen.text_top_margin)), this.paint);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Records the down point and watches moves so that a drag dismisses the preview. Every event
     * is still handed to KeyboardView afterwards.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        try {
            // getAction is compared directly, so only the plain ACTION_DOWN and ACTION_MOVE values
            // match. Other actions leave the stored down point unchanged.
            int action = event.getAction();
            // The down point is the origin for the drag test.
            if (action == MotionEvent.ACTION_DOWN) {
                this.touchDownX = (int) event.getX();
                this.touchDownY = (int) event.getY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Coordinates are truncated to whole pixels before they are compared with the
                // stored down point.
                int currentMoveX = (int) event.getX();
                int currentMoveY = (int) event.getY();
                // The preview is dismissed when the finger has moved more than one key width
                // sideways or more than one key height up or down from the down point, in any
                // direction. With keyWidth 90, keyHeight 120 and a down at (200, 300), x outside
                // 110..290 or y outside 180..420 dismisses. Both sizes come from the last labeled
                // key onDraw measured, so before the first draw they are 0 and any move
                // dismisses.
                if (Math.abs(currentMoveX - this.touchDownX) > this.keyWidth || Math.abs(currentMoveY - this.touchDownY) > this.keyHeight) {
                    dismissPreview();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always reached: any exception from the drag test is caught and logged first, so key
        // presses keep working even when dismissing fails.
        return super.onTouchEvent(event);
    }
}
