package com.ixvafen.makefriends;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.WelcomeActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.UserModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the job tests: the API stand-in on a loopback port, a located device, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static ApiServer server;
    protected Application app;

    @Before
    public void setUpServerAndDevice() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("makefriends.server", server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // an x86 device: FFmpegAndroid's Android binary then reports that it can't run (Robolectric's default ABI is arm)
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        UserModel model = BaseApp.getModel();
        model.setLatitude("39.9042");
        model.setLongitude("116.4074");
        model.setProvince("北京市");
        model.setCity("北京市");
        model.setLocatedCity("北京市");
        model.setCounty("东城区");
    }

    /** library statics that outlive a test: ButterKnife's click debounce (re-enabled by a post that a test may leave
     *  unrun, e.g. when it fails in a click) and the LocalBroadcastManager holding earlier tests' receivers */
    @Before
    public void resetLibraryStatics() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field lbm = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null);
    }

    /** lets the requests still on their way finish within this test: their answers (e.g. the order page's refreshing
     *  Login, which writes the model) would otherwise be handled in the next test */
    @org.junit.After
    public void settleRequests() throws Exception {
        java.lang.reflect.Field client = com.ixvafen.makefriends.network.HttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** registers a user on the server and keeps it in the model as a login does; returns its member id */
    protected int signIn(String tel) {
        int id = server.addUser(tel, "123456");
        UserModel model = BaseApp.getModel();
        model.setLogin(true);
        model.setId(id);
        model.setUsername(tel);
        model.setUserPhone(tel);
        model.setPassword("123456");
        return id;
    }

    /** the chat SDK's extensions as it starts, only its default one (earlier tests may have signed in, which
     *  registers the app's extension); returns the manager */
    protected RongExtensionManager chatAsItStarts() {
        RongExtensionManager modules = RongExtensionManager.getInstance();
        for (IExtensionModule module : modules.getExtensionModules()) {
            modules.unregisterExtensionModule(module);
        }
        modules.registerExtensionModule(new DefaultExtensionModule());
        return modules;
    }

    /** gives the device a position in Beijing and starts the manifest's launcher activity as Android's launcher does,
     *  the phone's geocoder answering for that position */
    protected Activity launch() {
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
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher;
        try {
            launcher = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (launcher.get() instanceof WelcomeActivity) {
            shadowOf(((WelcomeActivity) launcher.get()).geocoder).setFromLocation(Collections.singletonList(address));
        }
        return launcher.start().postCreate(null).resume().visible().get();
    }

    /** opens MainActivity's video tab: FFmpegAndroid (which the tab loads) masks the app's ApplicationInfo flags, and
     *  under Robolectric the package manager shares them, so Glide reads the manifest before and the flags are put back after */
    protected void openVideoTab(MainActivity main) {
        Glide.get(app);
        int flags = app.getApplicationInfo().flags;
        click(main.getWindow().getDecorView(), R.id.tab_video);
        app.getApplicationInfo().flags = flags;
    }

    protected <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** starts the activity that the given one asked for last, as Android would */
    @SuppressWarnings("unchecked")
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until the condition holds (network answers arrive on other threads) */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /** waits until an activity of the class (Activity.class: any) is started; returns its intent (others started
     *  before it are passed over) */
    protected Intent waitForStart(Class<? extends Activity> cls) {
        return waitForStart(cls, 10000);
    }

    protected Intent waitForStart(Class<? extends Activity> cls, long millis) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && cls.isAssignableFrom(Class.forName(i.getComponent().getClassName()))) {
                        return i;
                    }
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting for " + cls.getSimpleName() + " to start");
    }

    /** waits until a snackbar or toast shows the text */
    protected void waitForMessage(final Activity activity, final String text) {
        waitFor("message " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text) || ShadowToast.showedToast(text);
            }
        });
    }

    protected void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /** the texts of the shown text views below root */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
