// Stand-in for the Qupai recorder SDK's recording screen (not served by any registry): a transparent screen that
// "records" by taking the video file named by the system property `makefriends.recorder.video`. When that file
// exists it finishes with RESULT_OK and the extras "path" (the file's absolute path, String) and "duration"
// (its length in milliseconds as read from the file's metadata, String, "0" when unreadable); else RESULT_CANCELED.
package com.duanqu.qupai.android.app;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import java.io.File;

public class QupaiRecordStubActivity extends Activity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_DURATION = "duration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = System.getProperty("makefriends.recorder.video");
        File video = name == null ? null : new File(name);
        if (video != null && video.isFile()) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_PATH, video.getAbsolutePath())
                    .putExtra(EXTRA_DURATION, durationOf(video)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String durationOf(File video) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(video.getAbsolutePath());
            String ms = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? "0" : ms;
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
                // release of an unopened retriever
            }
        }
    }
}
