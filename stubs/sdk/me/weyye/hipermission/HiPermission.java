// Stand-in for the HiPermission library (me.weyye.hipermission, not served by any registry): checks each listed
// runtime permission with Android and reports it through the callback (onGuarantee when granted, onDeny when
// not), then onFinish when all are granted, else asks Android for the missing ones (when the context is an
// Activity; the user's answer counts at the next check) and reports onClose.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;

    private final Context context;
    private List<PermissonItem> items = new ArrayList<PermissonItem>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissonItem> permissionItems) {
        items = permissionItems;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permission, i);
            } else {
                missing.add(permission);
                callback.onDeny(permission, i);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
        } else {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), REQUEST_CODE);
            }
            callback.onClose();
        }
    }
}
