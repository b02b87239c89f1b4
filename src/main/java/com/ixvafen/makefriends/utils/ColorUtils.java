package com.ixvafen.makefriends.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvafen.makefriends.R;

public class ColorUtils {

    private static final int[] SELECTED_BG = {
            R.drawable.radius_text_bg_indigo, R.drawable.radius_text_bg_greens,
            R.drawable.radius_text_bg_orange, R.drawable.radius_text_bg_blue,
            R.drawable.radius_text_bg_purple, R.drawable.radius_text_bg_redtwo,
            R.drawable.radius_text_bg_yellow, R.drawable.radius_text_bg_colors,
            R.drawable.radius_text_bg_color2, R.drawable.radius_text_bg_color3
    };

    /**
     * A selected tag gets a coloured background (always the same one for the same text) and white text,
     * an unselected one the white background and the dark text the screens use.
     */
    public static void setColor(TextView textView, boolean selected) {
        if (selected) {
            int i = Math.abs(textView.getText().toString().hashCode() % SELECTED_BG.length);
            textView.setBackgroundResource(SELECTED_BG[i]);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.radius_text_bg_white);
            textView.setTextColor(Color.parseColor("#3f2845"));
        }
        textView.setSelected(selected);
    }
}
