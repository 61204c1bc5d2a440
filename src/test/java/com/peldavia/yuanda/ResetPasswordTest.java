/*
 * Drives the password-reset screen reached from the login screen. Each test opens it through the
 * forgot-password link, fills the phone, SMS code and two password fields, taps submit, and then
 * checks either the toast shown or the server store. One test follows a full reset and checks that
 * only the new password logs in. One walks the screen's own checks one at a time, and one covers
 * the two refusals that come from the server.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.ui.activity.ResetPasswordActivity;

import org.junit.Test;

import server.Store;

public class ResetPasswordTest extends AccountTest {

    /**
     * Taps the forgot-password link on the login screen and opens the Intent that follows, so the
     * caller still holds the login activity for signing in after the reset.
     */
    private static ResetPasswordActivity openReset(LoGoSignInActivity login) throws Exception {
        click(login, R.id.tv_Forget_Password);
        return open(next(login));
    }

    /**
     * Types all four fields on every call, so a later call replaces whatever an earlier call left
     * in any field.
     */
    private static void fill(ResetPasswordActivity activity, String phone, String sms, String password, String confirmPassword) {
        type(activity, R.id.edt_phone, phone);
        type(activity, R.id.edt_sms, sms);
        type(activity, R.id.edt_password_a, password);
        type(activity, R.id.edt_password_b, confirmPassword);
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneWorks() throws Exception {
        Store.User user = server.store.addUser("13900000011", "abc123");
        LoGoSignInActivity login = fromMain("登录");
        ResetPasswordActivity activity = openReset(login);
        String code = getCode(activity, "13900000011");
        fill(activity, "13900000011", code, "new456", "new456");
        click(activity, R.id.txt_button);
        // A successful reset finishes this screen and starts the login screen, so the sign-in
        // steps below reuse the same login activity.
        waitForStart(activity, LoGoSignInActivity.class);
        assertTrue(activity.isFinishing());

        type(login, R.id.edt_phone, "13900000011");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.tv_Login);
        // The old password has to be refused before the new one is tried, which proves the reset
        // replaced it rather than adding a second password.
        waitForToast("账号或密码错误");
        type(login, R.id.edt_password, "new456");
        click(login, R.id.tv_Login);
        waitFor(login::isFinishing);
        assertTrue(server.store.checkPassword(user, "new456"));
    }

    @Test
    public void checksShowTheirMessageInOrder() throws Exception {
        ResetPasswordActivity activity = openReset(fromMain("登录"));
        // The checks fire in a fixed order: phone, six-digit code, first password length, second
        // password length, then equality. Each fill breaks only the next check, so every message
        // shows in turn. The phone "12" already fails at the get-code button.
        fill(activity, "12", "", "", "");
        assertToast(activity, R.id.txt_get_code, "请输入正确的手机号码");
        assertToast(activity, R.id.txt_button, "请输入正确的手机号码");
        fill(activity, "13800000000", "123", "", "");
        assertToast(activity, R.id.txt_button, "请输入6位数验证码");
        // "12345" is one character short of the six-character minimum.
        fill(activity, "13800000000", "123456", "12345", "");
        assertToast(activity, R.id.txt_button, "请设置不少于6位数的登录密码");
        type(activity, R.id.edt_password_a, "123456");
        assertToast(activity, R.id.txt_button, "请设置不少于6位数的确认登录密码");
        type(activity, R.id.edt_password_b, "123457");
        assertToast(activity, R.id.txt_button, "两次输入密码不一致");
        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverRefusesAnUnknownPhoneAndAWrongCode() throws Exception {
        server.store.addUser("13900000012", "abc123");
        ResetPasswordActivity activity = openReset(fromMain("登录"));
        // Only ...012 was added to the store, so ...019 is refused at the get-code step.
        type(activity, R.id.edt_phone, "13900000019");
        click(activity, R.id.txt_get_code);
        waitForToast("该手机号未注册");

        String code = getCode(activity, "13900000012");
        // The code for the right phone is altered, so the refusal comes from the server, and the
        // screen must stay open.
        fill(activity, "13900000012", wrong(code), "new456", "new456");
        click(activity, R.id.txt_button);
        waitForToast("验证码错误或已过期");
        assertFalse(activity.isFinishing());
    }
}
