/*
 * Shows the 30 bundled wallpaper drawables in a grid, with a native banner and an interstitial on
 * create, and back presses routed through InterstitialAds2. WallpaperGridAdapter has Picasso load
 * each cell from wallpaperIds by position. A tap passes that cell's drawable resource id, not its
 * index, to WallpaperSetActivity under the "POSITION" extra, where it is read back with getInt and
 * shown with setImageResource.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.Date;

import com.squareup.picasso.Picasso;

public class WallpaperActivity extends Activity {

    private GridView gridView;
    public static final int defaultPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        InterstitialAds2.showOnCreate(this);
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, (ViewGroup) findViewById(R.id.llban)));
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        String title = "iPhone Wallpapers";
        toolbarTitle.setText(title);
        // The toolbar arrow calls onBackPressed, so it takes the same ad-handling path as the
        // system back key.
        findViewById(R.id.backpress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        new Date();
        gridView = ((GridView) findViewById(R.id.grid));
        // wallpaperIds is an instance field set by its initializer when the activity is
        // constructed, so it is filled before onCreate uses it.
        gridView.setAdapter(new WallpaperGridAdapter(this, wallpaperIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent wallpaperset = new Intent(WallpaperActivity.this, WallpaperSetActivity.class);
                // For example, a tap on the first cell sends R.drawable.wallpaper_01 itself, not
                // 0.
                wallpaperset.putExtra("POSITION", wallpaperIds[position]);
                startActivity(wallpaperset);
            }
        });
    }

    @Override
    public void onBackPressed() {
        InterstitialAds2.handleBackPress(this);
    }

    /**
     * Maps grid position i to resourceIds[i]; getItem and getItemId are not used by the click
     * listener, which indexes wallpaperIds directly.
     */
    private final class WallpaperGridAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final int[] resourceIds;

        public WallpaperGridAdapter(Context context, int[] resourceIds) {
            this.resourceIds = resourceIds;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One cell per id, so the grid has as many cells as the array has entries.
            return this.resourceIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The recycled view argument is not used, so each call inflates a new cell and starts
            // a new Picasso load.
            View rootView = this.inflater.inflate(R.layout.wallpaper_apply_view, null);
            int resourceId = this.resourceIds[position];
            // Picasso rejects a zero resource id itself; fit() waits for the cell's size, which
            // centerCrop needs.
            Picasso.get().load(resourceId).fit().centerCrop()
                    .placeholder(R.drawable.customplaceholder).error(R.drawable.customplaceholder)
                    .into((ImageView) rootView.findViewById(R.id.album_image));
            return rootView;
        }
    }

    /**
     * Array order is grid order: the drawable at index i is shown in cell i and sent when that
     * cell is tapped.
     */
    public final int wallpaperIds[] = {
            R.drawable.wallpaper_01,
            R.drawable.wallpaper_02,
            R.drawable.wallpaper_03,
            R.drawable.wallpaper_04,
            R.drawable.wallpaper_05,
            R.drawable.wallpaper_06,
            R.drawable.wallpaper_07,
            R.drawable.wallpaper_08,
            R.drawable.wallpaper_09,
            R.drawable.wallpaper_10,
            R.drawable.wallpaper_11,
            R.drawable.wallpaper_12,
            R.drawable.wallpaper_13,
            R.drawable.wallpaper_14,
            R.drawable.wallpaper_15,
            R.drawable.wallpaper_16,
            R.drawable.wallpaper_17,
            R.drawable.wallpaper_18,
            R.drawable.wallpaper_19,
            R.drawable.wallpaper_20,
            R.drawable.wallpaper_21,
            R.drawable.wallpaper_22,
            R.drawable.wallpaper_23,
            R.drawable.wallpaper_24,
            R.drawable.wallpaper_25,
            R.drawable.wallpaper_26,
            R.drawable.wallpaper_27,
            R.drawable.wallpaper_28,
            R.drawable.wallpaper_29,
            R.drawable.wallpaper_30};

}
