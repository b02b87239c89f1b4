// Stand-in for the HiPermission library (me.weyye.hipermission, not served by any registry): the results of
// HiPermission.checkMutiPermission.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** Not every permission is granted. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
