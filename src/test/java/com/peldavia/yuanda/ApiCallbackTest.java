/*
 * Exercises how ApiCallback routes a reply by its code field, and how ApiRequests filters replies,
 * using a MockWebServer instead of the in-process API server. Before each test the server setting
 * points at the mock; afterwards it is restored to the AppTest server. request enqueues one canned
 * reply and sends a GET through OkGo. Its callback records the onData and onMessage arguments in
 * got, and the method waits until onFinish sets finished.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.base.MainApplication;
import com.peldavia.yuanda.bean.LoginBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiRequests;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** ApiCallback's branches on the reply's code, against canned replies of a mock server. */
public class ApiCallbackTest extends AppTest {

    private final MockWebServer mock = new MockWebServer();
    /**
     * Index 0 holds the last onData argument and index 1 the last onMessage argument; both start
     * null.
     */
    private final String[] got = new String[2];
    /**
     * A test that sends a second request must clear this first, or waitFor returns before the new
     * reply is handled.
     */
    private boolean finished;

    @Before
    public void pointAtMock() throws Exception {
        mock.start();
        System.setProperty(MainApplication.SERVER_SETTING, mock.url("/").toString());
    }

    @After
    public void pointBack() throws Exception {
        System.setProperty(MainApplication.SERVER_SETTING, server.origin());
        mock.shutdown();
    }

    private void request(Activity context, MockResponse reply) {
        mock.enqueue(reply);
        // The mock answers queued replies in order whatever the path, so userInfo only supplies a
        // URL.
        OkGo.<String>get(ApiUrls.userInfo).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                got[0] = data;
            }

            @Override
            public void onMessage(String msg) {
                got[1] = msg;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finished = true;
            }
        });
        waitFor(() -> finished);
    }

    private void request(Activity context, String body) {
        request(context, new MockResponse().setBody(body));
    }

    /**
     * A bare Activity, so the 401 case can tell it apart from MainActivity.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void successCodesReachOnDataWithTheSignedHeaders() throws Exception {
        // Codes 0 and 20200 both pass the whole body to onData.
        for (String body : new String[]{"{\"code\":0}", "{\"code\":20200,\"data\":{}}"}) {
            finished = false;
            request(screen(), body);
            assertEquals(body, got[0]);
        }
        // takeRequest returns the first recorded request; its Sign header must be 32 characters.
        String sign = mock.takeRequest().getHeader("Sign");
        assertEquals(32, sign.length());
    }

    @Test
    public void code20113ReachesOnMessageWithTheWholeBodyAndNoToast() {
        request(screen(), "{\"code\":20113,\"msg\":\"m\"}");
        assertEquals("{\"code\":20113,\"msg\":\"m\"}", got[1]);
        assertNull(got[0]);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void code401OpensLoginWithTheExtraOfTheCaller() {
        Activity other = screen();
        // From an ordinary screen, a 401 opens login with tokenExpire and finishes the caller;
        // from MainActivity it sets logOut and keeps main open.
        request(other, "{\"code\":401}");
        Intent login = next(other);
        assertEquals(LoGoSignInActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("tokenExpire", false));
        assertTrue(other.isFinishing());

        finished = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        request(main, "{\"code\":401}");
        assertTrue(next(main).getBooleanExtra("logOut", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void otherCodesToastTheirMessageExceptTheSubmittedPaper() {
        request(screen(), "{\"code\":20400,\"msg\":\"余额不足\"}");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // For other codes, onMessage gets only the msg field, unlike 20113. The toast is skipped
        // for the submitted-paper message.
        assertEquals("余额不足", got[1]);

        // Clears the first toast so the null check sees only the second request.
        ShadowToast.reset();
        finished = false;
        request(screen(), "{\"code\":20400,\"msg\":\"答卷已提交\"}");
        assertNull(ShadowToast.getLatestToast());
        assertEquals("答卷已提交", got[1]);
    }

    @Test
    public void failedRequestToastsAndReachesOnMessage() {
        // A non-null marker, so the null read afterwards proves onMessage ran with null.
        got[1] = "unset";
        request(screen(), new MockResponse().setResponseCode(500));
        assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast());
        assertNull(got[1]);
    }

    @Test
    public void apiRequestsObservableParsesOnlyCode20200() {
        mock.enqueue(new MockResponse().setBody("{\"code\":20200,\"data\":{\"token\":\"t1\"}}"));
        LoginBean bean = ApiRequests.get(ApiUrls.userLogin, LoginBean.class, null).blockingFirst();
        assertEquals("t1", bean.getData().getToken());

        mock.enqueue(new MockResponse().setBody("{\"code\":20400,\"msg\":\"no\"}"));
        // A non-20200 reply emits nothing, so toList completes with an empty list.
        List<LoginBean> none = ApiRequests.get(ApiUrls.userLogin, LoginBean.class, null).toList().blockingGet();
        assertTrue(none.isEmpty());
    }
}
