/*
 * Toggles the preview of one ringtone header. A tap on the header whose uri is playing stops the
 * shared RingtoneActivity player and resets that header. Any other tap replaces the player with a
 * new one for this item's raw resource, takes audio focus and starts it.
 * RingtoneAdapter.playingUri records which item plays, so onBindViewHolder draws the equalizer on
 * the right row.
 */
package app.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;

public final class PlayClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final RingtoneAdapter.HeaderHolder header;
    public final RingtoneItem item;

    public PlayClickListener(RingtoneAdapter.HeaderHolder header, RingtoneAdapter adapter, RingtoneItem fortuneItem) {
        this.adapter = adapter;
        this.item = fortuneItem;
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        // isPlaying is read before any null check, so the player must already exist when a header
        // is tapped.
        if (RingtoneActivity.mediaPlayer.isPlaying() && RingtoneAdapter.playingUri.equals(item.uri)) {
            RingtoneAdapter.playingUri = null;
            RingtoneActivity.mediaPlayer.stop();
            adapter.abandonAudioFocus();
            header.equalizerView.stopBars();
            header.equalizerView.setVisibility(View.GONE);
            header.playButton.setVisibility(View.VISIBLE);
            header.moreButton.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.ic_play);
            adapter.notifyDataSetChanged();
        } else {
            RingtoneAdapter.playingUri = item.uri;
            adapter.audioManager = (AudioManager) RingtoneAdapter.activity.getSystemService(Context.AUDIO_SERVICE);
            // The old player is stopped, reset and released before its reference is replaced, so
            // one player holds the sound at a time.
            if (RingtoneActivity.mediaPlayer != null) {
                RingtoneActivity.mediaPlayer.stop();
                RingtoneActivity.mediaPlayer.reset();
                RingtoneActivity.mediaPlayer.release();
            }
            // The resource name is the uri up to its last '.': "bell.mp3" looks up raw/bell; a uri
            // with no '.' makes substring throw.
            int resourceId = RingtoneAdapter.activity.getResources().getIdentifier(RingtoneAdapter.playingUri.substring(0, RingtoneAdapter.playingUri.lastIndexOf('.')), "raw", RingtoneAdapter.activity.getPackageName());
            RingtoneActivity.mediaPlayer = MediaPlayer.create(RingtoneAdapter.activity, resourceId);
            adapter.requestAudioFocus();
            RingtoneActivity.mediaPlayer.start();
            adapter.notifyDataSetChanged();
            // The completion listener only gives back focus and redraws; playingUri stays set,
            // which is harmless because onBindViewHolder also checks isPlaying.
            RingtoneActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
        }
    }

    public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        PlaybackCompletionListener() {
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            adapter.abandonAudioFocus();
            adapter.notifyDataSetChanged();
        }
    }
}
