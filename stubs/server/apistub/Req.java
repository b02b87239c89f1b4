// Stand-in for the app's server (the real server cannot be had): one API request's fields and uploaded files.
package apistub;

import java.util.LinkedHashMap;
import java.util.Map;

class Req {
    static class Part {
        String filename;
        byte[] bytes;
    }

    /** an error answer: code 0 with this message (what the app shows) */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();

    /** the field, or null when absent or blank */
    String s(String key) {
        String v = fields.get(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** the field, or fails with msg */
    String need(String key, String msg) {
        String v = s(key);
        if (v == null) {
            throw new Fail(msg);
        }
        return v;
    }

    int i(String key) {
        double d = d(key);
        return Double.isNaN(d) ? 0 : (int) d;
    }

    /** the number, or NaN */
    double d(String key) {
        try {
            return Double.parseDouble(s(key));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    Part file(String name, String msg) {
        Part f = files.get(name);
        if (f == null || f.bytes.length == 0) {
            throw new Fail(msg);
        }
        return f;
    }
}
