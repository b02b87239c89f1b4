// Stand-in for the Pgyer SDK (com.pgyersdk, not served by any registry): there is no distribution server here and
// this build is the newest one, so the update check always answers onNoUpdateAvailable (posted on the main thread).
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {

    public static void register(Activity activity, final UpdateManagerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoUpdateAvailable();
            }
        });
    }
}
