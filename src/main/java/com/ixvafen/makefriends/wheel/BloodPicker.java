/*
 * Offers the blood types A, B, AB, O and 其他 as an OptionPicker list.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 血型 */
public class BloodPicker extends OptionPicker {

    public BloodPicker(Activity activity) {
        super(activity, new String[]{"A", "B", "AB", "O", "其他"});
    }
}
