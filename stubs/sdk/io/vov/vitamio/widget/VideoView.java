// Stand-in for the Vitamio player SDK's VideoView (io.vov.vitamio, not served by any registry): a frame holding
// Android's own android.widget.VideoView, which does the playing. setVideoLayout sizes that inner view inside the
// frame: 0 = the video's own size (shrunk to fit), 1 and 4 = as large as fits keeping the aspect ratio,
// 2 = stretched to the frame, 3 = covering the frame keeping the ratio; the ratio is the given one, or the
// video's own when it is 0.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends FrameLayout {
    private static final int VIDEO_LAYOUT_ORIGIN = 0;
    private static final int VIDEO_LAYOUT_STRETCH = 2;
    private static final int VIDEO_LAYOUT_ZOOM = 3;

    private final android.widget.VideoView player;
    private int videoWidth;
    private int videoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        player.setVideoPath(path);
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                if (listener != null) {
                    listener.onPrepared(new MediaPlayer(mp));
                }
            }
        });
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void stopPlayback() {
        player.stopPlayback();
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        int frameW = getWidth();
        int frameH = getHeight();
        float ratio = aspectRatio > 0 ? aspectRatio : (videoHeight > 0 ? (float) videoWidth / videoHeight : 0);
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        if (layout != VIDEO_LAYOUT_STRETCH && frameW > 0 && frameH > 0 && ratio > 0) {
            float frameRatio = (float) frameW / frameH;
            boolean fitWidth = layout == VIDEO_LAYOUT_ZOOM ? ratio < frameRatio : ratio > frameRatio;
            if (fitWidth) {
                w = frameW;
                h = (int) (frameW / ratio);
            } else {
                h = frameH;
                w = (int) (frameH * ratio);
            }
            if (layout == VIDEO_LAYOUT_ORIGIN && videoWidth > 0 && videoWidth < w) {
                w = videoWidth;
                h = (int) (videoWidth / ratio);
            }
        }
        player.setLayoutParams(new LayoutParams(w, h, Gravity.CENTER));
    }
}
