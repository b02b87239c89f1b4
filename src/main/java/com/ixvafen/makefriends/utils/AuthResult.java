/*
 * Reads resultStatus straight from the raw map and picks result_code and auth_code out of the
 * "result" entry. A missing map, entry or key leaves that field null, and the getters return the
 * fields as they are.
 */
package com.ixvafen.makefriends.utils;

import java.util.Map;

/** The result map of an Alipay auth call; "result" holds "&"-separated key=value pairs. */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without "=" are skipped, and a repeated key overwrites the earlier value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            // Everything after the first "=" is kept, so "a=b=c" gives key "a" and value "b=c";
            // the value is trimmed only when brackets are removed.
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        String v = value.trim();
        // Trims, then strips any run of leading and trailing quotes and braces, so "{\"200\"}"
        // becomes 200.
        while (v.length() > 0 && (v.charAt(0) == '"' || v.charAt(0) == '{')) {
            v = v.substring(1);
        }
        while (v.length() > 0 && (v.charAt(v.length() - 1) == '"' || v.charAt(v.length() - 1) == '}')) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
