package com.ixvafen.makefriends.utils;

import android.widget.TextView;

import com.ixvafen.makefriends.network.Const;

public class TextUtil {

    /** writes any value into the view; null shows as an empty text */
    public static void setText(TextView textView, Object value) {
        if (textView == null) {
            return;
        }
        textView.setText(value == null ? "" : String.valueOf(value));
    }

    /** an 11-digit mainland mobile number starting with 1 */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /** 16-19 digits passing the Luhn check */
    public static boolean checkBankCard(String card) {
        if (card == null || !card.matches("[0-9]{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = card.length() - 1; i >= 0; i--) {
            int d = card.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** full address of a stored image path; an absolute http(s) address stays as it is */
    public static String getImagePath(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return Const.base() + (path == null ? "" : path);
    }
}
