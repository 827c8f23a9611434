/*
 * Shows a RecyclerView of ringtones. Each header row (type 0) can play its sound and open a child
 * row (type 1) of buttons that save the sound as a ringtone, notification, alarm or contact tone.
 * ExpandListener and CollapseListener move child rows in and out of items and flip the matching
 * expanded flag. PlayClickListener drives the shared RingtoneActivity.mediaPlayer and sets
 * playingUri, and each bind draws a header as playing or idle from those two. Audio focus is
 * requested on play and given up on stop or completion through one listener.
 */
package app.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.RingtoneSaveTask;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import common.RingtoneKeys;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.List;

public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static and overwritten by each constructor; PlayClickListener reads it to resolve resources
     * and build the player.
     */
    public static RingtoneActivity activity;
    /**
     * One flag per list position, sized to the list's length at construction; the expand and
     * collapse listeners set and clear it as rows move.
     */
    public final boolean[] expanded;
    /**
     * The list passed in, changed in place by the expand and collapse listeners.
     */
    public final List<RingtoneItem> items;
    /**
     * Static uri of the item last started; a header is drawn as playing only when its uri equals
     * this and the player is playing.
     */
    public static String playingUri;
    /**
     * Built only on API 26 and up, inside requestAudioFocus.
     */
    public AudioAttributes audioAttributes;
    public AudioManager audioManager;
    /** The one focus listener of this adapter; every play asks with it and a stop gives it up. */
    public final AudioFocusListener focusListener = new AudioFocusListener();

    public RingtoneAdapter(RingtoneActivity activity, ArrayList<RingtoneItem> fortuneItems) {
        RingtoneAdapter.activity = activity;
        this.items = fortuneItems;
        this.expanded = new boolean[fortuneItems.size()];
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The item's type doubles as the view type: 0 for a header, 1 for a child row.
        return this.items.get(i).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        if (i == 0) {
            return new HeaderHolder(((LayoutInflater) recyclerView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycle_header, recyclerView, false));
        }
        // Only types 0 and 1 have holders; any other type yields null.
        if (i != 1) {
            return null;
        }
        return new ChildHolder(((LayoutInflater) recyclerView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycler_child, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        List<RingtoneItem> list = items;
        RingtoneItem item = list.get(position);
        int viewType = item.type;
        if (viewType == 0) {
            HeaderHolder header = (HeaderHolder) viewHolder;
            header.item = item;
            header.titleView.setText(item.title);
            // Each header is reset to idle first because a recycled holder may still show another
            // row's playing state.
            header.equalizerView.stopBars();
            header.equalizerView.setVisibility(View.GONE);
            header.playButton.setImageResource(R.drawable.ic_play);
            header.moreButton.setVisibility(View.VISIBLE);
            if (RingtoneActivity.mediaPlayer.isPlaying() && playingUri.equals(item.uri)) {
                // start the equalizer bars, or resume them when paused
                header.equalizerView.animateBars();
                header.equalizerView.setVisibility(View.VISIBLE);
                header.playButton.setImageResource(R.drawable.pause);
                header.moreButton.setVisibility(View.GONE);
            }
            // Listeners are rebuilt on every bind, so they hold this holder and the item now bound
            // to it.
            header.playButton.setOnClickListener(new PlayClickListener(header, this, item));
            header.moreButton.setOnClickListener(new ExpandListener(header, this, item));
            header.titleView.setOnClickListener(new CollapseListener(header, this, item));

        } else if (viewType == 1) {
            ChildHolder holder = (ChildHolder) viewHolder;
            String title = list.get(position).title;
            // Each save button passes a RingtoneManager type, and the contact button passes 100,
            // which none of those three types use.
            holder.relativeViewRingtone.setOnClickListener(v -> saveAs(RingtoneManager.TYPE_RINGTONE, item));
            holder.relativeViewNotification.setOnClickListener(v -> saveAs(RingtoneManager.TYPE_NOTIFICATION, item));
            holder.relativeViewAlaram.setOnClickListener(v -> saveAs(RingtoneManager.TYPE_ALARM, item));
            holder.relativeViewContact.setOnClickListener(v -> saveAs(100, item));
        }
    }

    /**
     * Keeps the file, title and type pending in RingtoneKeys, asks for what the save needs
     * (storage under code 5, contacts under code 1, WRITE_SETTINGS under code 3; the activity's
     * results resume the save) or starts RingtoneSaveTask at once.
     */
    public void saveAs(int type, RingtoneItem item) {
        RingtoneKeys.fileName = item.uri;
        RingtoneKeys.title = item.title;
        RingtoneKeys.type = type;
        // Below API 29 the storage permission is checked first, so an older device asks for it
        // before contacts or system settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        } else if (type == 100 && activity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);
        } else if (type != 100 && !Settings.System.canWrite(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())), 3);
        } else {
            // All checks have passed, so RingtoneSaveTask runs the save with the item's uri and
            // title.
            new RingtoneSaveTask(type, activity, item.uri, item.title).execute("");
        }
    }


    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final CustomTextView titleView;
        public final ImageView playButton;
        public final ImageView moreButton;
        public final EqualizerView equalizerView;
        /**
         * Set on every bind; the expand and collapse listeners find this row's position with
         * indexOf on it.
         */
        public RingtoneItem item;

        public HeaderHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.header_title);
            ConstraintLayout relativeFull = view.findViewById(R.id.relativeFull);
            playButton = view.findViewById(R.id.btn_play);
            equalizerView = view.findViewById(R.id.equalizer_view);
            moreButton = view.findViewById(R.id.moreImg);
        }
    }

    public static final class ChildHolder extends RecyclerView.ViewHolder {
        public final LinearLayout relativeViewNotification;
        public final LinearLayout relativeViewAlaram;
        public final LinearLayout relativeViewRingtone;
        public final LinearLayout relativeViewContact;

        public ChildHolder(View view) {
            super(view);
            relativeViewNotification = view.findViewById(R.id.relativeViewNotification);
            relativeViewAlaram = view.findViewById(R.id.relativeViewAlaram);
            relativeViewRingtone = view.findViewById(R.id.relativeViewRingtone);
            relativeViewContact = view.findViewById(R.id.relativeViewContact);
        }
    }


    public void requestAudioFocus() {
        // The manager is fetched again on each request; abandonAudioFocus uses the reference set
        // here.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26, focus is requested with the listener and the music stream.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /** Gives up the focus that requestAudioFocus asked for, once playback stops or ends. */
    public void abandonAudioFocus() {
        // Null until a play has set it, so a stop before any play does nothing here.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /** Pauses the shared player when another app takes the audio focus. */
    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Any negative change pauses playback: permanent loss, transient loss and transient
            // loss that allows ducking; the redraw then shows the header as idle.
            if (focusChange < 0 && RingtoneActivity.mediaPlayer.isPlaying()) {
                RingtoneActivity.mediaPlayer.pause();
                notifyDataSetChanged();
            }
        }
    }
}
