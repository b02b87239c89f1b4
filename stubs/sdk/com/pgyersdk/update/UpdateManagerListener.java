// Stand-in for the Pgyer SDK (com.pgyersdk, not served by any registry): the answer of the update check, with the
// helpers an "update available" answer uses. An update description is a JSON object whose "downloadURL" names
// the new build; startDownloadTask hands that address to the system's viewer.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        try {
            return new AppBean(new JSONObject(result).optString("downloadURL"));
        } catch (Exception e) {
            return new AppBean("");
        }
    }

    public static void startDownloadTask(Activity activity, String downloadURL) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
    }
}
