// Stand-in for JcPlayer (com.example.jean.jcplayer, not served): an audio player bar over android.media.MediaPlayer.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

/**
 * A bar with a play/pause button and the title of the audio. {@link #playAudio} streams the
 * audio's path through a {@link MediaPlayer}; the button pauses and resumes it.
 */
public class JcPlayerView extends LinearLayout {
    private final TextView playPauseButton;
    private final TextView titleView;
    private MediaPlayer player;
    private boolean prepared;

    public JcPlayerView(Context context) {
        this(context, null);
    }

    /**
     * The bar holds only a play/pause button and a title, where JcPlayer's view also has a seek
     * bar, elapsed and total times, and next and previous controls.
     */
    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        playPauseButton = new TextView(context);
        playPauseButton.setText("\u25B6");
        playPauseButton.setPadding(padding, padding, padding, padding);
        playPauseButton.setOnClickListener(v -> {
            if (player == null || !prepared) {
                return;
            }
            if (player.isPlaying()) {
                pause();
            } else {
                player.start();
                playPauseButton.setText("\u275A\u275A");
            }
        });
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Stops what is playing and plays {@code audio} from its start once it is prepared. */
    public void playAudio(JcAudio audio) {
        kill();
        titleView.setText(audio.getTitle());
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(audio.getPath());
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                playPauseButton.setText("\u275A\u275A");
            });
            mediaPlayer.setOnCompletionListener(mp -> playPauseButton.setText("\u25B6"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            kill();
            titleView.setText(audio.getTitle() + " (can't play)");
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        playPauseButton.setText("\u25B6");
    }

    /** Stops playback and releases the player. */
    public void kill() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playPauseButton.setText("\u25B6");
    }

    @Override
    protected void onDetachedFromWindow() {
        kill();
        super.onDetachedFromWindow();
    }
}
