/*
 * Shows a news article chosen by the "article_id" intent extra. initView asks the presenter for
 * the article's like and dislike status and for its details. The presenter calls back
 * showArticleStatus and showNewsDetail, which fill the counters, the header, the HTML body in a
 * WebView and the cover image. Like and dislike clicks go to the presenter, and reloadData
 * refreshes only the counters. Sharing first requests storage permission and uses the stored
 * newsDetail.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.ArticleStatusBean;
import com.peldavia.yuanda.bean.NewsDetailsBean;
import com.peldavia.yuanda.presenter.NewsDetailPresenter;
import com.peldavia.yuanda.presenter.NewsDetailPresenterImpl;
import com.peldavia.yuanda.ui.adapter.ReadAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ShareUtils;
import com.peldavia.yuanda.view.NewDetailsView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class NewDetailsActivity extends BaseActivity implements NewDetailsView {
    /**
     * This stays null until showNewsDetail runs. The share action checks for that and does nothing
     * before then.
     */
    private NewsDetailsBean.DataBean newsDetail;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.web_Content)
    WebView webContent;
    @BindView(R.id.tv_Like_Number)
    TextView tvLikeNumber;
    @BindView(R.id.tv_Dislike_Number)
    TextView tvDislikeNumber;
    @BindView(R.id.tv_Comment_Number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_Comment)
    TextView tvComment;
    @BindView(R.id.img_Icon)
    ImageView imgIcon;
    @BindView(R.id.tv_Author)
    TextView tvAuthor;
    @BindView(R.id.tv_Look_All)
    TextView tvLookAll;
    @BindView(R.id.rv_Read)
    RecyclerView rvRead;
    @BindView(R.id.tv_Comment_Name)
    TextView tvCommentName;
    @BindView(R.id.tv_Comment_Time)
    TextView tvCommentTime;
    private ArticleStatusBean.DataBean articleStatus;
    private ReadAdapter readAdapter;
    private String articleId;
    private NewsDetailPresenter presenter;

    /**
     * Opens the app's permission settings page through AndPermission, passing 666 as the request
     * code.
     */
    final void requestStorageAccess() {
        AndPermission.with(this).runtime().setting().start(666);
    }

    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // Nothing to share until showNewsDetail has set newsDetail.
                    if (newsDetail == null) {
                        return;
                    }
                    // For an article with id 42, shareUrl ends in "/news-details/42" and wxUrl is
                    // "pages/news/newsInfo?id=42". The article name serves as both title and
                    // description, and its image serves as the icon.
                    String shareUrl = "https://m.study-portal.example" + "/news-details/" + newsDetail.getId();
                    String wxUrl = "pages/news/newsInfo?id=" + newsDetail.getId();
                    String icon = newsDetail.getImg();
                    ShareUtils.share(this, newsDetail.getName(), newsDetail.getName(), shareUrl, wxUrl, icon);
                })
                .onDenied(permissions -> {
                    // The dialog appears only when the permission is permanently denied. An
                    // ordinary denial does nothing, so the user can tap share again.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        showPermissionDenied(this, permissions);
                    }
                }).start();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        articleId = getIntent().getStringExtra("article_id");
        presenter = new NewsDetailPresenterImpl(this);
        // Both loads use the same articleId from the intent. The status and the details arrive
        // through separate callbacks.
        presenter.loadArticleStatus(articleId, this);
        presenter.loadNewsDetails(articleId, this);
        readAdapter = new ReadAdapter(R.layout.reading_item, null);
        rvRead.setLayoutManager(new LinearLayoutManager(this));
        rvRead.setAdapter(readAdapter);

        final WebSettings settings = webContent.getSettings();
        // A wide viewport with overview mode lets the page fit the screen width instead of opening
        // zoomed in.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Wraps the article body in a page whose viewport meta tag fixes the width to the device and
     * turns off zoom. Its CSS stretches every image to full width while keeping the aspect ratio.
     * For "<p>Hi</p>" the result is that fragment inside the body. The content is inserted as-is,
     * without escaping.
     */
    public String buildHtmlContent(String content) {
        return "<html><head> " +
                "<meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}</style> " +
                "</head><body>" +
                content +
                "</body></html>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        // The null check and the reset below let teardown run safely even if webContent is already
        // gone. Child views are removed before destroy, and any exception from destroy is
        // swallowed.
        if (this.webContent != null) {
            this.webContent.removeAllViews();
            try {
                this.webContent.destroy();
            } catch (Exception unused) {
            }
            this.webContent = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_details;
    }

    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Look_All, R.id.tv_Like_Number, R.id.tv_Dislike_Number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            // Sharing goes through requestPermission, so it runs only after storage permission is
            // granted.
            case R.id.img_Share:
                requestPermission();
                break;
            case R.id.tv_Like_Number:
                presenter.likeArticle(articleId, this);
                break;
            case R.id.tv_Dislike_Number:
                presenter.dislikeArticle(articleId, this);
                break;
        }
    }

    @Override
    public void reloadData() {
        presenter.loadArticleStatus(articleId, this);
    }

    @Override
    public void showArticleStatus(ArticleStatusBean.DataBean status) {
        this.articleStatus = status;
        // Each counter shows the size of a list. For example, an up list of three entries displays
        // "3".
        tvLikeNumber.setText(String.valueOf(status.getUp().size()));
        tvDislikeNumber.setText(String.valueOf(status.getDown().size()));
    }

    @Override
    public void showNewsDetail(NewsDetailsBean.DataBean newsDetail) {
        this.newsDetail = newsDetail;
        tvAuthor.setText(newsDetail.getCreator_name());
        tvTitle.setText(newsDetail.getName());
        String date = AppUtils.formatDate(newsDetail.getCreated_at());
        tvDate.setText(date);
        // A null base URL means relative links and images in the content have no site to resolve
        // against.
        webContent.loadDataWithBaseURL(null, buildHtmlContent(newsDetail.getContent()), "text/html", "utf-8", null);
        // The placeholder drawable shows until the cover image loads, and the image is cropped to
        // fill imgIcon.
        Glide.with(this)
                .load(newsDetail.getImg())
                .placeholder(R.drawable.default_news_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .dontAnimate()
                .into(imgIcon);
    }

    @Override
    public void showPermissionDenied(Context ctx, List<String> permissions) {
        // Permission names are turned into readable labels, joined one per line, and placed into
        // the string resource's format argument.
        String message = ctx.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(ctx, permissions)));

        // The dialog cannot be cancelled, so the user must choose settings or cancel. Those
        // actions are handled by NewDetailsSettingListener and NewDetailsCancelListener.
        AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new NewDetailsSettingListener(this))
                .setNegativeButton(R.string.cancel, new NewDetailsCancelListener(this))
                .create();

        dialog.show();
    }
}
