/*
 * Walks the SMS-based account flows: the three registration steps, identity verification from the
 * Mine tab, and the forgotten-password reset. typeSmsCode reads back the code the SMS stub sent,
 * using SMSSDK.lastCode, after the send message appears. confirmNextPicker chains dialogs by
 * waiting for each new one after the last. pick() plays the image selector's round trip by hand:
 * it takes the intent the screen started for a result, ticks a file, and feeds the selector's
 * result back. The validation tests click submit once for each missing or wrong field and expect
 * the messages in the order the screens check them. They end by asserting that the stored rows are
 * unchanged.
 */
package com.ixvafen.makefriends;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.makefriends.activity.ChangePasswordActivity;
import com.ixvafen.makefriends.activity.LoginActivity;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.RegisterActivity;
import com.ixvafen.makefriends.activity.RegisterThreeActivity;
import com.ixvafen.makefriends.activity.RegisterTwoActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import apistub.Db;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs on the SMS and picker screens: register (three steps), identity verification, forgotten password. */
public class AccountRegisterJobsTest extends JobTestBase {
    /**
     * A fresh folder for each test holds the pictures the selector lists; JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @Before
    public void forgetSmsHandlers() {
        // Otherwise handlers left by those old screens would also react to this test's code
        // events.
        SMSSDK.unregisterAllEventHandler(); // screens of earlier tests are never destroyed
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** asks for a code on the screen and types the one the phone received */
    private void typeSmsCode(Activity a, String tel) {
        type(root(a), R.id.et_phone, tel);
        click(root(a), R.id.tv_code);
        // Waiting for the send message ensures the code exists before lastCode reads it.
        waitForMessage(a, "验证码已经发送");
        type(root(a), R.id.et_code, SMSSDK.lastCode(tel));
    }

    private void typePasswords(Activity a, String pw, String pw2) {
        type(root(a), R.id.et_password, pw);
        type(root(a), R.id.et_password2, pw2);
    }

    /** waits for the next picker dialog after the given one and confirms what it shows */
    private Dialog confirmNextPicker(final Dialog after) {
        // The previous dialog stays the latest until the next picker opens, so comparing against
        // it tells the two apart.
        waitFor("a picker", () -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Returning the confirmed dialog lets calls be nested, each one waiting for the picker
        // that follows the one before.
        return d;
    }

    /** ticks the file in the image picker the screen opened and hands the result back */
    private void pick(Activity screen, File image) {
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // Image requests are expected to use request code 1002.
        assertEquals(1002, open.requestCode);
        // The selector is built from the screen's own intent, so it runs with the options the
        // screen chose; its rows are tagged with each file's absolute path, which is how the
        // wanted file is found.
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, open.intent).setup().get();
        ((ViewGroup) picker.findViewById(android.R.id.list)).findViewWithTag(image.getAbsolutePath()).performClick();
        picker.findViewById(android.R.id.button1).performClick();
        // receiveResult hands the selector's result code and data back to the screen, standing in
        // for Android's own delivery.
        shadowOf(screen).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private File picture(String name, String content) throws Exception {
        // The property points the app's picture directory at the temporary folder before any file
        // is written there.
        System.setProperty("makefriends.pictures.dir", pictures.getRoot().getAbsolutePath());
        File f = new File(pictures.getRoot(), name);
        // The contents are short distinct strings, so the uploaded bytes can be matched to each
        // image on the server.
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void registerStepOneWithSmsCodeGoesToStepTwo() {
        String tel = "13900000201";
        LoginActivity login = start(LoginActivity.class);
        click(root(login), R.id.tv_register);
        // The register link on the login screen must open RegisterActivity.
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        typeSmsCode(register, tel);
        typePasswords(register, "abc123", "abc123");
        click(root(register), R.id.tv_register);
        waitForStart(RegisterTwoActivity.class);
        // The account exists as soon as step one succeeds: its password is stored, and its id and
        // phone are already in the model.
        Db.User u = server.db.userByTel(tel);
        assertEquals("abc123", u.password);
        assertEquals(u.id, BaseApp.getModel().getId());
        assertEquals(tel, BaseApp.getModel().getUsername());
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerStepOneChecksFieldsCodeAndTakenPhone() {
        String tel = "13900000202";
        server.addUser(tel, "123456");
        RegisterActivity a = start(RegisterActivity.class);
        click(root(a), R.id.tv_code);
        waitForMessage(a, "手机号不能为空!");
        // Six digits fail the format check before any code is sent.
        type(root(a), R.id.et_phone, "139000");
        click(root(a), R.id.tv_code);
        waitForMessage(a, "手机号格式无效!");
        typeSmsCode(a, tel);
        String code = SMSSDK.lastCode(tel);
        // Two digits fail the code format check before anything is sent.
        type(root(a), R.id.et_code, "12");
        click(root(a), R.id.tv_register);
        waitForMessage(a, "验证码格式无效!");
        type(root(a), R.id.et_code, code);
        click(root(a), R.id.tv_register);
        // The password checks come after the code format check: empty, then a missing repeat, then
        // a mismatch.
        waitForMessage(a, "密码不能为空!");
        typePasswords(a, "abc123", "");
        click(root(a), R.id.tv_register);
        waitForMessage(a, "请再次输入密码!");
        typePasswords(a, "abc123", "abc124");
        click(root(a), R.id.tv_register);
        waitForMessage(a, "两次密码不一致!");
        typePasswords(a, "abc123", "abc123");
        // This is a wrong but well-formed code: adding one and wrapping at 10000 always differs
        // from the real four-digit code, e.g. 0417 becomes 0418 and 9999 becomes 0000.
        type(root(a), R.id.et_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(root(a), R.id.tv_register);
        waitForMessage(a, "验证码错误");
        type(root(a), R.id.et_code, code);
        click(root(a), R.id.tv_register);
        // Only with the right code does the server report the phone as already registered.
        waitForMessage(a, "该手机号已经注册过了！");
        // The existing member's password is untouched.
        assertEquals("123456", server.db.userByTel(tel).password);
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerStepOneThatFailsTellsItsOwnCause() {
        RegisterActivity a = start(RegisterActivity.class);
        typeSmsCode(a, "13900000212");
        typePasswords(a, "abc123", "abc123");
        // Port 1 on the local host refuses connections, so the register request fails at the
        // network level.
        System.setProperty("makefriends.server", "http://127.0.0.1:1/");
        click(root(a), R.id.tv_register);
        waitForMessage(a, "网络连接失败");
        // Three seconds let the failure message time out, so any later message would be the one
        // seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The network failure must not be reported as a taken phone, either in a view or in a
        // toast.
        assertFalse(texts(root(a)).contains("该手机号已经注册过了！") || ShadowToast.showedToast("该手机号已经注册过了！"));
    }

    @Test
    public void registerStepTwoKeepsNameSexAreaAndGoesToStepThree() {
        int id = server.addUser("13900000203", "123456");
        // Step two works on the member id in the model, as step one would leave it.
        BaseApp.getModel().setId(id);
        RegisterTwoActivity a = start(RegisterTwoActivity.class);
        type(root(a), R.id.et_name, "韩梅梅");
        click(root(a), R.id.ll_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = sex.findViewById(R.id.picker_option_wheel);
        // Index 1 of the sex wheel shows 女, and choosing it is stored on the server as sex 2.
        assertEquals("女", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        sex.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(root(a), R.id.ll_address);
        // The province, city and county pickers open one after another, each confirmed with what
        // it shows.
        confirmNextPicker(confirmNextPicker(confirmNextPicker(sex)));
        String area = ((TextView) a.findViewById(R.id.tv_address)).getText().toString();
        // The area text is three space-separated names (province, city, county), with suffixes
        // allowed, e.g. 北京市 北京市 东城区.
        assertTrue(area, area.matches("北京\\S* 北京\\S* 东城\\S*"));
        click(root(a), R.id.btn_next);
        waitForStart(RegisterThreeActivity.class);
        Db.User u = server.db.user(id);
        assertEquals("韩梅梅", u.userName);
        assertEquals(2, u.sex);
        // The server keeps the area exactly as the screen shows it.
        assertEquals(area, u.area);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerStepTwoChecksNameAndArea() {
        BaseApp.getModel().setId(server.addUser("13900000204", "123456"));
        RegisterTwoActivity a = start(RegisterTwoActivity.class);
        click(root(a), R.id.btn_next);
        waitForMessage(a, "真实姓名不能为空!");
        type(root(a), R.id.et_name, "韩梅梅");
        click(root(a), R.id.btn_next);
        waitForMessage(a, "请选择地区!");
        // Neither check reaches the server, so the name stays null.
        assertEquals(null, server.db.userByTel("13900000204").userName);
    }

    @Test
    public void identityVerificationFromMeUploadsAndMarksPending() throws Exception {
        int id = signIn("13900000205");
        File head = picture("head.jpg", "head"), front = picture("front.jpg", "front"), back = picture("back.jpg", "back");
        MainActivity main = start(MainActivity.class);
        click(root(main), R.id.tab_mine);
        // The verification entry sits on the Mine tab and must open RegisterThreeActivity.
        click(root(main), R.id.ll_smrz);
        Activity a = follow(main);
        assertTrue(a instanceof RegisterThreeActivity);
        click(root(a), R.id.iv_head);
        // Each image view starts its own selector round trip.
        pick(a, head);
        click(root(a), R.id.iv_frond);
        pick(a, front);
        click(root(a), R.id.iv_reverse);
        pick(a, back);
        type(root(a), R.id.et_truename, "李雷");
        type(root(a), R.id.et_card, "110101199003071234");
        click(root(a), R.id.tv_next);
        // Submitting returns to the main screen, and the success message is shown.
        waitForStart(MainActivity.class);
        waitForMessage(a, "提交成功");
        Db.User u = server.db.user(id);
        // is_ok 1 is the value after submission, both on the server and in the model.
        assertEquals(1, u.is_ok);
        assertEquals("李雷", u.trueName);
        assertEquals("110101199003071234", u.card);
        // Each upload is stored under the file name the row keeps, holding the bytes picture()
        // wrote.
        assertArrayEquals("head".getBytes("UTF-8"), server.db.files.get(u.image_head));
        assertArrayEquals("front".getBytes("UTF-8"), server.db.files.get(u.card_frond));
        assertArrayEquals("back".getBytes("UTF-8"), server.db.files.get(u.card_reverse));
        assertEquals(1, BaseApp.getModel().getIsOk());
        // The model's sign field is set to the true name.
        assertEquals("李雷", BaseApp.getModel().getSign());
        assertTrue(a.isFinishing());
    }

    @Test
    public void identityVerificationChecksFieldsAndImages() throws Exception {
        int id = signIn("13900000206");
        File head = picture("head.jpg", "head"), front = picture("front.jpg", "front");
        RegisterThreeActivity a = start(RegisterThreeActivity.class);
        click(root(a), R.id.tv_next);
        // The checks come in order: name, card number, then head, front and back images; the back
        // image is never picked, so the last check fails.
        waitForMessage(a, "真实姓名不能为空！");
        type(root(a), R.id.et_truename, "李雷");
        click(root(a), R.id.tv_next);
        waitForMessage(a, "身份证号不能为空！");
        type(root(a), R.id.et_card, "110101199003071234");
        click(root(a), R.id.tv_next);
        waitForMessage(a, "请选择头像！");
        click(root(a), R.id.iv_head);
        pick(a, head);
        click(root(a), R.id.tv_next);
        waitForMessage(a, "请选择身份证正面照片！");
        click(root(a), R.id.iv_frond);
        pick(a, front);
        click(root(a), R.id.tv_next);
        waitForMessage(a, "请选择身份证反面照片！");
        // No submission reaches the server, so is_ok stays 0.
        assertEquals(0, server.db.user(id).is_ok);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        String tel = "13900000207";
        int id = server.addUser(tel, "123456");
        // The intro is marked seen, as a returning member would have it.
        BaseApp.getModel().setIsIntro("yes");
        LoginActivity login = start(LoginActivity.class);
        click(root(login), R.id.tv_forgot);
        Activity a = follow(login);
        assertTrue(a instanceof ChangePasswordActivity);
        // The title confirms that the screen was opened in its forgotten-password mode from the
        // login link.
        assertEquals("找回密码", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        typeSmsCode(a, tel);
        typePasswords(a, "654321", "654321");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "修改成功！");
        // A successful reset closes the screen, leaving the login screen underneath.
        assertTrue(a.isFinishing());
        assertEquals("654321", server.db.user(id).password);

        // The same login screen then logs in with the new password, proving the reset end to end.
        type(root(login), R.id.et_username, tel);
        type(root(login), R.id.et_password, "654321");
        click(root(login), R.id.tv_login);
        waitForStart(MainActivity.class);
        assertEquals(id, BaseApp.getModel().getId());
    }

    @Test
    public void forgottenPasswordChecksFieldsAndUnknownPhone() {
        String tel = "13900000208";
        // Started directly with types set to login, not through the login screen.
        Intent intent = new Intent(app, ChangePasswordActivity.class).putExtra("types", "login");
        ChangePasswordActivity a = start(ChangePasswordActivity.class, intent);
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "手机号不能为空!");
        // Ten digits fail the format check.
        type(root(a), R.id.et_phone, "1390000020");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "手机号格式无效!");
        typeSmsCode(a, tel);
        String code = SMSSDK.lastCode(tel);
        // Three digits fail the code format check.
        type(root(a), R.id.et_code, "123");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "验证码格式无效!");
        type(root(a), R.id.et_code, code);
        typePasswords(a, "", "");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "密码不能为空!");
        typePasswords(a, "654321", "");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "请再次输入密码!");
        typePasswords(a, "654321", "654322");
        click(root(a), R.id.tv_sure);
        waitForMessage(a, "两次密码不一致!");
        typePasswords(a, "654321", "654321");
        click(root(a), R.id.tv_sure);
        // With every field valid, the server answers that the phone is not registered, and the
        // screen stays open.
        waitForMessage(a, "该手机号尚未注册！");
        assertFalse(a.isFinishing());
    }
}
