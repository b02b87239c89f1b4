package com.ixvafen.makefriends.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.makefriends.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks one of a list of texts: an AlertDialog holding a NumberPicker (R.id.picker_option_wheel) over the options,
 * buttons "确定" (reports the option shown) and "取消".
 */
public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    protected final Activity activity;
    protected final List<String> options = new ArrayList<>();
    protected String label = "";
    private int selectedIndex;
    private int textSize;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options.addAll(Arrays.asList(options));
    }

    /**
     * Rows shown either side of the selected one on a wheel; the platform NumberPicker always shows one
     * either side, so this has no effect.
     */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < options.size()) {
            selectedIndex = index;
        }
    }

    /** selects the option equal to the text (kept as it is when there is none) */
    public void setSelectedItem(String option) {
        setSelectedIndex(options.indexOf(option));
    }

    /** text size in sp */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.picker_option, null);
        final NumberPicker wheel = (NumberPicker) view.findViewById(R.id.picker_option_wheel);
        wheel.setMinValue(0);
        wheel.setMaxValue(options.size() - 1);
        wheel.setDisplayedValues(options.toArray(new String[options.size()]));
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(selectedIndex);
        TextView labelView = (TextView) view.findViewById(R.id.picker_option_label);
        if (label != null && label.length() > 0) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        }
        if (textSize > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
            }
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = wheel.getValue();
                        if (onOptionPickListener != null) {
                            onOptionPickListener.onOptionPicked(options.get(selectedIndex));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
