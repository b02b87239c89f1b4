/*
 * Builds a video player in code as a FrameLayout. It stacks a Vitamio VideoView, a full-size
 * placeholder image, and a 44dp translucent bottom bar with play/pause, a SeekBar and a
 * full-screen toggle. start() begins playback and posts a runnable that refreshes the SeekBar
 * every 500 ms while the video plays; pause() and release() remove that runnable. The tracking
 * flag is set while the user drags the SeekBar and keeps those refreshes from moving the thumb
 * until the drag ends and seeks.
 */
package com.ixvafen.makefriends.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

/**
 * A video player: the Vitamio VideoView, a placeholder image over it until playback starts,
 * and a bottom bar with play/pause, a progress SeekBar and a full-screen button. Tapping the player shows / hides the bar.
 */
public class VideoControllerView extends FrameLayout {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public VideoView mVideoView;
    public ImageView iv_zhanwei;
    public View btnFullScreen;

    private final LinearLayout controlBar;
    private final ImageView btnPlay;
    private final SeekBar progress;
    private OnPreparedListener onPreparedListener;
    /**
     * True while the user drags the SeekBar; updateProgress skips its update then, so the thumb
     * stays under the finger.
     */
    private boolean tracking;

    /**
     * Reposts itself every 500 ms only while the video is playing, so the loop ends by itself once
     * playback stops or completes.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mVideoView != null && mVideoView.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public VideoControllerView(Context context) {
        this(context, null);
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // density converts the 44dp sizes below to pixels, e.g. 44 * 3.0 = 132 px on a 3x screen.
        float density = getResources().getDisplayMetrics().density;

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        iv_zhanwei = new ImageView(context);
        iv_zhanwei.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the VideoView, so it is drawn on top and covers the video until hiddImage()
        // hides it.
        addView(iv_zhanwei, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        // 0x80000000 is black at half alpha, letting the video show through the bar.
        controlBar.setBackgroundColor(0x80000000);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density), Gravity.BOTTOM));

        int buttonSize = (int) (44 * density);
        btnPlay = new ImageView(context);
        btnPlay.setScaleType(ImageView.ScaleType.CENTER);
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        controlBar.addView(btnPlay, new LinearLayout.LayoutParams(buttonSize, buttonSize));

        progress = new SeekBar(context);
        // Width 0 with weight 1 makes the SeekBar take all the space left between the two 44dp
        // buttons.
        controlBar.addView(progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageView fullScreen = new ImageView(context);
        fullScreen.setScaleType(ImageView.ScaleType.CENTER);
        fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        controlBar.addView(fullScreen, new LinearLayout.LayoutParams(buttonSize, buttonSize));
        btnFullScreen = fullScreen;

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The SeekBar maximum is set from the duration so that progress values and seekTo
                // use the same unit as getCurrentPosition.
                progress.setMax((int) mVideoView.getDuration());
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's actual state rather than the icon, so a tap still starts
                // playback after the video stopped on its own.
                if (mVideoView.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Seeking only when the drag ends avoids a seek for every intermediate thumb
                // position.
                mVideoView.seekTo(seekBar.getProgress());
            }
        });
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    // Any orientation other than landscape, including unspecified, switches to
                    // landscape; only landscape switches back to portrait.
                    boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    activity.setRequestedOrientation(landscape
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the player's empty area toggle the bar; the bar's own buttons handle
                // their taps themselves.
                controlBar.setVisibility(controlBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setonPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        mVideoView.setVideoPath(path);
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    public void start() {
        mVideoView.start();
        btnPlay.setImageResource(android.R.drawable.ic_media_pause);
        // Removing first keeps a single updater loop even when start() is called repeatedly.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    private void pause() {
        mVideoView.pause();
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        removeCallbacks(progressUpdater);
        // One last refresh shows the exact paused position, since the loop has been stopped.
        updateProgress();
    }

    /** hides the bottom bar (play/pause, progress, full screen); a tap on the player shows it again */
    public void hiddenProgress() {
        controlBar.setVisibility(GONE);
    }

    /** hides the placeholder image */
    public void hiddImage() {
        iv_zhanwei.setVisibility(GONE);
    }

    public void release() {
        removeCallbacks(progressUpdater);
        // The updater is removed before stopping, so no queued refresh reads the stopped player.
        mVideoView.stopPlayback();
    }

    private void updateProgress() {
        if (!tracking) {
            // The maximum is re-read on each refresh as well as on prepare, from the player's
            // reported duration.
            progress.setMax((int) mVideoView.getDuration());
            progress.setProgress((int) mVideoView.getCurrentPosition());
        }
    }
}
