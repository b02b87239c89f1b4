package com.ixvafen.makefriends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.WelcomeActivity;
import com.ixvafen.makefriends.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the API stand-in on a loopback port, the device located in Beijing, the manifest's launcher
 * activity started as Android's launcher does, and each screen it reaches printed. Not part of the test suite
 * (its name matches no test pattern); run it with -Dtest=StartApp.
 */
public class StartApp extends JobTestBase {
    @Test
    public void start() throws Exception {
        BaseApp.getModel().clear(); // a first run: no location or login kept yet
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        System.out.println("API stand-in at " + server.url());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher =
                Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        if (launcher.get() instanceof WelcomeActivity) {
            // the phone's geocoder answers for the position above
            shadowOf(((WelcomeActivity) launcher.get()).geocoder).setFromLocation(Collections.singletonList(address));
        }
        Activity current = launcher.start().postCreate(null).resume().visible().get();
        for (int screen = 0; screen < 8 && current != null; screen++) {
            print(current);
            current = next(current);
        }
    }

    /** lets the app run (its timers, the network) until it starts another screen */
    private Activity next(Activity current) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            Intent intent = shadowOf(current).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        return null;
    }

    private void print(Activity activity) {
        idle();
        TextView title = activity.findViewById(R.id.toolbar_title);
        System.out.println("== " + activity.getClass().getSimpleName()
                + " | title: " + (title != null && title.getText().length() > 0 ? title.getText() : activity.getTitle()));
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
    }
}
