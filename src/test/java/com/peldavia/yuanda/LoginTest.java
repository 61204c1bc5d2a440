/*
 * Checks password login reached through the login entry on the main screen. A wrong password shows
 * the server's message, stores no token and keeps the login screen open. The right one closes the
 * screen and stores a token the server knows, which then authorises a user-info call.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoGoSignInActivity openLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout entries = main.findViewById(R.id.ll_entries);
        // Every child of the entries row is cast to a button, and the one labelled with the login
        // text is clicked.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals("登录")) entry.performClick();
        }
        return open(next(main));
    }

    private static void login(LoGoSignInActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.tv_Login).performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        LoGoSignInActivity activity = openLogin();
        login(activity, "wrong1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty token is how the absence of a stored token shows.
        assertEquals("", AppUtils.getToken());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void rightPasswordStoresTheTokenForAuthorisedCalls() throws Exception {
        LoGoSignInActivity activity = openLogin();
        login(activity, "abc123");
        waitFor(activity::isFinishing);
        // The stored token must be a key in the test server's token map, so it came from the
        // server's login answer.
        assertTrue(server.store.tokens.containsKey(AppUtils.getToken()));
        String[] info = new String[1];
        // A real API call through the app's callback shows that the token is sent with requests;
        // its data must contain the account's phone number.
        OkGo.<String>get(ApiUrls.userInfo).execute(new ApiCallback(activity) {
            @Override
            public void onData(String data) {
                info[0] = data;
            }

            @Override
            public void onMessage(String msg) {
            }
        });
        waitFor(() -> info[0] != null);
        assertTrue(info[0].contains("13800000000"));
    }
}
