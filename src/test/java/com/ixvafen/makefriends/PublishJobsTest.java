/*
 * Tests the screens that publish, edit and hide a member's offer (交友) and demand (需求) against the
 * test server. Each test signs in and reports a location, opens a publish screen from its list or
 * from the mine tab, waits for the header to show the member, then picks times in the picker
 * dialog, ticks tags in the grid, types an own tag in the 其他 dialog, submits, and checks both the
 * toast and the record server.db.offerOf returns (type 1 for offers, 2 for demands). One test also
 * holds the server back until screens are destroyed and checks that the late answers cause no
 * crash.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.CommentsActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyNeedInfoActivity;
import com.ixvafen.makefriends.activity.MyRentalInfoActivity;
import com.ixvafen.makefriends.activity.NeedInfoActivity;
import com.ixvafen.makefriends.activity.RentalInfoActivity;
import com.ixvafen.makefriends.widget.MyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 39-42: publishing my offer (交友) and my demand (需求), and showing / hiding them. */
public class PublishJobsTest extends JobTestBase {

    /** signs in and tells the server where the member is, as LoginActivity does */
    private int located(String tel) {
        int id = signIn(tel);
        // The header later shows the phone number, which is why waitForName is given tel.
        server.call("Login", "tels", tel, "password", "123456", "jing", "116.4074", "wei", "39.9042",
                "last_area", "北京市");
        return id;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** waits for the screen's first answer: the member's name in the header */
    private void waitForName(final Activity a, final String name) {
        // The header name is the first server answer; interacting before it arrives could race the
        // prefill overwriting the test's input.
        waitFor("prefill", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString());
            }
        });
    }

    /** ticks a tag of the grid */
    private void tick(Activity a, String tag) {
        // Walks every view inside the grid, so nested item layouts are searched; the first
        // TextView with the exact text is clicked.
        for (View v : views(a.findViewById(R.id.recycle_view))) {
            if (v instanceof TextView && tag.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        // A missing tag fails the test here instead of submitting without it.
        throw new AssertionError("no tag " + tag);
    }

    private static List<View> views(View v) {
        // Depth-first, the view itself before its children.
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** opens the time picker of the row, moves the year by years, confirms */
    private void pickTime(Activity a, int row, int years) {
        click(root(a), row);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) d.findViewById(R.id.picker_year);
        // NumberPicker clamps setValue to its range, so years moves the year only within the
        // picker's years; 0 keeps the current year.
        year.setValue(year.getValue() + years);
        ((NumberPicker) d.findViewById(R.id.picker_hour)).setValue(9);
        ((NumberPicker) d.findViewById(R.id.picker_minute)).setValue(30);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** 其他: the own tag typed into the dialog */
    private void other(Activity a, String tag) {
        click(root(a), R.id.tv_qita);
        MyDialog d = (MyDialog) ShadowDialog.getLatestDialog();
        // The typed tag appears in tv_qita and is sent after the grid's ticked tags.
        type(d.getWindow().getDecorView(), R.id.tv_edit, tag);
        click(d.getWindow().getDecorView(), R.id.btn_dialog_sure);
    }

    @Test
    public void publishOfferFromTheOffersList() {
        String tel = "13800391001";
        int me = located(tel);
        // A controller rather than start is used so the list can be paused, stopped and later
        // resumed, as when returning to it.
        ActivityController<RentalInfoActivity> list = Robolectric.buildActivity(RentalInfoActivity.class).setup();
        click(root(list.get()), R.id.iv_tianjia);
        final MyRentalInfoActivity a = (MyRentalInfoActivity) follow(list.get());
        list.pause().stop();
        assertEquals("发布交友信息", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        waitForName(a, tel);

        pickTime(a, R.id.ll_start, 0);
        pickTime(a, R.id.ll_end, 1);
        tick(a, "唱歌");
        tick(a, "电影");
        other(a, "桌游");
        type(root(a), R.id.et_intreduce, "周末有空");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "交友信息发布成功");
        // Success closes the publish screen.
        assertTrue(a.isFinishing());

        Db.Offer o = server.db.offerOf(me, 1);
        String start = ((TextView) a.findViewById(R.id.tv_start)).getText().toString();
        String end = ((TextView) a.findViewById(R.id.tv_end)).getText().toString();
        assertTrue(start.endsWith(" 09:30"));
        // The stored time is the start and end as shown, joined by ~.
        assertEquals(start + "~" + end, o.server_time);
        // The end was moved one year forward: a start in year Y gives an end in year Y + 1.
        assertEquals(Integer.parseInt(start.substring(0, 4)) + 1, Integer.parseInt(end.substring(0, 4)));
        assertEquals(Arrays.asList("唱歌", "电影", "桌游"), o.types);
        assertEquals("周末有空", o.instructions);
        // A picked range is stored as long_time 1; choosing 长期 stores 2, as the other tests show.
        assertEquals(1, o.long_time);

        // back on the offers list: it reloads and shows the offer
        list.restart().start().resume();
        final View listRoot = root(list.get());
        waitFor("my offer in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(listRoot).contains(tel) && texts(listRoot).contains("桌游");
            }
        });
    }

    @Test
    public void editAndHideOfferFromMe() {
        String tel = "13800391002";
        int me = located(tel);
        // 桌游 is not one of the grid's tags, so the screen shows it in tv_qita while the known tags
        // come back ticked.
        server.call("upRent", "memberId", me, "server_time", "2030-01-02 10:00~2030-01-03 18:00",
                "rent_type", "吃饭,聊天,桌游", "instructions", "老地方", "long_time", 1);
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        click(root(main), R.id.ll_rent_info);
        MyRentalInfoActivity a = (MyRentalInfoActivity) follow(main);
        waitForName(a, tel);
        assertEquals("2030-01-02 10:00", ((TextView) a.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("2030-01-03 18:00", ((TextView) a.findViewById(R.id.tv_end)).getText().toString());
        assertEquals("桌游", ((TextView) a.findViewById(R.id.tv_qita)).getText().toString());
        assertEquals("老地方", ((TextView) a.findViewById(R.id.et_intreduce)).getText().toString());
        assertTrue(a.lists.get(0).selected && a.lists.get(2).selected && !a.lists.get(1).selected);
        // A selected iv_hint stands for a shown offer; each click flips it, and the server stores
        // 2 for hidden and 1 for shown.
        assertTrue(a.findViewById(R.id.iv_hint).isSelected());

        click(root(a), R.id.iv_hint);
        waitForMessage(a, "交友信息已隐藏");
        assertEquals(2, server.db.offerOf(me, 1).status);
        click(root(a), R.id.iv_hint);
        waitForMessage(a, "交友信息已显示");
        assertEquals(1, server.db.offerOf(me, 1).status);

        // edit: long-term instead of the range; the same offer is updated
        click(root(a), R.id.ll_changqi);
        // 聊天 came prefilled, so this click unticks it: 吃饭,聊天,桌游 is saved as 吃饭,桌游.
        tick(a, "聊天");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "交友信息发布成功");
        Db.Offer o = server.db.offerOf(me, 1);
        assertEquals(2, o.long_time);
        assertEquals(Arrays.asList("吃饭", "桌游"), o.types);
        // Editing updates the member's single offer instead of adding a second one.
        assertEquals(1, server.db.offers.stream().filter(x -> x.memberId == me).count());
    }

    @Test
    public void publishDemandFromTheDemandsList() {
        String tel = "13800391003";
        int me = located(tel);
        ActivityController<NeedInfoActivity> list = Robolectric.buildActivity(NeedInfoActivity.class).setup();
        click(root(list.get()), R.id.iv_tianjia);
        MyNeedInfoActivity a = (MyNeedInfoActivity) follow(list.get());
        list.pause().stop();
        assertEquals("发布需求信息", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        waitForName(a, tel);

        // Long-term needs no picked times, so only a tag is required besides the typed fields.
        click(root(a), R.id.ll_changqi);
        tick(a, "品茶");
        type(root(a), R.id.et_address, "王府井");
        type(root(a), R.id.et_price, "200");
        type(root(a), R.id.et_intreduce, "找人喝茶");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "需求信息发布成功");
        assertTrue(a.isFinishing());
        Db.Offer o = server.db.offerOf(me, 2);
        assertEquals(2, o.long_time);
        assertEquals(Arrays.asList("品茶"), o.types);
        assertEquals("王府井", o.address);
        // The price is kept as the typed string.
        assertEquals("200", o.price);
        assertEquals("找人喝茶", o.instructions);

        list.restart().start().resume();
        final View listRoot = root(list.get());
        waitFor("my demand in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(listRoot).contains(tel) && texts(listRoot).contains("品茶");
            }
        });
    }

    @Test
    public void editAndHideDemandFromMe() {
        String tel = "13800391004";
        int me = located(tel);
        server.call("upNeed", "memberId", me, "server_time", "2030-05-01 08:00~2030-05-02 08:00",
                "need_type", "旅游", "address", "颐和园", "price", "300", "instructions", "带路", "long_time", 1);
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        click(root(main), R.id.ll_need_info);
        MyNeedInfoActivity a = (MyNeedInfoActivity) follow(main);
        waitForName(a, tel);
        assertEquals("颐和园", ((TextView) a.findViewById(R.id.et_address)).getText().toString());
        assertEquals("300", ((TextView) a.findViewById(R.id.et_price)).getText().toString());
        assertEquals("2030-05-01 08:00", ((TextView) a.findViewById(R.id.tv_start)).getText().toString());

        click(root(a), R.id.iv_hint);
        waitForMessage(a, "需求信息已隐藏");
        assertEquals(2, server.db.offerOf(me, 2).status);
        click(root(a), R.id.iv_hint);
        waitForMessage(a, "需求信息已显示");
        assertEquals(1, server.db.offerOf(me, 2).status);

        type(root(a), R.id.et_price, "350");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "需求信息发布成功");
        assertEquals("350", server.db.offerOf(me, 2).price);
        // Changing only the price leaves the prefilled time range as it was.
        assertEquals("2030-05-01 08:00~2030-05-02 08:00", server.db.offerOf(me, 2).server_time);
    }

    /** closing 发布需求信息 before upNeed answers, backing out of 评论我的 before its list arrives */
    @Test
    public void answersArrivingAfterTheirScreenClosedAreLeft() throws Exception {
        String tel = "13800391006";
        int me = located(tel);
        ActivityController<MyNeedInfoActivity> need = Robolectric.buildActivity(MyNeedInfoActivity.class).setup();
        waitForName(need.get(), tel);
        click(root(need.get()), R.id.ll_changqi);
        tick(need.get(), "品茶");
        type(root(need.get()), R.id.et_address, "王府井");
        type(root(need.get()), R.id.et_price, "200");
        // Rx hands an answer's crash to the main thread's handler, which on a phone ends the app
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler kept = Thread.currentThread().getUncaughtExceptionHandler();
        // Crashes are collected instead of ending the test run; the old handler is put back in the
        // finally block.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Holding server.db's monitor keeps the server from answering until both screens are
        // destroyed; CommentsActivity's list request is sent and left unanswered the same way.
        synchronized (server.db) { // the server answers once both screens are closed
            click(root(need.get()), R.id.tv_sure);
            need.pause().stop().destroy();
            Robolectric.buildActivity(CommentsActivity.class).setup().pause().stop().destroy();
        }
        try {
            // Lets the held answers arrive now, after their screens are gone.
            settleRequests();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(kept);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
        // The demand is still stored even though its screen closed before the answer.
        assertEquals(Arrays.asList("品茶"), server.db.offerOf(me, 2).types);
    }

    @Test
    public void publishingAsksForTimeAndTags() {
        int me = located("13800391005");
        MyRentalInfoActivity rent = start(MyRentalInfoActivity.class);
        waitForName(rent, "13800391005");
        // Submitting with no time chosen is stopped in the app.
        click(root(rent), R.id.tv_sure);
        waitForMessage(rent, "请选择交友时间！");
        click(root(rent), R.id.ll_changqi);
        click(root(rent), R.id.tv_sure);
        // Long-term without any tag is stopped next.
        waitForMessage(rent, "请至少选择一个交友项目！");
        // showing an offer that was never published: the server's answer is shown
        click(root(rent), R.id.iv_hint);
        // This message comes from the server, not from a check in the app.
        waitForMessage(rent, "您还没有发布交友信息！");

        MyNeedInfoActivity need = start(MyNeedInfoActivity.class);
        waitForName(need, "13800391005");
        pickTime(need, R.id.ll_start, 0);
        // Only the start is picked, so the time check still fails.
        click(root(need), R.id.tv_sure);
        waitForMessage(need, "请选择需求时间！");
        pickTime(need, R.id.ll_end, 0);
        click(root(need), R.id.tv_sure);
        waitForMessage(need, "请至少选择一个需求项目！");
        // None of the refused submissions created a record.
        assertNull(server.db.offerOf(me, 1));
        assertNull(server.db.offerOf(me, 2));
        assertFalse(ShadowToast.showedToast("需求信息发布成功"));
    }
}
