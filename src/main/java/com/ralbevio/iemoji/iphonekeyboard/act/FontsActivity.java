/*
 * Screen that previews a sample text in many font styles and lets the user pick one to copy or
 * share. The query string and the selected tab are the shared state: the search box, the clear
 * button and the two tabs each update them and push both into the adapter through setModeAndText.
 * Tapping a row hands off to ShareItemClickListener, which reads the row's rendered text. Back
 * presses, including the toolbar arrow, go through the interstitial ad helper.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.adapter.TextModeAdapter;
import app.data.FontStyles;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

public class FontsActivity extends AppCompatActivity {

    /**
     * Sample text used at start, and the value the clear button restores.
     */
    public String query = "font style";
    // 1 = fancy fonts, 2 = decorative fonts
    public int selectedTab = 1;
    public ImageView clearButton;
    public RelativeLayout fancyTab, decorativeTab;
    public TextView fancyLabel, decorativeLabel;
    public ListView fontList;
    public TextModeAdapter fontAdapter;
    public EditText searchInput;


    @Override
    public void onBackPressed() {
        // Back navigation is handed to the ad helper and super is not called, so leaving the
        // screen depends on that helper.
        InterstitialAds2.handleBackPress(FontsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts);
        InterstitialAds2.showOnCreate(FontsActivity.this);



        ViewGroup adContainer = findViewById(R.id.adsContainer);
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, adContainer));

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("iPhone Fonts");

        findViewById(R.id.backpress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same ad-aware back handling.
                onBackPressed();
            }
        });

        fancyTab = findViewById(R.id.ll_tab_one);
        fancyLabel = findViewById(R.id.img_fancypress);
        decorativeTab = findViewById(R.id.ll_tab_two);
        decorativeLabel = findViewById(R.id.img_decorativepress);
        searchInput = findViewById(R.id.textView);
        clearButton = findViewById(R.id.clear);
        fontList = findViewById(R.id.listView);

        // The fancy tab starts out marked, matching selectedTab = 1.
        fancyLabel.setVisibility(View.VISIBLE);
        decorativeLabel.setVisibility(View.GONE);

        // The adapter gets the initial query and tab here; later changes are pushed to it through
        // setModeAndText.
        fontAdapter = new TextModeAdapter(this, FontStyles.styles, query, selectedTab);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new ShareItemClickListener(this));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change replaces the query, so deleting all typed text leaves an empty
                // query rather than the sample text.
                query = s.toString();
                fontAdapter.setModeAndText(selectedTab, query);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box runs the watcher, so the sample text is set after it.
                searchInput.setText(null);
                query = "font style";

                fontAdapter.setModeAndText(selectedTab, query);
                fontAdapter.notifyDataSetChanged();

            }
        });

        fancyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fancyLabel.setVisibility(View.VISIBLE);
                decorativeLabel.setVisibility(View.GONE);
                // The tab is stored so that later typing keeps using the chosen style set.
                selectedTab = 1;
                fontAdapter.setModeAndText(1, query);
            }
        });

        decorativeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fancyLabel.setVisibility(View.GONE);
                decorativeLabel.setVisibility(View.VISIBLE);
                selectedTab = 2;
                fontAdapter.setModeAndText(2, query);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adds nothing to the default menu handling.
        return super.onOptionsItemSelected(item);
    }
}
