/*
 * Runs once per process start. It keeps a static handle to itself and a single UserModel, records
 * the screen width and height into ToolsUtils, and makes sure a suiji/qianshi pair exists in
 * storage. The pair is generated only when a value is missing, so it stays the same across
 * launches. getCurProcessName finds this process's name among the running processes.
 */
package com.ixvafen.makefriends.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.ixvafen.makefriends.utils.ToolsUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

public class BaseApp extends Application {
    /** qianshi = MD5(suiji + SALT) 的小写十六进制 */
    private static final String SALT = "makefriends";

    private static BaseApp instance;
    /**
     * Created in onCreate; getModel returns null before that point.
     */
    private static UserModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = new UserModel(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ToolsUtils.M_SCREEN_WIDTH = dm.widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = dm.heightPixels;
        // Both values are regenerated if either one is missing, which keeps the pair consistent.
        if (model.getSuiji() == null || model.getQianshi() == null) {
            // 32 hex characters: a random UUID with its four hyphens removed.
            String suiji = UUID.randomUUID().toString().replace("-", "");
            model.setSuiji(suiji);
            model.setQianshi(md5(suiji + SALT));
        }
    }

    public static UserModel getModel() {
        return model;
    }

    public static Context getContext() {
        return instance;
    }

    /** 当前进程名 */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Null when the service or the process list is unavailable, or when no entry matches this
        // pid.
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives an unsigned value and %02x pads it, so each of the 16 bytes
                // becomes exactly two characters, for 32 in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
