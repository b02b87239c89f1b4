package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvafen.makefriends.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seeding and screen helpers of the browse job tests (Part 2 B). */
abstract class BrowseJobsBase extends JobTestBase {

    /** a member located at (jing, wei) with a profile (area as the pickers write it) */
    static int person(String tel, String name, int sex, String age, String area, double jing, double wei) {
        int id = server.addUser(tel, "123456");
        server.call("changeInfo", "memberId", id, "userName", name, "sex", sex, "age", age, "area", area);
        server.call("Login", "tels", tel, "password", "123456", "jing", jing, "wei", wei);
        return id;
    }

    static int person(String tel, String name, int sex, String age, String area) {
        return person(tel, name, sex, age, area, 116.41, 39.91);
    }

    /** publishes the member's offer (kind 1) or demand (kind 2); returns its id */
    static int offer(int memberId, int kind, String types) {
        server.call(kind == 1 ? "upRent" : "upNeed", "memberId", memberId, "server_time", "周末",
                kind == 1 ? "rent_type" : "need_type", types);
        return server.db.offerOf(memberId, kind).id;
    }

    void waitForRow(final RecyclerView list, final String text) {
        waitFor("a row showing " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains(text);
            }
        });
    }

    /** clicks the shown row that shows the text */
    void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** clicks the shown text view with that text */
    void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    /** the activity started last, checked to be of the class */
    Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** picks the option in the wheel dialog showing it and confirms */
    void pick(final String option) {
        final Dialog[] shown = new Dialog[1];
        waitFor("a picker offering " + option, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                NumberPicker w = d == null || !d.isShowing() ? null : (NumberPicker) d.findViewById(R.id.picker_option_wheel);
                shown[0] = d;
                return w != null && Arrays.asList(w.getDisplayedValues()).contains(option);
            }
        });
        NumberPicker wheel = (NumberPicker) shown[0].findViewById(R.id.picker_option_wheel);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        ((AlertDialog) shown[0]).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Android brings the singleTask activity's own instance back to the front with the intent */
    <A extends Activity> void bringBack(ActivityController<A> controller, Intent next) throws Exception {
        ActivityInfo info = app.getPackageManager().getActivityInfo(next.getComponent(), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertEquals(controller.get().getClass().getName(), next.getComponent().getClassName());
        controller.newIntent(next).restart().resume();
        idle();
    }

    /** the view of the main screen's tab */
    static View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycle_view);
    }

    /** waits for the message, then lets it time out (a snackbar waits for the one before it) */
    void message(Activity a, String text) {
        waitForMessage(a, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** the wait dialog ("加载中...") is gone and no other dialog shows */
    void assertNoDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
    }
}
