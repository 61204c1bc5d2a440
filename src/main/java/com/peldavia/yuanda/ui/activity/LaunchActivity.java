/*
 * Runs the launch screen. It styles the window, then reads the "isFirst" preference, which
 * defaults to true. On a first run it stores default playback and download settings and shows a
 * non-cancelable privacy dialog whose links and buttons are handled by separate listener classes.
 * On later runs it schedules DelayedStartRunnable after one second. A LaunchPresenterImpl is
 * created for each launch and released in onDestroy, and the activity implements LaunchView so
 * that navigateToMain can defer DelayedMainRunnable by one second and onError can post an
 * EventMessage and jump straight to MainActivity.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.presenter.LaunchPresenter;
import com.peldavia.yuanda.presenter.LaunchPresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.EventMessage;
import com.peldavia.yuanda.view.LaunchView;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class LaunchActivity extends AppCompatActivity implements LaunchView {

    /**
     * Created in onCreate only after the brought-to-front check, so it can still be null when
     * onDestroy runs.
     */
    LaunchPresenter presenter;

    SharedPreferences prefs;
    /**
     * True when the "isFirst" key holds true or is absent; it chooses between the privacy dialog
     * and the delayed start.
     */
    boolean isFirstLaunch;

    /**
     * Returns false without calling super, so the base Activity key handling is skipped and every
     * key event is reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 启动页不处理按键事件
        return false;
    }

    private void setupWindow() {
        // Clears the translucent bar flags and lets the window draw the system bar backgrounds
        // itself, which setStatusBarColor needs before the transparent colour takes effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The light status bar flag needs API 23; LAYOUT_FULLSCREEN lets the content extend under
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    //提示框的显示与点击事件
    public void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.privacy_dialog, null);

        TextView tv_user_agreement = view.findViewById(R.id.tv_user_agreement);
        TextView tv_privacy_agreement = view.findViewById(R.id.tv_privacy_agreement);
        TextView tv_Understand = view.findViewById(R.id.tv_Understand);
        TextView tv_Refuse = view.findViewById(R.id.tv_Refuse);
        WebView wv_privacy_content = view.findViewById(R.id.wv_privacy_content);

        WebSettings settings = wv_privacy_content.getSettings();
        settings.setDomStorageEnabled(true);//启用DOM存储  
        settings.setJavaScriptEnabled(true);//JavaScript  
        settings.setBlockNetworkImage(false);//解决网页图片不显示  
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//JS弹窗  
        settings.setLoadsImagesAutomatically(true);//自动加载图片  
        // setTextZoom takes a percentage, so 68 renders page text at 68% of its default size.
        settings.setTextZoom(68);//网页字体大小

        //设置WebChromeClient
        wv_privacy_content.setWebChromeClient(new WebChromeClient());
        //设置WebViewClient
        wv_privacy_content.setWebViewClient(new LaunchWebViewClient(LaunchActivity.this));
        wv_privacy_content.loadUrl("https://www.agreement-host.example/h5agree/agentAgree.html?agentflag=AGENT_FLAG_PLACEHOLDER&type=1");


        builder.setView(view);

        AlertDialog privacyDialog = builder.create();
        // Not cancelable, so back presses and outside taps leave it open; the agree and refuse
        // listeners are the ones given the dialog instance.
        privacyDialog.setCancelable(false);
        // A BitmapDrawable with no bitmap draws nothing, so the default dialog background is
        // removed and the inflated layout's own background shows.
        privacyDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        privacyDialog.show();
        // The two agreement links get only the activity, while the two buttons also receive the
        // dialog.
        tv_user_agreement.setOnClickListener(new UserAgreementClickListener(this));
        tv_privacy_agreement.setOnClickListener(new PrivacyAgreementClickListener(this));
        tv_Understand.setOnClickListener(new PrivacyAgreeClickListener(this, privacyDialog));
        tv_Refuse.setOnClickListener(new PrivacyRefuseClickListener(this, privacyDialog));
    }

    //权限的弹窗
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.permission_dialog, null);

        TextView tv_permission_privacy = view.findViewById(R.id.tv_permission_privacy);
        TextView tv_permission_back = view.findViewById(R.id.tv_permission_back);
        TextView tv_permission_open = view.findViewById(R.id.tv_permission_open);

        builder.setView(view);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // Same non-cancelable, background-free setup as the privacy dialog.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_permission_privacy.setOnClickListener(new PermissionPrivacyClickListener(this));

        // Backing out dismisses the dialog before finishing, so its window is not left attached to
        // a finishing activity.
        tv_permission_back.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        tv_permission_open.setOnClickListener(new PermissionOpenClickListener(this, dialog));

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window flags are in place before
        // any content is laid out.
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);

        // When an existing task is only brought forward by this intent, the activity finishes at
        // once instead of restarting the launch flow; presenter stays null on this path.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0) {
            finish();
            return;
        }
        presenter = new LaunchPresenterImpl(this);

        // A private preferences file and a key that are both named "isFirst"; a missing key reads
        // as true.
        prefs = getSharedPreferences("isFirst", MODE_PRIVATE);
        isFirstLaunch = prefs.getBoolean("isFirst", true);
        // A first run writes "1" to WIFIPlay and WIFIDown through AppUtils and then waits on the
        // privacy dialog; any later run continues after a one-second delay without showing it.
        if (isFirstLaunch) {
            //第一次启动,显示弹窗
            AppUtils.saveString("WIFIPlay", "1");
            AppUtils.saveString("WIFIDown", "1");
            showPrivacyDialog();
        } else {
            // new Handler() binds to the current thread's looper, the main one in onCreate, so the
            // runnable runs on the UI thread 1000 ms later.
            new Handler().postDelayed(new DelayedStartRunnable(this), 1000L);
        }
    }


    @Override
    protected void onDestroy() {
        // presenter is null when onCreate returned early for a brought-to-front intent.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError() {
        // Posts an EventMessage with code 0 to the default EventBus, then opens MainActivity
        // directly, with no delay.
        EventBus.getDefault().post(new EventMessage(0));
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
        // activities above it instead of stacking a new copy; this screen then finishes, so back
        // does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public void navigateToMain() {
        // Navigation is deferred by one second on the main looper through DelayedMainRunnable
        // instead of starting right away.
        new Handler().postDelayed(new DelayedMainRunnable(this), 1000L);
    }

}
