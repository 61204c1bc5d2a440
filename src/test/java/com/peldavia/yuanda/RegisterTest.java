/*
 * Robolectric tests of the registration screen, which is reached from the login screen. They cover
 * a full sign-up followed by a login, the order in which the form's checks report their toasts,
 * the agreement links and the password visibility toggles, and the server refusing a taken phone
 * number or a wrong code. The tests that finish the sign-up or a failed check also read the
 * server's store afterwards, to confirm whether an account exists.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.ui.activity.RegisteredAccountActivity;
import com.peldavia.yuanda.ui.activity.ServiceAgreementActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;

public class RegisterTest extends AccountTest {

    private static RegisteredAccountActivity openRegister(LoGoSignInActivity login) throws Exception {
        // Tapping register only starts the screen; the started Intent is then built into a live
        // activity.
        click(login, R.id.tv_Register);
        return open(next(login));
    }

    private static void fill(RegisteredAccountActivity activity, String phone, String sms, String password, String confirmPassword) {
        type(activity, R.id.edt_phone, phone);
        type(activity, R.id.edt_sms, sms);
        type(activity, R.id.edt_password_a, password);
        type(activity, R.id.edt_password_b, confirmPassword);
    }

    @Test
    public void newAccountRegistersAndLogsIn() throws Exception {
        LoGoSignInActivity login = fromMain("登录");
        RegisteredAccountActivity activity = openRegister(login);
        String code = getCode(activity, "13900000001");
        // After a code is requested, the get-code label becomes a countdown.
        assertTrue(text(activity, R.id.txt_get_code).endsWith("s后重新获取"));
        fill(activity, "13900000001", code, "abc123", "abc123");
        ((CheckBox) activity.findViewById(R.id.cb_registered_check_agreement)).setChecked(true);
        click(activity, R.id.tv_Affirm);
        Intent back = waitForStart(activity, LoGoSignInActivity.class);
        // On success the screen returns to login with FLAG_ACTIVITY_CLEAR_TOP set, and finishes
        // itself.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        type(login, R.id.edt_phone, "13900000001");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.tv_Login);
        waitFor(login::isFinishing);
        // The token from the new login must map, on the server, to the phone number just
        // registered.
        assertEquals("13900000001", server.store.tokens.get(AppUtils.getToken()).phone());
    }

    @Test
    public void checksShowTheirMessageInOrder() throws Exception {
        RegisteredAccountActivity activity = openRegister(fromMain("登录"));
        // A seven-digit phone number fails the same check on both buttons. Each later step fixes
        // one field so that the next check's message appears.
        fill(activity, "1390000", "", "", "");
        assertToast(activity, R.id.txt_get_code, "请输入正确的手机号码");
        assertToast(activity, R.id.tv_Affirm, "请输入正确的手机号码");
        fill(activity, "13900000002", "12345", "", "");
        assertToast(activity, R.id.tv_Affirm, "请输入6位数短信验证码");
        type(activity, R.id.edt_sms, "123456");
        assertToast(activity, R.id.tv_Affirm, "请设置登录密码");
        type(activity, R.id.edt_password_a, "ab1");
        // Password checks run in order: presence, a length of at least six, then at least two
        // kinds out of digits, letters and special characters; "abcdef" has only letters.
        assertToast(activity, R.id.tv_Affirm, "请设置不少于6位数的登录密码");
        type(activity, R.id.edt_password_a, "abcdef");
        assertToast(activity, R.id.tv_Affirm, "输入的密码至少要包含数字、字母、特殊字符其中2种");
        type(activity, R.id.edt_password_a, "abc123");
        assertToast(activity, R.id.tv_Affirm, "请设置确认登录密码");
        type(activity, R.id.edt_password_b, "ab1");
        assertToast(activity, R.id.tv_Affirm, "请设置不少于6位数的确认登录密码");
        type(activity, R.id.edt_password_b, "123456");
        assertToast(activity, R.id.tv_Affirm, "确认登录密码至少要包含数字、字母、特殊字符其中2种");
        type(activity, R.id.edt_password_b, "abc124");
        // Both passwords pass their own checks and must also match; "abc124" differs in its last
        // character.
        assertToast(activity, R.id.tv_Affirm, "设置登录密码和确认登录密码不一致");
        type(activity, R.id.edt_password_b, "abc123");
        assertToast(activity, R.id.tv_Affirm, "请同意《用户协议》与《隐私协议》");
        // No check passed, so the server holds no account for this phone.
        assertEquals(null, server.store.byPhone("13900000002"));
    }

    @Test
    public void linksAndPasswordToggles() throws Exception {
        RegisteredAccountActivity activity = openRegister(fromMain("登录"));
        click(activity, R.id.tv_user_agreement);
        Intent agreement = next(activity);
        assertEquals(ServiceAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("tag"));
        click(activity, R.id.tv_privacy_agreement);
        assertEquals("隐私协议", next(activity).getStringExtra("tag"));
        click(activity, R.id.img_Set_IsVisible);
        // HideReturnsTransformationMethod shows the text plainly, so each eye icon reveals its own
        // field.
        assertTrue(((EditText) activity.findViewById(R.id.edt_password_a)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, R.id.img_Affirm_IsVisible);
        assertTrue(((EditText) activity.findViewById(R.id.edt_password_b)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverRefusesATakenPhoneAndAWrongCode() throws Exception {
        RegisteredAccountActivity activity = openRegister(fromMain("登录"));
        // This phone number is already taken on the server, which refuses to send a code.
        type(activity, R.id.edt_phone, "13800000000");
        click(activity, R.id.txt_get_code);
        waitForToast("该手机号已注册");
        // The button stays enabled after the refusal, so no countdown was started.
        assertTrue(activity.findViewById(R.id.txt_get_code).isEnabled());

        String code = getCode(activity, "13900000003");
        // wrong() gives a code different from the one issued, so the server rejects it, the screen
        // stays open, and no account is made.
        fill(activity, "13900000003", wrong(code), "abc123", "abc123");
        ((CheckBox) activity.findViewById(R.id.cb_registered_check_agreement)).setChecked(true);
        click(activity, R.id.tv_Affirm);
        waitForToast("验证码错误或已过期");
        assertFalse(activity.isFinishing());
        assertEquals(null, server.store.byPhone("13900000003"));
    }
}
