/*
 * Lists keyboard themes in a grid, previews a tapped theme in a full-screen dialog and applies it
 * on request. onCreateView configures the shared image loader, fills two parallel lists of asset
 * URIs from the themes and background folders, and binds them through ThemeAdapter. ThemeAdapter
 * draws each theme over its background and marks the cell that matches
 * AppSettings.selectedThemeIndex. A tap goes to ThemeSelectClickListener, which first requires
 * this app's keyboard to be the default input method. For positions 0 to 15 it sets the matching
 * selection flag, clears the rest and calls showThemePreview, which styles the preview from
 * drawable resources chosen by those flags. The dialog's apply button hands the position to
 * ThemeApplyClickListener, which saves it on a worker thread, then closes the dialogs, refreshes
 * the grid and shows a toast on the UI thread.
 */
package app.theme;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import app.ads.AdLoader;
import app.ads.NativeAds;
import app.data.AppSettings;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

/**
 * PreferenceManager from android.preference is deprecated.
 *
 * Shows the keyboard background grid and applies the tapped theme. Selection state lives both in
 * the per-position flags and in AppSettings.selectedThemeIndex.
 *
 * Previews keyboard themes in a dialog. Sixteen public flags, theme0Selected through
 * theme15Selected, pick the theme the preview shows, and showThemePreview only reads them. Nothing
 * in the code keeps the flags mutually exclusive. showThemePreview tests them in index order from
 * 0 to 15, and the first true one wins. If both theme3Selected and theme9Selected are true, for
 * example, theme 3 is shown.
 */
@SuppressWarnings("deprecation")
public class ThemeFragment extends Fragment {

    public static int THEME_CODE;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Editor on the default shared preferences, opened in onCreateView and kept for the fragment's
     * life. The apply worker writes theme_no through this one instance, so it is null until the
     * view has been created.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Grid of theme cells, bound to themeAdapter and ThemeSelectClickListener in onCreateView.
     */
    public GridView themeGrid;
    /**
     * Names directly under the themes asset folder, in the order AssetManager.list returned them.
     * Each name becomes one backgroundUrls entry at the same index.
     */
    public String[] themeNames;
    /**
     * Loader options shared by both image loads in ThemeAdapter.getView: no stub images, memory
     * and disk caching, and RGB_565 decoding.
     */
    public DisplayImageOptions displayOptions;
    /**
     * Names directly under the background asset folder. Each becomes one backgroundPaths entry at
     * the same index, so the two folders are paired by position.
     */
    public String[] backgroundNames;
    /**
     * All sixteen flags start false. Until ThemeSelectClickListener writes them, no theme branch
     * in showThemePreview would match.
     */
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
    /**
     * Created with the fragment, before either list is filled. getCount returns 0 until
     * onCreateView has populated backgroundUrls.
     */
    public ThemeAdapter themeAdapter = new ThemeAdapter();
    /**
     * Decoded custom keyboard image. It is set only when keyboard_image.png exists in the files
     * directory during onCreateView, and every cell shows it when AppSettings.useKeyboardImage is
     * true.
     */
    public Bitmap keyboardImage = null;
    /** for background image */
    public ArrayList<String> backgroundUrls = new ArrayList<String>();
    /**
     * Absolute path of keyboard_image.png in the app's internal files directory, or null when that
     * file was absent during onCreateView.
     */
    public String keyboardImagePath = null;
    public ArrayList<String> backgroundPaths = new ArrayList<String>();

    /**
     * Sets up everything the grid needs in one pass: ad banner, image loader, both URI lists,
     * adapter and click listener, then the optional custom keyboard bitmap. The adapter is
     * attached before the bitmap is decoded. getView only runs when the returned view is laid out,
     * which happens after this method returns, so the first cells already see keyboardImage.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With a null parent, layout_* attributes on the root of fragment_theme are not resolved
        // against any parent here; the fragment manager attaches the returned view itself. The ad
        // container and grid lookups below all search this root.
        final View rootView = inflater.inflate(R.layout.fragment_theme, null);
        // Ad content goes into the adsContainer group of this layout; this fragment adds nothing
        // else to that group.
        AdLoader.showAlterNativeBanner(requireActivity(), (ViewGroup) rootView.findViewById(R.id.adsContainer));
        // The grid is looked up now, but setAdapter waits until both URI lists are filled.
        this.themeGrid = (GridView) rootView.findViewById(R.id.lvThemeForActivityTheme);
        this.prefsEditor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
        // requireContext throws IllegalStateException when the fragment has no host, so this setup
        // relies on onCreateView running while the fragment is attached.
        final Context applicationContext = requireContext();
        // Configure the image loader
        final ImageLoader instance = ImageLoader.getInstance();
        // The loader configuration is built from the fragment's context; its settings apply to
        // every displayImage call made through the singleton.
        final ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(applicationContext);
        // Java thread priorities run from 1 to 10 with 5 as normal, so 3 places the loader's
        // worker threads below the UI thread.
        imageLoaderConfigBuilder.threadPriority(3);
        // Only one decoded size per image URI is kept in the memory cache; decoding a URI at a new
        // size replaces the older entry instead of storing both.
        imageLoaderConfigBuilder.denyCacheImageMultipleSizesInMemory();
        imageLoaderConfigBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // With LIFO the most recently queued load runs first, so cells that have just scrolled
        // into view start loading before cells queued earlier.
        imageLoaderConfigBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        // ImageLoader is a process-wide singleton. Once it holds a configuration, later init calls
        // leave that configuration in place, so only the first onCreateView's settings take
        // effect.
        instance.init(imageLoaderConfigBuilder.build());
        // The options below are built once into displayOptions, and both displayImage calls in
        // ThemeAdapter.getView pass that same object.
        final DisplayImageOptions.Builder cloneFrom = new DisplayImageOptions.Builder();
        // i is the index for the background-name loop further down; it keeps the value 0 until
        // that loop starts.
        int i = 0;
        // A resource id of 0 means no stub image: a cell shows nothing while loading, for a null
        // or empty URI, and after a failed load.
        cloneFrom.showImageOnLoading(0);
        cloneFrom.showImageForEmptyUri(0);
        cloneFrom.showImageOnFail(0);
        // With memory caching on, a rebound cell can reuse a bitmap already decoded for the same
        // URI instead of decoding the asset again.
        cloneFrom.cacheInMemory(true);
        cloneFrom.cacheOnDisk(true);
        // RGB_565 stores 2 bytes per pixel and no alpha, against 4 bytes for ARGB_8888. A 1080 ×
        // 1920 image therefore takes 1080 × 1920 × 2 = 4,147,200 bytes instead of 8,294,400.
        final Bitmap.Config rgb_565 = Bitmap.Config.RGB_565;
        if (rgb_565 == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        cloneFrom.bitmapConfig(rgb_565);
        // displayOptions has to be built before the adapter is attached, because getView passes it
        // to every load.
        this.displayOptions = cloneFrom.build();
        try {
            // AssetManager.list returns bare names with no folder prefix, which is why the loop
            // below prepends the folder path.
            this.themeNames = this.listAssets("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (final String s : this.themeNames) {
            this.backgroundUrls.add("assets://themes/" + s);
        }
        try {
            // Grid position p reads both backgroundUrls[p] and backgroundPaths[p], so the
            // background folder must list at least as many entries as the themes folder, in an
            // order that pairs them correctly.
            this.backgroundNames = this.listAssets("background");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        final String[] names = this.backgroundNames;
        final int length = names.length;
        for (; i < length; i++) {
            final String s2 = names[i];
            this.backgroundPaths.add("assets://background/" + s2);
        }
        // The adapter instance already exists from field initialisation. Attaching it only now
        // means the first getCount already sees every theme URI.
        this.themeGrid.setAdapter(this.themeAdapter);
        // Taps go to ThemeSelectClickListener, which can open the system input method picker
        // instead of a preview.
        this.themeGrid.setOnItemClickListener(new ThemeSelectClickListener());

        // Load the user's custom keyboard image, if one was saved
        if (new File(requireActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png").exists()) {
            this.keyboardImagePath = requireActivity().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps the alpha channel of the saved image at 4 bytes per pixel, unlike
            // the RGB_565 options used for the grid assets.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeFile returns null when the file cannot be decoded, which leaves keyboardImage
            // null just as if the file were missing.
            this.keyboardImage = BitmapFactory.decodeFile(this.keyboardImagePath, options);
        }
        return rootView;
    }

    /**
     * Returns the entry names directly under the given asset folder, with no path prefix.
     * requireActivity throws IllegalStateException if the fragment is detached, and an IOException
     * from the asset manager propagates to the caller, where onCreateView catches and prints it.
     */
    public final String[] listAssets(final String s) throws IOException {
        new StringBuilder("Asset : ").append(requireActivity().getAssets().list(s).length);
        return requireActivity().getAssets().list(s);
    }

    /**
     * Builds and shows a new full-screen preview dialog on each call. The styling is chosen by the
     * selection flags, not by position; position is only handed on to the apply button's
     * ThemeApplyClickListener. When every flag is false, as ThemeSelectClickListener leaves them
     * for position 16, no theme branch runs and each view keeps what settheme_dialog defines.
     */
    public void showThemePreview(final int position) {

        // The fullscreen no-title theme makes the dialog cover the whole screen, and the
        // transparent window background set next removes the theme's window backdrop behind the
        // layout.
        final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView; requesting a feature after
        // content has been added throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below uses ids from settheme_dialog, so these lookups only resolve
        // after this call.
        dialog.setContentView(R.layout.settheme_dialog);
        new Date();
        // Ad content goes into the dialog's adcontainer view, so the ad is shown and dismissed
        // together with the preview.
        NativeAds.showNativeAds(requireActivity(), (ViewGroup) dialog.findViewById(R.id.adcontainer));
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Root of the keyboard preview; every theme branch sets its background drawable.
        RelativeLayout keyBoard_preview_bg = dialog.findViewById(R.id.keyboard_preview_bg);
        // One of six toolbar icons; every theme branch sets all six together.
        ImageView previewKeyboard = dialog.findViewById(R.id.preview_keyboard);
        // Popup bubbles, one per key in qwerty order plus comma and dot, 28 in all. Each is passed
        // with its txt_popup view to that key's ImageFlashOnClick, and every theme branch gives
        // all 28 one shared img_popup drawable.
        final ImageView popup_q = dialog.findViewById(R.id.img_popup_q);
        final ImageView popup_w = dialog.findViewById(R.id.img_popup_w);
        final ImageView popup_e = dialog.findViewById(R.id.img_popup_e);
        final ImageView popup_r = dialog.findViewById(R.id.img_popup_r);
        final ImageView popup_t = dialog.findViewById(R.id.img_popup_t);
        final ImageView popup_y = dialog.findViewById(R.id.img_popup_y);
        final ImageView popup_u = dialog.findViewById(R.id.img_popup_u);
        final ImageView popup_i = dialog.findViewById(R.id.img_popup_i);
        final ImageView popup_o = dialog.findViewById(R.id.img_popup_o);
        final ImageView popup_p = dialog.findViewById(R.id.img_popup_p);
        final ImageView popup_a = dialog.findViewById(R.id.img_popup_a);
        final ImageView popup_s = dialog.findViewById(R.id.img_popup_s);
        final ImageView popup_d = dialog.findViewById(R.id.img_popup_d);
        final ImageView popup_f = dialog.findViewById(R.id.img_popup_f);
        final ImageView popup_g = dialog.findViewById(R.id.img_popup_g);
        final ImageView popup_h = dialog.findViewById(R.id.img_popup_h);
        final ImageView popup_j = dialog.findViewById(R.id.img_popup_j);
        final ImageView popup_k = dialog.findViewById(R.id.img_popup_k);
        final ImageView popup_l = dialog.findViewById(R.id.img_popup_l);
        final ImageView popup_z = dialog.findViewById(R.id.img_popup_z);
        final ImageView popup_x = dialog.findViewById(R.id.img_popup_x);
        final ImageView popup_c = dialog.findViewById(R.id.img_popup_c);
        final ImageView popup_v = dialog.findViewById(R.id.img_popup_v);
        final ImageView popup_b = dialog.findViewById(R.id.img_popup_b);
        final ImageView popup_n = dialog.findViewById(R.id.img_popup_n);
        final ImageView popup_m = dialog.findViewById(R.id.img_popup_m);
        final ImageView popup_comma = dialog.findViewById(R.id.img_popup_comma);
        final ImageView popup_dot = dialog.findViewById(R.id.img_popup_dot);

        // Letters drawn inside the popup bubbles. The theme branches recolor them in the same run
        // of calls as the key labels.
        KeyboardPreviewTextView txt_popup_q = dialog.findViewById(R.id.txt_popup_q);
        KeyboardPreviewTextView txt_popup_w = dialog.findViewById(R.id.txt_popup_w);
        KeyboardPreviewTextView txt_popup_e = dialog.findViewById(R.id.txt_popup_e);
        KeyboardPreviewTextView txt_popup_r = dialog.findViewById(R.id.txt_popup_r);
        KeyboardPreviewTextView txt_popup_t = dialog.findViewById(R.id.txt_popup_t);
        KeyboardPreviewTextView txt_popup_y = dialog.findViewById(R.id.txt_popup_y);
        KeyboardPreviewTextView txt_popup_u = dialog.findViewById(R.id.txt_popup_u);
        KeyboardPreviewTextView txt_popup_i = dialog.findViewById(R.id.txt_popup_i);
        KeyboardPreviewTextView txt_popup_o = dialog.findViewById(R.id.txt_popup_o);
        KeyboardPreviewTextView txt_popup_p = dialog.findViewById(R.id.txt_popup_p);
        KeyboardPreviewTextView txt_popup_a = dialog.findViewById(R.id.txt_popup_a);
        KeyboardPreviewTextView txt_popup_s = dialog.findViewById(R.id.txt_popup_s);
        KeyboardPreviewTextView txt_popup_d = dialog.findViewById(R.id.txt_popup_d);
        KeyboardPreviewTextView txt_popup_f = dialog.findViewById(R.id.txt_popup_f);
        KeyboardPreviewTextView txt_popup_g = dialog.findViewById(R.id.txt_popup_g);
        KeyboardPreviewTextView txt_popup_h = dialog.findViewById(R.id.txt_popup_h);
        KeyboardPreviewTextView txt_popup_j = dialog.findViewById(R.id.txt_popup_j);
        KeyboardPreviewTextView txt_popup_k = dialog.findViewById(R.id.txt_popup_k);
        KeyboardPreviewTextView txt_popup_l = dialog.findViewById(R.id.txt_popup_l);
        KeyboardPreviewTextView txt_popup_z = dialog.findViewById(R.id.txt_popup_z);
        KeyboardPreviewTextView txt_popup_x = dialog.findViewById(R.id.txt_popup_x);
        KeyboardPreviewTextView txt_popup_c = dialog.findViewById(R.id.txt_popup_c);
        KeyboardPreviewTextView txt_popup_v = dialog.findViewById(R.id.txt_popup_v);
        KeyboardPreviewTextView txt_popup_b = dialog.findViewById(R.id.txt_popup_b);
        KeyboardPreviewTextView txt_popup_n = dialog.findViewById(R.id.txt_popup_n);
        KeyboardPreviewTextView txt_popup_m = dialog.findViewById(R.id.txt_popup_m);
        KeyboardPreviewTextView txt_popup_comma = dialog.findViewById(R.id.txt_popup_comma);
        KeyboardPreviewTextView txt_popup_dot = dialog.findViewById(R.id.txt_popup_dot);

        // Labels printed on the preview keys. Together with the 28 popup letters they make the 56
        // text views that every theme branch recolors.
        KeyboardPreviewTextView txt_preview_q = dialog.findViewById(R.id.txt_preview_q);
        KeyboardPreviewTextView txt_preview_w = dialog.findViewById(R.id.txt_preview_w);
        KeyboardPreviewTextView txt_preview_e = dialog.findViewById(R.id.txt_preview_e);
        KeyboardPreviewTextView txt_preview_r = dialog.findViewById(R.id.txt_preview_r);
        KeyboardPreviewTextView txt_preview_t = dialog.findViewById(R.id.txt_preview_t);
        KeyboardPreviewTextView txt_preview_y = dialog.findViewById(R.id.txt_preview_y);
        KeyboardPreviewTextView txt_preview_u = dialog.findViewById(R.id.txt_preview_u);
        KeyboardPreviewTextView txt_preview_i = dialog.findViewById(R.id.txt_preview_i);
        KeyboardPreviewTextView txt_preview_o = dialog.findViewById(R.id.txt_preview_o);
        KeyboardPreviewTextView txt_preview_p = dialog.findViewById(R.id.txt_preview_p);
        KeyboardPreviewTextView txt_preview_a = dialog.findViewById(R.id.txt_preview_a);
        KeyboardPreviewTextView txt_preview_s = dialog.findViewById(R.id.txt_preview_s);
        KeyboardPreviewTextView txt_preview_d = dialog.findViewById(R.id.txt_preview_d);
        KeyboardPreviewTextView txt_preview_f = dialog.findViewById(R.id.txt_preview_f);
        KeyboardPreviewTextView txt_preview_g = dialog.findViewById(R.id.txt_preview_g);
        KeyboardPreviewTextView txt_preview_h = dialog.findViewById(R.id.txt_preview_h);
        KeyboardPreviewTextView txt_preview_j = dialog.findViewById(R.id.txt_preview_j);
        KeyboardPreviewTextView txt_preview_k = dialog.findViewById(R.id.txt_preview_k);
        KeyboardPreviewTextView txt_preview_l = dialog.findViewById(R.id.txt_preview_l);
        KeyboardPreviewTextView txt_preview_z = dialog.findViewById(R.id.txt_preview_z);
        KeyboardPreviewTextView txt_preview_x = dialog.findViewById(R.id.txt_preview_x);
        KeyboardPreviewTextView txt_preview_c = dialog.findViewById(R.id.txt_preview_c);
        KeyboardPreviewTextView txt_preview_v = dialog.findViewById(R.id.txt_preview_v);
        KeyboardPreviewTextView txt_preview_b = dialog.findViewById(R.id.txt_preview_b);
        KeyboardPreviewTextView txt_preview_n = dialog.findViewById(R.id.txt_preview_n);
        KeyboardPreviewTextView txt_preview_m = dialog.findViewById(R.id.txt_preview_m);
        KeyboardPreviewTextView txt_preview_comma = dialog.findViewById(R.id.txt_preview_comma);
        KeyboardPreviewTextView txt_preview_dot = dialog.findViewById(R.id.txt_preview_dot);


        // Per-key background images. In every theme branch the 26 letter keys get key_unpresedN
        // and the comma and dot keys get dot_key_N.
        final ImageView img_keybg_q = dialog.findViewById(R.id.img_keybg_q);
        final ImageView img_keybg_w = dialog.findViewById(R.id.img_keybg_w);
        final ImageView img_keybg_e = dialog.findViewById(R.id.img_keybg_e);
        final ImageView img_keybg_r = dialog.findViewById(R.id.img_keybg_r);
        final ImageView img_keybg_t = dialog.findViewById(R.id.img_keybg_t);
        final ImageView img_keybg_y = dialog.findViewById(R.id.img_keybg_y);
        final ImageView img_keybg_u = dialog.findViewById(R.id.img_keybg_u);
        final ImageView img_keybg_i = dialog.findViewById(R.id.img_keybg_i);
        final ImageView img_keybg_o = dialog.findViewById(R.id.img_keybg_o);
        final ImageView img_keybg_p = dialog.findViewById(R.id.img_keybg_p);
        final ImageView img_keybg_a = dialog.findViewById(R.id.img_keybg_a);
        final ImageView img_keybg_s = dialog.findViewById(R.id.img_keybg_s);
        final ImageView img_keybg_d = dialog.findViewById(R.id.img_keybg_d);
        final ImageView img_keybg_f = dialog.findViewById(R.id.img_keybg_f);
        final ImageView img_keybg_g = dialog.findViewById(R.id.img_keybg_g);
        final ImageView img_keybg_h = dialog.findViewById(R.id.img_keybg_h);
        final ImageView img_keybg_j = dialog.findViewById(R.id.img_keybg_j);
        final ImageView img_keybg_k = dialog.findViewById(R.id.img_keybg_k);
        final ImageView img_keybg_l = dialog.findViewById(R.id.img_keybg_l);
        final ImageView img_keybg_z = dialog.findViewById(R.id.img_keybg_z);
        final ImageView img_keybg_x = dialog.findViewById(R.id.img_keybg_x);
        final ImageView img_keybg_c = dialog.findViewById(R.id.img_keybg_c);
        final ImageView img_keybg_v = dialog.findViewById(R.id.img_keybg_v);
        final ImageView img_keybg_b = dialog.findViewById(R.id.img_keybg_b);
        final ImageView img_keybg_n = dialog.findViewById(R.id.img_keybg_n);
        final ImageView img_keybg_m = dialog.findViewById(R.id.img_keybg_m);
        final ImageView img_keybg_comma = dialog.findViewById(R.id.img_keybg_comma);
        final ImageView img_keybg_dot = dialog.findViewById(R.id.img_keybg_dot);


        // Tap targets for the 28 keys. Each gets its own ImageFlashOnClick below, so adding a key
        // needs a new lookup, a popup pair and a listener.
        final RelativeLayout rel_preview_q = dialog.findViewById(R.id.rel_preview_q);
        final RelativeLayout rel_preview_w = dialog.findViewById(R.id.rel_preview_w);
        final RelativeLayout rel_preview_e = dialog.findViewById(R.id.rel_preview_e);
        final RelativeLayout rel_preview_r = dialog.findViewById(R.id.rel_preview_r);
        final RelativeLayout rel_preview_t = dialog.findViewById(R.id.rel_preview_t);
        final RelativeLayout rel_preview_y = dialog.findViewById(R.id.rel_preview_y);
        final RelativeLayout rel_preview_u = dialog.findViewById(R.id.rel_preview_u);
        final RelativeLayout rel_preview_i = dialog.findViewById(R.id.rel_preview_i);
        final RelativeLayout rel_preview_o = dialog.findViewById(R.id.rel_preview_o);
        final RelativeLayout rel_preview_p = dialog.findViewById(R.id.rel_preview_p);
        final RelativeLayout rel_preview_a = dialog.findViewById(R.id.rel_preview_a);
        final RelativeLayout rel_preview_s = dialog.findViewById(R.id.rel_preview_s);
        final RelativeLayout rel_preview_d = dialog.findViewById(R.id.rel_preview_d);
        final RelativeLayout rel_preview_f = dialog.findViewById(R.id.rel_preview_f);
        final RelativeLayout rel_preview_g = dialog.findViewById(R.id.rel_preview_g);
        final RelativeLayout rel_preview_h = dialog.findViewById(R.id.rel_preview_h);
        final RelativeLayout rel_preview_j = dialog.findViewById(R.id.rel_preview_j);
        final RelativeLayout rel_preview_k = dialog.findViewById(R.id.rel_preview_k);
        final RelativeLayout rel_preview_l = dialog.findViewById(R.id.rel_preview_l);
        final RelativeLayout rel_preview_z = dialog.findViewById(R.id.rel_preview_z);
        final RelativeLayout rel_preview_x = dialog.findViewById(R.id.rel_preview_x);
        final RelativeLayout rel_preview_c = dialog.findViewById(R.id.rel_preview_c);
        final RelativeLayout rel_preview_v = dialog.findViewById(R.id.rel_preview_v);
        final RelativeLayout rel_preview_b = dialog.findViewById(R.id.rel_preview_b);
        final RelativeLayout rel_preview_n = dialog.findViewById(R.id.rel_preview_n);
        final RelativeLayout rel_preview_m = dialog.findViewById(R.id.rel_preview_m);
        final RelativeLayout rel_preview_comma = dialog.findViewById(R.id.rel_preview_comma);
        final RelativeLayout rel_preview_dot = dialog.findViewById(R.id.rel_preview_dot);


        // The five side keys are layouts, so a theme reaches them through setBackgroundResource:
        // side_key_shiftoff_N, side_key_delete_N, img_number_N, side_key_enter_N and splace_key_N.
        // No click listener is attached to them here.
        RelativeLayout rel_preview_shift = dialog.findViewById(R.id.rel_preview_shift);
        RelativeLayout rel_preview_delete = dialog.findViewById(R.id.rel_preview_delete);
        RelativeLayout rel_preview_number = dialog.findViewById(R.id.rel_preview_number);
        RelativeLayout rel_preview_enter = dialog.findViewById(R.id.rel_preview_enter);
        RelativeLayout rel_preview_space = dialog.findViewById(R.id.rel_preview_space);

        // Toolbar icons above the keys. Each theme branch sets all five of them plus
        // previewKeyboard.
        ImageView previewMenu = dialog.findViewById(R.id.preview_menu);
        ImageView previewTheme = dialog.findViewById(R.id.preview_theme);
        ImageView previewEmoji = dialog.findViewById(R.id.preview_emoji);
        ImageView previewLanguage = dialog.findViewById(R.id.preview_language);
        ImageView previewVoice = dialog.findViewById(R.id.preview_voice);

        // Tapping a preview key shows its popup with the key's letter
        rel_preview_q.setOnClickListener(new ImageFlashOnClick(this, popup_q, txt_popup_q));
        // Every key has its own ImageFlashOnClick built from this fragment, its popup image and
        // its popup text view. No listener is shared, so the order of registration has no effect.
        rel_preview_w.setOnClickListener(new ImageFlashOnClick(this, popup_w, txt_popup_w));
        rel_preview_e.setOnClickListener(new ImageFlashOnClick(this, popup_e, txt_popup_e));
        rel_preview_r.setOnClickListener(new ImageFlashOnClick(this, popup_r, txt_popup_r));
        rel_preview_t.setOnClickListener(new ImageFlashOnClick(this, popup_t, txt_popup_t));
        rel_preview_y.setOnClickListener(new ImageFlashOnClick(this, popup_y, txt_popup_y));
        rel_preview_u.setOnClickListener(new ImageFlashOnClick(this, popup_u, txt_popup_u));
        rel_preview_i.setOnClickListener(new ImageFlashOnClick(this, popup_i, txt_popup_i));
        rel_preview_o.setOnClickListener(new ImageFlashOnClick(this, popup_o, txt_popup_o));
        rel_preview_p.setOnClickListener(new ImageFlashOnClick(this, popup_p, txt_popup_p));
        rel_preview_a.setOnClickListener(new ImageFlashOnClick(this, popup_a, txt_popup_a));
        rel_preview_s.setOnClickListener(new ImageFlashOnClick(this, popup_s, txt_popup_s));
        rel_preview_d.setOnClickListener(new ImageFlashOnClick(this, popup_d, txt_popup_d));
        rel_preview_f.setOnClickListener(new ImageFlashOnClick(this, popup_f, txt_popup_f));
        rel_preview_g.setOnClickListener(new ImageFlashOnClick(this, popup_g, txt_popup_g));
        rel_preview_h.setOnClickListener(new ImageFlashOnClick(this, popup_h, txt_popup_h));
        rel_preview_j.setOnClickListener(new ImageFlashOnClick(this, popup_j, txt_popup_j));
        rel_preview_k.setOnClickListener(new ImageFlashOnClick(this, popup_k, txt_popup_k));
        rel_preview_l.setOnClickListener(new ImageFlashOnClick(this, popup_l, txt_popup_l));
        rel_preview_z.setOnClickListener(new ImageFlashOnClick(this, popup_z, txt_popup_z));
        rel_preview_x.setOnClickListener(new ImageFlashOnClick(this, popup_x, txt_popup_x));
        rel_preview_c.setOnClickListener(new ImageFlashOnClick(this, popup_c, txt_popup_c));
        rel_preview_v.setOnClickListener(new ImageFlashOnClick(this, popup_v, txt_popup_v));
        rel_preview_b.setOnClickListener(new ImageFlashOnClick(this, popup_b, txt_popup_b));
        rel_preview_n.setOnClickListener(new ImageFlashOnClick(this, popup_n, txt_popup_n));
        rel_preview_m.setOnClickListener(new ImageFlashOnClick(this, popup_m, txt_popup_m));
        // Comma and dot follow the same rule as the letters, each with its own ImageFlashOnClick and
        // its own popup pair.
        rel_preview_comma.setOnClickListener(new ImageFlashOnClick(this, popup_comma, txt_popup_comma));
        rel_preview_dot.setOnClickListener(new ImageFlashOnClick(this, popup_dot, txt_popup_dot));

        // backpress and btnApplytheme are wired only after the theme branches, just before the
        // dialog is shown.
        ImageView backpress = dialog.findViewById(R.id.backpress);
        ImageView btnApplytheme = dialog.findViewById(R.id.btn_applytheme);

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        Double dheight = (double) height;

        // Style the preview with the resources of the selected theme
        if (theme0Selected) {
            // Background drawables are numbered from 01, one above the flag index: theme 0 uses
            // keyboard_bg01, theme 9 uses keyboard_bg10 and theme 15 uses keyboard_bg16. The side
            // keys, key backgrounds and popups in each branch use the flag index itself as suffix.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg01);

            // For theme 0 the side keys take the _0 suffix, the same index as the flag.
            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_0);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_0);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_0);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_0);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_0);

            // Theme 0 takes its toolbar icons from the kb0 set.
            previewMenu.setImageResource(R.drawable.img_menu_kb0);
            previewTheme.setImageResource(R.drawable.img_theme_kb0);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb0);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb0);
            previewVoice.setImageResource(R.drawable.img_voice_kb0);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb0);

            // The 26 letter keys of theme 0 share key_unpresed0; comma and dot use dot_key_0 a few
            // lines below.
            img_keybg_q.setImageResource(R.drawable.key_unpresed0);
            img_keybg_w.setImageResource(R.drawable.key_unpresed0);
            img_keybg_e.setImageResource(R.drawable.key_unpresed0);
            img_keybg_r.setImageResource(R.drawable.key_unpresed0);
            img_keybg_t.setImageResource(R.drawable.key_unpresed0);
            img_keybg_y.setImageResource(R.drawable.key_unpresed0);
            img_keybg_u.setImageResource(R.drawable.key_unpresed0);
            img_keybg_i.setImageResource(R.drawable.key_unpresed0);
            img_keybg_o.setImageResource(R.drawable.key_unpresed0);
            img_keybg_p.setImageResource(R.drawable.key_unpresed0);
            img_keybg_a.setImageResource(R.drawable.key_unpresed0);
            img_keybg_s.setImageResource(R.drawable.key_unpresed0);
            img_keybg_d.setImageResource(R.drawable.key_unpresed0);
            img_keybg_f.setImageResource(R.drawable.key_unpresed0);
            img_keybg_g.setImageResource(R.drawable.key_unpresed0);
            img_keybg_h.setImageResource(R.drawable.key_unpresed0);
            img_keybg_j.setImageResource(R.drawable.key_unpresed0);
            img_keybg_k.setImageResource(R.drawable.key_unpresed0);
            img_keybg_l.setImageResource(R.drawable.key_unpresed0);
            img_keybg_z.setImageResource(R.drawable.key_unpresed0);
            img_keybg_x.setImageResource(R.drawable.key_unpresed0);
            img_keybg_c.setImageResource(R.drawable.key_unpresed0);
            img_keybg_v.setImageResource(R.drawable.key_unpresed0);
            img_keybg_b.setImageResource(R.drawable.key_unpresed0);
            img_keybg_n.setImageResource(R.drawable.key_unpresed0);
            img_keybg_m.setImageResource(R.drawable.key_unpresed0);
            img_keybg_comma.setImageResource(R.drawable.dot_key_0);
            img_keybg_dot.setImageResource(R.drawable.dot_key_0);

            // All 28 popup bubbles share one drawable per theme, so the popups of two themes
            // differ only by that drawable and by the letter color set next.
            popup_q.setImageResource(R.drawable.img_popup_0);
            popup_w.setImageResource(R.drawable.img_popup_0);
            popup_e.setImageResource(R.drawable.img_popup_0);
            popup_r.setImageResource(R.drawable.img_popup_0);
            popup_t.setImageResource(R.drawable.img_popup_0);
            popup_y.setImageResource(R.drawable.img_popup_0);
            popup_u.setImageResource(R.drawable.img_popup_0);
            popup_i.setImageResource(R.drawable.img_popup_0);
            popup_o.setImageResource(R.drawable.img_popup_0);
            popup_p.setImageResource(R.drawable.img_popup_0);
            popup_a.setImageResource(R.drawable.img_popup_0);
            popup_s.setImageResource(R.drawable.img_popup_0);
            popup_d.setImageResource(R.drawable.img_popup_0);
            popup_f.setImageResource(R.drawable.img_popup_0);
            popup_g.setImageResource(R.drawable.img_popup_0);
            popup_h.setImageResource(R.drawable.img_popup_0);
            popup_j.setImageResource(R.drawable.img_popup_0);
            popup_k.setImageResource(R.drawable.img_popup_0);
            popup_l.setImageResource(R.drawable.img_popup_0);
            popup_z.setImageResource(R.drawable.img_popup_0);
            popup_x.setImageResource(R.drawable.img_popup_0);
            popup_c.setImageResource(R.drawable.img_popup_0);
            popup_v.setImageResource(R.drawable.img_popup_0);
            popup_b.setImageResource(R.drawable.img_popup_0);
            popup_n.setImageResource(R.drawable.img_popup_0);
            popup_m.setImageResource(R.drawable.img_popup_0);
            popup_comma.setImageResource(R.drawable.img_popup_0);
            popup_dot.setImageResource(R.drawable.img_popup_0);

            // Theme 0 colors popup letters and key labels #82c1f3. The q popup is set directly and
            // the other 55 views go through 11 ViewUtils.setTextColors calls of five
            // color-and-view pairs each: 1 + 11 × 5 = 56, which is 28 popups plus 28 labels.
            txt_popup_q.setTextColor(Color.parseColor("#82c1f3"));
            ViewUtils.setTextColors("#82c1f3", txt_popup_w, "#82c1f3", txt_popup_e, "#82c1f3", txt_popup_r, "#82c1f3", txt_popup_t, "#82c1f3", txt_popup_y);
            ViewUtils.setTextColors("#82c1f3", txt_popup_u, "#82c1f3", txt_popup_i, "#82c1f3", txt_popup_o, "#82c1f3", txt_popup_p, "#82c1f3", txt_popup_a);
            ViewUtils.setTextColors("#82c1f3", txt_popup_s, "#82c1f3", txt_popup_d, "#82c1f3", txt_popup_f, "#82c1f3", txt_popup_g, "#82c1f3", txt_popup_h);
            ViewUtils.setTextColors("#82c1f3", txt_popup_j, "#82c1f3", txt_popup_k, "#82c1f3", txt_popup_l, "#82c1f3", txt_popup_z, "#82c1f3", txt_popup_x);
            ViewUtils.setTextColors("#82c1f3", txt_popup_c, "#82c1f3", txt_popup_v, "#82c1f3", txt_popup_b, "#82c1f3", txt_popup_n, "#82c1f3", txt_popup_m);
            // This call spans both groups: its first two pairs finish the popups with comma and
            // dot, and its last three start the key labels with q, w and e.
            ViewUtils.setTextColors("#82c1f3", txt_popup_comma, "#82c1f3", txt_popup_dot, "#82c1f3", txt_preview_q, "#82c1f3", txt_preview_w, "#82c1f3", txt_preview_e);
            ViewUtils.setTextColors("#82c1f3", txt_preview_r, "#82c1f3", txt_preview_t, "#82c1f3", txt_preview_y, "#82c1f3", txt_preview_u, "#82c1f3", txt_preview_i);
            ViewUtils.setTextColors("#82c1f3", txt_preview_o, "#82c1f3", txt_preview_p, "#82c1f3", txt_preview_a, "#82c1f3", txt_preview_s, "#82c1f3", txt_preview_d);
            ViewUtils.setTextColors("#82c1f3", txt_preview_f, "#82c1f3", txt_preview_g, "#82c1f3", txt_preview_h, "#82c1f3", txt_preview_j, "#82c1f3", txt_preview_k);
            ViewUtils.setTextColors("#82c1f3", txt_preview_l, "#82c1f3", txt_preview_z, "#82c1f3", txt_preview_x, "#82c1f3", txt_preview_c, "#82c1f3", txt_preview_v);
            ViewUtils.setTextColors("#82c1f3", txt_preview_b, "#82c1f3", txt_preview_n, "#82c1f3", txt_preview_m, "#82c1f3", txt_preview_comma, "#82c1f3", txt_preview_dot);
        } else if (theme1Selected) {
            // Theme 1 uses keyboard_bg02, then the _1 and kb1 resource sets for side keys, icons,
            // keys and popups.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg02);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_1);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_1);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_1);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_1);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_1);

            previewMenu.setImageResource(R.drawable.img_menu_kb1);
            previewTheme.setImageResource(R.drawable.img_theme_kb1);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb1);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb1);
            previewVoice.setImageResource(R.drawable.img_voice_kb1);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb1);

            // Theme 1's letter keys use key_unpresed1; its comma and dot keys use dot_key_1.
            img_keybg_q.setImageResource(R.drawable.key_unpresed1);
            img_keybg_w.setImageResource(R.drawable.key_unpresed1);
            img_keybg_e.setImageResource(R.drawable.key_unpresed1);
            img_keybg_r.setImageResource(R.drawable.key_unpresed1);
            img_keybg_t.setImageResource(R.drawable.key_unpresed1);
            img_keybg_y.setImageResource(R.drawable.key_unpresed1);
            img_keybg_u.setImageResource(R.drawable.key_unpresed1);
            img_keybg_i.setImageResource(R.drawable.key_unpresed1);
            img_keybg_o.setImageResource(R.drawable.key_unpresed1);
            img_keybg_p.setImageResource(R.drawable.key_unpresed1);
            img_keybg_a.setImageResource(R.drawable.key_unpresed1);
            img_keybg_s.setImageResource(R.drawable.key_unpresed1);
            img_keybg_d.setImageResource(R.drawable.key_unpresed1);
            img_keybg_f.setImageResource(R.drawable.key_unpresed1);
            img_keybg_g.setImageResource(R.drawable.key_unpresed1);
            img_keybg_h.setImageResource(R.drawable.key_unpresed1);
            img_keybg_j.setImageResource(R.drawable.key_unpresed1);
            img_keybg_k.setImageResource(R.drawable.key_unpresed1);
            img_keybg_l.setImageResource(R.drawable.key_unpresed1);
            img_keybg_z.setImageResource(R.drawable.key_unpresed1);
            img_keybg_x.setImageResource(R.drawable.key_unpresed1);
            img_keybg_c.setImageResource(R.drawable.key_unpresed1);
            img_keybg_v.setImageResource(R.drawable.key_unpresed1);
            img_keybg_b.setImageResource(R.drawable.key_unpresed1);
            img_keybg_n.setImageResource(R.drawable.key_unpresed1);
            img_keybg_m.setImageResource(R.drawable.key_unpresed1);
            img_keybg_comma.setImageResource(R.drawable.dot_key_1);
            img_keybg_dot.setImageResource(R.drawable.dot_key_1);


            // Every theme 1 popup bubble shows img_popup_1.
            popup_q.setImageResource(R.drawable.img_popup_1);
            popup_w.setImageResource(R.drawable.img_popup_1);
            popup_e.setImageResource(R.drawable.img_popup_1);
            popup_r.setImageResource(R.drawable.img_popup_1);
            popup_t.setImageResource(R.drawable.img_popup_1);
            popup_y.setImageResource(R.drawable.img_popup_1);
            popup_u.setImageResource(R.drawable.img_popup_1);
            popup_i.setImageResource(R.drawable.img_popup_1);
            popup_o.setImageResource(R.drawable.img_popup_1);
            popup_p.setImageResource(R.drawable.img_popup_1);
            popup_a.setImageResource(R.drawable.img_popup_1);
            popup_s.setImageResource(R.drawable.img_popup_1);
            popup_d.setImageResource(R.drawable.img_popup_1);
            popup_f.setImageResource(R.drawable.img_popup_1);
            popup_g.setImageResource(R.drawable.img_popup_1);
            popup_h.setImageResource(R.drawable.img_popup_1);
            popup_j.setImageResource(R.drawable.img_popup_1);
            popup_k.setImageResource(R.drawable.img_popup_1);
            popup_l.setImageResource(R.drawable.img_popup_1);
            popup_z.setImageResource(R.drawable.img_popup_1);
            popup_x.setImageResource(R.drawable.img_popup_1);
            popup_c.setImageResource(R.drawable.img_popup_1);
            popup_v.setImageResource(R.drawable.img_popup_1);
            popup_b.setImageResource(R.drawable.img_popup_1);
            popup_n.setImageResource(R.drawable.img_popup_1);
            popup_m.setImageResource(R.drawable.img_popup_1);
            popup_comma.setImageResource(R.drawable.img_popup_1);
            popup_dot.setImageResource(R.drawable.img_popup_1);

            // Theme 1 sets white #ffffff on all 56 text views, the popups first and then the key
            // labels.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#ffffff", txt_preview_q, "#ffffff", txt_preview_w, "#ffffff", txt_preview_e);
            ViewUtils.setTextColors("#ffffff", txt_preview_r, "#ffffff", txt_preview_t, "#ffffff", txt_preview_y, "#ffffff", txt_preview_u, "#ffffff", txt_preview_i);
            ViewUtils.setTextColors("#ffffff", txt_preview_o, "#ffffff", txt_preview_p, "#ffffff", txt_preview_a, "#ffffff", txt_preview_s, "#ffffff", txt_preview_d);
            ViewUtils.setTextColors("#ffffff", txt_preview_f, "#ffffff", txt_preview_g, "#ffffff", txt_preview_h, "#ffffff", txt_preview_j, "#ffffff", txt_preview_k);
            ViewUtils.setTextColors("#ffffff", txt_preview_l, "#ffffff", txt_preview_z, "#ffffff", txt_preview_x, "#ffffff", txt_preview_c, "#ffffff", txt_preview_v);
            ViewUtils.setTextColors("#ffffff", txt_preview_b, "#ffffff", txt_preview_n, "#ffffff", txt_preview_m, "#ffffff", txt_preview_comma, "#ffffff", txt_preview_dot);
        } else if (theme2Selected) {
            // Theme 2 uses keyboard_bg03 and the _2 and kb2 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg03);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_2);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_2);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_2);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_2);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_2);

            previewMenu.setImageResource(R.drawable.img_menu_kb2);
            previewTheme.setImageResource(R.drawable.img_theme_kb2);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb2);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb2);
            previewVoice.setImageResource(R.drawable.img_voice_kb2);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb2);

            // Theme 2's letter keys use key_unpresed2; comma and dot use dot_key_2.
            img_keybg_q.setImageResource(R.drawable.key_unpresed2);
            img_keybg_w.setImageResource(R.drawable.key_unpresed2);
            img_keybg_e.setImageResource(R.drawable.key_unpresed2);
            img_keybg_r.setImageResource(R.drawable.key_unpresed2);
            img_keybg_t.setImageResource(R.drawable.key_unpresed2);
            img_keybg_y.setImageResource(R.drawable.key_unpresed2);
            img_keybg_u.setImageResource(R.drawable.key_unpresed2);
            img_keybg_i.setImageResource(R.drawable.key_unpresed2);
            img_keybg_o.setImageResource(R.drawable.key_unpresed2);
            img_keybg_p.setImageResource(R.drawable.key_unpresed2);
            img_keybg_a.setImageResource(R.drawable.key_unpresed2);
            img_keybg_s.setImageResource(R.drawable.key_unpresed2);
            img_keybg_d.setImageResource(R.drawable.key_unpresed2);
            img_keybg_f.setImageResource(R.drawable.key_unpresed2);
            img_keybg_g.setImageResource(R.drawable.key_unpresed2);
            img_keybg_h.setImageResource(R.drawable.key_unpresed2);
            img_keybg_j.setImageResource(R.drawable.key_unpresed2);
            img_keybg_k.setImageResource(R.drawable.key_unpresed2);
            img_keybg_l.setImageResource(R.drawable.key_unpresed2);
            img_keybg_z.setImageResource(R.drawable.key_unpresed2);
            img_keybg_x.setImageResource(R.drawable.key_unpresed2);
            img_keybg_c.setImageResource(R.drawable.key_unpresed2);
            img_keybg_v.setImageResource(R.drawable.key_unpresed2);
            img_keybg_b.setImageResource(R.drawable.key_unpresed2);
            img_keybg_n.setImageResource(R.drawable.key_unpresed2);
            img_keybg_m.setImageResource(R.drawable.key_unpresed2);
            img_keybg_comma.setImageResource(R.drawable.dot_key_2);
            img_keybg_dot.setImageResource(R.drawable.dot_key_2);


            popup_q.setImageResource(R.drawable.img_popup_2);
            popup_w.setImageResource(R.drawable.img_popup_2);
            popup_e.setImageResource(R.drawable.img_popup_2);
            popup_r.setImageResource(R.drawable.img_popup_2);
            popup_t.setImageResource(R.drawable.img_popup_2);
            popup_y.setImageResource(R.drawable.img_popup_2);
            popup_u.setImageResource(R.drawable.img_popup_2);
            popup_i.setImageResource(R.drawable.img_popup_2);
            popup_o.setImageResource(R.drawable.img_popup_2);
            popup_p.setImageResource(R.drawable.img_popup_2);
            popup_a.setImageResource(R.drawable.img_popup_2);
            popup_s.setImageResource(R.drawable.img_popup_2);
            popup_d.setImageResource(R.drawable.img_popup_2);
            popup_f.setImageResource(R.drawable.img_popup_2);
            popup_g.setImageResource(R.drawable.img_popup_2);
            popup_h.setImageResource(R.drawable.img_popup_2);
            popup_j.setImageResource(R.drawable.img_popup_2);
            popup_k.setImageResource(R.drawable.img_popup_2);
            popup_l.setImageResource(R.drawable.img_popup_2);
            popup_z.setImageResource(R.drawable.img_popup_2);
            popup_x.setImageResource(R.drawable.img_popup_2);
            popup_c.setImageResource(R.drawable.img_popup_2);
            popup_v.setImageResource(R.drawable.img_popup_2);
            popup_b.setImageResource(R.drawable.img_popup_2);
            popup_n.setImageResource(R.drawable.img_popup_2);
            popup_m.setImageResource(R.drawable.img_popup_2);
            popup_comma.setImageResource(R.drawable.img_popup_2);
            popup_dot.setImageResource(R.drawable.img_popup_2);


            // Theme 2 shares theme 0's #82c1f3 text color, though none of its drawables.
            txt_popup_q.setTextColor(Color.parseColor("#82c1f3"));
            ViewUtils.setTextColors("#82c1f3", txt_popup_w, "#82c1f3", txt_popup_e, "#82c1f3", txt_popup_r, "#82c1f3", txt_popup_t, "#82c1f3", txt_popup_y);
            ViewUtils.setTextColors("#82c1f3", txt_popup_u, "#82c1f3", txt_popup_i, "#82c1f3", txt_popup_o, "#82c1f3", txt_popup_p, "#82c1f3", txt_popup_a);
            ViewUtils.setTextColors("#82c1f3", txt_popup_s, "#82c1f3", txt_popup_d, "#82c1f3", txt_popup_f, "#82c1f3", txt_popup_g, "#82c1f3", txt_popup_h);
            ViewUtils.setTextColors("#82c1f3", txt_popup_j, "#82c1f3", txt_popup_k, "#82c1f3", txt_popup_l, "#82c1f3", txt_popup_z, "#82c1f3", txt_popup_x);
            ViewUtils.setTextColors("#82c1f3", txt_popup_c, "#82c1f3", txt_popup_v, "#82c1f3", txt_popup_b, "#82c1f3", txt_popup_n, "#82c1f3", txt_popup_m);
            ViewUtils.setTextColors("#82c1f3", txt_popup_comma, "#82c1f3", txt_popup_dot, "#82c1f3", txt_preview_q, "#82c1f3", txt_preview_w, "#82c1f3", txt_preview_e);
            ViewUtils.setTextColors("#82c1f3", txt_preview_r, "#82c1f3", txt_preview_t, "#82c1f3", txt_preview_y, "#82c1f3", txt_preview_u, "#82c1f3", txt_preview_i);
            ViewUtils.setTextColors("#82c1f3", txt_preview_o, "#82c1f3", txt_preview_p, "#82c1f3", txt_preview_a, "#82c1f3", txt_preview_s, "#82c1f3", txt_preview_d);
            ViewUtils.setTextColors("#82c1f3", txt_preview_f, "#82c1f3", txt_preview_g, "#82c1f3", txt_preview_h, "#82c1f3", txt_preview_j, "#82c1f3", txt_preview_k);
            ViewUtils.setTextColors("#82c1f3", txt_preview_l, "#82c1f3", txt_preview_z, "#82c1f3", txt_preview_x, "#82c1f3", txt_preview_c, "#82c1f3", txt_preview_v);
            ViewUtils.setTextColors("#82c1f3", txt_preview_b, "#82c1f3", txt_preview_n, "#82c1f3", txt_preview_m, "#82c1f3", txt_preview_comma, "#82c1f3", txt_preview_dot);
        } else if (theme3Selected) {
            // Theme 3 uses keyboard_bg04 with the _3 and kb3 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg04);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_3);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_3);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_3);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_3);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_3);

            previewMenu.setImageResource(R.drawable.img_menu_kb3);
            previewTheme.setImageResource(R.drawable.img_theme_kb3);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb3);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb3);
            previewVoice.setImageResource(R.drawable.img_voice_kb3);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb3);

            img_keybg_q.setImageResource(R.drawable.key_unpresed3);
            img_keybg_w.setImageResource(R.drawable.key_unpresed3);
            img_keybg_e.setImageResource(R.drawable.key_unpresed3);
            img_keybg_r.setImageResource(R.drawable.key_unpresed3);
            img_keybg_t.setImageResource(R.drawable.key_unpresed3);
            img_keybg_y.setImageResource(R.drawable.key_unpresed3);
            img_keybg_u.setImageResource(R.drawable.key_unpresed3);
            img_keybg_i.setImageResource(R.drawable.key_unpresed3);
            img_keybg_o.setImageResource(R.drawable.key_unpresed3);
            img_keybg_p.setImageResource(R.drawable.key_unpresed3);
            img_keybg_a.setImageResource(R.drawable.key_unpresed3);
            img_keybg_s.setImageResource(R.drawable.key_unpresed3);
            img_keybg_d.setImageResource(R.drawable.key_unpresed3);
            img_keybg_f.setImageResource(R.drawable.key_unpresed3);
            img_keybg_g.setImageResource(R.drawable.key_unpresed3);
            img_keybg_h.setImageResource(R.drawable.key_unpresed3);
            img_keybg_j.setImageResource(R.drawable.key_unpresed3);
            img_keybg_k.setImageResource(R.drawable.key_unpresed3);
            img_keybg_l.setImageResource(R.drawable.key_unpresed3);
            img_keybg_z.setImageResource(R.drawable.key_unpresed3);
            img_keybg_x.setImageResource(R.drawable.key_unpresed3);
            img_keybg_c.setImageResource(R.drawable.key_unpresed3);
            img_keybg_v.setImageResource(R.drawable.key_unpresed3);
            img_keybg_b.setImageResource(R.drawable.key_unpresed3);
            img_keybg_n.setImageResource(R.drawable.key_unpresed3);
            img_keybg_m.setImageResource(R.drawable.key_unpresed3);
            img_keybg_comma.setImageResource(R.drawable.dot_key_3);
            img_keybg_dot.setImageResource(R.drawable.dot_key_3);


            // Every theme 3 popup bubble shows img_popup_3.
            popup_q.setImageResource(R.drawable.img_popup_3);
            popup_w.setImageResource(R.drawable.img_popup_3);
            popup_e.setImageResource(R.drawable.img_popup_3);
            popup_r.setImageResource(R.drawable.img_popup_3);
            popup_t.setImageResource(R.drawable.img_popup_3);
            popup_y.setImageResource(R.drawable.img_popup_3);
            popup_u.setImageResource(R.drawable.img_popup_3);
            popup_i.setImageResource(R.drawable.img_popup_3);
            popup_o.setImageResource(R.drawable.img_popup_3);
            popup_p.setImageResource(R.drawable.img_popup_3);
            popup_a.setImageResource(R.drawable.img_popup_3);
            popup_s.setImageResource(R.drawable.img_popup_3);
            popup_d.setImageResource(R.drawable.img_popup_3);
            popup_f.setImageResource(R.drawable.img_popup_3);
            popup_g.setImageResource(R.drawable.img_popup_3);
            popup_h.setImageResource(R.drawable.img_popup_3);
            popup_j.setImageResource(R.drawable.img_popup_3);
            popup_k.setImageResource(R.drawable.img_popup_3);
            popup_l.setImageResource(R.drawable.img_popup_3);
            popup_z.setImageResource(R.drawable.img_popup_3);
            popup_x.setImageResource(R.drawable.img_popup_3);
            popup_c.setImageResource(R.drawable.img_popup_3);
            popup_v.setImageResource(R.drawable.img_popup_3);
            popup_b.setImageResource(R.drawable.img_popup_3);
            popup_n.setImageResource(R.drawable.img_popup_3);
            popup_m.setImageResource(R.drawable.img_popup_3);
            popup_comma.setImageResource(R.drawable.img_popup_3);
            popup_dot.setImageResource(R.drawable.img_popup_3);

            // Theme 3 uses white text on both popups and key labels.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#ffffff", txt_preview_q, "#ffffff", txt_preview_w, "#ffffff", txt_preview_e);
            ViewUtils.setTextColors("#ffffff", txt_preview_r, "#ffffff", txt_preview_t, "#ffffff", txt_preview_y, "#ffffff", txt_preview_u, "#ffffff", txt_preview_i);
            ViewUtils.setTextColors("#ffffff", txt_preview_o, "#ffffff", txt_preview_p, "#ffffff", txt_preview_a, "#ffffff", txt_preview_s, "#ffffff", txt_preview_d);
            ViewUtils.setTextColors("#ffffff", txt_preview_f, "#ffffff", txt_preview_g, "#ffffff", txt_preview_h, "#ffffff", txt_preview_j, "#ffffff", txt_preview_k);
            ViewUtils.setTextColors("#ffffff", txt_preview_l, "#ffffff", txt_preview_z, "#ffffff", txt_preview_x, "#ffffff", txt_preview_c, "#ffffff", txt_preview_v);
            ViewUtils.setTextColors("#ffffff", txt_preview_b, "#ffffff", txt_preview_n, "#ffffff", txt_preview_m, "#ffffff", txt_preview_comma, "#ffffff", txt_preview_dot);
        } else if (theme4Selected) {
            // Theme 4 uses keyboard_bg05 with the _4 and kb4 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg05);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_4);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_4);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_4);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_4);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_4);

            previewMenu.setImageResource(R.drawable.img_menu_kb4);
            previewTheme.setImageResource(R.drawable.img_theme_kb4);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb4);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb4);
            previewVoice.setImageResource(R.drawable.img_voice_kb4);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb4);

            // Theme 4's letter keys use key_unpresed4; comma and dot use dot_key_4.
            img_keybg_q.setImageResource(R.drawable.key_unpresed4);
            img_keybg_w.setImageResource(R.drawable.key_unpresed4);
            img_keybg_e.setImageResource(R.drawable.key_unpresed4);
            img_keybg_r.setImageResource(R.drawable.key_unpresed4);
            img_keybg_t.setImageResource(R.drawable.key_unpresed4);
            img_keybg_y.setImageResource(R.drawable.key_unpresed4);
            img_keybg_u.setImageResource(R.drawable.key_unpresed4);
            img_keybg_i.setImageResource(R.drawable.key_unpresed4);
            img_keybg_o.setImageResource(R.drawable.key_unpresed4);
            img_keybg_p.setImageResource(R.drawable.key_unpresed4);
            img_keybg_a.setImageResource(R.drawable.key_unpresed4);
            img_keybg_s.setImageResource(R.drawable.key_unpresed4);
            img_keybg_d.setImageResource(R.drawable.key_unpresed4);
            img_keybg_f.setImageResource(R.drawable.key_unpresed4);
            img_keybg_g.setImageResource(R.drawable.key_unpresed4);
            img_keybg_h.setImageResource(R.drawable.key_unpresed4);
            img_keybg_j.setImageResource(R.drawable.key_unpresed4);
            img_keybg_k.setImageResource(R.drawable.key_unpresed4);
            img_keybg_l.setImageResource(R.drawable.key_unpresed4);
            img_keybg_z.setImageResource(R.drawable.key_unpresed4);
            img_keybg_x.setImageResource(R.drawable.key_unpresed4);
            img_keybg_c.setImageResource(R.drawable.key_unpresed4);
            img_keybg_v.setImageResource(R.drawable.key_unpresed4);
            img_keybg_b.setImageResource(R.drawable.key_unpresed4);
            img_keybg_n.setImageResource(R.drawable.key_unpresed4);
            img_keybg_m.setImageResource(R.drawable.key_unpresed4);
            img_keybg_comma.setImageResource(R.drawable.dot_key_4);
            img_keybg_dot.setImageResource(R.drawable.dot_key_4);


            popup_q.setImageResource(R.drawable.img_popup_4);
            popup_w.setImageResource(R.drawable.img_popup_4);
            popup_e.setImageResource(R.drawable.img_popup_4);
            popup_r.setImageResource(R.drawable.img_popup_4);
            popup_t.setImageResource(R.drawable.img_popup_4);
            popup_y.setImageResource(R.drawable.img_popup_4);
            popup_u.setImageResource(R.drawable.img_popup_4);
            popup_i.setImageResource(R.drawable.img_popup_4);
            popup_o.setImageResource(R.drawable.img_popup_4);
            popup_p.setImageResource(R.drawable.img_popup_4);
            popup_a.setImageResource(R.drawable.img_popup_4);
            popup_s.setImageResource(R.drawable.img_popup_4);
            popup_d.setImageResource(R.drawable.img_popup_4);
            popup_f.setImageResource(R.drawable.img_popup_4);
            popup_g.setImageResource(R.drawable.img_popup_4);
            popup_h.setImageResource(R.drawable.img_popup_4);
            popup_j.setImageResource(R.drawable.img_popup_4);
            popup_k.setImageResource(R.drawable.img_popup_4);
            popup_l.setImageResource(R.drawable.img_popup_4);
            popup_z.setImageResource(R.drawable.img_popup_4);
            popup_x.setImageResource(R.drawable.img_popup_4);
            popup_c.setImageResource(R.drawable.img_popup_4);
            popup_v.setImageResource(R.drawable.img_popup_4);
            popup_b.setImageResource(R.drawable.img_popup_4);
            popup_n.setImageResource(R.drawable.img_popup_4);
            popup_m.setImageResource(R.drawable.img_popup_4);
            popup_comma.setImageResource(R.drawable.img_popup_4);
            popup_dot.setImageResource(R.drawable.img_popup_4);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            // Color.parseColor reads the hex digits without regard to case, so the change from
            // #ffffff to #FFFFFF within this call gives the same white for the key labels.
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        } else if (theme5Selected) {
            // Theme 5 uses keyboard_bg06 with the _5 and kb5 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg06);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_5);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_5);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_5);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_5);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_5);

            previewMenu.setImageResource(R.drawable.img_menu_kb5);
            previewTheme.setImageResource(R.drawable.img_theme_kb5);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb5);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb5);
            previewVoice.setImageResource(R.drawable.img_voice_kb5);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb5);

            img_keybg_q.setImageResource(R.drawable.key_unpresed5);
            img_keybg_w.setImageResource(R.drawable.key_unpresed5);
            img_keybg_e.setImageResource(R.drawable.key_unpresed5);
            img_keybg_r.setImageResource(R.drawable.key_unpresed5);
            img_keybg_t.setImageResource(R.drawable.key_unpresed5);
            img_keybg_y.setImageResource(R.drawable.key_unpresed5);
            img_keybg_u.setImageResource(R.drawable.key_unpresed5);
            img_keybg_i.setImageResource(R.drawable.key_unpresed5);
            img_keybg_o.setImageResource(R.drawable.key_unpresed5);
            img_keybg_p.setImageResource(R.drawable.key_unpresed5);
            img_keybg_a.setImageResource(R.drawable.key_unpresed5);
            img_keybg_s.setImageResource(R.drawable.key_unpresed5);
            img_keybg_d.setImageResource(R.drawable.key_unpresed5);
            img_keybg_f.setImageResource(R.drawable.key_unpresed5);
            img_keybg_g.setImageResource(R.drawable.key_unpresed5);
            img_keybg_h.setImageResource(R.drawable.key_unpresed5);
            img_keybg_j.setImageResource(R.drawable.key_unpresed5);
            img_keybg_k.setImageResource(R.drawable.key_unpresed5);
            img_keybg_l.setImageResource(R.drawable.key_unpresed5);
            img_keybg_z.setImageResource(R.drawable.key_unpresed5);
            img_keybg_x.setImageResource(R.drawable.key_unpresed5);
            img_keybg_c.setImageResource(R.drawable.key_unpresed5);
            img_keybg_v.setImageResource(R.drawable.key_unpresed5);
            img_keybg_b.setImageResource(R.drawable.key_unpresed5);
            img_keybg_n.setImageResource(R.drawable.key_unpresed5);
            img_keybg_m.setImageResource(R.drawable.key_unpresed5);
            img_keybg_comma.setImageResource(R.drawable.dot_key_5);
            img_keybg_dot.setImageResource(R.drawable.dot_key_5);


            popup_q.setImageResource(R.drawable.img_popup_5);
            popup_w.setImageResource(R.drawable.img_popup_5);
            popup_e.setImageResource(R.drawable.img_popup_5);
            popup_r.setImageResource(R.drawable.img_popup_5);
            popup_t.setImageResource(R.drawable.img_popup_5);
            popup_y.setImageResource(R.drawable.img_popup_5);
            popup_u.setImageResource(R.drawable.img_popup_5);
            popup_i.setImageResource(R.drawable.img_popup_5);
            popup_o.setImageResource(R.drawable.img_popup_5);
            popup_p.setImageResource(R.drawable.img_popup_5);
            popup_a.setImageResource(R.drawable.img_popup_5);
            popup_s.setImageResource(R.drawable.img_popup_5);
            popup_d.setImageResource(R.drawable.img_popup_5);
            popup_f.setImageResource(R.drawable.img_popup_5);
            popup_g.setImageResource(R.drawable.img_popup_5);
            popup_h.setImageResource(R.drawable.img_popup_5);
            popup_j.setImageResource(R.drawable.img_popup_5);
            popup_k.setImageResource(R.drawable.img_popup_5);
            popup_l.setImageResource(R.drawable.img_popup_5);
            popup_z.setImageResource(R.drawable.img_popup_5);
            popup_x.setImageResource(R.drawable.img_popup_5);
            popup_c.setImageResource(R.drawable.img_popup_5);
            popup_v.setImageResource(R.drawable.img_popup_5);
            popup_b.setImageResource(R.drawable.img_popup_5);
            popup_n.setImageResource(R.drawable.img_popup_5);
            popup_m.setImageResource(R.drawable.img_popup_5);
            popup_comma.setImageResource(R.drawable.img_popup_5);
            popup_dot.setImageResource(R.drawable.img_popup_5);

            // Theme 5 uses white for all 56 text views.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        }

        else if (theme6Selected) {
            // Theme 6 uses keyboard_bg07 with the _6 and kb6 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg07);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_6);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_6);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_6);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_6);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_6);

            previewMenu.setImageResource(R.drawable.img_menu_kb6);
            previewTheme.setImageResource(R.drawable.img_theme_kb6);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb6);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb6);
            previewVoice.setImageResource(R.drawable.img_voice_kb6);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb6);

            img_keybg_q.setImageResource(R.drawable.key_unpresed6);
            img_keybg_w.setImageResource(R.drawable.key_unpresed6);
            img_keybg_e.setImageResource(R.drawable.key_unpresed6);
            img_keybg_r.setImageResource(R.drawable.key_unpresed6);
            img_keybg_t.setImageResource(R.drawable.key_unpresed6);
            img_keybg_y.setImageResource(R.drawable.key_unpresed6);
            img_keybg_u.setImageResource(R.drawable.key_unpresed6);
            img_keybg_i.setImageResource(R.drawable.key_unpresed6);
            img_keybg_o.setImageResource(R.drawable.key_unpresed6);
            img_keybg_p.setImageResource(R.drawable.key_unpresed6);
            img_keybg_a.setImageResource(R.drawable.key_unpresed6);
            img_keybg_s.setImageResource(R.drawable.key_unpresed6);
            img_keybg_d.setImageResource(R.drawable.key_unpresed6);
            img_keybg_f.setImageResource(R.drawable.key_unpresed6);
            img_keybg_g.setImageResource(R.drawable.key_unpresed6);
            img_keybg_h.setImageResource(R.drawable.key_unpresed6);
            img_keybg_j.setImageResource(R.drawable.key_unpresed6);
            img_keybg_k.setImageResource(R.drawable.key_unpresed6);
            img_keybg_l.setImageResource(R.drawable.key_unpresed6);
            img_keybg_z.setImageResource(R.drawable.key_unpresed6);
            img_keybg_x.setImageResource(R.drawable.key_unpresed6);
            img_keybg_c.setImageResource(R.drawable.key_unpresed6);
            img_keybg_v.setImageResource(R.drawable.key_unpresed6);
            img_keybg_b.setImageResource(R.drawable.key_unpresed6);
            img_keybg_n.setImageResource(R.drawable.key_unpresed6);
            img_keybg_m.setImageResource(R.drawable.key_unpresed6);
            img_keybg_comma.setImageResource(R.drawable.dot_key_6);
            img_keybg_dot.setImageResource(R.drawable.dot_key_6);


            // Every theme 6 popup bubble shows img_popup_6.
            popup_q.setImageResource(R.drawable.img_popup_6);
            popup_w.setImageResource(R.drawable.img_popup_6);
            popup_e.setImageResource(R.drawable.img_popup_6);
            popup_r.setImageResource(R.drawable.img_popup_6);
            popup_t.setImageResource(R.drawable.img_popup_6);
            popup_y.setImageResource(R.drawable.img_popup_6);
            popup_u.setImageResource(R.drawable.img_popup_6);
            popup_i.setImageResource(R.drawable.img_popup_6);
            popup_o.setImageResource(R.drawable.img_popup_6);
            popup_p.setImageResource(R.drawable.img_popup_6);
            popup_a.setImageResource(R.drawable.img_popup_6);
            popup_s.setImageResource(R.drawable.img_popup_6);
            popup_d.setImageResource(R.drawable.img_popup_6);
            popup_f.setImageResource(R.drawable.img_popup_6);
            popup_g.setImageResource(R.drawable.img_popup_6);
            popup_h.setImageResource(R.drawable.img_popup_6);
            popup_j.setImageResource(R.drawable.img_popup_6);
            popup_k.setImageResource(R.drawable.img_popup_6);
            popup_l.setImageResource(R.drawable.img_popup_6);
            popup_z.setImageResource(R.drawable.img_popup_6);
            popup_x.setImageResource(R.drawable.img_popup_6);
            popup_c.setImageResource(R.drawable.img_popup_6);
            popup_v.setImageResource(R.drawable.img_popup_6);
            popup_b.setImageResource(R.drawable.img_popup_6);
            popup_n.setImageResource(R.drawable.img_popup_6);
            popup_m.setImageResource(R.drawable.img_popup_6);
            popup_comma.setImageResource(R.drawable.img_popup_6);
            popup_dot.setImageResource(R.drawable.img_popup_6);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        }



        else if (theme7Selected) {
            // Theme 7 uses keyboard_bg08 with the _7 and kb7 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg08);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_7);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_7);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_7);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_7);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_7);

            previewMenu.setImageResource(R.drawable.img_menu_kb7);
            previewTheme.setImageResource(R.drawable.img_theme_kb7);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb7);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb7);
            previewVoice.setImageResource(R.drawable.img_voice_kb7);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb7);

            // Theme 7's letter keys use key_unpresed7; comma and dot use dot_key_7.
            img_keybg_q.setImageResource(R.drawable.key_unpresed7);
            img_keybg_w.setImageResource(R.drawable.key_unpresed7);
            img_keybg_e.setImageResource(R.drawable.key_unpresed7);
            img_keybg_r.setImageResource(R.drawable.key_unpresed7);
            img_keybg_t.setImageResource(R.drawable.key_unpresed7);
            img_keybg_y.setImageResource(R.drawable.key_unpresed7);
            img_keybg_u.setImageResource(R.drawable.key_unpresed7);
            img_keybg_i.setImageResource(R.drawable.key_unpresed7);
            img_keybg_o.setImageResource(R.drawable.key_unpresed7);
            img_keybg_p.setImageResource(R.drawable.key_unpresed7);
            img_keybg_a.setImageResource(R.drawable.key_unpresed7);
            img_keybg_s.setImageResource(R.drawable.key_unpresed7);
            img_keybg_d.setImageResource(R.drawable.key_unpresed7);
            img_keybg_f.setImageResource(R.drawable.key_unpresed7);
            img_keybg_g.setImageResource(R.drawable.key_unpresed7);
            img_keybg_h.setImageResource(R.drawable.key_unpresed7);
            img_keybg_j.setImageResource(R.drawable.key_unpresed7);
            img_keybg_k.setImageResource(R.drawable.key_unpresed7);
            img_keybg_l.setImageResource(R.drawable.key_unpresed7);
            img_keybg_z.setImageResource(R.drawable.key_unpresed7);
            img_keybg_x.setImageResource(R.drawable.key_unpresed7);
            img_keybg_c.setImageResource(R.drawable.key_unpresed7);
            img_keybg_v.setImageResource(R.drawable.key_unpresed7);
            img_keybg_b.setImageResource(R.drawable.key_unpresed7);
            img_keybg_n.setImageResource(R.drawable.key_unpresed7);
            img_keybg_m.setImageResource(R.drawable.key_unpresed7);
            img_keybg_comma.setImageResource(R.drawable.dot_key_7);
            img_keybg_dot.setImageResource(R.drawable.dot_key_7);


            popup_q.setImageResource(R.drawable.img_popup_7);
            popup_w.setImageResource(R.drawable.img_popup_7);
            popup_e.setImageResource(R.drawable.img_popup_7);
            popup_r.setImageResource(R.drawable.img_popup_7);
            popup_t.setImageResource(R.drawable.img_popup_7);
            popup_y.setImageResource(R.drawable.img_popup_7);
            popup_u.setImageResource(R.drawable.img_popup_7);
            popup_i.setImageResource(R.drawable.img_popup_7);
            popup_o.setImageResource(R.drawable.img_popup_7);
            popup_p.setImageResource(R.drawable.img_popup_7);
            popup_a.setImageResource(R.drawable.img_popup_7);
            popup_s.setImageResource(R.drawable.img_popup_7);
            popup_d.setImageResource(R.drawable.img_popup_7);
            popup_f.setImageResource(R.drawable.img_popup_7);
            popup_g.setImageResource(R.drawable.img_popup_7);
            popup_h.setImageResource(R.drawable.img_popup_7);
            popup_j.setImageResource(R.drawable.img_popup_7);
            popup_k.setImageResource(R.drawable.img_popup_7);
            popup_l.setImageResource(R.drawable.img_popup_7);
            popup_z.setImageResource(R.drawable.img_popup_7);
            popup_x.setImageResource(R.drawable.img_popup_7);
            popup_c.setImageResource(R.drawable.img_popup_7);
            popup_v.setImageResource(R.drawable.img_popup_7);
            popup_b.setImageResource(R.drawable.img_popup_7);
            popup_n.setImageResource(R.drawable.img_popup_7);
            popup_m.setImageResource(R.drawable.img_popup_7);
            popup_comma.setImageResource(R.drawable.img_popup_7);
            popup_dot.setImageResource(R.drawable.img_popup_7);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        } else if (theme8Selected) {
            // Theme 8 uses keyboard_bg09 with the _8 and kb8 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg09);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_8);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_8);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_8);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_8);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_8);

            previewMenu.setImageResource(R.drawable.img_menu_kb8);
            previewTheme.setImageResource(R.drawable.img_theme_kb8);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb8);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb8);
            previewVoice.setImageResource(R.drawable.img_voice_kb8);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb8);

            img_keybg_q.setImageResource(R.drawable.key_unpresed8);
            img_keybg_w.setImageResource(R.drawable.key_unpresed8);
            img_keybg_e.setImageResource(R.drawable.key_unpresed8);
            img_keybg_r.setImageResource(R.drawable.key_unpresed8);
            img_keybg_t.setImageResource(R.drawable.key_unpresed8);
            img_keybg_y.setImageResource(R.drawable.key_unpresed8);
            img_keybg_u.setImageResource(R.drawable.key_unpresed8);
            img_keybg_i.setImageResource(R.drawable.key_unpresed8);
            img_keybg_o.setImageResource(R.drawable.key_unpresed8);
            img_keybg_p.setImageResource(R.drawable.key_unpresed8);
            img_keybg_a.setImageResource(R.drawable.key_unpresed8);
            img_keybg_s.setImageResource(R.drawable.key_unpresed8);
            img_keybg_d.setImageResource(R.drawable.key_unpresed8);
            img_keybg_f.setImageResource(R.drawable.key_unpresed8);
            img_keybg_g.setImageResource(R.drawable.key_unpresed8);
            img_keybg_h.setImageResource(R.drawable.key_unpresed8);
            img_keybg_j.setImageResource(R.drawable.key_unpresed8);
            img_keybg_k.setImageResource(R.drawable.key_unpresed8);
            img_keybg_l.setImageResource(R.drawable.key_unpresed8);
            img_keybg_z.setImageResource(R.drawable.key_unpresed8);
            img_keybg_x.setImageResource(R.drawable.key_unpresed8);
            img_keybg_c.setImageResource(R.drawable.key_unpresed8);
            img_keybg_v.setImageResource(R.drawable.key_unpresed8);
            img_keybg_b.setImageResource(R.drawable.key_unpresed8);
            img_keybg_n.setImageResource(R.drawable.key_unpresed8);
            img_keybg_m.setImageResource(R.drawable.key_unpresed8);
            img_keybg_comma.setImageResource(R.drawable.dot_key_8);
            img_keybg_dot.setImageResource(R.drawable.dot_key_8);


            popup_q.setImageResource(R.drawable.img_popup_8);
            popup_w.setImageResource(R.drawable.img_popup_8);
            popup_e.setImageResource(R.drawable.img_popup_8);
            popup_r.setImageResource(R.drawable.img_popup_8);
            popup_t.setImageResource(R.drawable.img_popup_8);
            popup_y.setImageResource(R.drawable.img_popup_8);
            popup_u.setImageResource(R.drawable.img_popup_8);
            popup_i.setImageResource(R.drawable.img_popup_8);
            popup_o.setImageResource(R.drawable.img_popup_8);
            popup_p.setImageResource(R.drawable.img_popup_8);
            popup_a.setImageResource(R.drawable.img_popup_8);
            popup_s.setImageResource(R.drawable.img_popup_8);
            popup_d.setImageResource(R.drawable.img_popup_8);
            popup_f.setImageResource(R.drawable.img_popup_8);
            popup_g.setImageResource(R.drawable.img_popup_8);
            popup_h.setImageResource(R.drawable.img_popup_8);
            popup_j.setImageResource(R.drawable.img_popup_8);
            popup_k.setImageResource(R.drawable.img_popup_8);
            popup_l.setImageResource(R.drawable.img_popup_8);
            popup_z.setImageResource(R.drawable.img_popup_8);
            popup_x.setImageResource(R.drawable.img_popup_8);
            popup_c.setImageResource(R.drawable.img_popup_8);
            popup_v.setImageResource(R.drawable.img_popup_8);
            popup_b.setImageResource(R.drawable.img_popup_8);
            popup_n.setImageResource(R.drawable.img_popup_8);
            popup_m.setImageResource(R.drawable.img_popup_8);
            popup_comma.setImageResource(R.drawable.img_popup_8);
            popup_dot.setImageResource(R.drawable.img_popup_8);

            // Theme 8 uses white for all 56 text views.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        }
        else if (theme9Selected) {
            // Theme 9 uses keyboard_bg10, since the background number runs one ahead of the flag
            // index, while the side keys, icons, keys and popups below keep suffix 9.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg10);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_9);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_9);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_9);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_9);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_9);

            previewMenu.setImageResource(R.drawable.img_menu_kb9);
            previewTheme.setImageResource(R.drawable.img_theme_kb9);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb9);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb9);
            previewVoice.setImageResource(R.drawable.img_voice_kb9);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb9);

            img_keybg_q.setImageResource(R.drawable.key_unpresed9);
            img_keybg_w.setImageResource(R.drawable.key_unpresed9);
            img_keybg_e.setImageResource(R.drawable.key_unpresed9);
            img_keybg_r.setImageResource(R.drawable.key_unpresed9);
            img_keybg_t.setImageResource(R.drawable.key_unpresed9);
            img_keybg_y.setImageResource(R.drawable.key_unpresed9);
            img_keybg_u.setImageResource(R.drawable.key_unpresed9);
            img_keybg_i.setImageResource(R.drawable.key_unpresed9);
            img_keybg_o.setImageResource(R.drawable.key_unpresed9);
            img_keybg_p.setImageResource(R.drawable.key_unpresed9);
            img_keybg_a.setImageResource(R.drawable.key_unpresed9);
            img_keybg_s.setImageResource(R.drawable.key_unpresed9);
            img_keybg_d.setImageResource(R.drawable.key_unpresed9);
            img_keybg_f.setImageResource(R.drawable.key_unpresed9);
            img_keybg_g.setImageResource(R.drawable.key_unpresed9);
            img_keybg_h.setImageResource(R.drawable.key_unpresed9);
            img_keybg_j.setImageResource(R.drawable.key_unpresed9);
            img_keybg_k.setImageResource(R.drawable.key_unpresed9);
            img_keybg_l.setImageResource(R.drawable.key_unpresed9);
            img_keybg_z.setImageResource(R.drawable.key_unpresed9);
            img_keybg_x.setImageResource(R.drawable.key_unpresed9);
            img_keybg_c.setImageResource(R.drawable.key_unpresed9);
            img_keybg_v.setImageResource(R.drawable.key_unpresed9);
            img_keybg_b.setImageResource(R.drawable.key_unpresed9);
            img_keybg_n.setImageResource(R.drawable.key_unpresed9);
            img_keybg_m.setImageResource(R.drawable.key_unpresed9);
            img_keybg_comma.setImageResource(R.drawable.dot_key_9);
            img_keybg_dot.setImageResource(R.drawable.dot_key_9);


            // Every theme 9 popup bubble shows img_popup_9.
            popup_q.setImageResource(R.drawable.img_popup_9);
            popup_w.setImageResource(R.drawable.img_popup_9);
            popup_e.setImageResource(R.drawable.img_popup_9);
            popup_r.setImageResource(R.drawable.img_popup_9);
            popup_t.setImageResource(R.drawable.img_popup_9);
            popup_y.setImageResource(R.drawable.img_popup_9);
            popup_u.setImageResource(R.drawable.img_popup_9);
            popup_i.setImageResource(R.drawable.img_popup_9);
            popup_o.setImageResource(R.drawable.img_popup_9);
            popup_p.setImageResource(R.drawable.img_popup_9);
            popup_a.setImageResource(R.drawable.img_popup_9);
            popup_s.setImageResource(R.drawable.img_popup_9);
            popup_d.setImageResource(R.drawable.img_popup_9);
            popup_f.setImageResource(R.drawable.img_popup_9);
            popup_g.setImageResource(R.drawable.img_popup_9);
            popup_h.setImageResource(R.drawable.img_popup_9);
            popup_j.setImageResource(R.drawable.img_popup_9);
            popup_k.setImageResource(R.drawable.img_popup_9);
            popup_l.setImageResource(R.drawable.img_popup_9);
            popup_z.setImageResource(R.drawable.img_popup_9);
            popup_x.setImageResource(R.drawable.img_popup_9);
            popup_c.setImageResource(R.drawable.img_popup_9);
            popup_v.setImageResource(R.drawable.img_popup_9);
            popup_b.setImageResource(R.drawable.img_popup_9);
            popup_n.setImageResource(R.drawable.img_popup_9);
            popup_m.setImageResource(R.drawable.img_popup_9);
            popup_comma.setImageResource(R.drawable.img_popup_9);
            popup_dot.setImageResource(R.drawable.img_popup_9);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        }
        else if (theme10Selected) {
            // Theme 10 uses keyboard_bg11 with the _10 and kb10 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg11);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_10);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_10);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_10);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_10);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_10);

            previewMenu.setImageResource(R.drawable.img_menu_kb10);
            previewTheme.setImageResource(R.drawable.img_theme_kb10);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb10);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb10);
            previewVoice.setImageResource(R.drawable.img_voice_kb10);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb10);

            img_keybg_q.setImageResource(R.drawable.key_unpresed10);
            img_keybg_w.setImageResource(R.drawable.key_unpresed10);
            img_keybg_e.setImageResource(R.drawable.key_unpresed10);
            img_keybg_r.setImageResource(R.drawable.key_unpresed10);
            img_keybg_t.setImageResource(R.drawable.key_unpresed10);
            img_keybg_y.setImageResource(R.drawable.key_unpresed10);
            img_keybg_u.setImageResource(R.drawable.key_unpresed10);
            img_keybg_i.setImageResource(R.drawable.key_unpresed10);
            img_keybg_o.setImageResource(R.drawable.key_unpresed10);
            img_keybg_p.setImageResource(R.drawable.key_unpresed10);
            img_keybg_a.setImageResource(R.drawable.key_unpresed10);
            img_keybg_s.setImageResource(R.drawable.key_unpresed10);
            img_keybg_d.setImageResource(R.drawable.key_unpresed10);
            img_keybg_f.setImageResource(R.drawable.key_unpresed10);
            img_keybg_g.setImageResource(R.drawable.key_unpresed10);
            img_keybg_h.setImageResource(R.drawable.key_unpresed10);
            img_keybg_j.setImageResource(R.drawable.key_unpresed10);
            img_keybg_k.setImageResource(R.drawable.key_unpresed10);
            img_keybg_l.setImageResource(R.drawable.key_unpresed10);
            img_keybg_z.setImageResource(R.drawable.key_unpresed10);
            img_keybg_x.setImageResource(R.drawable.key_unpresed10);
            img_keybg_c.setImageResource(R.drawable.key_unpresed10);
            img_keybg_v.setImageResource(R.drawable.key_unpresed10);
            img_keybg_b.setImageResource(R.drawable.key_unpresed10);
            img_keybg_n.setImageResource(R.drawable.key_unpresed10);
            img_keybg_m.setImageResource(R.drawable.key_unpresed10);
            img_keybg_comma.setImageResource(R.drawable.dot_key_10);
            img_keybg_dot.setImageResource(R.drawable.dot_key_10);


            popup_q.setImageResource(R.drawable.img_popup_10);
            popup_w.setImageResource(R.drawable.img_popup_10);
            popup_e.setImageResource(R.drawable.img_popup_10);
            popup_r.setImageResource(R.drawable.img_popup_10);
            popup_t.setImageResource(R.drawable.img_popup_10);
            popup_y.setImageResource(R.drawable.img_popup_10);
            popup_u.setImageResource(R.drawable.img_popup_10);
            popup_i.setImageResource(R.drawable.img_popup_10);
            popup_o.setImageResource(R.drawable.img_popup_10);
            popup_p.setImageResource(R.drawable.img_popup_10);
            popup_a.setImageResource(R.drawable.img_popup_10);
            popup_s.setImageResource(R.drawable.img_popup_10);
            popup_d.setImageResource(R.drawable.img_popup_10);
            popup_f.setImageResource(R.drawable.img_popup_10);
            popup_g.setImageResource(R.drawable.img_popup_10);
            popup_h.setImageResource(R.drawable.img_popup_10);
            popup_j.setImageResource(R.drawable.img_popup_10);
            popup_k.setImageResource(R.drawable.img_popup_10);
            popup_l.setImageResource(R.drawable.img_popup_10);
            popup_z.setImageResource(R.drawable.img_popup_10);
            popup_x.setImageResource(R.drawable.img_popup_10);
            popup_c.setImageResource(R.drawable.img_popup_10);
            popup_v.setImageResource(R.drawable.img_popup_10);
            popup_b.setImageResource(R.drawable.img_popup_10);
            popup_n.setImageResource(R.drawable.img_popup_10);
            popup_m.setImageResource(R.drawable.img_popup_10);
            popup_comma.setImageResource(R.drawable.img_popup_10);
            popup_dot.setImageResource(R.drawable.img_popup_10);

            // Theme 10 writes lowercase #ffffff for both popups and labels, which parses to the
            // same white as #FFFFFF.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#ffffff", txt_preview_q, "#ffffff", txt_preview_w, "#ffffff", txt_preview_e);
            ViewUtils.setTextColors("#ffffff", txt_preview_r, "#ffffff", txt_preview_t, "#ffffff", txt_preview_y, "#ffffff", txt_preview_u, "#ffffff", txt_preview_i);
            ViewUtils.setTextColors("#ffffff", txt_preview_o, "#ffffff", txt_preview_p, "#ffffff", txt_preview_a, "#ffffff", txt_preview_s, "#ffffff", txt_preview_d);
            ViewUtils.setTextColors("#ffffff", txt_preview_f, "#ffffff", txt_preview_g, "#ffffff", txt_preview_h, "#ffffff", txt_preview_j, "#ffffff", txt_preview_k);
            ViewUtils.setTextColors("#ffffff", txt_preview_l, "#ffffff", txt_preview_z, "#ffffff", txt_preview_x, "#ffffff", txt_preview_c, "#ffffff", txt_preview_v);
            ViewUtils.setTextColors("#ffffff", txt_preview_b, "#ffffff", txt_preview_n, "#ffffff", txt_preview_m, "#ffffff", txt_preview_comma, "#ffffff", txt_preview_dot);
        } else if (theme11Selected) {
            // Theme 11 uses keyboard_bg12 with the _11 and kb11 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg12);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_11);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_11);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_11);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_11);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_11);

            previewMenu.setImageResource(R.drawable.img_menu_kb11);
            previewTheme.setImageResource(R.drawable.img_theme_kb11);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb11);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb11);
            previewVoice.setImageResource(R.drawable.img_voice_kb11);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb11);

            // Theme 11's letter keys use key_unpresed11; comma and dot use dot_key_11.
            img_keybg_q.setImageResource(R.drawable.key_unpresed11);
            img_keybg_w.setImageResource(R.drawable.key_unpresed11);
            img_keybg_e.setImageResource(R.drawable.key_unpresed11);
            img_keybg_r.setImageResource(R.drawable.key_unpresed11);
            img_keybg_t.setImageResource(R.drawable.key_unpresed11);
            img_keybg_y.setImageResource(R.drawable.key_unpresed11);
            img_keybg_u.setImageResource(R.drawable.key_unpresed11);
            img_keybg_i.setImageResource(R.drawable.key_unpresed11);
            img_keybg_o.setImageResource(R.drawable.key_unpresed11);
            img_keybg_p.setImageResource(R.drawable.key_unpresed11);
            img_keybg_a.setImageResource(R.drawable.key_unpresed11);
            img_keybg_s.setImageResource(R.drawable.key_unpresed11);
            img_keybg_d.setImageResource(R.drawable.key_unpresed11);
            img_keybg_f.setImageResource(R.drawable.key_unpresed11);
            img_keybg_g.setImageResource(R.drawable.key_unpresed11);
            img_keybg_h.setImageResource(R.drawable.key_unpresed11);
            img_keybg_j.setImageResource(R.drawable.key_unpresed11);
            img_keybg_k.setImageResource(R.drawable.key_unpresed11);
            img_keybg_l.setImageResource(R.drawable.key_unpresed11);
            img_keybg_z.setImageResource(R.drawable.key_unpresed11);
            img_keybg_x.setImageResource(R.drawable.key_unpresed11);
            img_keybg_c.setImageResource(R.drawable.key_unpresed11);
            img_keybg_v.setImageResource(R.drawable.key_unpresed11);
            img_keybg_b.setImageResource(R.drawable.key_unpresed11);
            img_keybg_n.setImageResource(R.drawable.key_unpresed11);
            img_keybg_m.setImageResource(R.drawable.key_unpresed11);
            img_keybg_comma.setImageResource(R.drawable.dot_key_11);
            img_keybg_dot.setImageResource(R.drawable.dot_key_11);


            popup_q.setImageResource(R.drawable.img_popup_11);
            popup_w.setImageResource(R.drawable.img_popup_11);
            popup_e.setImageResource(R.drawable.img_popup_11);
            popup_r.setImageResource(R.drawable.img_popup_11);
            popup_t.setImageResource(R.drawable.img_popup_11);
            popup_y.setImageResource(R.drawable.img_popup_11);
            popup_u.setImageResource(R.drawable.img_popup_11);
            popup_i.setImageResource(R.drawable.img_popup_11);
            popup_o.setImageResource(R.drawable.img_popup_11);
            popup_p.setImageResource(R.drawable.img_popup_11);
            popup_a.setImageResource(R.drawable.img_popup_11);
            popup_s.setImageResource(R.drawable.img_popup_11);
            popup_d.setImageResource(R.drawable.img_popup_11);
            popup_f.setImageResource(R.drawable.img_popup_11);
            popup_g.setImageResource(R.drawable.img_popup_11);
            popup_h.setImageResource(R.drawable.img_popup_11);
            popup_j.setImageResource(R.drawable.img_popup_11);
            popup_k.setImageResource(R.drawable.img_popup_11);
            popup_l.setImageResource(R.drawable.img_popup_11);
            popup_z.setImageResource(R.drawable.img_popup_11);
            popup_x.setImageResource(R.drawable.img_popup_11);
            popup_c.setImageResource(R.drawable.img_popup_11);
            popup_v.setImageResource(R.drawable.img_popup_11);
            popup_b.setImageResource(R.drawable.img_popup_11);
            popup_n.setImageResource(R.drawable.img_popup_11);
            popup_m.setImageResource(R.drawable.img_popup_11);
            popup_comma.setImageResource(R.drawable.img_popup_11);
            popup_dot.setImageResource(R.drawable.img_popup_11);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        } else if (theme12Selected) {
            // Theme 12 uses keyboard_bg13 with the _12 and kb12 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg13);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_12);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_12);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_12);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_12);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_12);

            previewMenu.setImageResource(R.drawable.img_menu_kb12);
            previewTheme.setImageResource(R.drawable.img_theme_kb12);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb12);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb12);
            previewVoice.setImageResource(R.drawable.img_voice_kb12);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb12);

            img_keybg_q.setImageResource(R.drawable.key_unpresed12);
            img_keybg_w.setImageResource(R.drawable.key_unpresed12);
            img_keybg_e.setImageResource(R.drawable.key_unpresed12);
            img_keybg_r.setImageResource(R.drawable.key_unpresed12);
            img_keybg_t.setImageResource(R.drawable.key_unpresed12);
            img_keybg_y.setImageResource(R.drawable.key_unpresed12);
            img_keybg_u.setImageResource(R.drawable.key_unpresed12);
            img_keybg_i.setImageResource(R.drawable.key_unpresed12);
            img_keybg_o.setImageResource(R.drawable.key_unpresed12);
            img_keybg_p.setImageResource(R.drawable.key_unpresed12);
            img_keybg_a.setImageResource(R.drawable.key_unpresed12);
            img_keybg_s.setImageResource(R.drawable.key_unpresed12);
            img_keybg_d.setImageResource(R.drawable.key_unpresed12);
            img_keybg_f.setImageResource(R.drawable.key_unpresed12);
            img_keybg_g.setImageResource(R.drawable.key_unpresed12);
            img_keybg_h.setImageResource(R.drawable.key_unpresed12);
            img_keybg_j.setImageResource(R.drawable.key_unpresed12);
            img_keybg_k.setImageResource(R.drawable.key_unpresed12);
            img_keybg_l.setImageResource(R.drawable.key_unpresed12);
            img_keybg_z.setImageResource(R.drawable.key_unpresed12);
            img_keybg_x.setImageResource(R.drawable.key_unpresed12);
            img_keybg_c.setImageResource(R.drawable.key_unpresed12);
            img_keybg_v.setImageResource(R.drawable.key_unpresed12);
            img_keybg_b.setImageResource(R.drawable.key_unpresed12);
            img_keybg_n.setImageResource(R.drawable.key_unpresed12);
            img_keybg_m.setImageResource(R.drawable.key_unpresed12);
            img_keybg_comma.setImageResource(R.drawable.dot_key_12);
            img_keybg_dot.setImageResource(R.drawable.dot_key_12);


            popup_q.setImageResource(R.drawable.img_popup_12);
            popup_w.setImageResource(R.drawable.img_popup_12);
            popup_e.setImageResource(R.drawable.img_popup_12);
            popup_r.setImageResource(R.drawable.img_popup_12);
            popup_t.setImageResource(R.drawable.img_popup_12);
            popup_y.setImageResource(R.drawable.img_popup_12);
            popup_u.setImageResource(R.drawable.img_popup_12);
            popup_i.setImageResource(R.drawable.img_popup_12);
            popup_o.setImageResource(R.drawable.img_popup_12);
            popup_p.setImageResource(R.drawable.img_popup_12);
            popup_a.setImageResource(R.drawable.img_popup_12);
            popup_s.setImageResource(R.drawable.img_popup_12);
            popup_d.setImageResource(R.drawable.img_popup_12);
            popup_f.setImageResource(R.drawable.img_popup_12);
            popup_g.setImageResource(R.drawable.img_popup_12);
            popup_h.setImageResource(R.drawable.img_popup_12);
            popup_j.setImageResource(R.drawable.img_popup_12);
            popup_k.setImageResource(R.drawable.img_popup_12);
            popup_l.setImageResource(R.drawable.img_popup_12);
            popup_z.setImageResource(R.drawable.img_popup_12);
            popup_x.setImageResource(R.drawable.img_popup_12);
            popup_c.setImageResource(R.drawable.img_popup_12);
            popup_v.setImageResource(R.drawable.img_popup_12);
            popup_b.setImageResource(R.drawable.img_popup_12);
            popup_n.setImageResource(R.drawable.img_popup_12);
            popup_m.setImageResource(R.drawable.img_popup_12);
            popup_comma.setImageResource(R.drawable.img_popup_12);
            popup_dot.setImageResource(R.drawable.img_popup_12);

            // Theme 12 is the only branch with #424a53, a dark grey, for popup letters and key
            // labels.
            txt_popup_q.setTextColor(Color.parseColor("#424a53"));
            ViewUtils.setTextColors("#424a53", txt_popup_w, "#424a53", txt_popup_e, "#424a53", txt_popup_r, "#424a53", txt_popup_t, "#424a53", txt_popup_y);
            ViewUtils.setTextColors("#424a53", txt_popup_u, "#424a53", txt_popup_i, "#424a53", txt_popup_o, "#424a53", txt_popup_p, "#424a53", txt_popup_a);
            ViewUtils.setTextColors("#424a53", txt_popup_s, "#424a53", txt_popup_d, "#424a53", txt_popup_f, "#424a53", txt_popup_g, "#424a53", txt_popup_h);
            ViewUtils.setTextColors("#424a53", txt_popup_j, "#424a53", txt_popup_k, "#424a53", txt_popup_l, "#424a53", txt_popup_z, "#424a53", txt_popup_x);
            ViewUtils.setTextColors("#424a53", txt_popup_c, "#424a53", txt_popup_v, "#424a53", txt_popup_b, "#424a53", txt_popup_n, "#424a53", txt_popup_m);
            ViewUtils.setTextColors("#424a53", txt_popup_comma, "#424a53", txt_popup_dot, "#424a53", txt_preview_q, "#424a53", txt_preview_w, "#424a53", txt_preview_e);
            ViewUtils.setTextColors("#424a53", txt_preview_r, "#424a53", txt_preview_t, "#424a53", txt_preview_y, "#424a53", txt_preview_u, "#424a53", txt_preview_i);
            ViewUtils.setTextColors("#424a53", txt_preview_o, "#424a53", txt_preview_p, "#424a53", txt_preview_a, "#424a53", txt_preview_s, "#424a53", txt_preview_d);
            ViewUtils.setTextColors("#424a53", txt_preview_f, "#424a53", txt_preview_g, "#424a53", txt_preview_h, "#424a53", txt_preview_j, "#424a53", txt_preview_k);
            ViewUtils.setTextColors("#424a53", txt_preview_l, "#424a53", txt_preview_z, "#424a53", txt_preview_x, "#424a53", txt_preview_c, "#424a53", txt_preview_v);
            ViewUtils.setTextColors("#424a53", txt_preview_b, "#424a53", txt_preview_n, "#424a53", txt_preview_m, "#424a53", txt_preview_comma, "#424a53", txt_preview_dot);
        } else if (theme13Selected) {
            // Theme 13 uses keyboard_bg14 with the _13 and kb13 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg14);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_13);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_13);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_13);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_13);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_13);

            previewMenu.setImageResource(R.drawable.img_menu_kb13);
            previewTheme.setImageResource(R.drawable.img_theme_kb13);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb13);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb13);
            previewVoice.setImageResource(R.drawable.img_voice_kb13);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb13);

            img_keybg_q.setImageResource(R.drawable.key_unpresed13);
            img_keybg_w.setImageResource(R.drawable.key_unpresed13);
            img_keybg_e.setImageResource(R.drawable.key_unpresed13);
            img_keybg_r.setImageResource(R.drawable.key_unpresed13);
            img_keybg_t.setImageResource(R.drawable.key_unpresed13);
            img_keybg_y.setImageResource(R.drawable.key_unpresed13);
            img_keybg_u.setImageResource(R.drawable.key_unpresed13);
            img_keybg_i.setImageResource(R.drawable.key_unpresed13);
            img_keybg_o.setImageResource(R.drawable.key_unpresed13);
            img_keybg_p.setImageResource(R.drawable.key_unpresed13);
            img_keybg_a.setImageResource(R.drawable.key_unpresed13);
            img_keybg_s.setImageResource(R.drawable.key_unpresed13);
            img_keybg_d.setImageResource(R.drawable.key_unpresed13);
            img_keybg_f.setImageResource(R.drawable.key_unpresed13);
            img_keybg_g.setImageResource(R.drawable.key_unpresed13);
            img_keybg_h.setImageResource(R.drawable.key_unpresed13);
            img_keybg_j.setImageResource(R.drawable.key_unpresed13);
            img_keybg_k.setImageResource(R.drawable.key_unpresed13);
            img_keybg_l.setImageResource(R.drawable.key_unpresed13);
            img_keybg_z.setImageResource(R.drawable.key_unpresed13);
            img_keybg_x.setImageResource(R.drawable.key_unpresed13);
            img_keybg_c.setImageResource(R.drawable.key_unpresed13);
            img_keybg_v.setImageResource(R.drawable.key_unpresed13);
            img_keybg_b.setImageResource(R.drawable.key_unpresed13);
            img_keybg_n.setImageResource(R.drawable.key_unpresed13);
            img_keybg_m.setImageResource(R.drawable.key_unpresed13);
            img_keybg_comma.setImageResource(R.drawable.dot_key_13);
            img_keybg_dot.setImageResource(R.drawable.dot_key_13);


            // Every theme 13 popup bubble shows img_popup_13.
            popup_q.setImageResource(R.drawable.img_popup_13);
            popup_w.setImageResource(R.drawable.img_popup_13);
            popup_e.setImageResource(R.drawable.img_popup_13);
            popup_r.setImageResource(R.drawable.img_popup_13);
            popup_t.setImageResource(R.drawable.img_popup_13);
            popup_y.setImageResource(R.drawable.img_popup_13);
            popup_u.setImageResource(R.drawable.img_popup_13);
            popup_i.setImageResource(R.drawable.img_popup_13);
            popup_o.setImageResource(R.drawable.img_popup_13);
            popup_p.setImageResource(R.drawable.img_popup_13);
            popup_a.setImageResource(R.drawable.img_popup_13);
            popup_s.setImageResource(R.drawable.img_popup_13);
            popup_d.setImageResource(R.drawable.img_popup_13);
            popup_f.setImageResource(R.drawable.img_popup_13);
            popup_g.setImageResource(R.drawable.img_popup_13);
            popup_h.setImageResource(R.drawable.img_popup_13);
            popup_j.setImageResource(R.drawable.img_popup_13);
            popup_k.setImageResource(R.drawable.img_popup_13);
            popup_l.setImageResource(R.drawable.img_popup_13);
            popup_z.setImageResource(R.drawable.img_popup_13);
            popup_x.setImageResource(R.drawable.img_popup_13);
            popup_c.setImageResource(R.drawable.img_popup_13);
            popup_v.setImageResource(R.drawable.img_popup_13);
            popup_b.setImageResource(R.drawable.img_popup_13);
            popup_n.setImageResource(R.drawable.img_popup_13);
            popup_m.setImageResource(R.drawable.img_popup_13);
            popup_comma.setImageResource(R.drawable.img_popup_13);
            popup_dot.setImageResource(R.drawable.img_popup_13);

            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#FFFFFF", txt_preview_q, "#FFFFFF", txt_preview_w, "#FFFFFF", txt_preview_e);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_r, "#FFFFFF", txt_preview_t, "#FFFFFF", txt_preview_y, "#FFFFFF", txt_preview_u, "#FFFFFF", txt_preview_i);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_o, "#FFFFFF", txt_preview_p, "#FFFFFF", txt_preview_a, "#FFFFFF", txt_preview_s, "#FFFFFF", txt_preview_d);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_f, "#FFFFFF", txt_preview_g, "#FFFFFF", txt_preview_h, "#FFFFFF", txt_preview_j, "#FFFFFF", txt_preview_k);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_l, "#FFFFFF", txt_preview_z, "#FFFFFF", txt_preview_x, "#FFFFFF", txt_preview_c, "#FFFFFF", txt_preview_v);
            ViewUtils.setTextColors("#FFFFFF", txt_preview_b, "#FFFFFF", txt_preview_n, "#FFFFFF", txt_preview_m, "#FFFFFF", txt_preview_comma, "#FFFFFF", txt_preview_dot);
        } else if (theme14Selected) {
            // Theme 14 uses keyboard_bg15 with the _14 and kb14 sets.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg15);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_14);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_14);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_14);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_14);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_14);

            previewMenu.setImageResource(R.drawable.img_menu_kb14);
            previewTheme.setImageResource(R.drawable.img_theme_kb14);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb14);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb14);
            previewVoice.setImageResource(R.drawable.img_voice_kb14);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb14);

            img_keybg_q.setImageResource(R.drawable.key_unpresed14);
            img_keybg_w.setImageResource(R.drawable.key_unpresed14);
            img_keybg_e.setImageResource(R.drawable.key_unpresed14);
            img_keybg_r.setImageResource(R.drawable.key_unpresed14);
            img_keybg_t.setImageResource(R.drawable.key_unpresed14);
            img_keybg_y.setImageResource(R.drawable.key_unpresed14);
            img_keybg_u.setImageResource(R.drawable.key_unpresed14);
            img_keybg_i.setImageResource(R.drawable.key_unpresed14);
            img_keybg_o.setImageResource(R.drawable.key_unpresed14);
            img_keybg_p.setImageResource(R.drawable.key_unpresed14);
            img_keybg_a.setImageResource(R.drawable.key_unpresed14);
            img_keybg_s.setImageResource(R.drawable.key_unpresed14);
            img_keybg_d.setImageResource(R.drawable.key_unpresed14);
            img_keybg_f.setImageResource(R.drawable.key_unpresed14);
            img_keybg_g.setImageResource(R.drawable.key_unpresed14);
            img_keybg_h.setImageResource(R.drawable.key_unpresed14);
            img_keybg_j.setImageResource(R.drawable.key_unpresed14);
            img_keybg_k.setImageResource(R.drawable.key_unpresed14);
            img_keybg_l.setImageResource(R.drawable.key_unpresed14);
            img_keybg_z.setImageResource(R.drawable.key_unpresed14);
            img_keybg_x.setImageResource(R.drawable.key_unpresed14);
            img_keybg_c.setImageResource(R.drawable.key_unpresed14);
            img_keybg_v.setImageResource(R.drawable.key_unpresed14);
            img_keybg_b.setImageResource(R.drawable.key_unpresed14);
            img_keybg_n.setImageResource(R.drawable.key_unpresed14);
            img_keybg_m.setImageResource(R.drawable.key_unpresed14);
            img_keybg_comma.setImageResource(R.drawable.dot_key_14);
            img_keybg_dot.setImageResource(R.drawable.dot_key_14);


            popup_q.setImageResource(R.drawable.img_popup_14);
            popup_w.setImageResource(R.drawable.img_popup_14);
            popup_e.setImageResource(R.drawable.img_popup_14);
            popup_r.setImageResource(R.drawable.img_popup_14);
            popup_t.setImageResource(R.drawable.img_popup_14);
            popup_y.setImageResource(R.drawable.img_popup_14);
            popup_u.setImageResource(R.drawable.img_popup_14);
            popup_i.setImageResource(R.drawable.img_popup_14);
            popup_o.setImageResource(R.drawable.img_popup_14);
            popup_p.setImageResource(R.drawable.img_popup_14);
            popup_a.setImageResource(R.drawable.img_popup_14);
            popup_s.setImageResource(R.drawable.img_popup_14);
            popup_d.setImageResource(R.drawable.img_popup_14);
            popup_f.setImageResource(R.drawable.img_popup_14);
            popup_g.setImageResource(R.drawable.img_popup_14);
            popup_h.setImageResource(R.drawable.img_popup_14);
            popup_j.setImageResource(R.drawable.img_popup_14);
            popup_k.setImageResource(R.drawable.img_popup_14);
            popup_l.setImageResource(R.drawable.img_popup_14);
            popup_z.setImageResource(R.drawable.img_popup_14);
            popup_x.setImageResource(R.drawable.img_popup_14);
            popup_c.setImageResource(R.drawable.img_popup_14);
            popup_v.setImageResource(R.drawable.img_popup_14);
            popup_b.setImageResource(R.drawable.img_popup_14);
            popup_n.setImageResource(R.drawable.img_popup_14);
            popup_m.setImageResource(R.drawable.img_popup_14);
            popup_comma.setImageResource(R.drawable.img_popup_14);
            popup_dot.setImageResource(R.drawable.img_popup_14);

            // Theme 14 is the only branch with black #000000 for every popup letter and key label.
            txt_popup_q.setTextColor(Color.parseColor("#000000"));
            ViewUtils.setTextColors("#000000", txt_popup_w, "#000000", txt_popup_e, "#000000", txt_popup_r, "#000000", txt_popup_t, "#000000", txt_popup_y);
            ViewUtils.setTextColors("#000000", txt_popup_u, "#000000", txt_popup_i, "#000000", txt_popup_o, "#000000", txt_popup_p, "#000000", txt_popup_a);
            ViewUtils.setTextColors("#000000", txt_popup_s, "#000000", txt_popup_d, "#000000", txt_popup_f, "#000000", txt_popup_g, "#000000", txt_popup_h);
            ViewUtils.setTextColors("#000000", txt_popup_j, "#000000", txt_popup_k, "#000000", txt_popup_l, "#000000", txt_popup_z, "#000000", txt_popup_x);
            ViewUtils.setTextColors("#000000", txt_popup_c, "#000000", txt_popup_v, "#000000", txt_popup_b, "#000000", txt_popup_n, "#000000", txt_popup_m);
            ViewUtils.setTextColors("#000000", txt_popup_comma, "#000000", txt_popup_dot, "#000000", txt_preview_q, "#000000", txt_preview_w, "#000000", txt_preview_e);
            ViewUtils.setTextColors("#000000", txt_preview_r, "#000000", txt_preview_t, "#000000", txt_preview_y, "#000000", txt_preview_u, "#000000", txt_preview_i);
            ViewUtils.setTextColors("#000000", txt_preview_o, "#000000", txt_preview_p, "#000000", txt_preview_a, "#000000", txt_preview_s, "#000000", txt_preview_d);
            ViewUtils.setTextColors("#000000", txt_preview_f, "#000000", txt_preview_g, "#000000", txt_preview_h, "#000000", txt_preview_j, "#000000", txt_preview_k);
            ViewUtils.setTextColors("#000000", txt_preview_l, "#000000", txt_preview_z, "#000000", txt_preview_x, "#000000", txt_preview_c, "#000000", txt_preview_v);
            ViewUtils.setTextColors("#000000", txt_preview_b, "#000000", txt_preview_n, "#000000", txt_preview_m, "#000000", txt_preview_comma, "#000000", txt_preview_dot);
        } else if (theme15Selected) {
            // Theme 15 uses keyboard_bg16 and is the last branch. When no flag is true, as after a
            // tap on position 16, control passes all sixteen tests and the dialog keeps the
            // drawables and colors defined in settheme_dialog.
            keyBoard_preview_bg.setBackgroundResource(R.drawable.keyboard_bg16);

            rel_preview_shift.setBackgroundResource(R.drawable.side_key_shiftoff_15);
            rel_preview_delete.setBackgroundResource(R.drawable.side_key_delete_15);
            rel_preview_number.setBackgroundResource(R.drawable.img_number_15);
            rel_preview_enter.setBackgroundResource(R.drawable.side_key_enter_15);
            rel_preview_space.setBackgroundResource(R.drawable.splace_key_15);

            previewMenu.setImageResource(R.drawable.img_menu_kb10);
            previewTheme.setImageResource(R.drawable.img_theme_kb10);
            previewEmoji.setImageResource(R.drawable.img_emoji_kb10);
            previewLanguage.setImageResource(R.drawable.img_launguage_kb10);
            previewVoice.setImageResource(R.drawable.img_voice_kb10);
            previewKeyboard.setImageResource(R.drawable.img_keyboard_kb10);

            // Theme 15's letter keys use key_unpresed15; comma and dot use dot_key_15.
            img_keybg_q.setImageResource(R.drawable.key_unpresed15);
            img_keybg_w.setImageResource(R.drawable.key_unpresed15);
            img_keybg_e.setImageResource(R.drawable.key_unpresed15);
            img_keybg_r.setImageResource(R.drawable.key_unpresed15);
            img_keybg_t.setImageResource(R.drawable.key_unpresed15);
            img_keybg_y.setImageResource(R.drawable.key_unpresed15);
            img_keybg_u.setImageResource(R.drawable.key_unpresed15);
            img_keybg_i.setImageResource(R.drawable.key_unpresed15);
            img_keybg_o.setImageResource(R.drawable.key_unpresed15);
            img_keybg_p.setImageResource(R.drawable.key_unpresed15);
            img_keybg_a.setImageResource(R.drawable.key_unpresed15);
            img_keybg_s.setImageResource(R.drawable.key_unpresed15);
            img_keybg_d.setImageResource(R.drawable.key_unpresed15);
            img_keybg_f.setImageResource(R.drawable.key_unpresed15);
            img_keybg_g.setImageResource(R.drawable.key_unpresed15);
            img_keybg_h.setImageResource(R.drawable.key_unpresed15);
            img_keybg_j.setImageResource(R.drawable.key_unpresed15);
            img_keybg_k.setImageResource(R.drawable.key_unpresed15);
            img_keybg_l.setImageResource(R.drawable.key_unpresed15);
            img_keybg_z.setImageResource(R.drawable.key_unpresed15);
            img_keybg_x.setImageResource(R.drawable.key_unpresed15);
            img_keybg_c.setImageResource(R.drawable.key_unpresed15);
            img_keybg_v.setImageResource(R.drawable.key_unpresed15);
            img_keybg_b.setImageResource(R.drawable.key_unpresed15);
            img_keybg_n.setImageResource(R.drawable.key_unpresed15);
            img_keybg_m.setImageResource(R.drawable.key_unpresed15);
            img_keybg_comma.setImageResource(R.drawable.dot_key_15);
            img_keybg_dot.setImageResource(R.drawable.dot_key_15);


            popup_q.setImageResource(R.drawable.img_popup_15);
            popup_w.setImageResource(R.drawable.img_popup_15);
            popup_e.setImageResource(R.drawable.img_popup_15);
            popup_r.setImageResource(R.drawable.img_popup_15);
            popup_t.setImageResource(R.drawable.img_popup_15);
            popup_y.setImageResource(R.drawable.img_popup_15);
            popup_u.setImageResource(R.drawable.img_popup_15);
            popup_i.setImageResource(R.drawable.img_popup_15);
            popup_o.setImageResource(R.drawable.img_popup_15);
            popup_p.setImageResource(R.drawable.img_popup_15);
            popup_a.setImageResource(R.drawable.img_popup_15);
            popup_s.setImageResource(R.drawable.img_popup_15);
            popup_d.setImageResource(R.drawable.img_popup_15);
            popup_f.setImageResource(R.drawable.img_popup_15);
            popup_g.setImageResource(R.drawable.img_popup_15);
            popup_h.setImageResource(R.drawable.img_popup_15);
            popup_j.setImageResource(R.drawable.img_popup_15);
            popup_k.setImageResource(R.drawable.img_popup_15);
            popup_l.setImageResource(R.drawable.img_popup_15);
            popup_z.setImageResource(R.drawable.img_popup_15);
            popup_x.setImageResource(R.drawable.img_popup_15);
            popup_c.setImageResource(R.drawable.img_popup_15);
            popup_v.setImageResource(R.drawable.img_popup_15);
            popup_b.setImageResource(R.drawable.img_popup_15);
            popup_n.setImageResource(R.drawable.img_popup_15);
            popup_m.setImageResource(R.drawable.img_popup_15);
            popup_comma.setImageResource(R.drawable.img_popup_15);
            popup_dot.setImageResource(R.drawable.img_popup_15);

            // Theme 15 ends the chain with white text for all 56 views.
            txt_popup_q.setTextColor(Color.parseColor("#ffffff"));
            ViewUtils.setTextColors("#ffffff", txt_popup_w, "#ffffff", txt_popup_e, "#ffffff", txt_popup_r, "#ffffff", txt_popup_t, "#ffffff", txt_popup_y);
            ViewUtils.setTextColors("#ffffff", txt_popup_u, "#ffffff", txt_popup_i, "#ffffff", txt_popup_o, "#ffffff", txt_popup_p, "#ffffff", txt_popup_a);
            ViewUtils.setTextColors("#ffffff", txt_popup_s, "#ffffff", txt_popup_d, "#ffffff", txt_popup_f, "#ffffff", txt_popup_g, "#ffffff", txt_popup_h);
            ViewUtils.setTextColors("#ffffff", txt_popup_j, "#ffffff", txt_popup_k, "#ffffff", txt_popup_l, "#ffffff", txt_popup_z, "#ffffff", txt_popup_x);
            ViewUtils.setTextColors("#ffffff", txt_popup_c, "#ffffff", txt_popup_v, "#ffffff", txt_popup_b, "#ffffff", txt_popup_n, "#ffffff", txt_popup_m);
            ViewUtils.setTextColors("#ffffff", txt_popup_comma, "#ffffff", txt_popup_dot, "#ffffff", txt_preview_q, "#ffffff", txt_preview_w, "#ffffff", txt_preview_e);
            ViewUtils.setTextColors("#ffffff", txt_preview_r, "#ffffff", txt_preview_t, "#ffffff", txt_preview_y, "#ffffff", txt_preview_u, "#ffffff", txt_preview_i);
            ViewUtils.setTextColors("#ffffff", txt_preview_o, "#ffffff", txt_preview_p, "#ffffff", txt_preview_a, "#ffffff", txt_preview_s, "#ffffff", txt_preview_d);
            ViewUtils.setTextColors("#ffffff", txt_preview_f, "#ffffff", txt_preview_g, "#ffffff", txt_preview_h, "#ffffff", txt_preview_j, "#ffffff", txt_preview_k);
            ViewUtils.setTextColors("#ffffff", txt_preview_l, "#ffffff", txt_preview_z, "#ffffff", txt_preview_x, "#ffffff", txt_preview_c, "#ffffff", txt_preview_v);
            ViewUtils.setTextColors("#ffffff", txt_preview_b, "#ffffff", txt_preview_n, "#ffffff", txt_preview_m, "#ffffff", txt_preview_comma, "#ffffff", txt_preview_dot);
        }

        // Back only dismisses. The flags stay as they were, and the next preview is decided by the
        // next grid tap.
        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // position is captured here, not re-read from the flags later. For position 16 the apply
        // button still records 16, even though no theme branch ran.
        btnApplytheme.setOnClickListener(new ThemeApplyClickListener(position, dialog));

        // show runs last, so the dialog appears already styled and with its listeners in place.
        dialog.show();
    }

	/**
	 * Adapter class to view the backgrounds
	 * */
	public class ThemeAdapter extends BaseAdapter {

		/**
		 * The count comes from backgroundUrls alone: the number of cells equals the number of
		 * entries in the themes asset folder, whatever the background folder holds.
		 */
		@Override
		public int getCount() {
			return backgroundUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return backgroundUrls.get(position);
		}

		/**
		 * Ids are the positions themselves, so an id changes whenever list order changes.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each call inflates a new theme_adapter cell and leaves convertView unused, so both image
		 * loads are requested again on every bind, and the loader's memory cache supplies any
		 * reuse.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = getLayoutInflater().inflate(R.layout.theme_adapter,
					null);

			// imageviewoverkey carries the keyboard layer and imageviewselect the selection
			// marker. The background layer, imageviewbackground, is looked up inside the
			// displayImage call.
			ImageView imageViewOverKey = (ImageView) vi
					.findViewById(R.id.imageviewoverkey);
			ImageView imageViewSelect = (ImageView) vi
					.findViewById(R.id.imageviewselect);
			// Loads this position's theme asset asynchronously into imageviewbackground using the
			// shared displayOptions. All four listener callbacks are empty, so nothing here reacts
			// to success or failure; a failed load leaves the view blank because showImageOnFail
			// is 0.
			ImageLoader.getInstance().displayImage(backgroundUrls.get(position),
					(ImageView) vi.findViewById(R.id.imageviewbackground),
					displayOptions, new ImageLoadingListener() {
						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
						}

						@Override
						public void onLoadingStarted(String p1,
								View p2) {
						}

						@Override
						public void onLoadingComplete(String p1,
								View p2, Bitmap p3) {
						}

						@Override
						public void onLoadingCancelled(String p1,
								View p2) {
						}
					});

			// Either the prepared keyboard bitmap or the keyboard image at the stored path is shown over the background
			if (AppSettings.useKeyboardImage) {
				// In keyboard-image mode every cell shows the same bitmap decoded once in
				// onCreateView; a null keyboardImage clears the overlay.
				try {
					imageViewOverKey.setImageBitmap(keyboardImage);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				try {
					// Otherwise the overlay is the background asset at the same position.
					// backgroundPaths.get throws IndexOutOfBoundsException when the background
					// folder has fewer entries than the themes folder; that throw is inside this
					// try, so it is printed and the cell is returned without an overlay.
					ImageLoader.getInstance().displayImage(backgroundPaths.get(position),
							imageViewOverKey, displayOptions,
							new ImageLoadingListener() {
								@Override
								public void onLoadingFailed(String imageUri,
										View view, FailReason failReason) {
								}

								@Override
								public void onLoadingStarted(String p1,
										View p2) {
								}

								@Override
								public void onLoadingComplete(String p1,
										View p2, Bitmap p3) {
								}

								@Override
								public void onLoadingCancelled(String p1,
										View p2) {
								}
							});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// The marker follows the static AppSettings.selectedThemeIndex rather than any of
			// the flags above. This is why the adapter is refreshed after a theme is applied.
			if (position == AppSettings.selectedThemeIndex) {
				// Only the cell whose position equals AppSettings.selectedThemeIndex shows the
				// marker. Every other cell sets it GONE, so it takes no layout space.
				imageViewSelect.setVisibility(View.VISIBLE);
			} else {
				imageViewSelect.setVisibility(View.GONE);
			}

			// The cell is returned before either load has finished; the loader draws into it
			// later.
			return vi;
		}
	}

	/**
	 * Handles a grid tap in two stages: it requires SimpleIME to be the default input method, then
	 * maps the position to the selection flags and opens the preview. Positions 0 to 15 each set
	 * their own flag and clear the other fifteen, 16 clears all sixteen, and any other position
	 * passes every test with no effect.
	 */
	public class ThemeSelectClickListener implements AdapterView.OnItemClickListener {
		/**
		 * The gate compares SimpleIME's component with the one named by
		 * Settings.Secure.DEFAULT_INPUT_METHOD, a flattened package/class string.
		 * Intrinsics.areEqual is Kotlin's equality helper: two nulls count as equal, and otherwise
		 * the first value's equals decides.
		 */
		@Override
		public void onItemClick(AdapterView<?> adaptercView, View view,
				final int position, long id) {
			// The picker is shown until this keyboard is the default input method
			if (!Intrinsics.areEqual(new ComponentName(requireActivity(), SimpleIME.class),
					ComponentName.unflattenFromString(Settings.Secure.getString(
							requireActivity().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))) {
				((InputMethodManager) requireActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
				// Returning here leaves the flags untouched and opens no preview; once the
				// keyboard has been picked in the system picker, a new tap on the cell is needed.
				return;
			}

			// Each branch writes all sixteen flags, so whatever an earlier tap set, exactly one is
			// true afterwards. The writes must come before showThemePreview because the preview
			// reads the flags, not position.
			if (position == 0) {
				theme0Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

			// The branches are separate ifs rather than else-ifs, but position holds a single
			// value, so at most one of them runs.
			if (position == 1) {
				theme1Selected = true;
				theme0Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

			// From here on the cleared flags are listed from theme1Selected and end with
			// theme0Selected. Nothing reads the flags until showThemePreview, so the order of
			// these writes has no effect.
			if (position == 2) {
				theme2Selected = true;
				theme1Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 3 maps to keyboard_bg04 and the _3 resource set in the preview.
			if (position == 3) {
				theme3Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 4 selects theme 4, whose key labels the preview colors #FFFFFF.
			if (position == 4) {
				theme4Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 5 maps to keyboard_bg06 and the _5 key set.
			if (position == 5) {
				theme5Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 6 maps to keyboard_bg07.
			if (position == 6) {
				theme6Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 7 maps to keyboard_bg08 and the kb7 toolbar icons.
			if (position == 7) {
				theme7Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 8 maps to keyboard_bg09.
			if (position == 8) {
				theme8Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 9 sets theme9Selected, which showThemePreview turns into keyboard_bg10 and
			// the _9 side keys.
			if (position == 9) {
				theme9Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 10 maps to keyboard_bg11.
			if (position == 10) {
				theme10Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 11 maps to keyboard_bg12 and the _11 key set.
			if (position == 11) {
				theme11Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 12 selects the only theme with #424a53 preview text.
			if (position == 12) {
				theme12Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 13 maps to keyboard_bg14.
			if (position == 13) {
				theme13Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 14 selects the theme with black preview text.
			if (position == 14) {
				theme14Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 15 is the last position backed by a flag; every position above 16 matches
			// no branch.
			if (position == 15) {
				theme15Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 16 clears every flag and still opens the preview, so the dialog shows the
			// layout's own drawables, and its apply button saves 16.
			if (position == 16) {
				theme0Selected = false;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

		}
	}

	/**
	 * Applies the previewed theme for one grid position. The position and the dialog are fixed
	 * when showThemePreview runs, so each preview dialog gets its own listener.
	 */
	public class ThemeApplyClickListener implements View.OnClickListener {
		/**
		 * Grid position to save, written both as the theme_no preference and into
		 * AppSettings.selectedThemeIndex.
		 */
		public final int position;
		/**
		 * The preview dialog. It is dismissed right after the worker starts and again from the
		 * UI-thread callback.
		 */
		public final Dialog dialog;

		public ThemeApplyClickListener(int position, Dialog dialog) {
			this.position = position;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {

			// Shown on the UI thread before the worker starts, and dismissed from the
			// runOnUiThread block once the work is done.
			final ProgressDialog progressDialog = new ProgressDialog(requireContext());
			progressDialog.setMessage("Please Wait !");
			progressDialog.show();

			// The activity is resolved now, on the UI thread while the fragment is attached.
			// Calling requireActivity inside the worker would throw IllegalStateException if the
			// fragment had detached in the meantime.
			final Activity activity = requireActivity();
			// Preference and AppSettings writes run on this plain thread; only view work is posted
			// back to the UI thread.
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					// theme_no stores the raw grid position, e.g. 9 for the tenth cell. commit
					// writes synchronously and returns whether it succeeded, which this code
					// ignores; running it on this thread keeps the disk write off the UI thread.
					prefsEditor.putInt("theme_no", position);
					prefsEditor.commit();
					// AppSettings.applyTheme is skipped in keyboard-image mode and when the
					// position already equals the stored index, so pressing apply twice on theme 3
					// runs it once. Its exceptions are printed and the flow goes on, so the index
					// below is updated either way.
					if (!AppSettings.useKeyboardImage) {
						if (AppSettings.selectedThemeIndex != position) {
							try {
								AppSettings.applyTheme(activity, position);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					// The index is written after applyTheme returns. The UI block posted next runs
					// later, so notifyDataSetChanged already sees the new value when it moves the
					// marker.
					AppSettings.selectedThemeIndex = position;
					// Dialog, adapter and toast calls are posted to the main thread through the
					// activity captured earlier.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Both dialogs close here; the preview was also dismissed in onClick
							// right after the thread started.
							dialog.dismiss();
							progressDialog.dismiss();

							// The result records mode 0 both in AppSettings.selectedMode and in
							// the selected extra. setResult only reaches a caller that started
							// this activity for a result.
							Intent intent = new Intent();
							AppSettings.selectedMode = 0;
							intent.putExtra("selected", 0);
							activity
									.setResult(Activity.RESULT_OK,
											intent);

							// Refreshing the grid reruns getView for the visible cells, which
							// moves the marker to the newly stored selectedThemeIndex.
							themeAdapter.notifyDataSetChanged();

							// The toast layout is inflated with the dialog's custom_toast_layout
							// view as parent when the dialog has one. The dialog is no longer
							// shown by now, but its view tree can still be searched.
							View layout = activity.getLayoutInflater().inflate(
									R.layout.custom_toast,
									(ViewGroup) dialog
											.findViewById(R.id.custom_toast_layout));

							CustomTextView text = (CustomTextView) layout
									.findViewById(R.id.txt_toast);
							text.setText("Theme Apply Successfully");

							// A Toast built around a custom view rather than makeText, offset 150
							// px up from the bottom edge and shown for LENGTH_LONG.
							Toast toast = new Toast(activity);
							toast.setDuration(Toast.LENGTH_LONG);
							toast.setGravity(Gravity.BOTTOM, 0, 150);
							toast.setView(layout);
							toast.show();
						}
					});
				}
			});
			// start returns at once; the work above runs concurrently with the rest of onClick.
			t.start();

			// The preview closes as soon as the worker starts, leaving only the progress dialog on
			// screen until the UI-thread block runs.
			dialog.dismiss();
			new Date();
		}
	}

}
