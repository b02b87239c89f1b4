/*
 * Robolectric tests that drive the app's video and album screens against the base class's server
 * object, then check both what the views show and what landed in server.db. Each test signs in,
 * seeds members, videos, comments or photos through server.call, starts an activity, clicks
 * through rows and dialogs, and asserts on started intents, toasts and stored records.
 * DeviceVideos answers media-store queries from the static file a test sets, so that field must be
 * assigned before the picker result is delivered. The static VideoPresenter filters are reset
 * before every test and the device-file system properties cleared after it, since both outlive a
 * single test. row() forces a measure and layout so the RecyclerView can hand back a bound view
 * holder.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duanqu.qupai.android.app.QupaiRecordStubActivity;
import com.ixvafen.makefriends.activity.CollectActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyPhotoActivity;
import com.ixvafen.makefriends.activity.MyVideoActivity;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.activity.PicsActivity;
import com.ixvafen.makefriends.activity.PictureActivity;
import com.ixvafen.makefriends.activity.VideoPlayerActivity;
import com.ixvafen.makefriends.fragment.VideoFragment;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.VideoPresenter;
import com.ixvafen.makefriends.widget.MyDialog;
import com.ixvafen.makefriends.widget.VideoControllerView;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43-54: the videos tab, uploading and recording a video, the player (comments, favourites, tips), my
 *  favourites, my videos, my album and another member's album. */
public class MediaJobsTest extends JobTestBase {

    /** the device's media store: one video, the file a test picked */
    public static class DeviceVideos extends ContentProvider {
        /**
         * Read by query on every call; a test sets it before the picked result arrives, and if it
         * is still null query throws NullPointerException at getAbsolutePath.
         */
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores projection, selection and sort and always returns a single row whose _ID is the
         * uri's trailing id. For example, the pick result .../video/media/7 yields _ID 7, title
         * "clip", the file's path, duration 4000 and the file length (5 bytes in the upload test).
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            c.addRow(new Object[]{ContentUris.parseId(uri), "clip", video.getAbsolutePath(), 4000, video.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports video/mp4, whatever id it carries.
            return "video/mp4";
        }

        /**
         * Writes change nothing: insert returns null and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The area, age and sex filters are static, so a value left by an earlier test would otherwise
     * narrow the video tab's list in this one.
     */
    @Before
    public void noVideoFilter() {
        VideoPresenter.area = null;
        VideoPresenter.age = null;
        VideoPresenter.sex = 0;
    }

    /**
     * Both properties are global to the JVM; clearing them keeps one test's recorder file or
     * pictures folder from reaching the next.
     */
    @After
    public void noDeviceFiles() {
        System.clearProperty("makefriends.recorder.video");
        System.clearProperty("makefriends.pictures.dir");
    }

    /** another member, with a profile as registration and the profile screen leave it */
    private int member(String tel, String name, int sex, String area, String age) {
        // Registers with password "123456" and then fills name, sex, area and age through
        // changeInfo, so lists and headers show the name rather than the phone number.
        int id = server.addUser(tel, "123456");
        server.call("changeInfo", "memberId", id, "userName", name, "sex", sex, "area", area, "age", age);
        return id;
    }

    /**
     * Uploads through the "Videos" call and returns the last stored row, which relies on that call
     * appending to server.db.videos.
     */
    private Db.Video video(int owner, byte[] bytes) {
        server.call("Videos", "memberId", owner, "title", "视频", "duration", "3000", "video", bytes);
        return server.db.videos.get(server.db.videos.size() - 1);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Polls until any text under root equals the given string, failing under the label "text ..."
     * otherwise.
     */
    private void waitForText(final View root, final String text) {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /** the row of the list at the adapter position, scrolled into view */
    private View row(View root, int position) {
        // Scrolling alone leaves the target row unbound until a layout pass, so the list is
        // measured at its current size, exactly, and laid out again; without that
        // findViewHolderForAdapterPosition returns null and the assertion below fails.
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.recycle_view);
        rv.scrollToPosition(position);
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, vh);
        return vh.itemView;
    }

    /** binds the row again, as scrolling it out and back does */
    private void rebind(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.recycle_view)).getAdapter().notifyItemChanged(position);
        row(root(a), position);
    }

    /**
     * Counts adapter items, which on the player and album screens includes the header at position
     * 0, so one comment means two rows.
     */
    private static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    /**
     * Opens the tab first so the fragment is attached, then scans the support fragment manager; it
     * fails with an AssertionError if no VideoFragment is present.
     */
    private VideoFragment videoTab(MainActivity main) {
        openVideoTab(main);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return (VideoFragment) f;
            }
        }
        throw new AssertionError("no video tab");
    }

    /** iv_tianjia, the permissions, then the source dialog's item */
    private void addVideo(VideoFragment tab, int item) {
        // The source dialog must list exactly "本地选取" then "录像"; item 0 takes the device-picker
        // path and item 1 the recorder path.
        click(tab.getView(), R.id.iv_tianjia);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("本地选取", "录像"), Arrays.asList(
                d.getListView().getAdapter().getItem(0).toString(), d.getListView().getAdapter().getItem(1).toString()));
        shadowOf(d).clickOnItem(item);
        idle();
    }

    /** the video last uploaded by the member, once its upload is reported */
    private Db.Video uploaded(final Activity a, final int me) {
        // Waits for the upload message, then takes the newest video and asserts it belongs to the
        // signed-in member, so a video stored for someone else fails here.
        waitForMessage(a, "视频上传成功");
        Db.Video v = server.db.videos.get(server.db.videos.size() - 1);
        assertEquals(me, v.memberId);
        return v;
    }

    @Test
    public void videoTabListsPagesAndOpensThePlayer() {
        // Twenty videos from b followed by one from a give 21 in all, one more than the first page
        // holds.
        signIn("13800392001");
        int a = member("13800392101", "北京小王", 1, "北京 北京 东城", "25");
        int b = member("13800392102", "上海小李", 2, "上海 上海 黄浦", "30");
        for (int i = 0; i < 20; i++) {
            video(b, new byte[]{(byte) i});
        }
        Db.Video va = video(a, new byte[]{1, 2, 3});
        MainActivity main = start(MainActivity.class);
        final View tab = videoTab(main).getView();
        assertEquals("视频", ((TextView) tab.findViewById(R.id.toolbar_title)).getText().toString());
        waitForText(tab, "北京小王");
        assertTrue(texts(tab).contains("上海小李"));
        // more than a page: scrolling to the end loads the next one
        final int all = server.db.videos.size();
        // Only 20 of the 21 are listed before scrolling, which shows the page size is 20.
        assertEquals(20, rows(tab));
        ((RecyclerView) tab.findViewById(R.id.recycle_view)).scrollBy(0, 1000000);
        // Scrolling far past the end triggers the next page; the wait ends once the row count
        // reaches all (21).
        waitFor("the next page", () -> rows(tab) >= all);
        idle();
        assertEquals(all, rows(tab));

        // Row 0 opens a's video, the last one added, so the list puts the newest first; the player
        // receives its id as a string extra.
        row(tab, 0).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("" + va.id, player.getStringExtra("videoId"));
    }

    @Test
    public void uploadVideoFromTheDevice() throws Exception {
        int me = signIn("13800392002");
        // A five-byte temporary file plays the picked clip; its bytes are compared with the stored
        // upload below.
        File clip = new File(Files.createTempDirectory("videos").toFile(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{9, 8, 7, 6, 5});
        DeviceVideos.video = clip;
        // Registering under the authority "media" makes the MediaStore video uri in the result
        // resolve to DeviceVideos.
        Robolectric.setupContentProvider(DeviceVideos.class, "media");
        MainActivity main = start(MainActivity.class);
        VideoFragment tab = videoTab(main);
        addVideo(tab, 0);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the content uri with id 7 as the picker's result, which DeviceVideos turns into
        // the clip's path, duration and size.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7)));

        Db.Video v = uploaded(main, me);
        // The toast reports that checking the video failed and the original file is being uploaded
        // instead.
        assertTrue(ShadowToast.showedToast("视频校验失败，开始上传原视频"));
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5}, server.db.files.get(v.path));
        // Duration comes from the provider's 4000, while the title is the file name rather than
        // the provider's "clip".
        assertEquals("4000", v.duration);
        assertEquals("clip.mp4", v.title);
        // The member has no user name, so the list shows the phone number for the new video.
        waitForText(tab.getView(), "13800392002");
    }

    @Test
    public void recordVideoAndUploadIt() throws Exception {
        int me = signIn("13800392003");
        File clip = new File(Files.createTempDirectory("recorder").toFile(), "rec.mp4");
        Files.write(clip.toPath(), new byte[]{3, 1, 4, 1, 5});
        // The system property gives the path of the file the recording screen returns.
        System.setProperty("makefriends.recorder.video", clip.getAbsolutePath());
        MainActivity main = start(MainActivity.class);
        VideoFragment tab = videoTab(main);
        addVideo(tab, 1);
        ShadowActivity.IntentForResult record = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VideoFragment.QUPAI_RECORD_REQUEST, record.requestCode);
        // The recorder activity is built from the intent the app started and run through setup;
        // its result code and intent are then handed back to MainActivity as if it had finished.
        Activity recorder = Robolectric.buildActivity(QupaiRecordStubActivity.class, record.intent).setup().get();
        shadowOf(main).receiveResult(record.intent, shadowOf(recorder).getResultCode(),
                shadowOf(recorder).getResultIntent());

        Db.Video v = uploaded(main, me);
        assertArrayEquals(new byte[]{3, 1, 4, 1, 5}, server.db.files.get(v.path));
        assertEquals("rec.mp4", v.title);
        waitForText(tab.getView(), "13800392003");
    }

    @Test
    public void aClosedMainScreensVideoTabUploadsNothing() throws Exception {
        int me = signIn("13800392020");
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        videoTab(before.get());
        before.pause().stop().destroy();
        File clip = new File(Files.createTempDirectory("recorder").toFile(), "once.mp4");
        Files.write(clip.toPath(), new byte[]{2, 7, 1, 8});
        System.setProperty("makefriends.recorder.video", clip.getAbsolutePath());
        MainActivity main = start(MainActivity.class);
        addVideo(videoTab(main), 1);
        ShadowActivity.IntentForResult record = shadowOf(main).getNextStartedActivityForResult();
        Activity recorder = Robolectric.buildActivity(QupaiRecordStubActivity.class, record.intent).setup().get();
        shadowOf(main).receiveResult(record.intent, shadowOf(recorder).getResultCode(),
                shadowOf(recorder).getResultIntent());
        uploaded(main, me);
        // Lets pending requests finish before counting, so a late second upload would still be
        // counted; exactly one video must belong to me.
        settleRequests();
        assertEquals(1, server.db.videos.stream().filter(v -> v.memberId == me).count());
    }

    private VideoPlayerActivity player(Db.Video v) {
        // videoImg is passed empty; row 0 of the player's list is the header that shows the
        // video's owner.
        VideoPlayerActivity a = start(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class)
                .putExtra("videoId", "" + v.id).putExtra("videoImg", ""));
        final View header = row(root(a), 0);
        Db.User u = server.db.user(v.memberId);
        // The header shows the user name when set and otherwise the phone number, so the wait
        // matches either case.
        final String owner = u.userName != null ? u.userName : u.tels;
        waitFor("the video's page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(header).contains(owner);
            }
        });
        return a;
    }

    @Test
    public void watchVideoWithItsComments() throws Exception {
        signIn("13800392004");
        int a = member("13800392104", "作者甲", 1, "北京 北京 东城", "26");
        int c = member("13800392105", "观众乙", 2, "北京 北京 东城", "22");
        Db.Video v = video(a, new byte[]{7, 7, 7});
        // Seeds a type 1 comment from c, which the player lists as row 1 beneath the header.
        server.call("pinglun", "memberId", c, "videoId", v.id, "content", "拍得真好", "type", 1);
        VideoPlayerActivity p = player(v);
        // The header text includes the author's member id as well as the name.
        assertTrue(texts(row(root(p), 0)).contains("" + a));

        VideoControllerView controller = (VideoControllerView) p.findViewById(R.id.videoview);
        // The player's VideoView is the first child of the controller's container; its path is the
        // server address plus "app/" and the stored path.
        String url = shadowOf((android.widget.VideoView) controller.mVideoView.getChildAt(0)).getVideoPath();
        assertEquals(Const.server() + "app/" + v.path, url);
        // Reading the first three bytes from that url confirms the server serves the uploaded
        // content {7, 7, 7}.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{7, 7, 7}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read()});
        }
        assertTrue(texts(row(root(p), 1)).containsAll(Arrays.asList("观众乙", "拍得真好")));

        // Tapping the author's avatar opens the profile screen with the author's id in memberId.
        click(row(root(p), 0), R.id.iv_touxiang);
        Intent profile = shadowOf(p).getNextStartedActivity();
        assertEquals(NeedXQActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(a, profile.getIntExtra("memberId", 0));
    }

    @Test
    public void commentOnAVideoAndReply() {
        int me = signIn("13800392005");
        int a = member("13800392106", "作者丙", 2, "北京 北京 东城", "27");
        Db.Video v = video(a, new byte[]{1});
        VideoPlayerActivity p = player(v);
        // The comment button shows the ll_pinglun input bar, which stays on screen for the reply
        // below.
        click(row(root(p), 0), R.id.iv_pinglunshipin);
        View bar = p.findViewById(R.id.ll_pinglun);
        assertEquals(View.VISIBLE, bar.getVisibility());
        type(bar, R.id.edt_comment, "第一条评论");
        click(bar, R.id.btn_publish);
        waitForMessage(p, "评论成功！");
        // The header plus the new comment makes two rows.
        waitFor("the comment", () -> rows(root(p)) == 2);
        assertTrue(texts(row(root(p), 1)).contains("第一条评论"));

        // Tapping a comment turns the next post into a reply: tv_huifu reads " 回复：<commenter> ",
        // and the commenter here is me, shown by phone number.
        row(root(p), 1).performClick();
        assertEquals(" 回复：13800392005 ", ((TextView) bar.findViewById(R.id.tv_huifu)).getText().toString());
        type(bar, R.id.edt_comment, "自己回复");
        click(bar, R.id.btn_publish);
        waitFor("the reply", () -> rows(root(p)) == 3);
        Db.Comment reply = server.db.comments.get(server.db.comments.size() - 1);
        assertEquals(2, reply.type);
        assertEquals(me, reply.memberIds);
        // The stored reply is type 2, points memberIds at the commenter being answered, and
        // prefixes the typed text with "回复：13800392005 ".
        assertEquals("回复：13800392005 自己回复", reply.content);
        assertEquals(v.id, reply.videoId);
    }

    @Test
    public void favouriteAndUnfavouriteAVideo() {
        int me = signIn("13800392006");
        Db.Video v = video(member("13800392107", "作者丁", 1, "北京 北京 东城", "30"), new byte[]{2});
        VideoPlayerActivity p = player(v);
        // tv_comment carries the favourite label, "收藏" when not favourited and "已收藏" when it is.
        final TextView label = (TextView) row(root(p), 0).findViewById(R.id.tv_comment);
        assertEquals("收藏", label.getText().toString());
        label.performClick();
        // Waits for both the server record and the label change, since either can come first.
        waitFor("favourite", () -> server.db.collects.stream().anyMatch(c -> c.memberId == me && c.videoId == v.id)
                && "已收藏".equals(label.getText().toString()));
        assertEquals("已收藏", label.getText().toString());
        p.finish();

        // A second player instance reads the favourite state back from the server, so the label
        // starts as "已收藏".
        VideoPlayerActivity again = player(v);
        final TextView label2 = (TextView) row(root(again), 0).findViewById(R.id.tv_comment);
        assertEquals("已收藏", label2.getText().toString());
        label2.performClick();
        // Unfavouriting removes every collect record of mine and puts the label back to "收藏".
        waitFor("unfavourite", () -> server.db.collects.stream().noneMatch(c -> c.memberId == me)
                && "收藏".equals(label2.getText().toString()));
        assertEquals("收藏", label2.getText().toString());
    }

    /** the tip panel: tv_dashang, then the payment method and the amount */
    private void tip(VideoPlayerActivity p, int method, String amount) {
        click(row(root(p), 0), R.id.tv_dashang);
        assertEquals(View.VISIBLE, p.findViewById(R.id.radioGroup).getVisibility());
        if (method != 0) {
            click(root(p), method);
        }
        type(root(p), R.id.et_price, amount);
        click(root(p), R.id.btn_comment);
    }

    @Test
    public void tipTheAuthorByWalletAlipayAndWechat() {
        int me = signIn("13800392007");
        // 100 in the wallet plus a wallet password of "666666" let the wallet tip go through.
        server.credit(me, 100);
        server.call("Changes", "memberId", me, "wallet_password", "666666");
        int a = member("13800392108", "作者戊", 2, "北京 北京 东城", "24");
        Db.Video v = video(a, new byte[]{3});
        VideoPlayerActivity p = player(v);

        tip(p, R.id.radioButton_qianbao, "5");
        // Choosing the wallet opens a password dialog; the right password pays.
        MyDialog pw = (MyDialog) ShadowDialog.getLatestDialog();
        type(pw.getWindow().getDecorView(), R.id.tv_edit, "666666");
        click(pw.getWindow().getDecorView(), R.id.btn_dialog_sure);
        waitForMessage(p, "支付成功!");
        Db.Tip t = server.db.tips.get(server.db.tips.size() - 1);
        assertEquals(me, t.memberId);
        assertEquals(a, t.memberIds);
        assertEquals(5.0, t.money, 0.001);
        // The wallet drops from 100 to 95 after the 5 tip, and the tip panel closes.
        assertEquals(95.0, server.db.user(me).wallet, 0.001);
        assertEquals(View.GONE, p.findViewById(R.id.radioGroup).getVisibility());

        tip(p, R.id.radioButton_zhifubao, "3");
        // An Alipay tip creates a payment record with method 2 and amount 3 that stays unpaid, and
        // the app reports "支付失败".
        waitFor("Alipay's answer", () -> ShadowToast.showedToast("支付失败"));
        Db.Payment alipay = server.db.payments.get(server.db.payments.size() - 1);
        assertEquals(2, alipay.method);
        assertEquals(3.0, alipay.amount, 0.001);
        assertFalse(alipay.paid);

        tip(p, R.id.radioButton_weixin, "2");
        // WeChat tips are recorded with method 3; the wait also requires the tip panel to be
        // hidden again.
        waitFor("the WeChat payment", () -> server.db.payments.get(server.db.payments.size() - 1).method == 3
                && p.findViewById(R.id.radioGroup).getVisibility() == View.GONE);
        assertEquals(View.GONE, p.findViewById(R.id.radioGroup).getVisibility());
        // Only the wallet tip produced a tip record; the Alipay and WeChat attempts left just
        // payment records.
        assertEquals(1, server.db.tips.stream().filter(x -> x.memberId == me).count());
    }

    @Test
    public void playerChecks() {
        int me = signIn("13800392008");
        server.credit(me, 10);
        server.call("Changes", "memberId", me, "wallet_password", "666666");
        Db.Video mine = video(me, new byte[]{4});
        // On one's own video the tip button shows "不能给自己打赏！" and the panel never opens, and an
        // empty comment is rejected.
        VideoPlayerActivity own = player(mine);
        click(row(root(own), 0), R.id.tv_dashang);
        waitForMessage(own, "不能给自己打赏！");
        assertEquals(View.GONE, own.findViewById(R.id.radioGroup).getVisibility());
        click(row(root(own), 0), R.id.iv_pinglunshipin);
        click(own.findViewById(R.id.ll_pinglun), R.id.btn_publish);
        waitForMessage(own, "请输入评论内容！");

        VideoPlayerActivity p = player(video(member("13800392109", "作者己", 1, "北京 北京 东城", "29"), new byte[]{5}));
        // The checks run one per attempt: no payment method, an amount of 0.5 below the 1 minimum,
        // an empty amount, then a wrong wallet password.
        tip(p, 0, "5");
        assertTrue(ShadowToast.showedToast("请选择支付方式"));
        tip(p, R.id.radioButton_zhifubao, "0.5");
        waitForMessage(p, "打赏金额不能低于1元");
        tip(p, R.id.radioButton_weixin, "");
        waitForMessage(p, "请输入打赏金额！");
        tip(p, R.id.radioButton_qianbao, "5");
        MyDialog pw = (MyDialog) ShadowDialog.getLatestDialog();
        type(pw.getWindow().getDecorView(), R.id.tv_edit, "123123");
        click(pw.getWindow().getDecorView(), R.id.btn_dialog_sure);
        waitForMessage(p, "支付密码错误！");
        // After the wrong password the wallet still holds all 10.
        assertEquals(10.0, server.db.user(me).wallet, 0.001);

        // a video deleted meanwhile
        Db.Video gone = video(me, new byte[]{6});
        // The video is deleted on the server before the player opens, so loading it shows
        // "该视频已被删除".
        server.call("delvideo", "videoId", gone.id);
        VideoPlayerActivity deleted = start(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class)
                .putExtra("videoId", "" + gone.id));
        waitForMessage(deleted, "该视频已被删除");
    }

    @Test
    public void myFavourites() {
        int me = signIn("13800392009");
        Db.Video v = video(member("13800392110", "作者庚", 2, "北京 北京 东城", "23"), new byte[]{6});
        // The favourite is stored directly on the server; the list on the mine tab must then show
        // it with its author's name.
        server.call("collect", "memberId", me, "videoId", v.id);
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        click(root(main), R.id.ll_attention);
        // follow returns the activity the previous screen started, here the favourites list.
        CollectActivity a = (CollectActivity) follow(main);
        waitForText(root(a), "作者庚");
        assertEquals(1, rows(root(a)));
        row(root(a), 0).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("" + v.id, player.getStringExtra("videoId"));
    }

    @Test
    public void myVideosSelectAndDelete() {
        int me = signIn("13800392010");
        Db.Video first = video(me, new byte[]{1});
        Db.Video second = video(me, new byte[]{2});
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        click(root(main), R.id.ll_video);
        final MyVideoActivity a = (MyVideoActivity) follow(main);
        waitFor("my videos", () -> rows(root(a)) == 2);
        // Pressing delete with nothing selected only shows a prompt.
        click(root(a), R.id.iv_sc);
        waitForMessage(a, "请选择要删除的视频！");

        // Selecting row 0 and deleting removes the second video, so row 0 holds the newest: first
        // is id 1 in row 1, second in row 0.
        click(row(root(a), 0), R.id.iv_xuanzhong);
        rebind(a, 0);
        click(root(a), R.id.iv_sc);
        waitFor("the rest", () -> rows(root(a)) == 1);
        assertEquals(null, server.db.video(second.id));
        assertNotNull(server.db.video(first.id));

        // The one remaining row now opens the first video.
        row(root(a), 0).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("" + first.id, player.getStringExtra("videoId"));
    }

    @Test
    public void myAlbumAddDeleteAndView() throws Exception {
        int me = signIn("13800392011");
        // The member starts with one photo, so the album opens with one row.
        server.call("UpLoadPhoto3", "memberId", me, "image", new byte[]{1, 1});
        File dir = Files.createTempDirectory("pictures").toFile();
        File photo = new File(dir, "beach.jpg");
        Files.write(photo.toPath(), new byte[]{5, 5, 5});
        // The property points the image selector at the temporary folder that holds beach.jpg.
        System.setProperty("makefriends.pictures.dir", dir.getAbsolutePath());
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        click(root(main), R.id.ll_photo);
        final MyPhotoActivity a = (MyPhotoActivity) follow(main);
        assertEquals("相册管理", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor("my album", () -> rows(root(a)) == 1);
        click(root(a), R.id.iv_sc);
        waitForMessage(a, "请选择要删除的照片！");

        click(root(a), R.id.iv_tianjia);
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, open.intent).setup().get();
        ((ViewGroup) picker.findViewById(android.R.id.list)).findViewWithTag(photo.getAbsolutePath()).performClick();
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the added photo", () -> rows(root(a)) == 2);
        List<Db.Photo> album = server.db.photos;
        Db.Photo added = album.get(album.size() - 1);
        assertEquals(me, added.memberId);
        // The upload belongs to me and stores the picked file's bytes {5, 5, 5}.
        assertArrayEquals(new byte[]{5, 5, 5}, server.db.files.get(added.path));

        // Row 1 holds the older, seeded photo, so deleting it leaves only the added one, which the
        // following checks confirm.
        click(row(root(a), 1), R.id.iv_xuanzhong);
        rebind(a, 1);
        click(root(a), R.id.iv_sc);
        waitFor("one left", () -> rows(root(a)) == 1);
        assertEquals(1, server.db.photos.stream().filter(x -> x.memberId == me).count());
        assertEquals(added.id, server.db.photos.stream().filter(x -> x.memberId == me).findFirst().get().id);

        row(root(a), 0).performClick();
        PicsActivity pics = (PicsActivity) follow(a);
        // Opening the single remaining photo shows the position counter "1/1".
        assertEquals("1/1", ((TextView) pics.findViewById(R.id.tv_edit)).getText().toString());
    }

    @Test
    public void anotherMembersAlbumAndItsComments() {
        int me = signIn("13800392012");
        int b = member("13800392111", "相册主人", 2, "北京 北京 东城", "28");
        int c = member("13800392112", "路人", 1, "北京 北京 东城", "31");
        server.call("UpLoadPhoto3", "memberId", b, "image", new byte[]{8});
        // Seeds a type 1 comment from c on b's album, keyed by b's member id.
        server.call("pingluns", "memberId", c, "photoId", b, "content", "好看", "type", 1);
        NeedXQActivity profile = start(NeedXQActivity.class, new Intent(app, NeedXQActivity.class).putExtra("memberId", b));
        waitForText(root(profile), "相册主人");
        click(root(profile), R.id.image1);
        final PictureActivity a = (PictureActivity) follow(profile);
        // The header plus c's comment makes two rows.
        waitFor("the comments", () -> rows(root(a)) == 2);
        assertTrue(texts(row(root(a), 1)).containsAll(Arrays.asList("路人", "好看")));

        // Tapping c's comment makes the next post a reply to c: stored as type 2 with memberIds c
        // and albumId b, and shown as "回复：路人 同意".
        row(root(a), 1).performClick();
        type(root(a), R.id.edt_comment, "同意");
        click(root(a), R.id.btn_publish);
        waitForMessage(a, "评论成功！");
        waitFor("the reply", () -> rows(root(a)) == 3);
        Db.Comment reply = server.db.comments.get(server.db.comments.size() - 1);
        assertEquals(me, reply.memberId);
        assertEquals(b, reply.albumId);
        assertEquals(c, reply.memberIds);
        assertEquals(2, reply.type);
        assertTrue(texts(row(root(a), 2)).contains("回复：路人 同意"));
    }
}
