// Stand-in for the HiPermission library (me.weyye.hipermission, not served by any registry): one permission to
// ask for, with the name and icon its prompt would show (the class name is spelled as the library spells it).
package me.weyye.hipermission;

public class PermissonItem {
    final String permission;
    final String name;
    final int iconRes;

    public PermissonItem(String permission, String name, int iconRes) {
        this.permission = permission;
        this.name = name;
        this.iconRes = iconRes;
    }
}
