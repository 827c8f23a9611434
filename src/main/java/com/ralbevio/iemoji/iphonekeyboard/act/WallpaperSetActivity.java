/*
 * Shows one wallpaper whose drawable resource id arrives in the "POSITION" extra and offers three
 * actions on it: share, save to Downloads, and set as the device wallpaper. Each action takes the
 * bitmap from the ImageView's current drawable cast to BitmapDrawable, so all of them rely on
 * setImageResource in onCreate having produced one. Share and save run on the UI thread in their
 * click listeners; setting the wallpaper goes through SetWallpaperTask, which shows a blocking
 * progress dialog, calls WallpaperManager on a worker thread, and passes failure to onPostExecute
 * through a flag that decides whether a success toast appears.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.util.PathJoiner;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WallpaperSetActivity extends Activity {

    private ImageView shareButton;
    /**
     * Holds a drawable resource id as sent by WallpaperActivity, not a grid index.
     */
    private int position;
    private ImageView downloadButton;
    private ImageView imageView;
    private ImageView setButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper_set);
        InterstitialAds2.showOnCreate(this);
        NativeBannerConfig nativeBannerAd = new NativeBannerConfig(this, (ViewGroup) findViewById(R.id.adsContainer));
        NativeBannerAds.showNativeBanner(nativeBannerAd);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        String title = "Set Wallpaper";
        toolbarTitle.setText(title);
        findViewById(R.id.backpress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Bundle.getInt returns 0 when the key is absent.
        this.position = getIntent().getExtras().getInt("POSITION");

        this.imageView = ((ImageView) findViewById(R.id.imgview));
        this.shareButton = ((ImageView) findViewById(R.id.btn_share));
        this.downloadButton = ((ImageView) findViewById(R.id.btn_download));
        this.setButton = ((ImageView) findViewById(R.id.btn_setwallpaper));
        this.imageView.setImageResource(this.position);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperSetActivity activity = WallpaperSetActivity.this;
                // insertImage stores the bitmap in the media store under the title "title" and
                // returns its content URI as a string, or null on failure, in which case nothing
                // is shared.
                String insertedPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap(), "title", null);
                if (insertedPath == null) {
                    return;
                }
                Uri imageUri = Uri.parse(insertedPath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Wallpaper"));
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperSetActivity activity = WallpaperSetActivity.this;
                Bitmap bitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
                // The folder "iPhone Keyboard Wallpaper" is placed under the public Downloads
                // directory.
                File directory = new File(PathJoiner.join(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "/iPhone Keyboard Wallpaper"));
                // Creates the folder and any missing parents; does nothing when it already exists.
                directory.mkdirs();
                // The stamp has one-second resolution (year, month, day, underscore, hours,
                // minutes, seconds), so two saves in the same second produce the same name and the
                // delete below lets the later save replace the earlier file.
                String imageTimeStamp =new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File existFile = new File(directory, "iPhoneWallpaper" + imageTimeStamp + ".jpg");
                if (existFile.exists()) {
                    existFile.delete();
                }
                try {
                    FileOutputStream outputStream = new FileOutputStream(existFile);
                    // 100 is the highest JPEG quality, trading file size for no extra loss beyond
                    // JPEG itself.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch(Exception e2) {
                    e2.printStackTrace();
                    // On a write error no toast is shown; only the stack trace is printed.
                    return;
                }
                View toastRoot = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
                ((CustomTextView) toastRoot.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                // The toast sits 150 pixels above the bottom edge.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastRoot);
                toast.show();
            }
        });
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made on every tap because an AsyncTask instance can be executed
                // only once.
                new SetWallpaperTask().execute();
            }
        });
    }

    @Override
    public void onBackPressed() {
        InterstitialAds2.handleBackPress(this);
    }

    private final class SetWallpaperTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progressDialog;
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it on the UI thread.
         */
        private boolean failed;

        public SetWallpaperTask() {
        }

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(WallpaperSetActivity.this, 5);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected Void doInBackground(Void[] voidArr) {
            try {
                WallpaperSetActivity activity = WallpaperSetActivity.this;
                Bitmap bitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();

                try
                {
                    // Any exception thrown by WallpaperManager lands in the inner catch and marks
                    // the task failed.
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                    // Success returns here with failed still false.
                    return null;
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    failed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Catches failures before the WallpaperManager call, such as reading the drawable
                // as a BitmapDrawable.
                failed = true;
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Dismissed before the branch so the dialog closes on both success and failure.
            progressDialog.dismiss();
            if (failed) {
                // A failure shows no message to the user.
                return;
            }
            WallpaperSetActivity activity = WallpaperSetActivity.this;
            View toastRoot = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
            ((CustomTextView) toastRoot.findViewById(R.id.txt_toast)).setText("Set Wallpaper Successfully");
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            // Uses the same bottom offset as the download toast.
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(toastRoot);
            toast.show();
        }

    }

}
