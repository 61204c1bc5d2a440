/*
 * Question error-report screen opened with a question_id extra. initView asks the presenter for
 * error types, and showTypes turns them into radio buttons tagged with each type's id. Adding an
 * image reads the picked content fully into memory and requests an upload token. onUploadToken
 * then uploads those bytes with the Qiniu SDK and records a URL for each success. Submit requires
 * a type and non-blank text, then sends the question id, type id, trimmed text and the
 * comma-joined image URLs.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.base.MainApplication;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.presenter.ErrorCorrectionPresenter;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ErrorCorrectionView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 试题纠错 (extra question_id): pick the kind of error, describe it, attach images (uploaded to
 * Qiniu, or with the server setting to the server's Qiniu-compatible route), submit.
 */
public class ErrorCorrectionActivity extends BaseActivity implements ErrorCorrectionView {
    private static final int PICK_IMAGE = 1;
    TitleBar titleBar;
    RadioGroup rgType;
    EditText etContent;
    TextView tvImages;
    /** Set when the screen closes; stops an upload in progress. */
    boolean cancelled;
    private ErrorCorrectionPresenter presenter;
    /**
     * URLs of uploaded images, in the order their uploads succeed. They are joined with commas on
     * submit, giving an empty string when there are none.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Bytes of the latest picked image, waiting for a token. A new pick replaces them.
     */
    private byte[] pendingImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    public void initView() {
        initTitleBar(titleBar, "试题纠错");
        presenter = new ErrorCorrectionPresenter(this);
        presenter.loadTypes(this);
    }

    @Override
    public void showTypes(List<TypeListBean.DataBean> types) {
        for (TypeListBean.DataBean type : types) {
            RadioButton button = new RadioButton(this);
            // The buttons have no layout ids, so generated ones let the group track which button
            // is checked.
            button.setId(View.generateViewId());
            button.setText(type.getName());
            // Holds the type id, which onViewClicked reads back with a String cast.
            button.setTag(type.getId());
            rgType.addView(button);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_Add_Image) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            return;
        }
        // With nothing checked the group reports -1, and findViewById returns null for that id.
        View type = rgType.findViewById(rgType.getCheckedRadioButtonId());
        if (type == null) {
            ToastUtils.show("请选择错误类型");
        } else if (etContent.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入纠错内容");
        } else {
            presenter.submit(getIntent().getStringExtra("question_id"), (String) type.getTag(), etContent.getText().toString().trim(),
                    String.join(",", images), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result with no content URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns no more bytes. Any failure, including a
            // stream that cannot be opened, ends in the toast below.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            pendingImage = out.toByteArray();
            // The token is requested only once the bytes are in hand, because onUploadToken
            // uploads pendingImage.
            presenter.getUploadToken(this);
        } catch (Exception e) {
            ToastUtils.show("图片读取失败");
        }
    }

    @Override
    public void onUploadToken(String token, String domain) {
        // A null key leaves the object's name to the upload service. The callback builds the URL
        // from the key it returns.
        new UploadManager(qiniuConfiguration()).put(pendingImage, null, token, (key, info, response) -> {
            // Counts an upload only if it succeeded and returned a nonempty key. The URL is the
            // domain, a slash and that key.
            if (info.isOK() && response.optString("key").length() > 0) {
                images.add(domain + "/" + response.optString("key"));
                tvImages.setText("已添加" + images.size() + "张图片");
            } else if (!cancelled) {
                ToastUtils.show("图片上传失败");
            }
        }, new UploadOptions(null, null, false, null, new ErrorCorrectionCancellation(this)));
    }

    /** Qiniu's own hosts, or the host the server setting names. */
    static Configuration qiniuConfiguration() {
        // A null origin leaves the builder's defaults.
        HttpUrl origin = MainApplication.serverOrigin();
        Configuration.Builder builder = new Configuration.Builder();
        // Pins uploads to the origin's host and port, using HTTPS when the origin does. An https
        // origin with no explicit port gives host:443.
        if (origin != null) builder.zone(new FixedZone(new String[]{origin.host() + ":" + origin.port()})).useHttps(origin.isHttps());
        return builder.build();
    }

    @Override
    public void onSubmitted() {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Set before teardown, so a late upload callback shows no toast and the cancellation
        // signal sees the screen has closed.
        cancelled = true;
        super.onDestroy();
        presenter.onDestroy();
    }
}
