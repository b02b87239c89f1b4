/*
 * Splash screen that gets one location fix, reverse-geocodes it and stores coordinates plus
 * province, city and county in the app model, then opens the intro or the login screen. Location
 * permission is checked once, on the first resume; if it is refused, the screen closes. locate()
 * uses the newest cached fix from GPS or network, or otherwise listens on every available provider
 * of the two. onLocation accepts only the first fix, geocodes on a worker thread and returns to
 * the UI thread to save and route.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import java.io.IOException;
import java.util.List;

/**
 * 启动页：定位（经纬度、省市县）后进入引导页 / 登录页（自动登录由登录页完成）
 */
public class WelcomeActivity extends Activity {
    private static final int REQUEST_LOCATION = 1;
    /**
     * With both providers cached, the newer fix wins whatever the order here.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private LocationManager locationManager;
    public Geocoder geocoder;
    private LocationListener listener;
    /**
     * Makes the permission check run once, even though onResume repeats, e.g. after the permission
     * dialog closes.
     */
    private boolean started = false;
    /**
     * Ensures only the first fix is saved and routed, even if both providers report.
     */
    private boolean located = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_welcome);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            if (hasPermission()) {
                locate();
            } else {
                // Requests both levels; hasPermission accepts either one being granted.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are not read; the current permission state is checked again instead.
        if (requestCode == REQUEST_LOCATION) {
            if (hasPermission()) {
                locate();
            } else {
                ToolsUtils.toast(this, "请开启定位权限！");
                // If neither permission is granted, the toast is shown and this screen closes
                // without routing.
                finish();
            }
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * locate() is called only after hasPermission() returned true, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        List<String> all = locationManager.getAllProviders();
        Location last = null;
        for (String provider : PROVIDERS) {
            // Providers absent on the device are skipped.
            if (all.contains(provider)) {
                Location l = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp. A GPS fix at time 1000 and a network
                // fix at 2000 leave the network fix in last.
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        }
        // Any cached fix is used immediately, whatever its age, and no listener is registered.
        if (last != null) {
            onLocation(last);
            return;
        }
        // 没有缓存的位置：等待一次定位
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Stays false when neither provider exists. The user is then told, no updates are
        // requested and nothing routes onward.
        boolean waiting = false;
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) {
                // 1000 ms minimum interval and 0 m minimum distance. Callbacks arrive on this
                // thread's looper, which is the main one here.
                locationManager.requestLocationUpdates(provider, 1000, 0, listener);
                waiting = true;
            }
        }
        if (!waiting) {
            ToolsUtils.toast(this, "定位失败，请开启定位服务！");
        }
    }

    private void onLocation(Location location) {
        // Ignores a null location and any fix after the first.
        if (located || location == null) {
            return;
        }
        located = true;
        // Stops updates after the first fix. listener is null when a cached fix was used.
        if (listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
        }
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        // 逆地理编码可能联网，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address address = null;
                // Without a geocoder backend, or when the lookup fails or returns nothing, address
                // stays null and only the coordinates are saved.
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one address.
                        List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                        if (list != null && !list.isEmpty()) {
                            address = list.get(0);
                        }
                    } catch (IOException e) {
                        Log.e("TAG", "逆地理编码失败：" + e);
                    }
                }
                final Address result = address;
                // Model writes and navigation run back on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        save(latitude, longitude, result);
                        route();
                    }
                });
            }
        }).start();
    }

    private void save(double latitude, double longitude, Address address) {
        BaseApp.getModel().setLatitude(String.valueOf(latitude));
        BaseApp.getModel().setLongitude(String.valueOf(longitude));
        if (address != null) {
            String province = address.getAdminArea();
            // City falls back to the province when the locality is empty, and county falls back
            // from sub-locality to sub-admin area.
            String city = StringUtil.isEmpty(address.getLocality()) ? province : address.getLocality();
            String county = StringUtil.isEmpty(address.getSubLocality()) ? address.getSubAdminArea() : address.getSubLocality();
            BaseApp.getModel().setProvince(province);
            BaseApp.getModel().setCity(city);
            BaseApp.getModel().setCounty(county);
            // locatedCity is overwritten only with a non-empty city, so a missing city keeps the
            // earlier value.
            if (!StringUtil.isEmpty(city)) {
                BaseApp.getModel().setLocatedCity(city);
            }
        }
    }

    private void route() {
        // Skips navigation if the activity is already finishing, for example after the user left
        // during geocoding.
        if (isFinishing()) {
            return;
        }
        // Any value other than exactly "yes", including null, sends the user to the intro screen.
        if (!"yes".equals(BaseApp.getModel().getIsIntro())) {
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            // 自动登录也经由登录页：LoginActivity 用保存的手机号和密码登录
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates if the screen is destroyed before any fix arrived.
        if (listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
        }
    }
}
