/*
 * Builds a settings screen that shows theme previews in a grid and reacts to taps on them. When
 * the view is created, x inflates the layout and configures a shared image loader. It then turns
 * the contents of the "themes" and "background" asset folders into two URI lists that are read in
 * parallel by index, and attaches ThemeAdapter and ThemeClickListener to the grid. ThemeAdapter
 * draws one cell per theme URI and ticks the cell whose index equals
 * AppSettings.selectedThemeIndex. ThemeClickListener acts only when the default input method is
 * SimpleIME. It then raises the one flag tied to the tapped position, clears the rest and calls
 * applyTheme with that position.
 */
package app.settings;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Extends d1.c_2 and overrides its x method to build the view; state used by the inner adapter and
 * listener is held in public fields of this class.
 */
public class ThemeFragment extends d1.c_2 {

    /**
     * Set in x from the default shared preferences, so it is null until x has run.
     */
    public SharedPreferences.Editor editor;
    public GridView gridView;
    /**
     * Sixteen selection flags, one for each of grid positions 0 to 15; after a handled tap at one
     * of those positions exactly one is true. The names do not follow the positions evenly:
     * position 0 sets themeOneSelected, position 1 sets themeSelected1, and position 10 sets
     * themeElevenSelected.
     */
    public boolean  themeOneSelected = false, themeSelected1 = false, themeElevenSelected = false, themeSelected11 = false, themeSelected12 = false,
            themeFourteenSelected = false, themeFifteenSelected = false, themeSelected15 = false, themeSelected2 = false, themeFourSelected = false,
            themeFiveSelected = false, themeSelected5 = false, themeSelected6 = false, themeEightSelected = false, themeNineSelected = false, themeSelected9 = false;

    /**
     * At -1 this value lies below every grid position, since positions start at 0.
     */
    public static final int NO_THEME = -1;

    /**
     * Reads slectedThemes and backgrounduris on every call, so it reflects whatever the lists hold
     * when the grid asks for a cell.
     */
    public final ThemeAdapter themeAdapter = new ThemeAdapter();

    /**
     * Paired with slectedThemes by index: cell i loads backgrounduris entry i. If this list is
     * shorter, get throws for the extra positions, and getView catches that.
     */
    public final ArrayList<String> backgrounduris = new ArrayList<>();
    /**
     * Its size is the grid's item count, so its order fixes each theme's position and label
     * number.
     */
    public final ArrayList<String> slectedThemes = new ArrayList<>();

    /**
     * Raw entry names returned by AssetManager.list, relative to the "themes" folder.
     */
    public String[] themeFiles;
    public String[] backgroundFiles;

    /**
     * Holds the absolute path of keyboard_image.png only when that file exists in the app files
     * directory; otherwise it stays null.
     */
    public String path = null;


    /**
     * Runs the setup in a fixed order: inflate and find the grid, prepare preferences, configure
     * the image loader, fill both URI lists, then attach the adapter and listener. The lists come
     * before the adapter so that its first getView calls find data.
     */
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with a null parent, so the root is not attached here; the caller receives it
        // through the return value.
        View view = inflater.inflate(R.layout.fragment_theme, null);
        gridView = view.findViewById(R.id.lvThemeForActivityTheme);




        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(m());
        editor = pref.edit();


        // Shared image loader instance, created on first use
        Context context = m();
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock stops two threads from both creating one.
        if (h8.c_2.b == null) {
            synchronized (h8.c_2.class) {
                if (h8.c_2.b == null) {
                    h8.c_2.b = new h8.c_2();
                }
            }
        }
        h8.c_2 imageLoader = h8.c_2.b;

        // The builder is filled field by field and then built by config.a(); the result is passed
        // to the shared loader below.
        h8.d_2.a_2 config = new h8.d_2.a_2(context);
        config.b();
        config.e = true;
        k3.e0_2 fileNameGenerator = new k3.e0_2();
        // This check and the one below only pass their quoted message to j.d_2.b; execution
        // carries on, so neither check ever stops the configuration.
        if (config.h != null) {
            j.d_2.b(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        config.i = fileNameGenerator;
        if (config.b != null || config.c != null) {
            j.d_2.b(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        config.f = 2;
        // Runs on every call to x, so each time the view is recreated the shared loader receives a
        // freshly built configuration.
        imageLoader.a(config.a());


        // The RGB_565 options are only set up here; no bitmap in the shown code is decoded with
        // them.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        options.inPreferredConfig = bitmapConfig;

        try {

            // AssetManager.list returns names without the folder, so the loop below adds the asset
            // URI scheme and folder to each one.
            int files = i().getAssets().list("themes").length;
            themeFiles = i().getAssets().list("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (String imageLink : themeFiles) {
            slectedThemes.add("file:///android_asset/themes/" + imageLink);

        }
        try {

            int files2 = i().getAssets().list("background").length;
            backgroundFiles = i().getAssets().list("background");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Same prefixing for backgrounds; entry i here is shown behind theme i in the grid.
        for (String imageLink : backgroundFiles) {
            backgrounduris.add("file:///android_asset/background/" + imageLink);

        }



        // Attached only after both lists are filled, so the first cells the grid requests have
        // data.
        gridView.setAdapter(themeAdapter);
        gridView.setOnItemClickListener(new ThemeClickListener());


        // Looks for a saved keyboard image in the app's private files directory; path is only set
        // if the file exists.
        File image = new File(i().getFilesDir().getAbsolutePath() + "/keyboard_image.png");
       if (image.exists()) {
            path = i().getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // ARGB_8888 keeps an alpha channel and full colour depth, unlike the RGB_565 options
            // above.
            options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options2);
        }



      return view;
    }

    /**
     * Grid adapter whose count, items and ids all come from slectedThemes positions.
     */
    public final class ThemeAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            // Positions run from 0 to size minus 1; an empty themes folder gives an empty grid.
            return slectedThemes.size() ;
        }

        @Override
        public final Object getItem(int pos) {
            return slectedThemes.get(pos);
        }

        @Override
        public final long getItemId(int pos) {
            // The id is the position itself, the same number the click listener receives.
            return pos;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is stored in X after the first call to B(null), so later cells reuse it
            // instead of calling B again.
            LayoutInflater layoutInflater = X;
            if (layoutInflater == null) {
                layoutInflater = B(null);
                X = layoutInflater;
            }
            View layout = layoutInflater.inflate(R.layout.theme_adapter, null);
            ImageView dpadImageView = layout.findViewById(R.id.imageviewoverkey);
            ImageView tickImage = layout.findViewById(R.id.imageviewselect);
            ImageView themeImageView = layout.findViewById(R.id.imageviewbackground);
            TextView themeName = layout.findViewById(R.id.themename);

            // Positions 0 to 8 get an extra zero so labels keep two digits. For example, position
            // 3 gives "Theme 0" plus 4, which is "Theme 04". Position 9 gives "Theme " plus 10,
            // which is "Theme 10".
            String number = "";
            if (position < 9) {
                number = "Theme 0";
            } else {
                number = "Theme ";
            }
            themeName.setText(number + (position + 1));


            // Loads the theme preview for this position into the background image view, with
            // customplaceholder set in both d and e before the request is run.
            m8.w_2 themeRequest = m8.s_2.d().e(slectedThemes.get(position));
            themeRequest.d = R.drawable.customplaceholder;
            themeRequest.e = R.drawable.customplaceholder;
            themeRequest.a(themeImageView);

            // When AppSettings.solidBackground is set, every cell shows plain white and no
            // background asset is loaded.
            if (AppSettings.solidBackground) {

                dpadImageView.setBackgroundColor(Color.WHITE);
            }else {
                // Any exception here, including an index past the end of backgrounduris, is
                // printed and the cell is still returned without a background image.
                try {
                    m8.s_2.d().e(backgrounduris.get(position)).a(dpadImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the cell whose position equals AppSettings.selectedThemeIndex gets the tick;
            // all others show untick. If the index is negative or not below getCount(), no cell is
            // ticked.
            if (position == AppSettings.selectedThemeIndex) {
                tickImage.setImageDrawable(q().getDrawable(R.drawable.tick));
            } else {
                tickImage.setImageDrawable(q().getDrawable(R.drawable.untick));
            }

            return layout;
        }

    }

    /**
     * Handles taps on grid cells and receives the same position that getView used for the cell.
     */
    public final class ThemeClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Themes are applied only while this keyboard is the active input method
            if (!w8.c_2.a(new ComponentName(ThemeFragment.this.i(), SimpleIME.class), ComponentName.unflattenFromString(Settings.Secure.getString(ThemeFragment.this.i().getContentResolver(), "default_input_method")))) {
                       ((InputMethodManager)ThemeFragment.this.i().getSystemService("input_method")).showInputMethodPicker();
               return;
            }



            // Each branch from here to position 15 sets its own flag, clears the other fifteen and
            // then calls applyTheme(position). The positions are distinct, so at most one branch
            // runs per tap. A position above 16 matches no branch and changes nothing.
            if (position == 0){
                themeOneSelected = true;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                // applyTheme receives the raw grid position, the same index that getView compares
                // with AppSettings.selectedThemeIndex.
                applyTheme(position);
            }
            // Position 1 sets themeSelected1, while position 0 set themeOneSelected, so the flag
            // names cannot be read as position numbers.
            if (position == 1){
                themeOneSelected = false;
                themeSelected1 = true;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 2 sets themeSelected2; no flag named for "three" exists, so the next branch
            // uses themeFourSelected.
            if (position == 2){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = true;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;
                themeSelected9=false;

                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }

            // Position 3 sets themeFourSelected; from here the word-named flags are one above
            // their position.
            if (position == 3){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=true;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }
            // Position 4 sets themeFiveSelected.
            if (position == 4){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=true;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 5 sets themeSelected5, so the numeral-named flags here match their
            // position.
            if (position == 5){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=true;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 6 sets themeSelected6.
            if (position == 6){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=true;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 7 sets themeEightSelected, one above its position.
            if (position == 7){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=true;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 8 sets themeNineSelected.
            if (position == 8){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=true;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 9 sets themeSelected9, matching its position.
            if (position == 9){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=true;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;

                applyTheme(position);

            }

            // Position 10 sets themeElevenSelected, one above its position.
            if (position == 10){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=true;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }

            // Position 11 sets themeSelected11.
            if (position == 11){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=true;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }

            // Position 12 sets themeSelected12.
            if (position == 12){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = true;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }
            // Position 13 sets themeFourteenSelected.
            if (position == 13){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=true;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }
            // Position 14 sets themeFifteenSelected.
            if (position == 14){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = true;
                themeSelected15 = false;
                applyTheme(position);

            }

            // Position 15 sets themeSelected15, the last of the sixteen flags.
            if (position == 15){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = true;
                applyTheme(position);

            }

            // Position 16 has no flag of its own: all sixteen flags are cleared and applyTheme
            // still receives 16.
            if (position == 16){
                themeOneSelected = false;
                themeSelected1 = false;
                themeSelected2 = false;

                themeFourSelected=false;
                themeFiveSelected=false;

                themeSelected5=false;
                themeSelected6=false;

                themeEightSelected=false;
                themeNineSelected=false;

                themeSelected9=false;


                themeElevenSelected=false;
                themeSelected11=false;

                themeSelected12 = false;
                themeFourteenSelected=false;

                themeFifteenSelected = false;
                themeSelected15 = false;
                applyTheme(position);

            }
        }
    }

}
