/*
 * Tests the private-chat entry points and placing an order from a chat. Each test creates members
 * on the server, opens a profile, an offer detail page or the tips list, and checks that the
 * conversation screen starts with the member's id as targetId and name as title. The order tests
 * fill SuborderActivity's tags, time pickers and text fields, then check the validation messages
 * or the record added to server.db.orders. Screens fill from server replies, so the profile name,
 * the order target's name and the tip row are all polled with waitFor before anything is clicked.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.HongBaoActivity;
import com.ixvafen.makefriends.activity.LoginActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.activity.SuborderActivity;
import com.ixvafen.makefriends.activity.WebUrlActivity;
import com.ixvafen.makefriends.adapter.SuborderAdapter;
import com.ixvafen.makefriends.widget.MyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.Db;
import io.rong.imkit.ConversationStubActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-24: a private chat (Rong IM) and an order placed from it (SuborderActivity). */
public class ChatOrderJobsTest extends JobTestBase {

    /**
     * Registers an account with password 123456 and gives it a name, sex 2 and an area through
     * RegisterTwo; no offer or photo is added.
     */
    private int user(String tel, String name) {
        int id = server.addUser(tel, "123456");
        server.call("RegisterTwo", "memberId", id, "userName", name, "sex", 2, "area", "北京市");
        return id;
    }

    private NeedXQActivity profile(int memberId, final String name) {
        // Returns only once tv_name shows the name, so later clicks act on a loaded profile.
        final NeedXQActivity xq = start(NeedXQActivity.class, new Intent(app, NeedXQActivity.class).putExtra("memberId", memberId));
        waitFor("the profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(xq.findViewById(R.id.tv_name)).contains(name);
            }
        });
        return xq;
    }

    /**
     * The conversation is identified by its targetId, the member id as a string, and by its title.
     */
    private void assertChatWith(Activity chat, int memberId, String name) {
        assertTrue(chat instanceof ConversationStubActivity);
        assertEquals("" + memberId, chat.getIntent().getStringExtra("targetId"));
        assertEquals(name, chat.getIntent().getStringExtra("title"));
    }

    @Test
    public void chatFromProfile() {
        int me = signIn("13811000001");
        int her = user("13811000002", "小芳");

        // My own profile is awaited by my phone number as its name; its chat button must refuse
        // and start nothing.
        NeedXQActivity own = profile(me, "13811000001");
        click(own.getWindow().getDecorView(), R.id.tv_sure);
        waitForMessage(own, "不能跟自己聊天");
        assertNull(shadowOf(own).getNextStartedActivity());

        NeedXQActivity xq = profile(her, "小芳");
        click(xq.getWindow().getDecorView(), R.id.tv_sure);
        Activity chat = follow(xq);
        assertChatWith(chat, her, "小芳");
        // Her name must also appear somewhere in the conversation's views, not only in its extras.
        assertTrue(texts(chat.getWindow().getDecorView()).contains("小芳"));
    }

    @Test
    public void chatFromDetailPageAndTip() throws Exception {
        int me = signIn("13811000011");
        int her = user("13811000012", "小丽");
        // upRent stores a type-1 offer for her, which offerOf(her, 1) then finds.
        server.call("upRent", "memberId", her, "server_time", "周末", "rent_type", "吃饭,唱歌", "long_time", 1);
        int rentId = server.db.offerOf(her, 1).id;

        // the detail page's 聊天 button sends its bridge message
        WebUrlActivity web = start(WebUrlActivity.class, new Intent(app, WebUrlActivity.class).putExtra("type", "0")
                .putExtra("title", "出租详情").putExtra("pro", "rentId/").putExtra("Id", "" + rentId).putExtra("name", "小丽"));
        WebView view = (WebView) web.findViewById(R.id.wv_recharge);
        // Reads the whole served page, because the \A delimiter matches only at the start of
        // input, so next() returns everything.
        String page = new Scanner(new URL(shadowOf(view).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher chatButton = Pattern.compile("id=\"chat\" onclick='send\\((.*?)\\)'").matcher(page);
        assertTrue(chatButton.find());
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, "yy://" + Uri.encode(chatButton.group(1)));
        idle();
        assertChatWith(follow(web), her, "小丽");

        // a tip she gave me: 聊天 on its row
        server.call("Videos", "memberId", me, "title", "我的视频", "video", new byte[]{1, 2, 3}, "duration", "5");
        // For her to tip me she needs 50 in credit and a wallet password; she then pays 5 with pay
        // method 1 on my latest video.
        server.credit(her, 50);
        server.call("Changes", "memberId", her, "wallet_password", "654321");
        server.call("dashang", "memberId", her, "videoId", server.db.videos.get(server.db.videos.size() - 1).id,
                "pay_method", 1, "money", 5, "wallet_password", "654321");
        final HongBaoActivity tips = start(HongBaoActivity.class);
        waitFor("the tip", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until at least one tip row is laid out, because child 0 is tapped next.
                return ((RecyclerView) tips.findViewById(R.id.recycle_view)).getChildCount() > 0;
            }
        });
        click(((RecyclerView) tips.findViewById(R.id.recycle_view)).getChildAt(0), R.id.tv_liaotian);
        assertChatWith(follow(tips), her, "小丽");
    }

    /** picks a date and time in the shown DateTimePicker, yearsAhead after today, and confirms */
    private void pickTime(Activity activity, int id, int yearsAhead) {
        // Opening the picker is a click on the row with that id; the dialog is the latest one
        // shown.
        click(activity.getWindow().getDecorView(), id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) d.findViewById(R.id.picker_year);
        // Only the year wheel moves, forward from its current value, so month, day and time stay
        // as the picker set them.
        year.setValue(year.getValue() + yearsAhead);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private SuborderActivity waitForTarget(final SuborderActivity order, final String name) {
        waitFor("the target's name", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires an exact match on the whole text of tv_name.
                return name.equals(((TextView) order.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        return order;
    }

    @Test
    public void placeOrderFromChat() {
        // This account is approved on the server. The orderChecks account, signed in without
        // approval, is refused with 未实名认证不能下单和接单！.
        int me = server.addUser("13811000021", "123456");
        server.approve(me);
        int her = user("13811000022", "小雪");
        chatAsItStarts();
        // Signs in through the login screen, which must finish and start MainActivity.
        final LoginActivity login = start(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.et_username, "13811000021");
        type(login.getWindow().getDecorView(), R.id.et_password, "123456");
        click(login.getWindow().getDecorView(), R.id.tv_login);
        waitFor("signed in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        NeedXQActivity xq = profile(her, "小雪");
        click(xq.getWindow().getDecorView(), R.id.tv_sure);
        Activity chat = follow(xq);
        // The chat's 下单 plugin opens the order form aimed at the chat's target.
        SuborderActivity order = (SuborderActivity) followPlugin(chat, "下单");
        waitForTarget(order, "小雪");

        RecyclerView tags = (RecyclerView) order.findViewById(R.id.recycle_view);
        // The first tag row must read 吃饭, the one selected and later stored.
        TextView first = (TextView) tags.getChildAt(0).findViewById(R.id.tv_xiangmu);
        assertEquals("吃饭", first.getText().toString());
        first.performClick();
        // a tag's colours are its own: its row bound to an unchosen tag and back, as scrolling recycles it
        SuborderAdapter tagList = (SuborderAdapter) tags.getAdapter();
        SuborderAdapter.SuborderHolder holder = (SuborderAdapter.SuborderHolder) tags.getChildViewHolder(tags.getChildAt(0));
        // Binding the same holder to position 1 must show it unselected in #3f2845, and binding
        // position 0 again must restore it selected in white. So the chosen state follows the
        // position, not the recycled view.
        tagList.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList(false, Color.parseColor("#3f2845")), Arrays.asList(first.isSelected(), first.getCurrentTextColor()));
        tagList.onBindViewHolder(holder, 0);
        assertEquals(Arrays.asList(true, Color.WHITE), Arrays.asList(first.isSelected(), first.getCurrentTextColor()));
        // The start is a year ahead and the end two years ahead, so the end falls after the start.
        pickTime(order, R.id.ll_start, 1);
        pickTime(order, R.id.ll_end, 2);
        type(order.getWindow().getDecorView(), R.id.et_price, "200");
        type(order.getWindow().getDecorView(), R.id.et_address, "国贸");
        type(order.getWindow().getDecorView(), R.id.et_place, "地铁站");
        type(order.getWindow().getDecorView(), R.id.et_intreduce, "一起吃饭");
        click(order.getWindow().getDecorView(), R.id.tv_sure);
        // Success finishes the form after the message.
        waitForMessage(order, "下单成功，等待对方接受");
        assertTrue(order.isFinishing());

        // The newest stored order must be from me to her and carry only the chosen tag. Its status
        // is 0 and it holds both typed addresses.
        Db.Order o = server.db.orders.get(server.db.orders.size() - 1);
        assertEquals(me, o.memberId);
        assertEquals(her, o.memberIds);
        assertEquals(Arrays.asList("吃饭"), o.style);
        assertEquals(0, o.status);
        assertEquals("国贸", o.server_address);
        assertEquals("地铁站", o.converge_address);
        // server_time joins the start and end, each four-digit year, two-digit month, day, hour
        // and minute, with ~ between them.
        assertTrue(o.server_time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d~\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The price is stored as text and compared numerically within 0.001, so 200, 200.0 and
        // 200.00 all pass.
        assertEquals(200, Double.parseDouble(o.price), 0.001);
    }

    /** clicks the conversation's plugin button with that title and starts what it opens */
    private Activity followPlugin(Activity chat, String title) {
        // Searches the conversation's whole view tree for a TextView with exactly that title and
        // clicks it.
        View button = findText(chat.getWindow().getDecorView(), title);
        assertTrue("no plugin " + title, button != null);
        button.performClick();
        idle();
        return follow(chat);
    }

    private static View findText(View v, String text) {
        // Depth-first, with children visited in index order; the first match wins, and null means
        // no TextView has that exact text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void orderChecks() {
        signIn("13811000031");
        int her = user("13811000032", "小云");
        // The form is opened directly with mTargetId as a string and is used only after it has
        // loaded the target's name.
        SuborderActivity order = waitForTarget(start(SuborderActivity.class,
                new Intent(app, SuborderActivity.class).putExtra("mTargetId", "" + her)), "小云");
        View root = order.getWindow().getDecorView();
        // Each tap of tv_sure reports the first missing item in order: a project, the start time,
        // the end time, then the price.
        click(root, R.id.tv_sure);
        waitForMessage(order, "请至少选择一个交友项目！");

        // 其他: a project of one's own
        click(root, R.id.tv_qita);
        // 其他 shows a MyDialog; the text confirmed there becomes the tv_qita label and counts as
        // the chosen project.
        MyDialog other = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) other.findViewById(R.id.tv_edit)).setText("爬山");
        other.findViewById(R.id.btn_dialog_sure).performClick();
        idle();
        assertEquals("爬山", ((TextView) order.findViewById(R.id.tv_qita)).getText().toString());
        click(root, R.id.tv_sure);
        waitForMessage(order, "请选择开始时间！");
        pickTime(order, R.id.ll_start, 1);
        click(root, R.id.tv_sure);
        waitForMessage(order, "请选择结束时间！");
        pickTime(order, R.id.ll_end, 1);
        click(root, R.id.tv_sure);
        waitForMessage(order, "请填写金额！");

        // the server refuses an order from a user without a verified identity
        int orders = server.db.orders.size();
        // With every field filled, only the server's identity check is left to refuse, and the
        // order count must stay unchanged.
        type(root, R.id.et_price, "100");
        click(root, R.id.tv_sure);
        waitForMessage(order, "未实名认证不能下单和接单！");
        assertEquals(orders, server.db.orders.size());
        // A refused order neither finishes the form nor shows the success toast.
        assertTrue(!order.isFinishing() && !ShadowToast.showedToast("下单成功，等待对方接受"));
    }
}
