/*
 * Drives the wallet, withdrawal, bank-card and pay-password screens under Robolectric against the
 * API server `server`, and checks both what each screen shows and what ends up in `server.db`.
 * Each test seeds a member through signIn, credit and direct server.call requests, then reaches a
 * screen by start or by clicking through from the wallet. It works the screen's pickers, input
 * dialogs and forms through the helpers below, then waits for text, toasts or messages, since
 * answers arrive asynchronously. Two pieces of state span tests: the SMS handlers cleared before
 * each test and the "makefriends.server" system property that offline sets.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.BindCardActivity;
import com.ixvafen.makefriends.activity.ChangePasswordActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyCardActivity;
import com.ixvafen.makefriends.activity.MyWalletActivity;
import com.ixvafen.makefriends.activity.Self_WithdrawActivity;
import com.ixvafen.makefriends.activity.XiuGaiActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.widget.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import apistub.Db;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14-21: the wallet, withdrawals and their records, bank cards, the pay password. */
public class WalletJobsTest extends JobTestBase {
    /**
     * The card number the bind form accepts; bindCardChecks changes its last digit to get one the
     * screen refuses as invalid.
     */
    private static final String CARD = "6222021000123456781";

    /**
     * Runs before every test, so only screens built by the current test remain registered for SMS
     * events.
     */
    @Before
    public void forgetSmsHandlers() {
        // screens of earlier tests are never destroyed: drop their SMS handlers
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * The decor view is the top of the activity's window, so searches from it reach the toolbar
     * and content but not dialogs, which have windows of their own.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * layout lacks the id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The lambda reads the view again on every poll, so text set later by a network answer is
     * seen; the match must be exact.
     */
    private void waitForText(final Activity a, final int id, final String text) {
        waitFor(text, () -> text.equals(text(a, id)));
    }

    private void waitForToast(String text) {
        // showedToast matches any toast shown so far, not only the latest one, so an earlier toast
        // with the same text also satisfies this.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** the wallet screen, its balance shown */
    private MyWalletActivity wallet(String balance) {
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // Balances are shown with two decimals, e.g. a credit of 100 is awaited as "100.00".
        // Waiting here also means the wallet's load has been answered before a test clicks its
        // entries.
        waitForText(wallet, R.id.tv_money, balance);
        return wallet;
    }

    private Activity open(Activity from, int id) {
        click(root(from), id);
        // Returns the activity the click started; callers cast it when they need the concrete
        // type, as withdrawChecks does.
        return follow(from);
    }

    /** opens the picker behind the view, turns its wheel to the option and confirms */
    private void pick(Activity a, int id, String option) {
        click(root(a), id);
        // Assumes the click made an AlertDialog the latest dialog; any other dialog type fails
        // with ClassCastException.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) d.findViewById(R.id.picker_option_wheel);
        // The option must be spelled exactly as displayed, since indexOf gives -1 otherwise; using
        // its position as the value assumes the wheel's minimum is 0.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        // The choice is taken only on the positive button; idle then runs whatever that posted to
        // the main looper.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** opens the input dialog behind the view, types the text and confirms */
    private MyDialog enter(Activity a, int id, String text) {
        click(root(a), id);
        MyDialog d = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.tv_edit)).setText(text);
        d.findViewById(R.id.btn_dialog_sure).performClick();
        idle();
        // The dialog is returned because a refused input leaves it open, and withdrawChecks has to
        // dismiss it itself.
        return d;
    }

    /** the list's rows (after the header, if any) once it holds n items */
    private RecyclerView list(Activity a, final int n) {
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view);
        // Both counts must match, so that every row is laid out and getChildAt works for it.
        // Example: two withdrawals plus the header give 3, and the newest one is child 1.
        waitFor(n + " items", () -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    /** a member whose identity check passed, in the name 张三, with a pay password; as signed in */
    private int verified(String tel) {
        int me = signIn(tel);
        // The same small byte array is sent for all three photos.
        byte[] img = {1, 2, 3};
        server.call("UpLoadPhoto", "memberId", me, "image_head", img, "card_frond", img, "card_reverse", img,
                "trueName", "张三", "card", "110101199001011234");
        // Approval is recorded on the server, and the two lines below mirror it in the local
        // model. 2 marks a passed check here, and bindCardChecks sets 1 for a pending one.
        server.approve(me);
        BaseApp.getModel().setSign("张三");
        BaseApp.getModel().setIsOk(2);
        return me;
    }

    @Test
    public void walletBalance() {
        int me = signIn("13913100001");
        server.credit(me, 88.5);
        MainActivity main = start(MainActivity.class);
        // The mine tab is selected before its wallet entry is clicked.
        click(root(main), R.id.tab_mine);
        Activity wallet = open(main, R.id.ll_wallet);
        assertEquals("我的钱包", text(wallet, R.id.toolbar_title));
        waitForText(wallet, R.id.tv_money, "88.50");
    }

    /** the server out of reach */
    private static void offline() {
        // Nothing normally listens on loopback port 1, so connections fail at once. The property
        // applies to the whole process and is not restored here.
        System.setProperty("makefriends.server", "http://127.0.0.1:1/");
    }

    @Test
    public void walletThatFailsToLoadLetsGoOfTheWaitDialog() {
        signIn("13913100121");
        offline();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        waitForMessage(wallet, "网络连接失败");
        // After the failure the most recent dialog, the wait dialog, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawToAlipay() {
        int me = signIn("13913100011");
        server.credit(me, 100);
        // Sets the pay password on the server directly, so the withdrawal has one to check
        // against.
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        Activity withdraw = open(wallet("100.00"), R.id.ll_tixian);
        pick(withdraw, R.id.tv_type, "支付宝");
        enter(withdraw, R.id.tv_num, "30");
        enter(withdraw, R.id.tv_password, "123456");
        click(root(withdraw), R.id.btn_withdraw);
        waitForToast("提现申请已提交！");
        assertTrue(withdraw.isFinishing());
        // Withdrawals are appended, so the last entry belongs to this request.
        Db.Withdrawal w = server.db.withdrawals.get(server.db.withdrawals.size() - 1);
        assertEquals(me, w.memberId);
        assertEquals(30, w.amount, 0.001);
        assertEquals("支付宝", w.account);
        // The amount is deducted when the request is made: 100 - 30 = 70.
        assertEquals(70, server.db.user(me).wallet, 0.001);
    }

    @Test
    public void withdrawChecks() {
        int me = signIn("13913100021");
        server.credit(me, 50);
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        Self_WithdrawActivity withdraw = (Self_WithdrawActivity) open(wallet("50.00"), R.id.ll_tixian);
        // With nothing entered, the screen refuses before sending any request.
        click(root(withdraw), R.id.btn_withdraw);
        waitForMessage(withdraw, "请输入提现金额！");
        MyDialog empty = enter(withdraw, R.id.tv_num, "");
        assertEquals("提现金额不能为空！", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open, so it is closed before the next one is opened.
        empty.dismiss();
        MyDialog noPassword = enter(withdraw, R.id.tv_password, "");
        assertEquals("支付密码不能为空！", ShadowToast.getTextOfLatestToast());
        noPassword.dismiss();

        enter(withdraw, R.id.tv_num, "80");
        enter(withdraw, R.id.tv_password, "123456");
        click(root(withdraw), R.id.btn_withdraw);
        // 80 exceeds the balance of 50.
        waitForMessage(withdraw, "余额不足！");

        // the server checks the pay password, and its message is what the screen shows
        enter(withdraw, R.id.tv_num, "20");
        // Differs from the 123456 set on the server, so the refusal comes from the server's
        // answer.
        enter(withdraw, R.id.tv_password, "111111");
        click(root(withdraw), R.id.btn_withdraw);
        waitForMessage(withdraw, "支付密码错误！");
        assertTrue(!texts(root(withdraw)).contains("标题或内容不能为空"));
        // None of the refused attempts stored a withdrawal or touched the balance.
        assertTrue(server.db.withdrawals.stream().noneMatch(w -> w.memberId == me));
        assertEquals(50, server.db.user(me).wallet, 0.001);
    }

    @Test
    public void withdrawalRecords() {
        int me = signIn("13913100031");
        server.credit(me, 100);
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        server.call("applyExpend", "memberId", me, "wallet_password", "123456", "change_amount", 30, "bank_account", "银行卡");
        server.call("applyExpend", "memberId", me, "wallet_password", "123456", "change_amount", 12.5, "bank_account", "支付宝");
        // 100 - 30 - 12.5 leaves 57.50.
        Activity records = open(wallet("57.50"), R.id.ll_txjilu);
        assertEquals("提现记录", text(records, R.id.toolbar_title));
        RecyclerView rows = list(records, 3);
        // The total withdrawn: 30 + 12.5 = 42.50.
        waitForText(records, R.id.tv_count, "42.50");
        // Rows are newest first, so the later 12.50 request comes right after the header.
        List<String> newest = texts(rows.getChildAt(1));
        assertTrue(newest.toString(), newest.containsAll(Arrays.asList("提现", "12.50", "未处理")));
        assertTrue(texts(rows.getChildAt(2)).contains("30.00"));
    }

    @Test
    public void incomeRecords() {
        int me = signIn("13913100041");
        server.credit(me, 100);
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        server.call("applyExpend", "memberId", me, "wallet_password", "123456", "change_amount", 30, "bank_account", "银行卡");
        // 100 credited minus the 30 withdrawn leaves 70.00.
        Activity records = open(wallet("70.00"), R.id.ll_syjilu);
        assertEquals("收益记录", text(records, R.id.toolbar_title));
        RecyclerView rows = list(records, 3);
        // The total counts only the income of 100, not the 30 spent.
        waitForText(records, R.id.tv_count, "100.00");
        assertTrue(texts(rows.getChildAt(1)).containsAll(Arrays.asList("支出", "-30.00")));
        assertTrue(texts(rows.getChildAt(2)).containsAll(Arrays.asList("收益", "100.00")));
    }

    @Test
    public void recordsAnsweredWithoutDataShowNoFailure() {
        signIn("13913100131");
        MyWalletActivity wallet = wallet("0.00");
        for (int id : new int[]{R.id.ll_txjilu, R.id.ll_syjilu}) {
            // The no-data answer targets the request behind the entry being opened: expendRecord
            // for withdrawals, cashRecord for income.
            server.noDataNext(id == R.id.ll_txjilu ? "expendRecord" : "cashRecord");
            Activity records = open(wallet, id);
            // The wait dialog closing shows that the answer has been handled.
            waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            idle();
            assertFalse(texts(root(records)).contains("网络连接失败") || ShadowToast.showedToast("网络连接失败"));
            // Only the header remains, so the list holds one item.
            assertEquals(1, list(records, 1).getAdapter().getItemCount());
        }
    }

    @Test
    public void myBankCards() {
        int me = verified("13913100051");
        server.call("bindCard", "memberId", me, "Bank_card", CARD, "trueName", "张三", "deposit_bank", "招商银行");
        // A single card gives one item at child 0, with no header row.
        Activity cards = open(wallet("0.00"), R.id.ll_mycard);
        assertEquals("我的银行卡", text(cards, R.id.toolbar_title));
        assertTrue(texts(list(cards, 1).getChildAt(0)).containsAll(Arrays.asList(CARD, "招商银行")));
    }

    /** asks for the SMS code on the phone (the button waits a minute between codes) */
    private void sendCode(Activity a, String tel) {
        // The phone is typed first, so the code button has a number to send to.
        type(root(a), R.id.et_phone, tel);
        click(root(a), R.id.tv_code);
        waitForMessage(a, "验证码已经发送");
    }

    /** lets the clock run on (shown snackbars go, countdowns end) */
    private void pass(int seconds) {
        // Moves the main looper's clock on, running everything that fell due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** fills the bind form with the code last sent to the phone and submits it */
    private void submitCard(Activity bind, String tel, String card, String name) {
        // Lets a message still shown from the previous step go, so the next waitForMessage sees
        // only the new one.
        pass(5);
        type(root(bind), R.id.et_phone, tel);
        // Reads the code the SMS SDK last recorded for this phone.
        type(root(bind), R.id.et_code, SMSSDK.lastCode(tel));
        type(root(bind), R.id.et_bank, card);
        type(root(bind), R.id.et_truename, name);
        click(root(bind), R.id.tv_register);
    }

    @Test
    public void bindCardWithSmsCode() {
        int me = verified("13913100061");
        // Built through a controller rather than start, so the screen can be paused and resumed
        // later.
        ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
        MyCardActivity cards = controller.get();
        // Waits for the empty first load, so the later count of 1 is from a new load.
        list(cards, 0);
        Activity bind = open(cards, R.id.tv_edit);
        assertEquals("添加银行卡", text(bind, R.id.toolbar_title));
        sendCode(bind, "13913100061");
        pick(bind, R.id.ll_yinhang, "中国工商银行");
        submitCard(bind, "13913100061", CARD, "张三");
        waitFor("the card", () -> bind.isFinishing());
        Db.Card card = server.db.cards.get(server.db.cards.size() - 1);
        assertEquals(me, card.memberId);
        assertEquals(CARD, card.Bank_card);
        assertEquals("中国工商银行", card.deposit_bank);

        // The new card appears only after the screen resumes and loads its list again.
        controller.pause().resume();
        assertTrue(texts(list(cards, 1).getChildAt(0)).containsAll(Arrays.asList(CARD, "中国工商银行")));
    }

    @Test
    public void bindCardChecks() {
        verified("13913100071");
        BindCardActivity bind = start(BindCardActivity.class);
        // Ten digits, so the phone number is refused before any code is sent.
        type(root(bind), R.id.et_phone, "1391310007");
        click(root(bind), R.id.tv_code);
        waitForMessage(bind, "手机号格式无效!");

        sendCode(bind, "13913100071");
        submitCard(bind, "13913100071", CARD, "张三");
        // No bank has been picked yet.
        waitForMessage(bind, "请选择开户行!");
        pick(bind, R.id.ll_yinhang, "中国银行");
        submitCard(bind, "13913100071", "6222021000123456782", "张三");
        waitForMessage(bind, "银行卡号格式无效!");
        // Differs from the name set by verified.
        submitCard(bind, "13913100071", CARD, "李四");
        waitForMessage(bind, "真实姓名必须跟认证姓名相同!");
        pass(5);
        // Picks a code that differs from the one last sent: 1111 if that was 0000, otherwise 0000.
        type(root(bind), R.id.et_code, SMSSDK.lastCode("13913100071").equals("0000") ? "1111" : "0000");
        click(root(bind), R.id.tv_register);
        waitForMessage(bind, "验证码错误");

        // the identity check still pending
        BaseApp.getModel().setIsOk(1);
        submitCard(bind, "13913100071", CARD, "张三");
        waitForMessage(bind, "您尚未完成身份验证，不能绑定银行卡!");
        // No attempt stored a card for this member.
        assertTrue(server.db.cards.stream().noneMatch(c -> server.db.user(c.memberId).tels.equals("13913100071")));
    }

    /** fills the set-password form with the code last sent to the phone and submits it */
    private void submitPassword(Activity set, String tel, String password, String again) {
        pass(5);
        type(root(set), R.id.et_phone, tel);
        type(root(set), R.id.et_code, SMSSDK.lastCode(tel));
        type(root(set), R.id.et_password, password);
        type(root(set), R.id.et_password2, again);
        click(root(set), R.id.tv_sure);
    }

    @Test
    public void setPayPassword() {
        int me = signIn("13913100081");
        Activity set = open(wallet("0.00"), R.id.ll_setting);
        assertEquals("设置支付密码", text(set, R.id.toolbar_title));
        sendCode(set, "13913100081");
        submitPassword(set, "13913100081", "135790", "135790");
        waitForToast("设置成功！");
        assertTrue(set.isFinishing());
        assertEquals("135790", server.db.user(me).wallet_password);
    }

    @Test
    public void setPayPasswordChecks() {
        int me = signIn("13913100091");
        ChangePasswordActivity set = start(ChangePasswordActivity.class,
                new Intent(app, ChangePasswordActivity.class).putExtra("types", "shezhi"));
        sendCode(set, "13913100091");
        submitPassword(set, "13913100091", "135790", "135791");
        waitForMessage(set, "两次密码不一致!");
        submitPassword(set, "13913100091", "abcdef", "abcdef");
        waitForMessage(set, "支付密码只能为6位有效数字!");
        submitPassword(set, "13913100091", "13579", "13579");
        waitForMessage(set, "支付密码只能为6位有效数字!");
        // More than the minute the code button waits, so a new code can be requested.
        pass(61);
        // A number other than the member's own, which the screen refuses.
        sendCode(set, "13913100092");
        submitPassword(set, "13913100092", "135790", "135790");
        waitForMessage(set, "请使用注册手机号进行修改!");
        // a short password is refused on the phone itself, before any request
        offline();
        submitPassword(set, "13913100091", "135", "135");
        waitForMessage(set, "支付密码只能为6位有效数字!");
        // Null shows that no attempt stored a password.
        assertNull(server.db.user(me).wallet_password);
    }

    private void fillChange(Activity change, String tel, String old, String fresh) {
        type(root(change), R.id.et_signin_phone, tel);
        type(root(change), R.id.et_signin_password1, old);
        type(root(change), R.id.et_pay_password, fresh);
        click(root(change), R.id.btn_signin);
    }

    @Test
    public void changePayPassword() {
        int me = signIn("13913100101");
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        Activity change = open(wallet("0.00"), R.id.ll_change);
        assertEquals("修改支付密码", text(change, R.id.toolbar_title));
        fillChange(change, "13913100101", "123456", "654321");
        waitForToast("修改成功！");
        assertTrue(change.isFinishing());
        assertEquals("654321", server.db.user(me).wallet_password);
    }

    @Test
    public void changePayPasswordChecks() {
        int me = signIn("13913100111");
        server.call("Changes", "memberId", me, "wallet_password", "123456");
        XiuGaiActivity change = start(XiuGaiActivity.class);
        // Each row gives phone, old password, new password and the expected message. Only the last
        // row passes every check on the phone and is refused by the server.
        String[][] refused = {{"13913100112", "123456", "654321", "请使用注册手机号进行修改!"},
                {"13913100111", "", "654321", "请输入原密码!"}, {"13913100111", "12a456", "654321", "原密码应为6位有效数字!"},
                {"13913100111", "123456", "", "请输入新密码!"}, {"13913100111", "123456", "65432a", "新密码应为6位有效数字!"},
                {"13913100111", "123456", "65432", "新密码应为6位有效数字!"},
                {"13913100111", "123456", "123456", "新密码不能与原密码相同!"}, {"13913100111", "111111", "654321", "原支付密码错误！"}};
        for (String[] r : refused) {
            fillChange(change, r[0], r[1], r[2]);
            waitForMessage(change, r[3]);
        }
        // No refused attempt changed the stored password.
        assertEquals("123456", server.db.user(me).wallet_password);
    }
}
