package com.ixvafen.makefriends.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** a new, not yet existing .mp4 path in the app's files dir (for a recording) */
    public static String newOutgoingFilePath(Context context) {
        File dir = new File(context.getFilesDir(), "video");
        dir.mkdirs();
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
