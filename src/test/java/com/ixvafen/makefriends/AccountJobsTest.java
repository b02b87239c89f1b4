/*
 * Drives the entry and account screens under Robolectric against the stub server inherited from
 * JobTestBase. It checks the UserModel from BaseApp and the server's Db rows after each step. Each
 * test first resets or seeds the model fields that the screens route on. launchAndRoute is the
 * shared start: it launches the welcome screen, takes the Intent of the first screen started after
 * it, and checks that the welcome screen is finishing. screen() turns that Intent into a class
 * name for comparison. The kept-login tests build on keptLogin, which leaves a signed-in,
 * auto-login member whose server row is marked as not located.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.IntroActivity;
import com.ixvafen.makefriends.activity.LoginActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.WebUrlActivity;
import com.ixvafen.makefriends.activity.WelcomeActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.UserModel;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.widget.SealExtensionModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import apistub.Db;
import io.rong.imkit.RongExtensionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entry and account jobs: start, intro, log in (phone / QQ), the agreement, log out. */
public class AccountJobsTest extends JobTestBase {

    /** the launcher as Android starts it, on a device located in Beijing; returns the screen it routes to */
    private Intent launchAndRoute() {
        Activity welcome = launch();
        // Activity.class matches any screen, so whichever activity the welcome screen starts first
        // is the one returned.
        Intent next = waitForStart(Activity.class);
        assertTrue(welcome.isFinishing());
        return next;
    }

    private static String screen(Intent intent) {
        // Compares screens by the class name of the intent's explicit component, so only intents
        // built with a class are expected here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartLocatesAndShowsIntro() {
        // Clearing the model and nulling the intro flag makes this a first run, so the launch must
        // both route to the intro and fill in the location fields.
        UserModel model = BaseApp.getModel();
        model.clear();
        model.setIsIntro(null);
        assertEquals(IntroActivity.class.getName(), screen(launchAndRoute()));
        // The location fields are stored as strings, so the exact text of each is compared.
        assertEquals("39.9042", model.getLatitude());
        assertEquals("116.4074", model.getLongitude());
        assertEquals("北京市", model.getProvince());
        assertEquals("北京市", model.getCity());
        assertEquals("东城区", model.getCounty());
    }

    @Test
    public void startRoutesByIntroAndKeptLoginAndScreensWithoutLocationReturn() {
        UserModel model = BaseApp.getModel();
        model.clear();
        // The intro has been seen but nobody is signed in, so the launcher goes straight to the
        // login screen.
        model.setIsIntro("yes");
        assertEquals(LoginActivity.class.getName(), screen(launchAndRoute()));
        // Even with a signed-in auto-login member the launcher still routes to LoginActivity; the
        // automatic re-login happens on that screen, as keptLoginSignsInAgainAndConnectsTheChat
        // shows.
        signIn("13900000101");
        model.setIsauto("yes");
        assertEquals(LoginActivity.class.getName(), screen(launchAndRoute()));

        // With the model cleared again, LoginActivity started directly is expected to finish at
        // once and send the member back to WelcomeActivity.
        model.clear();
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), screen(waitForStart(WelcomeActivity.class)));
    }

    @Test
    public void introPagesThroughThreeImagesToLogin() {
        BaseApp.getModel().setIsIntro(null);
        IntroActivity intro = start(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.viewpage);
        // There are three pages, so the last index the pager reaches is 2.
        assertEquals(3, pager.getAdapter().getCount());
        // The intro moves on by itself; 15000 ms leaves room for all pages to pass before the
        // login screen starts.
        waitForStart(LoginActivity.class, 15000);
        assertEquals(2, pager.getCurrentItem());
        // Reaching the end records the intro as seen, which is the flag later launches route on.
        assertEquals("yes", BaseApp.getModel().getIsIntro());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void leavingTheIntroBeforeItEndsOpensNoLogin() {
        BaseApp.getModel().setIsIntro(null);
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // Backing out and tearing the activity down before the slideshow ends must cancel its
        // pending move to login.
        intro.get().onBackPressed();
        intro.pause().stop().destroy();
        Intent login = null;
        try {
            // A failed wait is the expected outcome here, so its AssertionError is swallowed and
            // login stays null.
            login = waitForStart(LoginActivity.class, 10000);
        } catch (AssertionError slideshowEnded) {
        }
        assertNull(login);
        // The flag stays unset, so the next launch shows the intro again.
        assertNull(BaseApp.getModel().getIsIntro());
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMain() {
        String tel = "13900000102";
        // addUser returns the id the server assigned, which is used below to read the stored row.
        int id = server.addUser(tel, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.et_username, tel);
        type(login.getWindow().getDecorView(), R.id.et_password, "123456");
        // Ticks the toggle whose state ends up as isauto "yes" in the model after login.
        click(login.getWindow().getDecorView(), R.id.iv_col);
        click(login.getWindow().getDecorView(), R.id.tv_login);
        waitForStart(MainActivity.class);
        assertTrue(login.isFinishing());
        UserModel model = BaseApp.getModel();
        assertTrue(model.isLogin());
        assertEquals(id, model.getId());
        assertEquals(tel, model.getUsername());
        // Tokens are expected as "token-" followed by the id, e.g. token-7 for member 7.
        assertEquals("token-" + id, model.getToken());
        assertEquals("yes", model.getIsauto());
        Db.User u = server.db.user(id);
        // Login also sends the position: jing carries the longitude and wei the latitude, each
        // compared to within 1e-6.
        assertTrue(u.located);
        assertEquals(116.4074, u.jing, 1e-6);
        assertEquals(39.9042, u.wei, 1e-6);
        assertEquals("北京市", u.last_area);
    }

    @Test
    public void logInChecksFieldsAndShowsServerMessage() {
        String tel = "13900000103";
        server.addUser(tel, "123456");
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        // The checks fire in a fixed order, and each click waits for its own message; the empty
        // phone is caught first.
        type(root, R.id.et_username, "");
        click(root, R.id.tv_login);
        waitForMessage(login, "手机号不能为空!");
        // Seven digits fail the phone format check before the password is looked at.
        type(root, R.id.et_username, "1390000");
        click(root, R.id.tv_login);
        waitForMessage(login, "手机号格式无效!");
        type(root, R.id.et_username, tel);
        click(root, R.id.tv_login);
        waitForMessage(login, "密码不能为空!");
        // A well-formed phone with the wrong password reaches the server, and the screen shows the
        // server's reply text.
        type(root, R.id.et_password, "654321");
        click(root, R.id.tv_login);
        waitForMessage(login, "密码错误！");
        // A rejected login leaves the model signed out and the login screen open.
        assertFalse(BaseApp.getModel().isLogin());
        assertFalse(login.isFinishing());
    }

    /** a login kept with 自动登录 ticked, the server not yet told where the member is; returns the member id */
    private int keptLogin(String tel) {
        UserModel model = BaseApp.getModel();
        model.clear();
        // The intro flag is set so that the launcher routes to login and not to the intro.
        model.setIsIntro("yes");
        int id = signIn(tel);
        model.setIsauto("yes");
        // Marking the row unlocated lets the caller prove that the automatic re-login sent a
        // position.
        server.db.user(id).located = false;
        return id;
    }

    @Test
    public void keptLoginSignsInAgainAndConnectsTheChat() {
        int id = keptLogin("13900000106");
        // Taken before the login screen starts, so the extension list can be checked after the
        // chat connects.
        RongExtensionManager modules = chatAsItStarts();
        // The login screen is started with the exact Intent the launcher produced, so it sees
        // whatever extras the launcher put in.
        LoginActivity login = start(LoginActivity.class, launchAndRoute());
        waitForStart(MainActivity.class);
        assertTrue(login.isFinishing());
        // located turning back to true proves that the automatic login reached the server.
        assertTrue(server.db.user(id).located);
        assertEquals("token-" + id, BaseApp.getModel().getToken());
        // Once the chat is connected, the first registered extension module must be
        // SealExtensionModule.
        assertTrue(modules.getExtensionModules().get(0) instanceof SealExtensionModule);
    }

    @Test
    public void bannedAccountGetsSystemNoticeOnTheLoginScreenAndIsNotKept() {
        int id = keptLogin("13900000104");
        // Status 2 marks the account banned; the expected notice is the reason text with the
        // expiry date appended.
        server.db.user(id).status = 2;
        server.db.user(id).reason = "多次违规发布广告，封禁至";
        server.db.user(id).expire_date = "2030-01-01";
        LoginActivity login = start(LoginActivity.class, launchAndRoute());
        // Other dialogs may show first, so the wait is specifically for one titled 系统提示.
        waitFor("the notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "系统提示".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("多次违规发布广告，封禁至2030-01-01", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        assertFalse(login.isFinishing());
        // The server was still reached and recorded the position, but no login is kept in the
        // model and no screen is started.
        assertTrue(server.db.user(id).located);
        assertFalse(BaseApp.getModel().isLogin());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logInWithQqMakesTheAccountAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        // The third-party login button creates a new account on the server and signs it in.
        click(login.getWindow().getDecorView(), R.id.ll_qq);
        waitForStart(MainActivity.class);
        UserModel model = BaseApp.getModel();
        assertTrue(model.isLogin());
        assertEquals("token-" + model.getId(), model.getToken());
        Db.User u = server.db.user(model.getId());
        assertEquals(model.getOpenid(), u.openid);
        // New accounts of this kind get a generated name beginning with QQ用户; the message argument
        // prints the name if it does not.
        assertTrue(u.userName, u.userName.startsWith("QQ用户"));
        assertTrue(u.located);
    }

    @Test
    public void agreementLoadsTheServersPage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.tv_agreement);
        // follow() yields the activity the login screen started, expected here to be the web page
        // screen.
        Activity page = follow(login);
        assertTrue(page instanceof WebUrlActivity);
        assertEquals("会员协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        // The page URL is the server root plus a fixed path, and it must also lie under
        // Const.server(), so the app and the stub share one base address.
        assertEquals(server.url() + "nvzunanzu/api.php/Detail/deal", url);
        assertTrue(url.startsWith(Const.server()));
        // The URL is then fetched over HTTP to prove that the stub serves the page the web view
        // was pointed at.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The \\A delimiter makes the Scanner return the whole body as a single token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The body must contain the agreement text stored under the deal setting.
            assertTrue(html.contains(server.db.settings.get("deal")));
        }
    }

    @Test
    public void logOutFromMeClearsTheModelAndShowsLogin() {
        signIn("13900000105");
        BaseApp.getModel().setIsIntro("yes");
        MainActivity main = start(MainActivity.class);
        // The exit entry lives on the Mine tab, so that tab is opened first.
        click(main.getWindow().getDecorView(), R.id.tab_mine);
        click(main.getWindow().getDecorView(), R.id.ll_exit);
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        UserModel model = BaseApp.getModel();
        assertFalse(model.isLogin());
        // Log-out empties the member fields (id 0, null name) but keeps the intro flag, so the
        // next start skips the intro.
        assertEquals(0, model.getId());
        assertEquals(null, model.getUsername());
        assertEquals("yes", model.getIsIntro());
    }
}
