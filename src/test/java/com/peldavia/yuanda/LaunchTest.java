/*
 * Covers the launch screen's branches. On a first launch, accepting the privacy dialog stores that
 * the first launch is over, and accepting the permission dialog moves on to the main screen.
 * Refusing either dialog finishes the launch screen, and refusing privacy leaves the first-launch
 * flag unset so it is asked again. On later launches the flag is already false and the saved token
 * decides: a valid one reaches main as a signed-in user, and a refused one opens login with the
 * log-out flag.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.ui.activity.LaunchActivity;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.ui.activity.ServiceAgreementActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    /**
     * Sets the same preferences file and key that the first-launch test sees turned false once
     * privacy is accepted, so the screen takes the later-launch path with no dialogs.
     */
    private static void laterLaunch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", false).apply();
    }

    @Test
    public void firstLaunchGoesThroughBothDialogsToMain() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // A first launch stores the wifi-play value "1" before any dialog is answered.
        assertEquals("1", AppUtils.getString("WIFIPlay"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand).performClick();
        assertFalse(launch.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_open).performClick();
        // Idling covers the delay before the launch screen moves on to main.
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), next(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void refusingPrivacyLeavesAndAsksAgainNextTime() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Refuse).performClick();
        assertTrue(launch.isFinishing());
        // The flag is read with a default of true, so if it stays true, no value was stored.
        assertTrue(launch.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    @Test
    public void permissionBackLeaves() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_back).performClick();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void agreementLinkShowsTheServersAgreement() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_agreement).performClick();
        Intent intent = next(launch);
        assertEquals("用户协议", intent.getStringExtra("tag"));
        ServiceAgreementActivity agreement = open(intent);
        WebView web = agreement.findViewById(R.id.wv_service_agreement);
        // The agreement's HTML is loaded as data with a base URL once the server answers; the
        // check looks for its heading.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));
        agreement.findViewById(R.id.img_Back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void laterLaunchWithValidSessionReachesMain() {
        laterLaunch();
        AppUtils.saveToken(seedToken());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idleFor(1000);
        waitForStart(launch, MainActivity.class);
        // isGuest being false shows that the session was taken as a signed-in user.
        assertFalse(AppUtils.isGuest);
    }

    @Test
    public void laterLaunchWithRefusedSessionOpensLogin() {
        laterLaunch();
        // A token the server does not accept sends the launch to login rather than to main.
        AppUtils.saveToken("stale");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idleFor(1000);
        Intent login = waitForStart(launch, LoGoSignInActivity.class);
        assertTrue(login.getBooleanExtra("logOut", false));
        assertTrue(launch.isFinishing());
    }
}
