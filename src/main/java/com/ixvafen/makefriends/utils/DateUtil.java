/*
 * Reads the current year from a Calendar in the device's default time zone.
 */
package com.ixvafen.makefriends.utils;

import java.util.Calendar;

public class DateUtil {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
