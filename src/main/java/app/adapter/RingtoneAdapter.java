package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ringtone rows of two view types: type 0 headers with play and expand controls, and type 1
 * child rows. Playback state lives in statics shared with the click listeners.
 */
public final class RingtoneAdapter extends RecyclerView.e_2<RecyclerView.a0_2> {

    /**
     * Static so the listeners can reach the activity without a context of their own; each new
     * adapter overwrites it for all instances.
     */
    public static RingtoneActivity activity;
    /**
     * Sized from the list at construction and never resized. The expand listeners add and remove
     * rows but still index this array by current list position.
     */
    public final boolean[] expanded;
    public final List<RingtoneItem> items;
    /**
     * Set when playback starts and cleared when the user stops it. Binding and the play listener
     * read it only after isPlaying() is true.
     */
    public static String playingUri;
    public AudioAttributes audioAttributes;
    public AudioManager audioManager;

    /**
     * Keeps the caller's list itself, so rows moved by the expand listeners change that same list.
     */
    public RingtoneAdapter(RingtoneActivity activity, ArrayList<RingtoneItem> fortuneItems) {
        RingtoneAdapter.activity = activity;
        this.items = fortuneItems;
        this.expanded = new boolean[fortuneItems.size()];
        boolean[] flags = new boolean[fortuneItems.size()];
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public int c(int i) {
        return this.items.get(i).type;
    }

    @Override
    public RecyclerView.a0_2 g(RecyclerView recyclerView, int i) {
        if (i == 0) {
            return new HeaderHolder(((LayoutInflater) recyclerView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycle_header, recyclerView, false));
        }
        if (i != 1) {
            return null;
        }
        return new ChildHolder(((LayoutInflater) recyclerView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycler_child, recyclerView, false));
    }

    @Override
    public void f(RecyclerView.a0_2 viewHolder, int position) {

        List<RingtoneItem> list = items;
        RingtoneItem item = list.get(position);
        int viewType = item.type;
        if (viewType == 0) {
            HeaderHolder header = (HeaderHolder) viewHolder;
            header.item = item;
            header.titleView.setText(item.title);
            header.equalizerView.a();
            header.equalizerView.setVisibility(8);
            header.playButton.setImageResource(R.drawable.ic_play);
            header.moreButton.setVisibility(0);
            // isPlaying() is tested first. playingUri is cleared only on stop, and by then this
            // test already fails.
            if (RingtoneActivity.mediaPlayer.isPlaying() && playingUri.equals(item.uri)) {
                // start the equalizer bars, or resume them when paused
                EqualizerView equalizerView = header.equalizerView;
                Animator playingSet = equalizerView.r;
                if (playingSet == null) {
                    // Each bar steps through 26 scale values.
                    ValueAnimator firstBar = ObjectAnimator.ofFloat(equalizerView.o, "scaleY",
                            new float[]{0.2F, 0.8F, 0.1F, 0.1F, 0.3F, 0.1F, 0.2F, 0.8F, 0.7F, 0.2F, 0.4F, 0.9F, 0.7F, 0.6F,
                            0.1F, 0.3F, 0.1F, 0.4F, 0.1F, 0.8F, 0.7F, 0.9F, 0.5F, 0.6F, 0.3F, 0.1F});
                    // -1 is ValueAnimator.INFINITE, so the bar loops until the set is stopped.
                    firstBar.setRepeatCount(-1);
                    ValueAnimator secondBar = ObjectAnimator.ofFloat(equalizerView.p, "scaleY",
                            new float[]{0.2F, 0.5F, 1.0F, 0.5F, 0.3F, 0.1F, 0.2F, 0.3F, 0.5F, 0.1F, 0.6F, 0.5F, 0.3F, 0.7F,
                            0.8F, 0.9F, 0.3F, 0.1F, 0.5F, 0.3F, 0.6F, 1.0F, 0.6F, 0.7F, 0.4F, 0.1F});
                    secondBar.setRepeatCount(-1);
                    ValueAnimator thirdBar = ObjectAnimator.ofFloat(equalizerView.q, "scaleY",
                            new float[]{0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.5F, 0.6F, 0.7F, 0.2F, 0.3F,
                            0.1F, 0.5F, 0.4F, 0.6F, 0.7F, 0.1F, 0.4F, 0.3F, 0.1F, 0.4F, 0.3F, 0.7F});
                    thirdBar.setRepeatCount(-1);
                    equalizerView.r = new AnimatorSet();
                    // All three bars run in one set with one duration, so they loop in step.
                    equalizerView.r.playTogether(secondBar, thirdBar, firstBar);
                    equalizerView.r.setDuration(equalizerView.u);
                    equalizerView.r.setInterpolator(new LinearInterpolator());
                    equalizerView.r.start();
                } else if (playingSet.isPaused()) {
                    equalizerView.r.resume();
                }
                header.equalizerView.setVisibility(0);
                header.playButton.setImageResource(R.drawable.pause);
                header.moreButton.setVisibility(8);
            }
            // Listeners are rebound on every bind so they carry this row's current holder and
            // item.
            header.playButton.setOnClickListener(new PlayClickListener(header, this, item));
            header.moreButton.setOnClickListener(new ExpandListener(header, this, item));
            header.titleView.setOnClickListener(new CollapseListener(header, this, item));

        } else if (viewType == 1) {
            ChildHolder holder = (ChildHolder) viewHolder;
            String title = list.get(position).title;
            // child rows have no binding
            throw null;
        }
    }


    /**
     * item is set during binding. The expand listeners use it to find the row's current position.
     */
    public final class HeaderHolder extends RecyclerView.a0_2 {
        public final CustomTextView titleView;
        public final ImageView playButton;
        public final ImageView moreButton;
        public final EqualizerView equalizerView;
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

    public static final class ChildHolder extends RecyclerView.a0_2 {
        public ChildHolder(View view) {
            super(view);
            LinearLayout relativeViewNotification = view.findViewById(R.id.relativeViewNotification);
            LinearLayout relativeViewAlaram = view.findViewById(R.id.relativeViewAlaram);
            LinearLayout relativeViewRingtone = view.findViewById(R.id.relativeViewRingtone);
            LinearLayout relativeViewContact = view.findViewById(R.id.relativeViewContact);
        }
    }


    /**
     * Android 8.0 and later take an AudioFocusRequest, and older versions use the stream-type
     * overload. Both ask for permanent gain for music playback. Delayed gain is accepted, so the
     * newer request may be granted later.
     */
    public void requestAudioFocus() {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(new AudioFocusListener())
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(new LegacyAudioFocusListener(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
