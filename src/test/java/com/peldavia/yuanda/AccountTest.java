package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Helpers for the account screens' tests. */
public abstract class AccountTest extends AppTest {

    /** Opens the screen behind the main screen's entry with this label. */
    protected static <T extends Activity> T fromMain(String label) throws Exception {
        return open(entry(label));
    }

    /** The Intent that the main screen's entry with this label starts. */
    protected static Intent entry(String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout entries = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(label)) entry.performClick();
        }
        return next(main);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets ButterKnife's debouncer enable clicks again. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(0);
    }

    protected static void assertToast(Activity activity, int id, String toast) {
        click(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(String toast) {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new user with password abc123, logged in. */
    protected static Store.User loggedIn(String phone) {
        Store.User user = server.store.addUser(phone, "abc123");
        AppUtils.saveToken(server.store.newToken(user));
        return user;
    }

    /** Asks for a code with the screen's "get code" button and returns the code the server sent. */
    protected static String getCode(Activity activity, String phone) {
        type(activity, R.id.edt_phone, phone);
        click(activity, R.id.txt_get_code);
        waitFor(() -> !activity.findViewById(R.id.txt_get_code).isEnabled());
        return server.store.lastCode(phone);
    }

    protected static String wrong(String code) {
        return code.equals("111111") ? "222222" : "111111";
    }
}
