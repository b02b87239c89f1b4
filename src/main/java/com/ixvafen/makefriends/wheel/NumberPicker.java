package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** Picks a whole number of a range; the label (e.g. "cm") is shown beside the wheel, the number is reported without it. */
public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new String[0]);
    }

    public void setRange(int start, int end) {
        options.clear();
        for (int i = start; i <= end; i++) {
            options.add(String.valueOf(i));
        }
    }

    public void setSelectedItem(int number) {
        setSelectedItem(String.valueOf(number));
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
