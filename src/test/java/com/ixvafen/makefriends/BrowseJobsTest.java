/*
 * Exercises the browsing screens against members and offers seeded on the stub server through
 * person() and offer() of BrowseJobsBase. It covers the Home tab's grid, the update check and the
 * three share sheets, the paged offers and demands lists with their notice ticker, and the filter
 * screen opened from the offers list, the demands list, the nearby tab and the video tab. The
 * filter tests choose values on the wheel pickers, then check what the list or the presenter holds
 * afterwards. The presenters keep their filter values in static fields, so clearVideoFilter resets
 * the video ones after each test. The seed counts are chosen to land one row past a page, or to
 * leave exactly one match.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyNeedInfoActivity;
import com.ixvafen.makefriends.activity.MyOrderActivity;
import com.ixvafen.makefriends.activity.MyRentalInfoActivity;
import com.ixvafen.makefriends.activity.NeedInfoActivity;
import com.ixvafen.makefriends.activity.RegisterThreeActivity;
import com.ixvafen.makefriends.activity.RentalInfoActivity;
import com.ixvafen.makefriends.activity.SearchActivity;
import com.ixvafen.makefriends.activity.SearchResultActivity;
import com.ixvafen.makefriends.activity.WebUrlActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.fragment.NearFragment;
import com.ixvafen.makefriends.fragment.VideoFragment;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.SearchResultPresenter;
import com.ixvafen.makefriends.presenter.VideoPresenter;
import com.ixvafen.makefriends.widget.MyDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import apistub.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part 2 B, jobs 11-16: the Home tab, its update check, sharing, the offers and demands lists, the filter. */
public class BrowseJobsTest extends BrowseJobsBase {

    @After
    public void clearVideoFilter() {
        // The video filter lives in static fields, so values set by one test would otherwise
        // filter the videos of the next.
        VideoPresenter.area = null;
        VideoPresenter.age = null;
        VideoPresenter.sex = 0;
    }

    @Test
    public void homeTabShowsTheCitysOffersInTwoColumnsAndAnItemOpensItsDetail() {
        // The offer's owner is placed in Beijing, and a Shanghai offer is seeded to prove the tab
        // only shows the member's city.
        int me = signIn("13910000101");
        int her = person("13910000102", "小红", 2, "23", "北京 北京 东城");
        int rent = offer(her, 1, "吃饭,唱歌");
        offer(person("13910000103", "阿沪", 1, "30", "上海 上海 黄浦"), 1, "电影");

        MainActivity main = start(MainActivity.class);
        RecyclerView list = list(main);
        assertEquals("北京", texts(main.findViewById(R.id.tv_dingwei)).get(0));
        // The grid has two columns; the Beijing offer appears with its tags, and the Shanghai
        // owner never does.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        waitForRow(list, "小红");
        assertTrue(texts(list).contains("吃饭"));
        assertFalse(texts(list).contains("阿沪"));

        clickRow(list, "小红");
        Activity detail = follow(main);
        assertTrue(detail instanceof WebUrlActivity);
        assertEquals("出租详情", texts(detail.findViewById(R.id.toolbar_title)).get(0));
        WebView web = (WebView) detail.findViewById(R.id.wv_recharge);
        // The detail URL carries the offer id and the viewer's own id, not the owner's, e.g.
        // rentId/5/memberId/3 when member 3 opens offer 5.
        assertEquals(Const.api() + "Detail/detail/rentId/" + rent + "/memberId/" + me, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void updateCheckFindsNoUpdateAndTheHomeTabGoesOn() {
        signIn("13910000201");
        offer(person("13910000202", "小兰", 2, "22", "北京 北京 西城"), 1, "聊天");
        MainActivity main = start(MainActivity.class);
        waitForRow(list(main), "小兰");
        // Once the rows have loaded no dialog may show, meaning the update check found nothing to
        // offer.
        assertNoDialog();

        // Each Home entry must start its own screen; started() takes the start it checks, so each
        // click is checked on its own.
        click(main.getWindow().getDecorView(), R.id.rl_chuzu);
        started(main, RentalInfoActivity.class);
        click(main.getWindow().getDecorView(), R.id.rl_xuqiu);
        started(main, NeedInfoActivity.class);
        click(main.getWindow().getDecorView(), R.id.dingdan);
        started(main, MyOrderActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_search);
        started(main, SearchResultActivity.class);
    }

    @Test
    public void shareSheetGetsTheTitleTextAndLinkFromHomeMeAndADetailPage() {
        signIn("13910000301");
        MainActivity main = start(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        // The Home share button opens a chooser that wraps an ACTION_SEND intent.
        click(decor, R.id.iv_col);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("《女租男租》", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("美女帅哥出租啦！"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.pgyer.com/7tpo"));

        click(decor, R.id.tab_mine);
        click(decor, R.id.ll_share);
        // The Mine tab shares with a different subject and link from the Home one.
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("《她来他往》", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.pgyer.com/W3Yl"));

        int her = person("13910000302", "小青", 2, "24", "北京 北京 海淀");
        int rent = offer(her, 1, "喝咖啡");
        // The detail page is started directly with the extras it reads: title, ids, type, the path
        // part, and the owner's name and image.
        WebUrlActivity detail = start(WebUrlActivity.class, new Intent(app, WebUrlActivity.class)
                .putExtra("title", "交友详情").putExtra("Id", "" + rent).putExtra("type", "0").putExtra("pro", "rentId/")
                .putExtra("memberId", "" + her).putExtra("name", "小青").putExtra("image", ""));
        click(detail.getWindow().getDecorView(), R.id.iv_fenxiang);
        send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("小青", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("在《她来他往》等你一起去吃喝玩乐"));
        // The shared link ends in the detail path with the viewer's id from the model, not the
        // owner id given in the extras.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Detail/detail/rentId/" + rent + "/memberId/"
                + BaseApp.getModel().getId()));
    }

    /** 21 members of Chengdu with an offer or demand; the list shows its first page of 20, scrolling loads the 21st */
    void pagesAndNotices(Activity screen) {
        final RecyclerView shown = list(screen);
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page holds 20 rows before any scroll.
                return shown.getAdapter().getItemCount() == 20;
            }
        });
        waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll scrolls further down until the second page's load adds the 21st row.
                shown.scrollBy(0, 5000);
                return shown.getAdapter().getItemCount() == 21;
            }
        });
        final TextView notice = (TextView) screen.findViewById(R.id.tv_notice);
        waitFor("the notice ticker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notice.isShown() && notice.getText().length() > 0;
            }
        });
        // The ticker must show the text of a public notice, meaning one stored with memberId 0.
        boolean known = false;
        for (Db.Notice n : server.db.notices) {
            // The |= keeps the flag true once any notice has matched.
            known |= n.memberId == 0 && n.content.equals(notice.getText().toString());
        }
        assertTrue(known);
    }

    @Test
    public void leavingTheOffersOrDemandsListStopsItsNoticeTicker() {
        signIn("13910009901");
        server.addNotice(0, "公告", "周末交友活动");
        for (Class<? extends Activity> cls : Arrays.asList(RentalInfoActivity.class, NeedInfoActivity.class)) {
            // Counting from the current number means only this screen's ticker is measured.
            final int before = tickers();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls).setup();
            waitFor("the notice ticker of " + cls.getSimpleName(), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return tickers() == before + 1;
                }
            });
            // Destroying the screen must stop its ticker thread, bringing the count back down.
            screen.pause().stop().destroy();
            waitFor("the ticker of " + cls.getSimpleName() + " to stop", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return tickers() == before;
                }
            });
        }
    }

    /** the running timer threads of the lists' notice tickers */
    static int tickers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Ticker threads are recognised only by their name, 开机计时器.
            n += t.isAlive() && t.getName().equals("开机计时器") ? 1 : 0;
        }
        return n;
    }

    static void seedChengdu(String tel, String name, int kind) {
        for (int i = 0; i < 21; i++) {
            // Phone suffixes run from 10 to 30, e.g. 139100004 plus 30 gives 13910000430 for the
            // 21st member, 蓉友20.
            offer(person(tel + (10 + i), name + i, 2, "25", "四川 成都 武侯"), kind, "吃饭");
        }
    }

    @Test
    public void offersListPagesShowsNoticesPromptsTheUnverifiedAndOpensDetailAndPublishing() {
        int me = signIn("13910000401");
        // isOk 0 brings up the "not verified" prompt when the list opens.
        BaseApp.getModel().setIsOk(0);
        // The city is set so that the list asks for Chengdu members.
        BaseApp.getModel().setCity("成都市");
        server.addNotice(0, "公告", "成都周末交友活动");
        seedChengdu("139100004", "蓉友", 1);

        RentalInfoActivity rental = start(RentalInfoActivity.class);
        assertEquals("附近的人", texts(rental.findViewById(R.id.toolbar_title)).get(0));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未实名认证不能下单和接单!", shadowOf(prompt).getMessage().toString());
        // Its positive button leads to identity verification.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        started(rental, RegisterThreeActivity.class);

        pagesAndNotices(rental);
        RecyclerView list = list(rental);
        // clickRow only looks at rows attached to the view, so the list is scrolled back to the
        // top before the click.
        list.scrollToPosition(0);
        idle();
        clickRow(list, "蓉友20");
        Intent detail = started(rental, WebUrlActivity.class);
        assertEquals("交友详情", detail.getStringExtra("title"));
        WebUrlActivity page = start(WebUrlActivity.class, detail);
        // 蓉友20 was seeded with phone 13910000430, so that member's offer id is expected in the
        // URL.
        int rent = server.db.offerOf(server.db.userByTel("13910000430").id, 1).id;
        assertEquals(Const.api() + "Detail/detail/rentId/" + rent + "/memberId/" + me,
                shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl());

        // The add button opens the screen for publishing an offer.
        click(rental.getWindow().getDecorView(), R.id.iv_tianjia);
        started(rental, MyRentalInfoActivity.class);
    }

    @Test
    public void demandsListPagesShowsNoticesShowsTheRefusalAndOpensDetailAndPublishing() {
        int me = signIn("13910000501");
        // isOk 3 makes the prompt show the stored refusal reason instead.
        BaseApp.getModel().setIsOk(3);
        BaseApp.getModel().setRefuse("身份证照片不清晰，请重新上传");
        BaseApp.getModel().setCity("成都市");
        server.addNotice(0, "公告", "成都需求发布须知");
        seedChengdu("139100005", "蓉需", 2);

        NeedInfoActivity need = start(NeedInfoActivity.class);
        assertEquals("附近需求", texts(need.findViewById(R.id.toolbar_title)).get(0));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("身份证照片不清晰，请重新上传", shadowOf(prompt).getMessage().toString());
        // The negative button only closes the prompt.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());

        pagesAndNotices(need);
        RecyclerView list = list(need);
        list.scrollToPosition(0);
        idle();
        clickRow(list, "蓉需20");
        Intent detail = started(need, WebUrlActivity.class);
        assertEquals("需求者详情", detail.getStringExtra("title"));
        WebUrlActivity page = start(WebUrlActivity.class, detail);
        int id = server.db.offerOf(server.db.userByTel("13910000530").id, 2).id;
        // Demands use the needId path, where offers use rentId.
        assertEquals(Const.api() + "Detail/detail/needId/" + id + "/memberId/" + me,
                shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl());

        click(need.getWindow().getDecorView(), R.id.iv_tianjia);
        started(need, MyNeedInfoActivity.class);
    }

    /** Xi'an: 小雅 (女 25, 吃饭/唱歌) passes the filter 陕西 西安, 20-30, 女, 吃饭; the others miss one choice each */
    static void seedXian(String tel, int kind) {
        // The phones end in 1 to 5 after the given prefix; the signed-in viewer uses 0.
        offer(person(tel + "1", "小雅", 2, "25", "陕西 西安 雁塔"), kind, "吃饭,唱歌");
        // Each of these misses one choice: 大刚 is male, 王姐 is 40, 小影 only has 电影, and 宝鸡妹 is in
        // another city.
        offer(person(tel + "2", "大刚", 1, "25", "陕西 西安 雁塔"), kind, "吃饭");
        offer(person(tel + "3", "王姐", 2, "40", "陕西 西安 碑林"), kind, "吃饭");
        offer(person(tel + "4", "小影", 2, "26", "陕西 西安 碑林"), kind, "电影");
        offer(person(tel + "5", "宝鸡妹", 2, "24", "陕西 宝鸡 渭滨"), kind, "吃饭");
    }

    /** chooses area, ages, sex and the tag on the filter screen */
    void choose(SearchActivity search, String province, String city, String from, String to, String sex, String tag) {
        View decor = search.getWindow().getDecorView();
        // The area takes two pickers, province then city; each age end takes one picker.
        click(decor, R.id.ll_area);
        pick(province);
        pick(city);
        click(decor, R.id.tv_start);
        pick(from);
        click(decor, R.id.tv_end);
        pick(to);
        click(decor, R.id.ll_sex);
        pick(sex);
        // The tag is found among the screen list's texts and clicked.
        clickText(list(search), tag);
    }

    void filterBringsTheListBack(Class<? extends Activity> cls, String tel, int kind) throws Exception {
        signIn(tel + "0");
        BaseApp.getModel().setIsOk(2);
        // With the city set to 西安市, the unfiltered list holds the four Xi'an members and leaves
        // out the Baoji one.
        BaseApp.getModel().setCity("西安市");
        seedXian(tel, kind);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup();
        idle();
        Activity screen = controller.get();
        RecyclerView list = list(screen);
        waitForRow(list, "大刚");
        assertEquals(4, list.getAdapter().getItemCount());

        click(screen.getWindow().getDecorView(), R.id.iv_col);
        Intent open = started(screen, SearchActivity.class);
        // The filter screen learns which list opened it from the "from" extra.
        assertEquals(kind == 1 ? "rent" : "need", open.getStringExtra("from"));
        // Pausing and stopping the list mimics it going to the background while the filter screen
        // is in front.
        controller.pause().stop();
        SearchActivity search = start(SearchActivity.class, open);
        assertEquals("筛选", texts(search.findViewById(R.id.toolbar_title)).get(0));
        // ll_need, which the nearby tab shows, stays hidden when the filter is opened from a list.
        assertFalse(search.findViewById(R.id.ll_need).isShown());
        choose(search, "陕西", "西安", "20", "30", "女", "吃饭");
        // The area label joins province and city with a space.
        assertEquals("陕西 西安", texts(search.findViewById(R.id.tv_area)).get(0));
        click(search.getWindow().getDecorView(), R.id.tv_sure);
        assertTrue(search.isFinishing());

        // Confirming starts the list class again; as a singleTask activity, the existing instance
        // receives the intent and reloads.
        bringBack(controller, started(search, cls));
        waitForRow(list, "小雅");
        // After the reload the count drops from 4 to 1.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void filterFromTheOffersListShowsOnlyThePeopleMatchingEveryChoice() throws Exception {
        // The prefix gives 13910000600 to the viewer and 13910000601 to 13910000605 to the seeded
        // members.
        filterBringsTheListBack(RentalInfoActivity.class, "1391000060", 1);
    }

    @Test
    public void filterFromTheDemandsListShowsOnlyTheDemandsMatchingEveryChoice() throws Exception {
        filterBringsTheListBack(NeedInfoActivity.class, "1391000070", 2);
    }

    @Test
    public void filterFromTheNearbyTabChecksEachChoiceAndTakesItsOwnTag() {
        signIn("13910000801");
        MainActivity main = start(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        click(decor, R.id.tab_near);
        click(tab(main, NearFragment.class), R.id.iv_col);
        SearchActivity search = (SearchActivity) follow(main);
        // Opened from the nearby tab, the screen shows the ll_need row, labelled 附近的人.
        assertTrue(search.findViewById(R.id.ll_need).isShown());
        assertEquals("附近的人", texts(search.findViewById(R.id.tv_need)).get(0));
        View s = search.getWindow().getDecorView();

        // Each confirm is rejected with the message of the first missing choice: area, then ages,
        // then sex, then tag.
        click(s, R.id.tv_sure);
        message(search, "请选择地区");
        click(s, R.id.ll_area);
        pick("北京");
        pick("北京");
        click(s, R.id.tv_sure);
        message(search, "请选择年龄段");
        click(s, R.id.tv_start);
        pick("20");
        click(s, R.id.tv_sure);
        // A start age alone still fails the age check; both ends are needed.
        message(search, "请选择年龄段");
        click(s, R.id.tv_end);
        pick("35");
        click(s, R.id.tv_sure);
        message(search, "请选择性别");
        click(s, R.id.ll_sex);
        pick("男");
        click(s, R.id.tv_sure);
        message(search, "请选择项目");
        assertFalse(search.isFinishing());

        // tv_qita opens a dialog for a custom tag, and the text typed there becomes its label.
        click(s, R.id.tv_qita);
        MyDialog other = (MyDialog) ShadowDialog.getLatestDialog();
        ((TextView) other.findViewById(R.id.tv_edit)).setText("钓鱼");
        other.findViewById(R.id.btn_dialog_sure).performClick();
        idle();
        assertEquals("钓鱼", texts(search.findViewById(R.id.tv_qita)).get(0));
        clickText(list(search), "唱歌");
        click(s, R.id.tv_sure);
        assertTrue(search.isFinishing());
        started(search, SearchResultActivity.class);
        // The list tag comes first and the custom tag second, joined by a comma; 男 is stored as
        // sex 1 and the ages as 20,35.
        assertEquals("唱歌,钓鱼", SearchResultPresenter.types);
        assertEquals(1, SearchResultPresenter.sex);
        assertEquals("20,35", SearchResultPresenter.age);
    }

    @Test
    public void filterFromTheVideoTabChecksItsChoicesAndReloadsTheVideosOfThatArea() {
        signIn("13910000901");
        int her = person("13910000902", "拉萨卓玛", 2, "24", "西藏 拉萨 城关");
        int him = person("13910000903", "拉萨扎西", 1, "24", "西藏 拉萨 城关");
        // Each seeded member uploads one short video; only the female one should pass the filter.
        server.call("Videos", "memberId", her, "video", new byte[]{1, 2, 3}, "title", "布达拉宫", "duration", "12");
        server.call("Videos", "memberId", him, "video", new byte[]{4, 5, 6}, "title", "纳木错", "duration", "15");
        MainActivity main = start(MainActivity.class);
        openVideoTab(main);
        click(tab(main, VideoFragment.class), R.id.iv_col);
        SearchActivity search = (SearchActivity) follow(main);
        // The tag section, ll_xiangmu, is hidden for videos, so no tag is needed.
        assertFalse(search.findViewById(R.id.ll_xiangmu).isShown());
        View s = search.getWindow().getDecorView();

        click(s, R.id.ll_area);
        pick("西藏");
        pick("拉萨");
        click(s, R.id.ll_sex);
        pick("女");
        // Here sex and area are checked before the ages, and each age end has its own message.
        click(s, R.id.tv_sure);
        message(search, "请选择起始年龄！");
        click(s, R.id.tv_start);
        pick("20");
        click(s, R.id.tv_sure);
        message(search, "请选择结束年龄！");
        click(s, R.id.tv_end);
        pick("30");
        click(s, R.id.tv_sure);
        // Confirming finishes the filter, and the video tab underneath reloads for the chosen
        // area.
        assertTrue(search.isFinishing());

        RecyclerView videos = (RecyclerView) tab(main, VideoFragment.class).findViewById(R.id.recycle_view);
        waitForRow(videos, "拉萨卓玛");
        // Only the female member's video remains.
        assertEquals(1, videos.getAdapter().getItemCount());
    }
}
