package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 婚姻状况 (EditInfoPresenter sends 未婚 as 1, 已婚 as 2, anything else as 3) */
public class HunYinPicker extends OptionPicker {

    public HunYinPicker(Activity activity) {
        super(activity, new String[]{"未婚", "已婚", "离婚"});
    }
}
