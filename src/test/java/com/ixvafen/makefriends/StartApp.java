package com.ixvafen.makefriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixvafen.makefriends.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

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
        System.out.println("API stand-in at " + server.url());
        Activity current = launch();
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
