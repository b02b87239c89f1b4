// Stand-in for the Qupai recorder SDK (not served by any registry): what the recorder is to produce, kept as given.
package com.duanqu.qupai.recorder;

import android.content.Intent;

import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

public class EditorCreateInfo {
    private VideoSessionCreateInfo sessionCreateInfo;
    private Intent nextIntent;
    private int outputThumbnailWidth;
    private int outputThumbnailHeight;
    private String outputVideoPath;
    private String outputThumbnailPath;

    public void setSessionCreateInfo(VideoSessionCreateInfo info) {
        sessionCreateInfo = info;
    }

    public void setNextIntent(Intent intent) {
        nextIntent = intent;
    }

    public void setOutputThumbnailSize(int width, int height) {
        outputThumbnailWidth = width;
        outputThumbnailHeight = height;
    }

    public void setOutputVideoPath(String path) {
        outputVideoPath = path;
    }

    public void setOutputThumbnailPath(String path) {
        outputThumbnailPath = path;
    }
}
