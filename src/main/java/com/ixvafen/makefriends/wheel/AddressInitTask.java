/*
 * Works in two phases: doInBackground stores the preselect names and parses the whole asset off
 * the main thread, then onPostExecute opens the province picker on the main thread. Each picker's
 * listener opens the next, so the user's picks drive the chain, and the TextView changes only on
 * the final pick. The JSON is read as an array of objects with "name" and a "city" array, whose
 * objects have "name" and an "area" array of strings.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.ixvafen.makefriends.utils.ToolsUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Province / city (/ county) choice. execute(province, city[, county]) names the items to preselect
 * ("北京" also matches "北京市"). Loads assets/city.json in the background, then shows one OptionPicker after
 * another: province, city, county (skipped when hideCounty), and writes the chosen names into the TextView
 * separated by single spaces ("北京 北京 东城", or "北京 北京" when hideCounty).
 */
public class AddressInitTask extends AsyncTask<String, Void, JSONArray> {

    private final Activity activity;
    private final boolean hideCounty;
    private final TextView textView;
    /**
     * Set in doInBackground and read later by the pickers on the main thread.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;

    public AddressInitTask(Activity activity, TextView textView) {
        this(activity, false, textView);
    }

    public AddressInitTask(Activity activity, boolean hideCounty, TextView textView) {
        this.activity = activity;
        this.hideCounty = hideCounty;
        this.textView = textView;
    }

    @Override
    protected JSONArray doInBackground(String... selected) {
        // Missing arguments stay null, which indexOf turns into 0, so the first item is
        // preselected.
        selectedProvince = selected.length > 0 ? selected[0] : null;
        selectedCity = selected.length > 1 ? selected[1] : null;
        selectedCounty = selected.length > 2 ? selected[2] : null;
        InputStream in = null;
        try {
            in = activity.getAssets().open("city.json");
            // Loads the whole file into memory before parsing.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8 so the Chinese names survive.
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Any read or parse failure becomes null, which onPostExecute reports with a toast.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(JSONArray provinces) {
        // An empty array or a finishing activity is handled like a failed load: a toast and no
        // picker.
        if (provinces == null || provinces.length() == 0 || activity.isFinishing()) {
            ToolsUtils.toast(activity, "地区数据初始化失败");
            return;
        }
        final JSONObject[] list = objects(provinces);
        OptionPicker picker = new OptionPicker(activity, names(list));
        // The preselect only moves the initial position; the user can still pick anything.
        picker.setSelectedIndex(indexOf(list, selectedProvince));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String province) {
                // The picked name comes from names(list), so the exact pass finds it; duplicate
                // names resolve to the first.
                pickCity(province, list[indexOf(list, province)].optJSONArray("city"));
            }
        });
        picker.show();
    }

    /**
     * The stored city preselect applies to whichever province was picked; if that province lacks
     * it, the prefix pass or 0 decides.
     */
    private void pickCity(final String province, JSONArray cities) {
        final JSONObject[] list = objects(cities);
        OptionPicker picker = new OptionPicker(activity, names(list));
        picker.setSelectedIndex(indexOf(list, selectedCity));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String city) {
                JSONArray counties = list[indexOf(list, city)].optJSONArray("area");
                // Two names are written when counties are hidden or the city has no non-empty
                // "area" list, so a city without counties ends the chain early.
                if (hideCounty || counties == null || counties.length() == 0) {
                    textView.setText(province + " " + city);
                } else {
                    pickCounty(province, city, counties);
                }
            }
        });
        picker.show();
    }

    private void pickCounty(final String province, final String city, JSONArray counties) {
        // Counties are plain strings, not objects, so names come straight from the array.
        String[] names = new String[counties.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.optString(i);
        }
        OptionPicker picker = new OptionPicker(activity, names);
        picker.setSelectedIndex(indexOf(names, selectedCounty));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String county) {
                textView.setText(province + " " + city + " " + county);
            }
        });
        picker.show();
    }

    private static JSONObject[] objects(JSONArray array) {
        JSONObject[] list = new JSONObject[array.length()];
        for (int i = 0; i < list.length; i++) {
            list[i] = array.optJSONObject(i);
        }
        return list;
    }

    private static String[] names(JSONObject[] list) {
        String[] names = new String[list.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = list[i].optString("name");
        }
        return names;
    }

    /**
     * Rebuilds the names array on each call.
     */
    private static int indexOf(JSONObject[] list, String name) {
        return indexOf(names(list), name);
    }

    /** exact name first, else a name that one of the two starts with ("北京" / "北京市"); 0 when none */
    private static int indexOf(String[] names, String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        // First pass: exact match wins, so "北京市" picks itself even if "北京" came earlier.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // Second pass: a prefix either way; with names "北京市" and "天津市", "天津" matches neither
        // exactly and gets index 1.
        for (int i = 0; i < names.length; i++) {
            if (name.startsWith(names[i]) || names[i].startsWith(name)) {
                return i;
            }
        }
        return 0;
    }
}
