/*
 * Copies an audio file into a folder named after the app under the public Downloads directory,
 * registers it in the media store, then applies it according to ringtoneType. onPreExecute shows a
 * progress dialog on the UI thread. doInBackground creates the file and returns "Success" or
 * "fail". onPostExecute dismisses the dialog and, on success, inserts or updates the media row for
 * that path. The resulting content URI then becomes a system default sound, is handed to a contact
 * picker, or is shared. The file field is set in doInBackground and read afterward, so
 * onPostExecute depends on that order.
 */
package app.data;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralbevio.iemoji.iphonekeyboard.R;

import common.RingtoneKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RingtoneSaveTask extends AsyncTask {

    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
     */
    public ProgressDialog progressDialog;


    /**
     * Used as the saved file's name, appended to url when downloading, and, without its extension,
     * used as the raw resource name.
     */
    public final String fileName;
    public final String url;
    /**
     * Null until doInBackground assigns it; onPostExecute reads it for the media row, the lookup
     * key and the FileProvider URI.
     */
    public File file;
    public final String title;
    public final Context context;
    /**
     * A RingtoneManager type, or 100 to assign the sound to a contact, or 101 to share it.
     */
    public final int ringtoneType;


    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
    }

    @Override
    public Object doInBackground(Object[] args) {
        try {
            // The mkdir result is not checked; if the folder cannot be made, the FileOutputStream
            // below throws an IOException and the task ends as "fail".
            File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ File.separator + this.context.getResources().getString(R.string.app_name));
            direct.mkdir();

            this.file = new File(direct, this.fileName);
            // An existing file is reused as is, so running again with the same name skips the copy
            // and keeps the old contents.
            if (this.file.exists()) {
                return "Success";
            }
            if (this.url != null) {
                // Spaces are escaped before the URL is built, for example base b/ with name my
                // tone.mp3 becomes b/my%20tone.mp3.
                URL e = new URL((this.url + this.fileName).replace(" ", "%20"));
                HttpURLConnection urlConnection = (HttpURLConnection) e.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);

                urlConnection.connect();

                FileOutputStream fileOutputStream = new FileOutputStream(this.file);
                InputStream inputStream = urlConnection.getInputStream();

                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                // Copies in 1024-byte chunks and stops when read returns -1 at end of stream.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
            } else {
                ContentResolver r = this.context.getContentResolver();
                // Raw resources are found by name without extension: "bell.mp3" maps to
                // /raw/bell. The name must contain a dot, or substring throws. A missing resource
                // throws FileNotFoundException, which ends the task as "fail" below.
                Uri uri = Uri.parse("android.resource://" + this.context.getPackageName() + "/raw/" + this.fileName.substring(0, this.fileName.lastIndexOf('.')));
                AssetFileDescriptor afd = r.openAssetFileDescriptor(uri, "r");
                byte[] buffer = new byte[1024];
                int size = -1;
                // try-with-resources closes both streams, and finally closes the descriptor even
                // when a read or write throws.
                try (FileInputStream fis = afd.createInputStream();
                     FileOutputStream fos = new FileOutputStream(this.file)) {
                    while ((size = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, size);
                    }
                } finally {
                    afd.close();
                }
            }
        } catch (IOException e) {
            // An IOException from either branch lands here, and the "fail" result makes
            // onPostExecute skip all media-store work.
            Log.d("Error....", e.toString());
            return "fail";
        }

        return "Success";
    }

    @Override
    public void onProgressUpdate(Object[] args) {
        String[] values= (String[]) args;
    }

    @Override
    public void onPostExecute(Object args) {
        String result= (String) args;
        // The dialog is dismissed before the result is checked, so it closes on failure too.
        progressDialog.dismiss();

        if (result.equals("Success")) {

            ContentResolver contentResolver = this.context.getContentResolver();

            ContentValues contentValues = new ContentValues();
            // The absolute path is stored as _data and is also the key that the lookup and update
            // below match on.
            contentValues.put("_data", this.file.getAbsolutePath());
            contentValues.put("title", this.title);
            contentValues.put("mime_type", "audio/mpeg");
            // The size is read from the copied file on disk.
            contentValues.put("_size", this.file.length());
            contentValues.put("artist", context.getString(R.string.app_name));

            // 100, 101 and others land in the last branch, marked as ringtones with no toast.
            if (ringtoneType == RingtoneManager.TYPE_ALARM) {
                contentValues.put("is_alarm", Boolean.TRUE);
                Toast.makeText(context, this.title + context.getString(R.string.ringi_info_setalarmtoast), Toast.LENGTH_LONG).show();
            } else if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
                contentValues.put("is_ringtone", Boolean.TRUE);
                Toast.makeText(context, this.title + context.getString(R.string.ringi_info_setringtoast), Toast.LENGTH_LONG).show();
            } else if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
                contentValues.put("is_notification", Boolean.TRUE);
                Toast.makeText(context, this.title + context.getString(R.string.ringi_info_setnotifitoast), Toast.LENGTH_LONG).show();
            } else {
                contentValues.put("is_ringtone", Boolean.TRUE);
            }


            Uri newUri = null;
            Cursor existingUri = null;
            // getContentUriForPath chooses the internal or external audio table according to where
            // the path lives.
            Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(this.file.getAbsolutePath());

            try {
                // Looks for a row already pointing at this path. A failed query is only logged and
                // leaves the cursor null, so the insert branch runs.
                existingUri = contentResolver.query(ringtoneUri,
                        new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[]{this.file.getAbsolutePath()}, null);
            } catch (Exception e) {
                Log.e("TAGerror", "onPostExecute: " + e);
            }


            // When a row exists it is updated in place, and its id is appended to the table URI,
            // for example id 42 gives the table URI followed by /42. That URI is built even if
            // update throws.
            if (existingUri != null && existingUri.getCount() > 0) {
                existingUri.moveToFirst();
                long _id = existingUri.getLong(0);
                try {
                    contentResolver.update(ringtoneUri, contentValues, MediaStore.MediaColumns.DATA + "=?", new String[]{this.file.getAbsolutePath()});
                } catch (Exception e) {
                }
                newUri = ContentUris.withAppendedId(ringtoneUri, _id);
                existingUri.close();


            } else {
                if (existingUri != null) {
                    existingUri.close();
                }
                // A null result from insert skips every action below.
                newUri = contentResolver.insert(ringtoneUri, contentValues);

            }
            if (newUri != null) {
                // Stores the URI in the static RingtoneKeys.contactRingtoneUri, then opens the
                // contacts picker with request code 1. The context must be an Activity, or the
                // cast throws and the catch swallows it.
                if (ringtoneType == 100) {
                    try {
                        RingtoneKeys.contactRingtoneUri = newUri.toString();
                        ((Activity) this.context).startActivityForResult(new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI), 1);
                    } catch (Throwable e) {

                    }

                } else if (ringtoneType == 101) {

                    // Shares the media-store URI through a chooser. This needs an Activity context
                    // for the cast.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(newUri.toString()));
                    ((Activity) context).startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                    // Builds a FileProvider URI for the same file under the authority
                    // "<package>.provider" and starts a second chooser with it. getUriForFile
                    // throws if the provider's configured paths do not cover the file.
                    String authority = context.getPackageName() + ".provider";

                    // Get the URI from the file
                    Uri contentUri = FileProvider.getUriForFile(context, authority, file);

                    // Create a sharing intent
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                    // Set the type to audio
                    sharingIntent.setType("audio/*");

                    // Add the URI to the intent
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                    // Start the activity with the chooser so the user can choose the app to share with
                    context.startActivity(Intent.createChooser(sharingIntent, "Send Image to..."));


                } else {
                    try {
                        // Every other value is passed unchanged as the RingtoneManager type, and a
                        // failure here is only logged.
                        RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri);
                    } catch (Exception e) {
                        Log.e("TAGerror", "onPostExecute: " + e);
                    }

                }

            }

        }
    }

    /**
     * url is fixed to null, so tasks built here always take the raw-resource branch, and fileName
     * must contain a dot.
     */
    public RingtoneSaveTask(int ringtoneType, Context context, String fileName, String title) {
        super();
        this.fileName = fileName;
        this.title = title;
        this.url = null;
        this.ringtoneType = ringtoneType;
        this.context = context;
    }
}
