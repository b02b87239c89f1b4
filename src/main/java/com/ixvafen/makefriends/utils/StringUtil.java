package com.ixvafen.makefriends.utils;

import java.text.DecimalFormat;

public class StringUtil {

    /** null, "" or only blanks */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** empty, or the text "null" a server may send for a missing value */
    public static boolean isNull(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /** only digits 0-9, at least one */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    public static String toString(Object obj) {
        return toString(obj, "");
    }

    public static String toString(Object obj, String def) {
        if (obj == null) {
            return def;
        }
        String s = String.valueOf(obj);
        return isNull(s) ? def : s;
    }

    /** a distance in metres: "850m" below one kilometre, else "1.25km" */
    public static String distance(double meters) {
        if (meters < 1000) {
            return (int) Math.round(meters) + "m";
        }
        return new DecimalFormat("0.##").format(meters / 1000.0) + "km";
    }
}
