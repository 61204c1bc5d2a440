/*
 * Covers the account security screens reached from the main screen: changing the password,
 * changing the bound phone and editing the nickname. Each test logs in a fresh user with loggedIn,
 * opens one row's screen with openRow, then drives its fields and buttons. Local input checks are
 * read from the latest toast right after a click, while server replies are awaited with waitFor or
 * waitForToast and confirmed against the in-process server's store.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.peldavia.yuanda.ui.activity.AccountSafeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class AccountSafeTest extends AccountTest {

    /** Main screen -> account security -> the row with this id. */
    private static <T extends Activity> T openRow(int id) throws Exception {
        AccountSafeActivity safe = fromMain("账号安全");
        click(safe, id);
        // The row's click starts another activity; next yields its Intent and open builds that
        // screen.
        return open(next(safe));
    }

    private static void fillPasswords(Activity activity, String old, String newPassword, String confirmPassword) {
        type(activity, R.id.edt_old_password, old);
        type(activity, R.id.edt_password_a, newPassword);
        type(activity, R.id.edt_password_b, confirmPassword);
    }

    @Test
    public void changePassword() throws Exception {
        Store.User user = loggedIn("13900000021");
        Activity activity = openRow(R.id.tv_change_password);
        // abc123 is the password that loggedIn gives every new user.
        fillPasswords(activity, "abc123", "new456", "new456");
        click(activity, R.id.tv_Submit);
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.checkPassword(user, "new456"));
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() throws Exception {
        loggedIn("13900000022");
        Activity activity = openRow(R.id.tv_change_password);
        // The checks run in this order, each toasting before any request: empty old password, a
        // new one under six characters (ab1 has three), one of a single kind (abcdef is letters
        // only), then a mismatched confirmation.
        assertToast(activity, R.id.tv_Submit, "请输入原密码");
        fillPasswords(activity, "abc123", "ab1", "");
        assertToast(activity, R.id.tv_Submit, "请设置不少于6位数的新密码");
        fillPasswords(activity, "abc123", "abcdef", "");
        assertToast(activity, R.id.tv_Submit, "新密码至少要包含数字、字母、特殊字符其中2种");
        fillPasswords(activity, "abc123", "new456", "new457");
        assertToast(activity, R.id.tv_Submit, "两次输入密码不一致");
        click(activity, R.id.img_Set_IsVisible);
        // After the eye toggle, the first new-password field no longer masks its text.
        assertFalse(((EditText) activity.findViewById(R.id.edt_password_a)).getTransformationMethod() instanceof PasswordTransformationMethod);
        fillPasswords(activity, "wrong1", "new456", "new456");
        click(activity, R.id.tv_Submit);
        // Only the wrong old password needs the server, so its toast arrives later and the screen
        // stays open.
        waitForToast("原密码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeBoundPhone() throws Exception {
        Store.User user = loggedIn("13900000023");
        Activity activity = openRow(R.id.tv_change_phone);
        waitFor(() -> text(activity, R.id.tv_phone).equals("当前绑定手机号：13900000023"));
        // getCode asks for a code for the new number and returns the one the server stored, so
        // submitting it is accepted.
        type(activity, R.id.edt_sms, getCode(activity, "13900000024"));
        click(activity, R.id.tv_Submit);
        waitFor(() -> text(activity, R.id.tv_phone).equals("当前绑定手机号：13900000024"));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000024", user.phone());
    }

    @Test
    public void changePhoneChecksAndRefusals() throws Exception {
        loggedIn("13900000025");
        Activity activity = openRow(R.id.tv_change_phone);
        type(activity, R.id.edt_phone, "139");
        assertToast(activity, R.id.txt_get_code, "请输入正确的手机号码");
        assertToast(activity, R.id.tv_Submit, "请输入正确的手机号码");
        type(activity, R.id.edt_phone, "13900000026");
        type(activity, R.id.edt_sms, "12345");
        assertToast(activity, R.id.tv_Submit, "请输入6位数验证码");

        // This is the seed user's number, so the server refuses to send a code.
        type(activity, R.id.edt_phone, "13800000000");
        click(activity, R.id.txt_get_code);
        waitForToast("该手机号已注册");
        // wrong returns a six-digit code other than the one sent: 111111, or 222222 if 111111 was
        // the one sent.
        type(activity, R.id.edt_sms, wrong(getCode(activity, "13900000026")));
        click(activity, R.id.tv_Submit);
        waitForToast("验证码错误或已过期");
        assertEquals(null, server.store.byPhone("13900000026"));
    }

    @Test
    public void editNickname() throws Exception {
        Store.User user = loggedIn("13900000027");
        Activity activity = openRow(R.id.tv_user_info);
        // The expected default nickname ends with the phone's last four digits, 0027.
        waitFor(() -> text(activity, R.id.edt_nickname).equals("学员0027"));
        assertEquals("手机号：13900000027", text(activity, R.id.tv_phone));
        type(activity, R.id.edt_nickname, " ");
        // A single space counts as no nickname.
        assertToast(activity, R.id.tv_Save, "请输入昵称");
        type(activity, R.id.edt_nickname, "小安同学");
        click(activity, R.id.tv_Save);
        waitForToast("保存成功");
        assertEquals("小安同学", user.info.get("nickname").getAsString());
        // Reopening the screen shows that the saved nickname comes back from the server.
        Activity again = openRow(R.id.tv_user_info);
        waitFor(() -> text(again, R.id.edt_nickname).equals("小安同学"));
    }
}
