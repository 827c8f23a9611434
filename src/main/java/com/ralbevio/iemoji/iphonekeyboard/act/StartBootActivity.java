/*
 * Resets the shared word-loaded flag, loads settings, then starts a plain thread whose LoadStarter
 * posts a PostLoadRunnable back to the UI thread; that runnable executes WordLoadTask and finishes
 * this activity straight away. WordLoadTask appends every line of the "english.txt" asset to the
 * shared AppSettings.wordList in the background, then on the UI thread sets
 * AppSettings.wordsLoaded and rewrites the list without duplicates, so code reading the list
 * should wait for that flag.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds2;
import app.data.AppSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ConcurrentModificationException;
import java.util.HashSet;

public class StartBootActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared before loading starts, so the flag reads false until onPostExecute sets it.
        AppSettings.wordsLoaded = false;
        AppSettings.loadSettings(getApplicationContext());

        try {
            new Thread(new LoadStarter(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        InterstitialAds2.handleBackPress(this);
    }


    /**
     * Loads the word list from the "english.txt" asset and removes duplicates from it.
     */
    public static final class WordLoadTask extends AsyncTask<String, String, String> {

        /** The Activity that we need to talk to */
        private final StartBootActivity activity;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... toLoad) {
            Context context = activity;

            BufferedReader pubFile;
            String publicLine;

            try {
                // Lines are added to whatever wordList already holds; if the asset can't be
                // opened, the catch leaves the list unchanged and onPostExecute still runs.
                pubFile = new BufferedReader(new InputStreamReader(context.getAssets().open("english.txt")));

                while ((publicLine = pubFile.readLine()) != null) {
                    AppSettings.wordList.add(publicLine);
                }

                pubFile.close();
            } catch (IOException e) {
                //--ignore file might not exists..
            }

            // onPostExecute does not read this value.
            return "load";
        }

        @Override
        protected void onProgressUpdate(final String... task) {
        }

        @Override
        protected void onPostExecute(String result) {
            AppSettings.wordsLoaded = true;

            //--Remove Duplicates from List
            HashSet<String> wordSet = new HashSet<String>();
            try {
                // The set keeps one copy of each word, so "a","b","a" becomes "a","b", in no fixed
                // order.
                wordSet.addAll(AppSettings.wordList);
            } catch (ConcurrentModificationException e) {
                //ignore
            }
            // Clearing and refilling keeps the same shared list object rather than replacing it.
            AppSettings.wordList.clear();
            AppSettings.wordList.addAll(wordSet);

        }

        public WordLoadTask(StartBootActivity activity) {
            this.activity = activity;
        }
    }


}
