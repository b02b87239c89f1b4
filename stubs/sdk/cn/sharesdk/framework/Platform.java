// Stand-in for ShareSDK (not served by any registry): a sign-in platform (QQ, WeChat). showUser signs in without a
// network: the identity is derived from the device (Settings.Secure.ANDROID_ID, else an id kept per install in
// SharedPreferences "sharesdk_standin") and the platform name: openid = MD5 hex of "<device id>/<platform name>",
// nickname = "<platform name>用户" + the first 6 characters of the openid, no portrait (""). It is reported on
// the main thread to the listener's onComplete with the map keys "openid", "nickname", "figureurl", and kept in
// getDb().
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        final Context context = ShareSDK.getContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (context == null) {
                    l.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException("ShareSDK.initSDK was not called"));
                    return;
                }
                String openid = md5Hex(deviceId(context) + "/" + name);
                String nickname = name + "用户" + openid.substring(0, 6);
                db.set(openid, nickname, "");
                HashMap<String, Object> res = new HashMap<String, Object>();
                res.put("openid", openid);
                res.put("nickname", nickname);
                res.put("figureurl", "");
                l.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }

    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("sharesdk_standin", Context.MODE_PRIVATE);
        id = sp.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("install_id", id).apply();
        }
        return id;
    }

    private static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
