/*
 * Offers the two search targets, 附近的人 and 需求信息, as an OptionPicker list.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 搜索对象 (SearchActivity: 附近的人 = check_type 1, 需求信息 = 2) */
public class NeedPicker extends OptionPicker {

    public NeedPicker(Activity activity) {
        super(activity, new String[]{"附近的人", "需求信息"});
    }
}
