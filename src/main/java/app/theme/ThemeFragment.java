package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import app.ads.AdLoader;
import app.util.StringUtil;
import com.ralbevio.iemoji.iphonekeyboard.R;

import y0.m_2;

/**
 * PreferenceManager from android.preference is deprecated.
 */
@SuppressWarnings("deprecation")
public class ThemeFragment extends m_2 {

    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences.Editor prefsEditor;
    public GridView themeGrid;
    public String[] themeNames;
    public x7.c_2 displayOptions;
    public String[] backgroundNames;
    public boolean theme0Selected = false;
    public boolean theme1Selected = false;
    public boolean theme2Selected = false;
    public boolean theme3Selected = false;
    public boolean theme4Selected = false;
    public boolean theme5Selected = false;
    public boolean theme6Selected = false;
    public boolean theme7Selected = false;
    public boolean theme8Selected = false;
    public boolean theme9Selected = false;
    public boolean theme10Selected = false;
    public boolean theme11Selected = false;
    public boolean theme12Selected = false;
    public boolean theme13Selected = false;
    public boolean theme14Selected = false;
    public boolean theme15Selected = false;
    public ThemeAdapter themeAdapter = new ThemeAdapter();
    public Bitmap keyboardImage = null;
    public ArrayList<String> backgroundUrls = new ArrayList<String>();
    public String keyboardImagePath = null;
    public ArrayList<String> backgroundPaths = new ArrayList<String>();

    @Override
    public View Q(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With no parent passed, the layout params on the XML root are ignored.
        final View rootView = inflater.inflate(R.layout.fragment_theme, null);
        AdLoader.showAlterNativeBanner(g(), (ViewGroup) rootView.findViewById(R.id.adsContainer));
        this.themeGrid = (GridView) rootView.findViewById(R.id.lvThemeForActivityTheme);
        // Edits made through this editor are not stored until apply or commit is called on it.
        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(k()).edit();
        final Context applicationContext = k();
        // Configure the image loader
        final x7.d_2 instance = x7.d_2.c();
        final x7.e_2.b_2 imageLoaderConfigBuilder = new x7.e_2.b_2(applicationContext);
        imageLoaderConfigBuilder.d(3);
        imageLoaderConfigBuilder.g = true;
        imageLoaderConfigBuilder.b(new u7.c_2());
        imageLoaderConfigBuilder.c(2);
        instance.d(imageLoaderConfigBuilder.a());
        final x7.c_2.b_2 cloneFrom = new x7.c_2.b_2();
        int i = 0;
        cloneFrom.a = 0;
        cloneFrom.b = Color.GREEN;
        cloneFrom.c = Color.BLACK;
        cloneFrom.h = true;
        cloneFrom.i = true;
        final Bitmap.Config rgb_565 = Bitmap.Config.RGB_565;
        if (rgb_565 == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        cloneFrom.k.inPreferredConfig = rgb_565;
        this.displayOptions = cloneFrom.a();
        try {
            this.themeNames = this.listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (final String s : this.themeNames) {
            // One URL per theme asset, in listing order, so index i here and in themeNames names
            // the same file.
            this.backgroundUrls.add("assets://themes/" + s);
        }
        try {
            this.backgroundNames = this.listAssets("background");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        final String[] names = this.backgroundNames;
        final int length = names.length;
        for (; i < length; i++) {
            final String s2 = names[i];
            // Same pattern as the theme URLs: backgroundPaths keeps backgroundNames' order.
            this.backgroundPaths.add("assets://background/" + s2);
        }
        this.themeGrid.setAdapter(this.themeAdapter);
        this.themeGrid.setOnItemClickListener(new ThemeItemClickListener());

        // Load the user's custom keyboard image, if one was saved
        if (new File(g().getFilesDir().getAbsolutePath() + "/keyboard_image.png").exists()) {
            this.keyboardImagePath = g().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps the custom image's alpha at 4 bytes per pixel; the grid's RGB_565
            // uses 2, so a 1080x720 image costs 3,110,400 bytes here against 1,555,200 in the
            // grid.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.keyboardImage = BitmapFactory.decodeFile(this.keyboardImagePath, options);
        }
        return rootView;
    }

    public final String[] listAssets(final String s) throws IOException {
        StringUtil.builder("Asset : ").append(g().getAssets().list(s).length);
        return g().getAssets().list(s);
    }
}
