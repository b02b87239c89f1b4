/*
 * Exercises the order pages against the test server in Robolectric: each test creates members and
 * orders through the server's own endpoints, opens the order page, clicks a row's buttons, then
 * checks both the shown rows and the order stored in server.db. The open helpers store the screen
 * and the MyOrderFragment in fields that loaded, tab, list and row then read, so an open call must
 * come before any of them. Every list switch and reload is synchronised by waiting for the
 * fragment's progress dialog to close.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyNoticeActivity;
import com.ixvafen.makefriends.activity.MyOrderActivity;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.activity.OrderInfoActivity;
import com.ixvafen.makefriends.activity.SearchResultActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.base.ToolBarFragment;
import com.ixvafen.makefriends.fragment.MyOrderFragment;
import com.ixvafen.makefriends.widget.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-38: my orders by status, the actions on an order's row, paying, the details and the order notices. */
public class OrderJobsTest extends JobTestBase {
    /**
     * Set by openOrders and openOrdersFromHome; the badge check and follow in orderDetails read
     * it.
     */
    private MainActivity main;
    /** the screen showing the order page: the main screen's 订单 tab or MyOrderActivity */
    private Activity screen;
    /**
     * Null until orderPage finds the fragment; loaded, tab, list and row all dereference it.
     */
    private MyOrderFragment orders;

    /**
     * SwipeRefreshFragment.page is static, so recreating screens does not reset it; setting it to
     * 1 makes each test's first list request ask for the first page.
     */
    @Before
    public void resetPage() {
        SwipeRefreshFragment.page = 1;
    }

    /**
     * Registers with the fixed password 123456 and completes the second registration step; rows
     * are later matched on the name given here.
     */
    private int user(String tel, String name) {
        int id = server.addUser(tel, "123456");
        server.call("RegisterTwo", "memberId", id, "userName", name, "sex", 1, "area", "北京市");
        return id;
    }

    /** an order from buyer to seller, brought to the status through the server's endpoints; returns its id */
    private int order(int buyer, int seller, int status) {
        // Only the buyer is approved here; statuses 0 and 2 return before the seller is approved,
        // so such a seller stays unverified unless the test approves it.
        server.approve(buyer);
        server.call("upSuborder", "memberId", buyer, "memberIds", seller, "server_time",
                "2027-05-01 10:00~2027-05-01 12:00", "style", "吃饭,唱歌", "price", 100, "server_address", "国贸");
        // The new order's id is read from the last entry of the server's order table, which relies
        // on upSuborder appending its order there.
        int id = server.db.orders.get(server.db.orders.size() - 1).id;
        if (status == 2) {
            server.call("refuse", "orderId", id);
        }
        // A refused order (2) is refuse applied to a waiting order (0); neither needs the seller's
        // acceptance.
        if (status == 0 || status == 2) {
            return id;
        }
        server.approve(seller);
        server.call("accept", "orderId", id);
        // Statuses 3 and above are paid from the wallet: the buyer is credited 100, given a wallet
        // password, then pays the price of 100 with pay_method 1, so the buyer ends with a wallet
        // of 0.
        if (status >= 3) {
            server.credit(buyer, 100);
            server.call("Changes", "memberId", buyer, "wallet_password", "123123");
            server.call("zhifu", "orderId", id, "pay_method", 1, "price", 100, "wallet_password", "123123");
        }
        // 4 is a refund of the paid order; because 4 is below 5, start is not called for it.
        if (status == 4) {
            server.call("backorder", "orderId", id, "type", 1, "memberId", buyer);
        }
        // 5 starts the paid order, 6 completes the started one, and 7 rates the completed one with
        // score 3, so every status above 5 passes through all the lower steps.
        if (status >= 5) {
            server.call("start", "orderId", id);
        }
        if (status >= 6) {
            server.call("complete", "orderId", id);
        }
        if (status == 7) {
            server.call("ping", "orderId", id, "type", 1, "score", 3);
        }
        return id;
    }

    /** the 订单 tab of the main screen, its first list (待接受) loaded */
    private MyOrderFragment openOrders() {
        main = start(MainActivity.class);
        // Switching to the order tab makes the fragment request its first list, which orderPage
        // then waits for.
        click(main.getWindow().getDecorView(), R.id.tab_order);
        return orderPage(main);
    }

    /** MyOrderActivity, as the home page's 订单 opens it */
    private MyOrderFragment openOrdersFromHome() {
        main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.dingdan);
        // The home page's button starts a separate MyOrderActivity, so the fragment is looked up
        // in that activity rather than in main.
        return orderPage(follow(main));
    }

    private MyOrderFragment orderPage(Activity activity) {
        screen = activity;
        // Scans all attached fragments; if several are MyOrderFragment the last wins, and if none
        // is, orders keeps its earlier value.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment) {
                orders = (MyOrderFragment) f;
            }
        }
        loaded();
        return orders;
    }

    /** waits until the list the page asked for has come and been handled (the page's loading dialog goes with it) */
    private void loaded() {
        waitFor("the list", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // progressDialog is private to ToolBarFragment, so it is read by reflection;
                // renaming that field breaks every wait in this class.
                Field dialog = ToolBarFragment.class.getDeclaredField("progressDialog");
                dialog.setAccessible(true);
                return !((Dialog) dialog.get(orders)).isShowing();
            }
        });
        // idle() runs after the wait so that work queued while handling the answer also happens
        // before rows are read.
        idle();
    }

    private void tab(int id) {
        // Clicks one of the status tabs (iv_2 to iv_4) inside the fragment's view and waits for
        // the list that tab loads.
        click(orders.getView(), id);
        loaded();
    }

    private RecyclerView list() {
        return (RecyclerView) orders.getView().findViewById(R.id.recycle_view);
    }

    /** waits until a row of the list shows all the texts and returns it */
    private View row(final String... shown) {
        // A one-element array carries the found row out of the anonymous Callable, which may only
        // capture effectively final locals.
        final View[] found = new View[1];
        waitFor("a row showing " + String.join(", ", shown), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the RecyclerView's attached children are searched, so a row not laid out on
                // screen is never found.
                for (int i = 0; i < list().getChildCount(); i++) {
                    if (texts(list().getChildAt(i)).containsAll(Arrays.asList(shown))) {
                        found[0] = list().getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private void confirm(AlertDialog d) {
        // The positive button stands for the dialog's confirm; idle() lets the request it sends go
        // out before the test waits on the result.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void myOrdersByStatus() {
        int me = signIn("13822000001");
        int a = user("13822000002", "阿东"), b = user("13822000003", "阿南"), c = user("13822000004", "阿西");
        // One order per case: me as buyer waiting (0), me as seller refused (2) and accepted (1),
        // me as buyer started (5), me as seller rated (7).
        order(me, a, 0);
        order(b, me, 2);
        order(b, me, 1);
        order(me, c, 5);
        order(c, me, 7);
        int unread = 0;
        // Counts my unread order notes the setup produced; the main screen's tab badge is expected
        // to show exactly that number.
        for (Db.OrderNote n : server.db.orderNotes) {
            unread += n.memberId == me && !n.read ? 1 : 0;
        }

        openOrders();
        // A row names the other party and that party's role: 阿东 received my order, so it is 接单者;
        // 阿南 placed an order with me, so it is 下单者.
        row("阿东", "接单者", "等待接受");
        row("阿南", "下单者", "已拒绝", "删除");
        // The first tab lists the waiting and the refused order, which is why count1 is 2 while
        // the accepted, running and rated tabs each count 1.
        assertEquals(2, list().getChildCount());
        View page = orders.getView();
        assertEquals("2", ((TextView) page.findViewById(R.id.count1)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.count2)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.count3)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.count4)).getText().toString());
        final TextView badge = (TextView) main.findViewById(R.id.tv_tab_count);
        final String expected = "" + unread;
        // The badge is polled because its text can still change after the first list has been
        // handled.
        waitFor("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && expected.equals(badge.getText().toString());
            }
        });

        tab(R.id.iv_2);
        row("阿南", "下单者", "已接受", "待支付");
        tab(R.id.iv_3);
        // A running order's row shows its progress buttons and 完成.
        row("阿西", "接单者", "20%", "40%", "完成");
        tab(R.id.iv_4);
        row("阿西", "下单者", "已评价", "已完成");
        // The fourth tab holds only the rated order, so a single row is expected.
        assertEquals(1, list().getChildCount());
    }

    @Test
    public void acceptOrder() {
        int me = signIn("13822000011");
        server.approve(me);
        // Both the server's approval and the model flag value 2 are set here;
        // unverifiedCannotAcceptAndBuyerMovesProgress sets neither and gets the not-verified
        // message.
        BaseApp.getModel().setIsOk(2);
        int id = order(user("13822000012", "小北"), me, 0);
        openOrders();
        click(row("小北", "接受", "拒绝"), R.id.tv_accept);
        waitForMessage(screen, "接单成功，等待对方支付");
        assertEquals(1, server.db.order(id).status);
        row("小北", "已接受", "待支付");
    }

    @Test
    public void refuseOrder() {
        int me = signIn("13822000021");
        int id = order(user("13822000022", "小中"), me, 0);
        // Opened through the home page, so screen is the MyOrderActivity and the message is
        // expected there.
        openOrdersFromHome();
        click(row("小中", "接受", "拒绝"), R.id.tv_refuse);
        waitForMessage(screen, "已拒绝对方订单");
        assertEquals(2, server.db.order(id).status);
        row("小中", "已拒绝", "删除");
    }

    @Test
    public void startOrder() {
        int me = signIn("13822000031");
        // A paid order (3) shows on the second tab with 开始 and 退款; starting it moves it to status
        // 5 and its row to 20% progress.
        int id = order(me, user("13822000032", "小开"), 3);
        openOrders();
        tab(R.id.iv_2);
        click(row("小开", "开始", "退款"), R.id.tv_start);
        waitForMessage(screen, "订单开始");
        assertEquals(5, server.db.order(id).status);
        row("小开", "20%", "完成");
    }

    @Test
    public void reportProgress() {
        int me = signIn("13822000041");
        int id = order(me, user("13822000042", "小进"), 5);
        openOrders();
        tab(R.id.iv_3);
        // The steps set progress to 40, 60 and 80: for i = 0, 1, 2 the expected value is 40 +
        // 20·i.
        int[] steps = {R.id.tv40, R.id.tv60, R.id.tv80};
        for (int i = 0; i < steps.length; i++) {
            // The row is matched on 40% each round because that button's label stays on the row.
            click(row("小进", "40%"), steps[i]);
            waitFor("progress " + (40 + 20 * i), progressIs(id, 40 + 20 * i));
            // Each progress change reloads the list, so the next row lookup waits for it first.
            loaded();
        }
        // Reaching 80% leaves the order running; only 完成 changes its status.
        assertEquals(5, server.db.order(id).status);
    }

    private Callable<Boolean> progressIs(final int id, final int progress) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the server's stored progress rather than the screen, which may lag behind.
                return server.db.order(id).progress == progress;
            }
        };
    }

    @Test
    public void completeOrder() {
        int me = signIn("13822000051");
        int seller = user("13822000052", "小完");
        int id = order(me, seller, 5);
        openOrders();
        tab(R.id.iv_3);
        click(row("小完", "完成"), R.id.tv_finish);
        waitForMessage(screen, "订单已完成");
        assertEquals(6, server.db.order(id).status);
        // The buyer's 100 paid in order() reaches the seller's wallet on completion.
        assertEquals(100, server.db.user(seller).wallet, 0.001);
        row("小完", "评价", "已完成");
    }

    @Test
    public void rateOrder() {
        int me = signIn("13822000061");
        int id = order(me, user("13822000062", "小评"), 6);
        openOrders();
        tab(R.id.iv_4);
        click(row("小评", "评价"), R.id.tv_assess);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the rating choices is 一般; choosing it stores buyerScore 2, while
        // rateAfterACancelledChoiceSendsTheCheckedOne shows position 0 is sent as 3.
        assertEquals("一般", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice.getListView()).performItemClick(1);
        confirm(choice);
        waitForMessage(screen, "评价成功");
        assertEquals(7, server.db.order(id).status);
        assertEquals(2, server.db.order(id).buyerScore);
        row("小评", "已评价");
    }

    @Test
    public void rateAfterACancelledChoiceSendsTheCheckedOne() {
        int me = signIn("13822000063");
        int id = order(me, user("13822000064", "小再"), 6);
        openOrders();
        tab(R.id.iv_4);
        click(row("小再", "评价"), R.id.tv_assess);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks position 2, then cancels; the cancelled choice must not be kept for the next
        // dialog.
        shadowOf(first.getListView()).performItemClick(2);
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        click(row("小再", "评价"), R.id.tv_assess);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reopened dialog starts at position 0, and confirming it without a new choice sends
        // score 3.
        assertEquals(0, again.getListView().getCheckedItemPosition());
        confirm(again);
        waitForMessage(screen, "评价成功");
        assertEquals(3, server.db.order(id).buyerScore);
    }

    @Test
    public void refundOrder() {
        int me = signIn("13822000071");
        int seller = user("13822000072", "小退");
        int id = order(me, seller, 3);
        openOrders();
        tab(R.id.iv_2);
        click(row("小退", "退款"), R.id.tv_back);
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        // Refunding asks for confirmation with this title before any request is sent.
        assertEquals("确定要退单吗", shadowOf(sure).getTitle().toString());
        confirm(sure);
        waitForMessage(screen, "退单成功");
        assertEquals(4, server.db.order(id).status);
        // Of the 100 paid, the buyer gets 90 back and the seller keeps 10 as the penalty named in
        // the refund notice.
        assertEquals(90, server.db.user(me).wallet, 0.001);
        assertEquals(10, server.db.user(seller).wallet, 0.001);
        row("小退", "已退款", "删除");
    }

    @Test
    public void acknowledgeRefund() {
        int me = signIn("13822000081");
        int id = order(user("13822000082", "小知"), me, 4);
        openOrders();
        tab(R.id.iv_2);
        click(row("小知", "对方已退单，违约金已到达钱包", "知道了"), R.id.tv_know);
        waitForMessage(screen, "已阅读");
        loaded();
        // Acknowledging clears the seller's notice on the order; after the reload the row no
        // longer offers 知道了.
        assertNull(server.db.order(id).noticeSeller);
        assertFalse(texts(row("小知", "已退款")).contains("知道了"));
    }

    @Test
    public void deleteOrder() {
        int me = signIn("13822000091");
        int id = order(me, user("13822000092", "小删"), 2);
        openOrders();
        click(row("小删", "已拒绝", "删除"), R.id.tv_delete);
        waitForMessage(screen, "删除成功");
        // Deleting only marks the buyer's side: the order stays in the table with delBuyer set,
        // and my list becomes empty.
        assertTrue(server.db.order(id).delBuyer);
        waitFor("the empty list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list().getChildCount() == 0;
            }
        });
    }

    /** opens the pay sheet of the accepted order's row */
    private View paySheet() {
        tab(R.id.iv_2);
        // Matches the first row that shows both texts; the sheet is a view of the fragment, not a
        // dialog, and must be visible once opened.
        click(row("已接受", "支付"), R.id.tv_pay_order);
        View sheet = orders.getView().findViewById(R.id.radioGroup);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        return sheet;
    }

    @Test
    public void payFromWallet() {
        int me = signIn("13822000101");
        int id = order(me, user("13822000102", "小付"), 1);
        // Credited 150 against a price of 100, so the wallet should end at 50.
        server.credit(me, 150);
        server.call("Changes", "memberId", me, "wallet_password", "112233");
        openOrders();
        View sheet = paySheet();
        assertEquals("100.00", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        click(sheet, R.id.radioButton_qianbao);
        click(sheet, R.id.btn_comment);
        MyDialog password = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.tv_edit)).setText("112233");
        password.findViewById(R.id.btn_dialog_sure).performClick();
        waitForMessage(screen, "支付成功!");
        assertEquals(3, server.db.order(id).status);
        assertEquals(50, server.db.user(me).wallet, 0.001);
        // Success hides the sheet again and the row moves to the paid state with 开始 and 退款.
        assertEquals(View.GONE, sheet.getVisibility());
        row("小付", "开始", "退款");
    }

    @Test
    public void payChecksAndUnpaidServices() {
        int me = signIn("13822000111");
        int id = order(me, user("13822000112", "小钱"), 1);
        // A balance of 20 is below the price of 100, so a correct password still gets the balance
        // error.
        server.credit(me, 20);
        server.call("Changes", "memberId", me, "wallet_password", "445566");
        openOrders();
        View sheet = paySheet();
        click(sheet, R.id.btn_comment);
        // With no payment method checked, the app stops before sending anything.
        waitForMessage(screen, "请选择支付方式");

        // the wallet: a password first, then the server checks it and the balance
        click(sheet, R.id.radioButton_qianbao);
        click(sheet, R.id.btn_comment);
        MyDialog password = (MyDialog) ShadowDialog.getLatestDialog();
        // Confirming an empty password is caught by the app before the server is asked.
        password.findViewById(R.id.btn_dialog_sure).performClick();
        waitForMessage(screen, "请输入支付密码!");
        ((TextView) password.findViewById(R.id.tv_edit)).setText("000000");
        password.findViewById(R.id.btn_dialog_sure).performClick();
        waitForMessage(screen, "支付密码错误！");
        // After the wrong password the password dialog is opened again from the same sheet.
        click(sheet, R.id.btn_comment);
        password = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.tv_edit)).setText("445566");
        password.findViewById(R.id.btn_dialog_sure).performClick();
        waitForMessage(screen, "余额不足！");

        // Alipay answers unpaid
        click(sheet, R.id.radioButton_zhifubao);
        click(sheet, R.id.btn_comment);
        waitForMessage(screen, "支付失败");
        // WeChat pays nothing without the WeChat app
        paySheet();
        click(sheet, R.id.radioButton_weixin);
        click(sheet, R.id.btn_comment);
        waitFor("the WeChat order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // iswx set on the fragment marks that the WeChat order came back from the server.
                return orders.iswx != null;
            }
        });
        // After all these attempts exactly two payment records are expected for the order, while
        // its status and the wallet stay as set up: 1 and 20.
        assertEquals(2, server.db.payments.stream().filter(p -> p.orderId == id).count());
        assertEquals(1, server.db.order(id).status);
        assertEquals(20, server.db.user(me).wallet, 0.001);
    }

    @Test
    public void unverifiedCannotAcceptAndBuyerMovesProgress() {
        int me = signIn("13822000121");
        // An order left at status 0 never approves its seller, and this test does not approve me
        // either, so accepting is refused.
        int id = order(user("13822000122", "小认"), me, 0);
        openOrders();
        click(row("小认", "接受"), R.id.tv_accept);
        waitForMessage(screen, "您尚未通过实名认证，不能接单！");
        assertEquals(0, server.db.order(id).status);

        // the receiver of a running order cannot move its progress
        int running = order(user("13822000123", "小跑"), me, 5);
        // Switching tabs reloads, so the order created after the page opened appears.
        tab(R.id.iv_3);
        click(row("小跑", "40%"), R.id.tv40);
        waitForMessage(screen, "您是接单方，不能改变进度！");
        click(row("小跑", "完成"), R.id.tv_finish);
        // Neither the progress click nor 完成 changes anything: progress stays at the 20 it had
        // after start, and the status stays 5.
        assertEquals(20, server.db.order(running).progress);
        assertEquals(5, server.db.order(running).status);
    }

    @Test
    public void orderDetails() {
        int me = signIn("13822000131");
        int seller = user("13822000132", "小详");
        order(me, seller, 0);
        openOrders();
        row("小详").performClick();
        idle();
        // Clicking a row opens OrderInfoActivity for that order.
        final OrderInfoActivity info = (OrderInfoActivity) follow(main);
        waitFor("the details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(info.getWindow().getDecorView()).containsAll(Arrays.asList(
                        "订单详情", "小详", "国贸", "100.00", "2027-05-01 10:00~2027-05-01 12:00", "吃饭、唱歌", "0%"));
            }
        });
        click(info.getWindow().getDecorView(), R.id.iv_touxiang);
        // The avatar opens the other party's profile, passing the seller's id as the memberId
        // extra.
        Activity profile = follow(info);
        assertTrue(profile instanceof NeedXQActivity);
        assertEquals(seller, profile.getIntent().getIntExtra("memberId", 0));
    }

    /** each row of the order notices and of 搜索 shows its own tags, and 更多 only past three */
    @Test
    public void rowsShowOnlyTheirOwnTags() {
        int me = signIn("13822000151");
        int buyer = user("13822000152", "小标");
        server.approve(buyer);
        // Two orders to me: one with four tags, one with a single tag, so a recycled row must not
        // keep the other row's tags.
        for (String style : new String[]{"吃饭,唱歌,看电影,逛街", "吃饭"}) {
            server.call("upSuborder", "memberId", buyer, "memberIds", me, "server_time",
                    "2027-05-01 10:00~2027-05-01 12:00", "style", style, "price", 100, "server_address", "国贸");
        }
        // The notice extra makes MyOrderActivity show the order notices instead of the normal
        // order page.
        Activity notices = start(MyOrderActivity.class, new Intent(app, MyOrderActivity.class).putExtra("notice", "notice"));
        RecyclerView rows = (RecyclerView) notices.findViewById(R.id.recycle_view);
        waitFor("the notices", () -> rows.getChildCount() == 2);
        // The single-tag order comes first; the four-tag order shows its first three tags followed
        // by 更多.
        assertEquals(Arrays.asList(Arrays.asList("吃饭"), Arrays.asList("吃饭", "唱歌", "看电影", "更多")),
                Arrays.asList(tags(rows.getChildAt(0)), tags(rows.getChildAt(1))));

        // One person offers four tags and one offers none; both names contain 标签, which the search
        // uses.
        BrowseJobsBase.offer(BrowseJobsBase.person("13822000153", "标签甲", 2, "22", "北京 北京 朝阳"), 2, "聊天,逛街,唱歌,品茶");
        BrowseJobsBase.person("13822000154", "标签乙", 2, "22", "北京 北京 朝阳");
        SearchResultActivity search = start(SearchResultActivity.class);
        RecyclerView hits = (RecyclerView) search.findViewById(R.id.recycle_view);
        ((TextView) hits.getChildAt(0).findViewById(R.id.et_search)).setText("标签");
        click(hits.getChildAt(0), R.id.iv_search);
        waitFor("the hits", () -> hits.getChildCount() == 3);
        // The person without an offer must show no tags at all, not ones left from the row before.
        assertEquals(Arrays.asList(Arrays.asList("聊天", "逛街", "唱歌", "更多"), Arrays.<String>asList()),
                Arrays.asList(tags(hits.getChildAt(1)), tags(hits.getChildAt(2))));
    }

    /** the shown texts of a row's tag views and 更多 */
    private static List<String> tags(View row) {
        List<String> out = new ArrayList<>();
        // Three tag views and 更多 are read in display order, so the lists compare in order.
        for (int id : new int[]{R.id.tv_xiangmu1, R.id.tv_xiangmu2, R.id.tv_xiangmu3, R.id.tv_more}) {
            out.addAll(texts(row.findViewById(id)));
        }
        return out;
    }

    @Test
    public void orderNotices() {
        int me = signIn("13822000141");
        int id = order(user("13822000142", "小通"), me, 1);
        MyNoticeActivity notices = start(MyNoticeActivity.class);
        // The menu entry opens the 我的菜单 screen that lists order notices.
        click(notices.getWindow().getDecorView(), R.id.ll_my_menu);
        final Activity menu = follow(notices);
        waitFor("the notices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rows = (RecyclerView) menu.findViewById(R.id.recycle_view);
                return rows.getChildCount() == 1 && texts(rows.getChildAt(0)).containsAll(
                        Arrays.asList("小通", "国贸", "100.00元/小时", "吃饭", "唱歌"));
            }
        });
        assertTrue(texts(menu.getWindow().getDecorView()).contains("我的菜单"));
        for (Db.OrderNote n : server.db.orderNotes) {
            // && binds tighter than ||: each of my notes must belong to this order and be read
            // after opening the notices; other members' notes are not checked.
            assertTrue(n.memberId != me || n.orderId == id && n.read);
        }
    }
}
