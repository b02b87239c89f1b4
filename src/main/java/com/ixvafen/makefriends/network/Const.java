/*
 * Derives every API URL from the makefriends.server system property, which has a local default,
 * and also holds an app id string and two color ints. The three methods chain: api() is base()
 * plus api.php/, and base() is server() plus nvzunanzu/.
 */
package com.ixvafen.makefriends.network;

public class Const {
    public static final String APP_ID = "wx0000000000000000";
    public static final int COLOR_YELLOW = 0xFFFFC107;
    public static final int COLOR_BG = 0xFFFFFFFF;

    /**
     * The property is read on each call rather than cached, so setting it later redirects all
     * following requests. The value must end with a slash because base() appends to it directly.
     */
    public static String server() {
        return System.getProperty("makefriends.server", "http://127.0.0.1:8080/");
    }

    public static String base() {
        return server() + "nvzunanzu/";
    }

    public static String api() {
        return base() + "api.php/";
    }
}
