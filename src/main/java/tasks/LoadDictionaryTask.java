package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.data.AppSettings;

/**
 * Reads a dictionary file (dictionaries/&lt;Name&gt;.txt in the app's files), one word a line, into
 * AppSettings.dictionaryList, where the hint bar's prefix search (AppSettings.findWords) looks.
 * Also known to the app screens as dictionary.DictionaryLoadTask.
 */
public class LoadDictionaryTask extends AsyncTask<File, Void, ArrayList<String>> {
    public final Context context;

    public LoadDictionaryTask(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<String> doInBackground(File... files) {
        ArrayList<String> words = new ArrayList<>();
        for (File file : files) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().length() > 0) {
                        words.add(line.trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return words;
    }

    @Override
    protected void onPostExecute(ArrayList<String> words) {
        if (words == null) {
            return;
        }
        AppSettings.dictionaryList.clear();
        AppSettings.dictionaryList.addAll(words);
    }
}
