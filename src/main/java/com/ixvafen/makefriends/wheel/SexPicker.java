/*
 * Offers 男 and 女 as the two options of an OptionPicker list.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 性别 */
public class SexPicker extends OptionPicker {

    public SexPicker(Activity activity) {
        super(activity, new String[]{"男", "女"});
    }
}
