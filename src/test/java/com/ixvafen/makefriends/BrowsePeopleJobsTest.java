/*
 * Exercises the people-browsing screens end to end under Robolectric. Each test seeds members,
 * offers, videos and follows through server.call and the person and offer helpers, starts a
 * screen, and drives it with clicks, typed text and list-row taps. It then checks the text shown,
 * the message raised or the Intent the screen starts. Screens fill from server replies, so checks
 * that depend on them poll through waitFor, waitForRow or waitForText instead of reading the views
 * at once. The detail-page tests read the HTML at the WebView's loaded address and replay its
 * buttons' send(...) messages through the WebViewClient. follows counts stored follow records, so
 * follow tests check the database as well as the labels.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixvafen.makefriends.activity.FocusActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyGuanZhuActivity;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.activity.PictureActivity;
import com.ixvafen.makefriends.activity.SearchActivity;
import com.ixvafen.makefriends.activity.SearchResultActivity;
import com.ixvafen.makefriends.activity.VideoPlayerActivity;
import com.ixvafen.makefriends.activity.WebUrlActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.fragment.NearFragment;
import com.ixvafen.makefriends.network.Const;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.ConversationStubActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part 2 B, jobs 17-22: searching people, the filtered search, the nearby tab, the detail page, a profile, follows. */
public class BrowsePeopleJobsTest extends BrowseJobsBase {

    /** a member's full profile: 教师 of 23, an album photo, two videos and an offer */
    int profiled(String tel, String name) {
        // The account is created first and then overwritten by changeInfo, which also fills job,
        // blood type, star sign, height, weight and interest; the profile test later reads 教师 and
        // 165cm back from these values.
        int id = person(tel, name, 2, "23", "北京 北京 朝阳");
        server.call("changeInfo", "memberId", id, "userName", name, "sex", 2, "age", "23", "area", "北京 北京 朝阳",
                "job", "教师", "blood", "A", "star", "天秤座", "height", "165", "weight", "50", "interest", "读书");
        // One album photo gives the album content; the self-profile test, which uploads none, gets
        // 该用户相册中没有任何相片！ instead.
        server.call("UpLoadPhoto3", "memberId", id, "image", new byte[]{1, 2, 3});
        // Two videos are uploaded in this order, so 长城 becomes the last element of
        // server.db.videos, which the video checks treat as the newest upload.
        server.call("Videos", "memberId", id, "video", new byte[]{4, 5}, "title", "西湖", "duration", "9");
        // With exactly two videos the profile shows fl_video2 while fl_video3 stays INVISIBLE.
        server.call("Videos", "memberId", id, "video", new byte[]{6, 7}, "title", "长城", "duration", "11");
        // A type-1 offer; detail() looks it up through offerOf(id, 1), and the profile's tv_rent
        // button opens it.
        offer(id, 1, "读书,喝咖啡");
        return id;
    }

    /**
     * Polls until the view with that id holds an element exactly equal to text, because texts
     * returns a list of strings and contains compares whole elements, so a partial string never
     * satisfies the wait.
     */
    void waitForText(final Activity a, final int id, final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(a.findViewById(id)).contains(text);
            }
        });
    }

    /** types the word into the search header and taps 搜索 */
    void search(SearchResultActivity screen, String word) {
        // The search field is found through the RecyclerView and not the activity, because it sits
        // in the list's header row, which is also the list's child 0.
        EditText field = (EditText) list(screen).findViewById(R.id.et_search);
        field.setText(word);
        // Tapping iv_search sends the word; an empty word raises 请输入搜索内容！ and sends nothing.
        click(list(screen), R.id.iv_search);
    }

    @Test
    public void searchFindsAUserByIdAndByNicknameAndAHitOpensTheProfile() {
        signIn("13910001101");
        int her = person("13910001102", "搜索小美", 2, "22", "北京 北京 朝阳");
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_search);
        SearchResultActivity screen = (SearchResultActivity) follow(main);
        assertEquals("搜索", texts(screen.findViewById(R.id.toolbar_title)).get(0));
        RecyclerView list = list(screen);

        // The search here is by member id, passed as a string.
        search(screen, "" + her);
        waitForRow(list, "搜索小美");
        // Two items means the header row plus the single hit.
        assertEquals(2, list.getAdapter().getItemCount());
        // A fragment from the middle of the nickname still finds her, so nicknames match on a
        // substring.
        search(screen, "索小");
        waitForRow(list, "搜索小美");

        clickRow(list, "搜索小美");
        Activity profile = follow(screen);
        // The profile receives the hit's member id as an int extra named memberId.
        assertEquals(her, profile.getIntent().getIntExtra("memberId", 0));
        waitForText(profile, R.id.tv_name, "搜索小美");
    }

    @Test
    public void aTapOnTheSearchHeaderIsNoItemClick() {
        signIn("13910001111");
        person("13910001112", "头部小美", 2, "22", "北京 北京 朝阳");
        SearchResultActivity screen = start(SearchResultActivity.class);
        search(screen, "头部小");
        waitForRow(list(screen), "头部小美");
        // Child 0 is the search header, not a result row, so clicking it must start no activity.
        list(screen).getChildAt(0).performClick();
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void searchAsksForAWordAndTellsWhenNoUserMatches() {
        signIn("13910001201");
        SearchResultActivity screen = start(SearchResultActivity.class);
        search(screen, "");
        message(screen, "请输入搜索内容！");
        search(screen, "查无此人甲乙丙");
        message(screen, "用户不存在!");
        // With no match the adapter holds only its header, which gives one item.
        assertEquals(1, list(screen).getAdapter().getItemCount());
        // the server out of reach: the failure shows and the wait dialog goes
        System.setProperty("makefriends.server", "http://127.0.0.1:1/");
        search(screen, "查无此人甲乙丙");
        message(screen, "网络连接失败");
        assertNoDialog();
    }

    @Test
    public void filteredPeopleSearchListsTheDemandsMatchingEveryChoice() {
        // Each of the four offers differs from the filter chosen below in at most one way. 穗子
        // matches every choice, 阿珍 has type 1 instead of 2, 阿玲 is in 越秀 instead of 天河, and 阿强 has
        // sex 1. Only 穗子 should come back.
        signIn("13910001301");
        offer(person("13910001302", "穗子", 2, "24", "广东 广州 天河"), 2, "聊天,逛街");
        offer(person("13910001303", "阿珍", 2, "24", "广东 广州 天河"), 1, "聊天");
        offer(person("13910001304", "阿玲", 2, "24", "广东 广州 越秀"), 2, "聊天");
        offer(person("13910001305", "阿强", 1, "24", "广东 广州 天河"), 2, "聊天");
        SearchResultActivity results = start(SearchResultActivity.class);
        click(results.getWindow().getDecorView(), R.id.iv_shaixuan);
        // The filter screen is not started on its own; its Intent is taken from the shadow,
        // checked for from=search, and started by hand.
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals("search", open.getStringExtra("from"));
        SearchActivity filter = start(SearchActivity.class, open);
        View decor = filter.getWindow().getDecorView();
        click(decor, R.id.ll_need);
        pick("需求信息");
        click(decor, R.id.ll_area);
        pick("广东");
        pick("广州");
        pick("天河");
        click(decor, R.id.tv_start);
        pick("18");
        click(decor, R.id.tv_end);
        pick("28");
        click(decor, R.id.ll_sex);
        pick("女");
        clickText(list(filter), "聊天");
        click(decor, R.id.tv_sure);
        // Confirming finishes the filter screen, and follow then picks up the new
        // SearchResultActivity it started.
        assertTrue(filter.isFinishing());

        SearchResultActivity filtered = (SearchResultActivity) follow(filter);
        RecyclerView list = list(filtered);
        waitForRow(list, "穗子");
        // Two items are the header and 穗子 alone.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void nearbyTabListsPeopleNearestFirstAndAnItemOpensTheirProfile() {
        signIn("13910001401");
        // The viewer's own position is set here. 格桑 is 0.01 degrees away on both axes, while 次仁 is
        // 0.07 in longitude and 0.05 in latitude, so 格桑 must be row 0 and 次仁 row 1.
        BaseApp.getModel().setLatitude("29.65");
        BaseApp.getModel().setLongitude("91.13");
        int gesang = person("13910001402", "格桑", 2, "26", "西藏 拉萨 城关", 91.14, 29.66);
        // Only 格桑 has an offer, yet both people are expected in the list.
        offer(gesang, 1, "导游");
        int ciren = person("13910001403", "次仁", 1, "28", "西藏 拉萨 城关", 91.20, 29.70);
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.tab_near);
        RecyclerView list = (RecyclerView) tab(main, NearFragment.class).findViewById(R.id.recycle_view);
        // Waiting for the farther row ensures both rows are bound before positions 0 and 1 are
        // read.
        waitForRow(list, "次仁");
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("格桑"));
        assertTrue(texts(list.findViewHolderForAdapterPosition(1).itemView).contains("次仁"));

        clickRow(list, "格桑");
        Activity profile = follow(main);
        assertEquals(gesang, profile.getIntent().getIntExtra("memberId", 0));
        waitForText(profile, R.id.tv_name, "格桑");
        // The list stays on the main screen, so the second row can be tapped without going back.
        clickRow(list, "次仁");
        assertEquals(ciren, started(main, NeedXQActivity.class).getIntExtra("memberId", 0));
    }

    /** the detail page's button's bridge message, as the page served at the loaded address sends it */
    static String bridgeMessage(WebView web, String button) throws Exception {
        // Opens the address the WebView last loaded and reads the whole page into memory.
        InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks and writes only the n bytes each read returned; the loop stops
        // once read returns no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        // Finds the element whose id is the button name and captures the argument of its send(...)
        // call. The match is lazy and runs to the first )' after it, so onclick='send({"a":1})'
        // yields {"a":1}.
        Matcher m = Pattern.compile("id=\"" + button + "\" onclick='send\\((.*?)\\)'").matcher(out.toString("UTF-8"));
        assertTrue("no button " + button, m.find());
        return m.group(1);
    }

    /** the page sends the button's message through the bridge */
    void press(WebUrlActivity page, String button) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.wv_recharge);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://" + Uri.encode(bridgeMessage(web, button)));
        idle();
    }

    WebUrlActivity detail(int memberId, String name) {
        // The page shows her type-1 offer. Its id goes as a string in Id, together with pro
        // rentId/ and type 0, and these form the Detail/detail/rentId/<id> address checked in the
        // first detail test.
        int rent = server.db.offerOf(memberId, 1).id;
        return start(WebUrlActivity.class, new Intent(app, WebUrlActivity.class).putExtra("title", "交友详情")
                .putExtra("Id", "" + rent).putExtra("type", "0").putExtra("pro", "rentId/")
                .putExtra("memberId", "" + memberId).putExtra("name", name).putExtra("image", ""));
    }

    @Test
    public void detailPageLoadsFromTheServerAndItsButtonsOpenTheAlbumTheVideoAndTheChat() throws Exception {
        int me = signIn("13910001501");
        int her = profiled("13910001502", "详情小美");
        WebUrlActivity page = detail(her, "详情小美");
        WebView web = (WebView) page.findViewById(R.id.wv_recharge);
        // The loaded address ends with the viewer's id (me), not the offer owner's, even though
        // the Intent's memberId extra is hers.
        assertEquals(Const.api() + "Detail/detail/rentId/" + server.db.offerOf(her, 1).id + "/memberId/" + me,
                shadowOf(web).getLastLoadedUrl());
        // The chat button's message carries her name, which becomes the conversation title.
        assertTrue(bridgeMessage(web, "chat").contains("详情小美"));

        press(page, "album");
        assertEquals(her, started(page, PictureActivity.class).getIntExtra("memberId", 0));
        press(page, "video");
        Intent video = started(page, VideoPlayerActivity.class);
        // The player gets Const.base() joined to the newest video's stored path, and that path
        // must exist among the server's files.
        String path = server.db.videos.get(server.db.videos.size() - 1).path;
        assertEquals(Const.base() + path, video.getStringExtra("path"));
        assertTrue(server.db.files.containsKey(path));
        press(page, "chat");
        Intent chat = started(page, ConversationStubActivity.class);
        // The conversation gets her id as a string target and her name as title.
        assertEquals("" + her, chat.getStringExtra(ConversationStubActivity.EXTRA_TARGET_ID));
        assertEquals("详情小美", chat.getStringExtra(ConversationStubActivity.EXTRA_TITLE));
    }

    @Test
    public void detailPageTellsOfAnEmptyAlbumNoVideoAndChattingWithOneself() throws Exception {
        // The viewer looks at their own offer. Having no photo, no video and being themselves
        // makes album, video and chat each answer with a message.
        int me = signIn("13910001601");
        server.call("changeInfo", "memberId", me, "userName", "自己", "sex", 1, "age", "30", "area", "北京 北京 东城");
        offer(me, 1, "健身");
        // Here the offer owner and the viewer are the same member.
        WebUrlActivity page = detail(me, "自己");
        press(page, "album");
        message(page, "该用户相册中没有任何相片！");
        press(page, "video");
        message(page, "视频不存在");
        press(page, "chat");
        message(page, "不能跟自己聊天");
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void profileOpenedFromTheFollowListsShowsThePersonPhotoAndVideosAndAVideoLeadsBackToIt() throws Exception {
        int me = signIn("13910001701");
        int her = profiled("13910001702", "资料小美");
        // Following each other puts her in both the fans and the following list, and makes her
        // profile label read 已关注.
        server.call("guanzhu", "memberId", me, "memberIds", her);
        server.call("guanzhu", "memberId", her, "memberIds", me);
        MainActivity main = start(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        click(decor, R.id.tab_mine);
        // ll_fans and ll_guanzhu are reached through the main screen's decor view after switching
        // to the mine tab.
        click(decor, R.id.ll_fans);
        Activity fans = follow(main);
        waitForRow(list(fans), "资料小美");
        clickRow(list(fans), "资料小美");
        // From the fans list only the started Intent is checked; the profile that is actually
        // opened comes from the following list.
        assertEquals(her, started(fans, NeedXQActivity.class).getIntExtra("memberId", 0));
        click(decor, R.id.ll_guanzhu);
        Activity following = follow(main);
        waitForRow(list(following), "资料小美");
        clickRow(list(following), "资料小美");
        NeedXQActivity profile = (NeedXQActivity) follow(following);

        waitForText(profile, R.id.tv_name, "资料小美");
        assertEquals("个人资料", texts(profile.findViewById(R.id.toolbar_title)).get(0));
        // Fields are formatted from the changeInfo values, so age 23 shows as 23岁 and height 165
        // as 165cm.
        assertEquals("23岁", texts(profile.findViewById(R.id.tv_age)).get(0));
        assertEquals("" + her, texts(profile.findViewById(R.id.tv_id)).get(0));
        assertEquals("教师", texts(profile.findViewById(R.id.tv_job)).get(0));
        assertEquals("165cm", texts(profile.findViewById(R.id.tv_height)).get(0));
        assertEquals("未认证", texts(profile.findViewById(R.id.tv_renzheng)).get(0));
        assertEquals("已关注", texts(profile.findViewById(R.id.tv_guanzhu)).get(0));
        // Two videos: the second slot is shown and the third is INVISIBLE rather than GONE.
        assertTrue(profile.findViewById(R.id.fl_video2).isShown());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.fl_video3).getVisibility());

        View p = profile.getWindow().getDecorView();
        click(p, R.id.image1);
        assertEquals(her, started(profile, PictureActivity.class).getIntExtra("memberId", 0));
        click(p, R.id.video1);
        // video1 opens the last uploaded video, whose id is passed as a string extra videoId.
        String newest = "" + server.db.videos.get(server.db.videos.size() - 1).id;
        assertEquals(newest, started(profile, VideoPlayerActivity.class).getStringExtra("videoId"));
        click(p, R.id.tv_rent);
        assertEquals("" + server.db.offerOf(her, 1).id, started(profile, WebUrlActivity.class).getStringExtra("Id"));
        // Her only offer is type 1, so tv_need reports that she has published no demand.
        click(p, R.id.tv_need);
        message(profile, "尚未发布过需求信息！");
        click(p, R.id.tv_sure);
        assertEquals("" + her, started(profile, ConversationStubActivity.class)
                .getStringExtra(ConversationStubActivity.EXTRA_TARGET_ID));
        // The player starts with only a video id, and the test polls until it has loaded the
        // uploader into memberId. Only then does the avatar tap have an id to open.
        VideoPlayerActivity player = start(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("videoId", newest));
        waitFor("the video's uploader", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.memberId == her;
            }
        });
        click(player.getWindow().getDecorView(), R.id.iv_touxiang);
        assertEquals(her, started(player, NeedXQActivity.class).getIntExtra("memberId", 0));
    }

    @Test
    public void followToggleOnTheProfileAndTheFansAndFollowingListsReload() {
        int me = signIn("13910001801");
        int her = person("13910001802", "关注小美", 2, "25", "北京 北京 西城");
        // The profile is opened directly with an int memberId. No follow exists yet, so the label
        // starts as 关注.
        NeedXQActivity profile = start(NeedXQActivity.class, new Intent(app, NeedXQActivity.class).putExtra("memberId", her));
        waitForText(profile, R.id.tv_name, "关注小美");
        assertEquals("关注", texts(profile.findViewById(R.id.tv_guanzhu)).get(0));
        View p = profile.getWindow().getDecorView();
        // The same button toggles. The first tap stores one follow record and relabels it 已关注; the
        // second removes the record.
        click(p, R.id.tv_guanzhu);
        message(profile, "关注成功！");
        assertEquals("已关注", texts(profile.findViewById(R.id.tv_guanzhu)).get(0));
        assertEquals(1, follows(me, her));
        click(p, R.id.tv_guanzhu);
        message(profile, "取消关注成功！");
        assertEquals(0, follows(me, her));

        server.call("guanzhu", "memberId", her, "memberIds", me);
        MainActivity main = start(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        click(decor, R.id.tab_mine);
        click(decor, R.id.ll_fans);
        FocusActivity fans = (FocusActivity) follow(main);
        assertEquals("关注我的", texts(fans.findViewById(R.id.toolbar_title)).get(0));
        waitForRow(list(fans), "+ 关注");
        // Following back from the fans list stores the record and reloads the row, which then
        // reads 取消关注.
        clickText(list(fans), "+ 关注");
        message(fans, "操作成功！");
        waitForRow(list(fans), "取消关注");
        assertEquals(1, follows(me, her));

        click(decor, R.id.ll_guanzhu);
        MyGuanZhuActivity following = (MyGuanZhuActivity) follow(main);
        assertEquals("我的关注", texts(following.findViewById(R.id.toolbar_title)).get(0));
        // Both now follow each other, so her row in the following list is marked 对方已关注我.
        waitForRow(list(following), "对方已关注我");
        clickText(list(following), "取消关注");
        message(following, "取消关注成功！");
        // Unfollowing reloads the following list, which must end with no items.
        waitFor("the following list to empty", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(following).getAdapter().getItemCount() == 0;
            }
        });
        assertEquals(0, follows(me, her));
    }

    /**
     * Counts follow records in one direction only, from memberId to memberIds, so her following me
     * adds nothing to follows(me, her). Duplicate records would each count, which is why the tests
     * compare against exactly 1.
     */
    static int follows(int memberId, int memberIds) {
        int n = 0;
        for (apistub.Db.Follow f : server.db.follows) {
            n += f.memberId == memberId && f.memberIds == memberIds ? 1 : 0;
        }
        return n;
    }
}
