/*
 * Robolectric tests that drive the Me area's screens against the local API server that JobTestBase
 * starts. Each test signs in its own phone number, seeds the server with server.call, starts a
 * screen, then clicks, types and waits on the main looper. It checks both the texts on screen and
 * the records left in server.db. The dialog helpers (pick, confirmNext, enter) all act on
 * ShadowDialog's latest dialog, so each must follow the click that opened that dialog. The picture
 * helper writes PNG files into a per-test folder, and choose later answers the image selector with
 * some of those files.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ixvafen.makefriends.activity.CommentsActivity;
import com.ixvafen.makefriends.activity.EditInfoActivity;
import com.ixvafen.makefriends.activity.HongBaoActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyDynamicActivity;
import com.ixvafen.makefriends.activity.MyNoticeActivity;
import com.ixvafen.makefriends.activity.MyOrderActivity;
import com.ixvafen.makefriends.activity.NeedInfoActivity;
import com.ixvafen.makefriends.activity.OpintionActivity;
import com.ixvafen.makefriends.adapter.BlackAdapter;
import com.ixvafen.makefriends.adapter.FocusAdapter;
import com.ixvafen.makefriends.adapter.HongBaoAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.widget.MyDialog;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import apistub.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-13 of the Me area: the Me tab, the profile, fans / follows / blacklist, feedback, about, dynamics, notices. */
public class MeJobsTest extends JobTestBase {
    /** a 1x1 PNG */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * A fresh folder for each test, removed after it; picture() writes the test's image files
     * here.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * The window's decor view, so searches by id and text collection cover the whole window,
     * snackbars included.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Casts to TextView, so an id that is missing or names another kind of view fails the test
     * with an exception.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls through waitFor, with its ten-second limit, because these texts are filled in only
     * when a network answer arrives.
     */
    private void waitForText(final Activity a, final int id, final String text) {
        waitFor(text, () -> text.equals(text(a, id)));
    }

    /** a named member (as registration leaves one) */
    private int member(String tel, String name) {
        // The member gets the same password that signIn uses.
        int id = server.addUser(tel, "123456");
        // RegisterTwo gives the member a name, sex 2 and an area, so lists and rows have a name to
        // show.
        server.call("RegisterTwo", "memberId", id, "userName", name, "sex", 2, "area", "北京市");
        return id;
    }

    /** opens the picker behind the view, turns its wheel to the option and confirms */
    private void pick(Activity a, int id, String option) {
        // The click must open an AlertDialog, since the cast below takes whatever dialog is
        // latest.
        click(root(a), id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) d.findViewById(R.id.picker_option_wheel);
        // With a null option the wheel keeps its current value. In editProfile this is how ll_star
        // ends up saved as 射手.
        if (option != null) {
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** waits for a dialog newer than the given one (AddressInitTask shows its pickers one after another), confirms it */
    private AlertDialog confirmNext(final Object before) {
        // Compares by identity, so the wait ends only when a different dialog object becomes the
        // latest one.
        waitFor("the next picker", () -> ShadowDialog.getLatestDialog() != before);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The returned dialog is the caller's next `before`. editProfile chains three calls this
        // way, and the area then reads 北京 北京 东城.
        return d;
    }

    /** opens the input dialog behind the view, types the text and confirms; returns the dialog */
    private MyDialog enter(Activity a, int id, String text) {
        // The dialog is returned so profileChecks can check that it is still showing after a
        // refused entry.
        click(root(a), id);
        MyDialog d = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.tv_edit)).setText(text);
        d.findViewById(R.id.btn_dialog_sure).performClick();
        idle();
        return d;
    }

    /**
     * Every call writes into the same folder and sets the same property, so calling it several
     * times in one test is harmless. Tests call it before opening the screen that picks images.
     */
    private File picture(String name) throws Exception {
        File f = new File(pictures.getRoot(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(PNG);
        out.close();
        System.setProperty("makefriends.pictures.dir", pictures.getRoot().getPath());
        return f;
    }

    /** answers the image picker the activity opened with the ticked files */
    private void choose(Activity a, File... files) {
        // Takes the oldest start-for-result still queued on the activity and fails unless it
        // targets ImageSelectorActivity.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Built from the asking intent, so the picker shows with the options the screen asked for.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        ViewGroup list = (ViewGroup) picker.findViewById(android.R.id.list);
        for (File f : files) {
            // Each file's row is found by a tag equal to its absolute path; a file that isn't
            // listed leaves null here, and the click then throws.
            list.findViewWithTag(f.getAbsolutePath()).performClick();
        }
        picker.findViewById(android.R.id.button1).performClick();
        // Hands the picker's result code and intent to the asking activity, in place of Android
        // returning to it.
        shadowOf(a).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Opens MainActivity and switches to the Me tab; later clicks on Me entries go through this.
     */
    private MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        return main;
    }

    @Test
    public void meTabShowsSummary() {
        int me = signIn("13913000001");
        // Seeds the summary: a name, an avatar upload, and one order that an approved second
        // member places with this user.
        server.call("RegisterTwo", "memberId", me, "userName", "小明", "sex", 1, "area", "北京市");
        server.call("UpLoadPhotos", "memberId", me, "image", PNG);
        int buyer = member("13913000002", "小红");
        server.approve(buyer);
        server.call("upSuborder", "memberId", buyer, "memberIds", me, "server_time", "2030-01-01 10:00",
                "style", "吃饭", "price", 100);

        // Built here rather than with start() so the test keeps the controller and can pause and
        // resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(root(main), R.id.tab_mine);
        waitForText(main, R.id.tv_name, "小明");
        // A count of 1 comes from the single upSuborder order seeded above.
        assertEquals("1", text(main, R.id.tv_order_count));
        assertEquals("100%", text(main, R.id.tv_reputation));
        assertEquals("100%", text(main, R.id.tv_evaluate));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_count).getVisibility());
        assertEquals("1", text(main, R.id.tv_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_smrz).getVisibility());
        // Either drawable type counts as the avatar having been loaded by Glide.
        waitFor("the avatar", () -> {
            Drawable d = ((ImageView) main.findViewById(R.id.iv_user)).getDrawable();
            return d instanceof TransitionDrawable || d instanceof GlideDrawable;
        });

        // verified: the 实名认证 row goes away when the tab shows again
        BaseApp.getModel().setIsOk(2);
        // Pausing and resuming makes the tab read the model's changed isOk value again.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_smrz).getVisibility());
    }

    private EditInfoActivity editInfo() {
        MainActivity main = meTab();
        click(root(main), R.id.ll_my_info);
        EditInfoActivity edit = (EditInfoActivity) follow(main);
        // The id field showing the member id means the profile has been loaded from the server.
        waitForText(edit, R.id.tv_id, "" + BaseApp.getModel().getId());
        return edit;
    }

    @Test
    public void editProfile() {
        int me = signIn("13913000011");
        EditInfoActivity edit = editInfo();
        // The birthday is set relative to the current year Y. Choosing Y-25, month 5 and day 20
        // should show Y-25-05-20 and an age of 25.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        enter(edit, R.id.ll_name, "小刚");
        pick(edit, R.id.ll_sex, "男");
        pick(edit, R.id.ll_height, "180");
        pick(edit, R.id.ll_weight, "70");
        click(root(edit), R.id.ll_shengri);
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.picker_year)).setValue(year - 25);
        ((NumberPicker) date.findViewById(R.id.picker_month)).setValue(5);
        ((NumberPicker) date.findViewById(R.id.picker_day)).setValue(20);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals((year - 25) + "-05-20", text(edit, R.id.tv_shengri));
        assertEquals("25", text(edit, R.id.tv_age));
        // Remembered so the first confirmNext waits for the dialog that the area click opens.
        Object before = ShadowDialog.getLatestDialog();
        click(root(edit), R.id.ll_area);
        for (int i = 0; i < 3; i++) {
            before = confirmNext(before);
        }
        assertEquals("北京 北京 东城", text(edit, R.id.tv_area));
        pick(edit, R.id.ll_star, null);
        pick(edit, R.id.ll_blood, "O");
        enter(edit, R.id.zhiye, "程序员");
        pick(edit, R.id.ll_hunyin, "未婚");
        enter(edit, R.id.ll_hobby, "爬山");
        pick(edit, R.id.ll_xueli, "本科");
        enter(edit, R.id.tv_other, "喜欢交朋友");
        enter(edit, R.id.ll_tel, "13913000011");
        ((RadioButton) edit.findViewById(R.id.tv_no)).setChecked(true);
        click(root(edit), R.id.tv_sure);

        // The success toast comes first; the screen then finishes by itself.
        waitFor("the save", () -> ShadowToast.showedToast("修改成功！"));
        assertTrue(edit.isFinishing());
        // Every field picked or typed above is read back from the server's record of this member.
        Db.User u = server.db.user(me);
        assertEquals("小刚", u.userName);
        assertEquals(1, u.sex);
        assertEquals("180cm", u.height);
        assertEquals("70kg", u.weight);
        assertEquals((year - 25) + "-05-20", u.birthday);
        assertEquals("25", u.age);
        assertEquals("射手", u.star);
        assertEquals("O", u.blood);
        assertEquals("程序员", u.job);
        assertEquals(1, u.marray);
        assertEquals("爬山", u.interest);
        assertEquals("本科", u.education);
        assertEquals("喜欢交朋友", u.other);
        assertEquals(2, u.tel_status);
        assertEquals(2, BaseApp.getModel().getTelstatus());
    }

    @Test
    public void changeAvatar() throws Exception {
        int me = signIn("13913000021");
        File face = picture("face.png");
        EditInfoActivity edit = editInfo();
        click(root(edit), R.id.ll_touxiang);
        choose(edit, face);
        waitFor("the upload", () -> server.db.user(me).image_head != null);
        assertArrayEquals(PNG, server.db.files.get(server.db.user(me).image_head));
    }

    @Test
    public void profileChecks() {
        signIn("13913000031");
        EditInfoActivity edit = editInfo();
        click(root(edit), R.id.tv_sure);
        waitForMessage(edit, "昵称不能为空！");

        // Each row holds a view id as a string, the text to enter, and the toast expected when
        // that text is refused.
        String[][] refused = {{"" + R.id.ll_name, "", "用户名不能为空!"}, {"" + R.id.ll_name, "八个字的名字太长", "真实姓名太长，没记住 >_<"},
                {"" + R.id.zhiye, "", "职业不能为空！"}, {"" + R.id.zhiye, "高级软件开发工程师助理", "职业太长，请简要写一下"},
                {"" + R.id.ll_hobby, "爬山、游泳、跑步、看书、听音乐", "兴趣请控制在14个字以内"}, {"" + R.id.ll_tel, "1391300003", "手机号格式不正确！"}};
        for (String[] r : refused) {
            // A refused entry keeps its dialog open, so the test dismisses it before the next row.
            MyDialog d = enter(edit, Integer.parseInt(r[0]), r[1]);
            assertTrue(r[2], ShadowToast.showedToast(r[2]));
            assertTrue(d.isShowing());
            d.dismiss();
        }
        // No refused name reached the screen, so the name is still empty before a valid one is
        // entered.
        assertEquals("", text(edit, R.id.tv_name));
        enter(edit, R.id.ll_name, "小强");
        click(root(edit), R.id.tv_sure);
        waitForMessage(edit, "生日不能为空！");

        // a birthday in the current year is refused
        click(root(edit), R.id.ll_shengri);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The date dialog is confirmed without turning any wheel.
        idle();
        waitForMessage(edit, "出生日期应当小于当前时间");
        // The refused birthday is not shown on the screen.
        assertEquals("", text(edit, R.id.tv_shengri));
        // Nothing was saved, so the server still has no name for this member.
        assertNull(server.db.userByTel("13913000031").userName);
    }

    /**
     * Waits until the adapter has the given number of rows and the layout agrees with it. With
     * rows 0, the check needs both an empty adapter and no child views.
     */
    private RecyclerView list(final Activity a, final int rows) {
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view);
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows && (rows == 0) == (list.getChildCount() == 0));
        return list;
    }

    @Test
    public void myFans() {
        // The fan follows this user through guanzhu, so the fans list has one row offering to
        // follow back.
        int me = signIn("13913000041");
        int fan = member("13913000042", "小美");
        server.call("guanzhu", "memberId", fan, "memberIds", me);
        MainActivity main = meTab();
        click(root(main), R.id.ll_fans);
        Activity fans = follow(main);
        assertEquals("关注我的", text(fans, R.id.toolbar_title));
        View row = list(fans, 1).getChildAt(0);
        assertTrue(texts(row).contains("小美"));
        assertEquals("+ 关注", ((TextView) row.findViewById(R.id.tv_focus)).getText().toString());

        click(row, R.id.tv_focus);
        waitForMessage(fans, "操作成功！");
        // Exactly one follow record from this user to the fan, so the follow-back was not sent
        // twice.
        assertEquals(1, server.db.follows.stream().filter(f -> f.memberId == me && f.memberIds == fan).count());
        waitFor("取消关注", () -> texts(list(fans, 1).getChildAt(0)).contains("取消关注"));

        // Looked up again because the refresh may have rebound or replaced the row.
        list(fans, 1).getChildAt(0).performClick();
        Intent profile = shadowOf(fans).getNextStartedActivity();
        // Tapping the row opens a page for that member, passed as the memberId extra.
        assertEquals(fan, profile.getIntExtra("memberId", 0));
    }

    @Test
    public void peopleIFollow() {
        int me = signIn("13913000051");
        int star = member("13913000052", "小星");
        // This user follows the other member, who does not follow back; the row says so.
        server.call("guanzhu", "memberId", me, "memberIds", star);
        MainActivity main = meTab();
        click(root(main), R.id.ll_guanzhu);
        Activity follows = follow(main);
        assertEquals("我的关注", text(follows, R.id.toolbar_title));
        View row = list(follows, 1).getChildAt(0);
        assertTrue(texts(row).containsAll(Arrays.asList("小星", "对方未关注我", "取消关注")));

        click(row, R.id.tv_focus);
        waitForMessage(follows, "取消关注成功！");
        // Waits for the unfollowed row to leave the list.
        list(follows, 0);
        assertTrue(server.db.follows.stream().noneMatch(f -> f.memberId == me));
    }

    @Test
    public void blacklistRemove() {
        // Two blacklisted members, so the screen lists two rows.
        int me = signIn("13913000061");
        int a = member("13913000062", "甲"), b = member("13913000063", "乙");
        server.call("telblack", "memberId", me, "memberIds", a);
        server.call("telblack", "memberId", me, "memberIds", b);
        MainActivity main = meTab();
        click(root(main), R.id.ll_black);
        Activity black = follow(main);
        assertEquals("移除", text(black, R.id.tv_edit));
        RecyclerView rows = list(black, 2);

        // Removing with nothing selected only shows a toast; both entries stay on the server.
        click(root(black), R.id.tv_edit);
        assertEquals("至少选择一个用户", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.db.blacks.stream().filter(x -> x.memberId == me).count());

        View first = rows.getChildAt(0);
        // The test doesn't fix the row order, so it reads which member the first row shows.
        String name = texts(first).contains("乙") ? "乙" : "甲";
        click(first, R.id.iv_select);
        // the row's mark is its entry's: bound to the other entry and back, as scrolling recycles it
        BlackAdapter marks = (BlackAdapter) rows.getAdapter();
        BlackAdapter.BlackHolder holder = (BlackAdapter.BlackHolder) rows.getChildViewHolder(first);
        marks.onBindViewHolder(holder, 1);
        // Bound to the other entry, the row shows the unselected mark xuanze0. Bound back to its
        // own entry, it shows xuanze1 again.
        assertEquals(R.mipmap.xuanze0, mark(first));
        marks.onBindViewHolder(holder, 0);
        assertEquals(R.mipmap.xuanze1, mark(first));
        click(root(black), R.id.tv_edit);
        waitFor("the other one alone", () -> rows.getAdapter().getItemCount() == 1);
        // The member that was not selected is the one that should stay blacklisted.
        int left = name.equals("乙") ? a : b;
        assertTrue(server.db.blacks.stream().filter(x -> x.memberId == me).allMatch(x -> x.memberIds == left));
        assertFalse(texts(list(black, 1)).contains(name));
    }

    private static int mark(View row) {
        // The resource id Robolectric recorded when it created the drawable, so the mark can be
        // compared with mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId();
    }

    private OpintionActivity feedbackScreen() {
        MainActivity main = meTab();
        click(root(main), R.id.ll_opintion);
        OpintionActivity feedback = (OpintionActivity) follow(main);
        // Before any image is chosen the list has one row; clicking it opens the image picker.
        list(feedback, 1);
        return feedback;
    }

    @Test
    public void feedbackWithImages() throws Exception {
        int me = signIn("13913000071");
        File a = picture("a.png"), b = picture("b.png");
        OpintionActivity feedback = feedbackScreen();
        list(feedback, 1).getChildAt(0).performClick();
        choose(feedback, a, b);
        // One row for adding, plus one for each of the two chosen images.
        list(feedback, 3);
        type(root(feedback), R.id.et_title, "举报");
        type(root(feedback), R.id.et_content, "有人发广告");
        click(root(feedback), R.id.tv_submit);
        waitFor("反馈成功！", () -> ShadowToast.showedToast("反馈成功！"));
        assertTrue(feedback.isFinishing());
        // The newest feedback record is the one just sent.
        Db.Feedback sent = server.db.feedback.get(server.db.feedback.size() - 1);
        assertEquals(me, sent.memberId);
        assertEquals("举报", sent.title);
        assertEquals("有人发广告", sent.content);
        assertEquals(2, sent.images.size());
        assertArrayEquals(PNG, server.db.files.get(sent.images.get(0)));
    }

    @Test
    public void feedbackTakesFiveImagesAtMost() throws Exception {
        signIn("13913000081");
        File[] five = new File[5];
        for (int i = 0; i < 5; i++) {
            five[i] = picture("p" + i + ".png");
        }
        OpintionActivity feedback = feedbackScreen();
        list(feedback, 1).getChildAt(0).performClick();
        // Three images make four rows; two more at the next pick make six, that is five images.
        choose(feedback, five[0], five[1], five[2]);
        list(feedback, 4).getChildAt(0).performClick();
        choose(feedback, five[3], five[4]);
        // Each call removes one queued start-for-result intent. Draining the queue means the null
        // check below only sees starts caused by the sixth-row click.
        while (shadowOf(feedback).getNextStartedActivityForResult() != null) {
            // forget what was started before
        }
        list(feedback, 6).getChildAt(0).performClick();
        waitForMessage(feedback, "最多只能选择5张图片");
        assertEquals(null, shadowOf(feedback).getNextStartedActivityForResult());

        // removing one makes room again
        click(list(feedback, 6).getChildAt(1), R.id.video_del);
        list(feedback, 5).getChildAt(0).performClick();
        assertEquals(ImageSelectorActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aboutIntroAndRules() {
        signIn("13913000091");
        MainActivity main = meTab();
        click(root(main), R.id.ll_about_us);
        Activity about = follow(main);
        click(root(about), R.id.ll_introduce);
        Activity intro = follow(about);
        assertEquals("平台介绍", text(intro, R.id.toolbar_title));
        // The page shows the server's intro setting; the rule page below shows its rule setting.
        waitForText(intro, R.id.tv_content, server.db.settings.get("intro"));
        click(root(about), R.id.ll_rule);
        Activity rule = follow(about);
        assertEquals("告知提醒", text(rule, R.id.toolbar_title));
        waitForText(rule, R.id.tv_content, server.db.settings.get("rule"));
    }

    @Test
    public void contactUsCallsHotline() {
        signIn("13913000101");
        MainActivity main = meTab();
        click(root(main), R.id.ll_about_us);
        Activity about = follow(main);
        click(root(about), R.id.ll_tel);
        Activity call = follow(about);
        assertEquals("联系我们", text(call, R.id.toolbar_title));
        // These contact values come from the server, so the test waits for them.
        waitForText(call, R.id.tv_tel, "4000000000");
        assertEquals("800000000", text(call, R.id.tv_qq));
        assertEquals("makefriends_service", text(call, R.id.tv_weixin));

        click(root(call), R.id.tv_tel);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否拨打电话：4000000000"));
        // In this dialog the negative button is the one that places the call.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent dial = shadowOf(call).getNextStartedActivity();
        // The dial intent is an ACTION_CALL with the number shown on the page.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void dynamicsHubOpensItsLists() {
        int me = signIn("13913000111");
        int fan = member("13913000112", "小粉");
        server.call("guanzhu", "memberId", fan, "memberIds", me);
        FocusAdapter.zhuangtai = 2; // as left by the Me tab's 我的关注
        MyDynamicActivity hub = start(MyDynamicActivity.class);
        assertEquals("我的动态", text(hub, R.id.toolbar_title));
        click(root(hub), R.id.ll_attention_my);
        Activity fans = follow(hub);
        assertEquals("关注我的", text(fans, R.id.toolbar_title));
        // Follows the fan back from the hub's fans list; the server must then hold a follow from
        // this user to the fan.
        click(list(fans, 1).getChildAt(0), R.id.tv_focus);
        waitForMessage(fans, "操作成功！");
        assertTrue(server.db.follows.stream().anyMatch(f -> f.memberId == me && f.memberIds == fan));

        // Parallel arrays: clicking ids[i] must start next[i]. Only the intent is checked; those
        // screens are not started.
        Class<?>[] next = {CommentsActivity.class, HongBaoActivity.class, NeedInfoActivity.class};
        int[] ids = {R.id.ll_comment_my, R.id.ll_reward_my, R.id.ll_good_my};
        for (int i = 0; i < ids.length; i++) {
            click(root(hub), ids[i]);
            assertEquals(next[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 评论我的 from 我的动态, showing another member's comment on my video, then one on my album (newest first) */
    private Activity commentsOnMyVideoAndAlbum(int me, int other) {
        // Uploads a video, then the other member comments on it and on this user's album.
        server.call("Videos", "memberId", me, "title", "我的视频", "video", new byte[]{1, 2, 3}, "duration", "5");
        // The last video in the db is the one just uploaded.
        int video = server.db.videos.get(server.db.videos.size() - 1).id;
        server.call("pinglun", "memberId", other, "videoId", video, "content", "视频真好看", "type", 1);
        server.call("pingluns", "memberId", other, "photoId", me, "content", "照片不错", "type", 1);
        MyDynamicActivity hub = start(MyDynamicActivity.class);
        click(root(hub), R.id.ll_comment_my);
        // Returns the comments screen started from the hub, so both tests begin from the same
        // data.
        return follow(hub);
    }

    @Test
    public void commentsIReceived() {
        Activity comments = commentsOnMyVideoAndAlbum(signIn("13913000121"), member("13913000122", "评论者"));
        RecyclerView rows = list(comments, 2);
        List<String> newest = texts(rows.getChildAt(0)), older = texts(rows.getChildAt(1));
        // The album comment was sent last, so it is the first row.
        assertTrue(newest.containsAll(Arrays.asList("原帖：来自相册的评论", "评论者", "照片不错")));
        assertTrue(older.containsAll(Arrays.asList("原帖：来自视频的评论", "评论者", "视频真好看")));
    }

    @Test
    public void replyToCommentsIReceived() {
        int me = signIn("13913000123");
        int other = member("13913000124", "评论者");
        Activity comments = commentsOnMyVideoAndAlbum(me, other);
        RecyclerView rows = list(comments, 2);
        View album = rows.getChildAt(0), video = rows.getChildAt(1);
        // Opens the row's reply box; sending it empty first gets a prompt.
        click(album, R.id.ll_huifu);
        click(album, R.id.tv_send);
        waitForMessage(comments, "请输入评论内容！");
        type(album, R.id.et_huifu, "谢谢夸奖");
        click(album, R.id.tv_send);
        waitForMessage(comments, "评论成功！");
        click(video, R.id.ll_huifu);
        type(video, R.id.et_huifu, "多谢");
        click(video, R.id.tv_send);
        // Waits until both replies from this user are on the server.
        waitFor("both replies", () -> server.db.comments.stream().filter(c -> c.memberId == me).count() == 2);
        // The replies were sent album first, then video, so they are the last two comment records
        // in that order.
        Db.Comment toAlbum = server.db.comments.get(server.db.comments.size() - 2);
        Db.Comment toVideo = server.db.comments.get(server.db.comments.size() - 1);
        // An album reply is stored with type 2 and this user's id as albumId, and its content
        // quotes the commenter's name.
        assertEquals(Arrays.asList(me, other, 2, me, "回复：评论者 谢谢夸奖"),
                Arrays.asList(toAlbum.memberId, toAlbum.memberIds, toAlbum.type, toAlbum.albumId, toAlbum.content.trim()));
        assertEquals(Arrays.asList(me, other, 2, server.db.videos.get(server.db.videos.size() - 1).id, "回复：评论者 多谢"),
                Arrays.asList(toVideo.memberId, toVideo.memberIds, toVideo.type, toVideo.videoId, toVideo.content.trim()));
    }

    /** the fan tips each amount from the wallet on a new video of the member */
    private void tip(int me, int fan, int... amounts) {
        // Each tip goes to the newest video, which is the one uploaded here.
        server.call("Videos", "memberId", me, "title", "我的视频", "video", new byte[]{1, 2, 3}, "duration", "5");
        // The fan is given 50 in the wallet and a wallet password, both of which dashang uses.
        server.credit(fan, 50);
        server.call("Changes", "memberId", fan, "wallet_password", "654321");
        for (int money : amounts) {
            server.call("dashang", "memberId", fan, "videoId", server.db.videos.get(server.db.videos.size() - 1).id,
                    "pay_method", 1, "money", money, "wallet_password", "654321");
        }
    }

    @Test
    public void tipsOpenIntoWalletAndChat() {
        int me = signIn("13913000131");
        int fan = member("13913000132", "打赏者");
        tip(me, fan, 10);
        MyDynamicActivity hub = start(MyDynamicActivity.class);
        click(root(hub), R.id.ll_reward_my);
        Activity tips = follow(hub);
        View row = list(tips, 1).getChildAt(0);
        assertTrue(texts(row).contains("打赏者"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_chai).getVisibility());

        click(row, R.id.tv_chai);
        waitForMessage(tips, "打赏金额已加入钱包(扣除8.9%的手续费)！");
        // The tip of 10 less the 8.9% fee: 10 × (1 − 0.089) = 9.11.
        assertEquals(9.11, server.db.user(me).wallet, 0.001);
        View opened = list(tips, 1).getChildAt(0);
        assertEquals(View.GONE, opened.findViewById(R.id.tv_chai).getVisibility());
        // Once opened, the row no longer offers 拆 and shows the tip's amount.
        assertTrue(texts(opened).contains("￥10.00"));

        click(opened, R.id.tv_liaotian);
        Intent chat = shadowOf(tips).getNextStartedActivity();
        // The chat targets the fan's member id as a string, with the fan's name as the title.
        assertEquals("" + fan, chat.getStringExtra("targetId"));
        assertEquals("打赏者", chat.getStringExtra("title"));
    }

    @Test
    public void openingATipOnARecycledRowOpensThatTip() {
        int me = signIn("13913000133");
        // Two tips, of 10 and 20, give the list two rows.
        tip(me, member("13913000134", "打赏者"), 10, 20);
        HongBaoActivity tips = start(HongBaoActivity.class);
        RecyclerView rows = list(tips, 2);
        View row = rows.getChildAt(0);
        // 拆 on the first tip, then, before its answer, on the second tip shown in that row as a scroll recycles it
        row.findViewById(R.id.tv_chai).performClick();
        ((HongBaoAdapter) rows.getAdapter()).onBindViewHolder((HongBaoAdapter.HongBaoHolder) rows.getChildViewHolder(row), 1);
        row.findViewById(R.id.tv_chai).performClick();
        // Passes only when every tip to this user is opened, so each click acted on the tip bound
        // to the row at that moment.
        waitFor("both tips opened", () -> server.db.tips.stream().filter(t -> t.memberIds == me).allMatch(t -> t.status == 2));
    }

    @Test
    public void systemNotices() {
        int me = signIn("13913000141");
        server.addNotice(me, "提现通知", "您的提现已到账");
        MyNoticeActivity hub = start(MyNoticeActivity.class);
        assertEquals("我的通知", text(hub, R.id.toolbar_title));
        click(root(hub), R.id.ll_xt_notice);
        Activity notices = follow(hub);
        assertEquals("系统通知", text(notices, R.id.toolbar_title));
        RecyclerView rows = (RecyclerView) notices.findViewById(R.id.recycle_view);
        // Waits for a child view directly instead of using list(), so any number of notice rows
        // passes.
        waitFor("the notice", () -> rows.getChildCount() > 0);
        assertTrue(texts(rows.getChildAt(0)).containsAll(Arrays.asList("提现通知", "您的提现已到账")));

        // The hub's menu entry starts MyOrderActivity with the extra notice set to "notice".
        click(root(hub), R.id.ll_my_menu);
        Intent menu = shadowOf(hub).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("notice", menu.getStringExtra("notice"));
    }
}
