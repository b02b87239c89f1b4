/*
 * Offers seven education levels, from 初中及以下 to 博士, as an OptionPicker list.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 学历 */
public class EducationPicker extends OptionPicker {

    public EducationPicker(Activity activity) {
        super(activity, new String[]{"初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"});
    }
}
