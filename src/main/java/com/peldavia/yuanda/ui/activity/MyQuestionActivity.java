/*
 * Acts as a menu screen that opens the practice record, wrong-question, and package screens.
 * initView, showQuestionBank and onLoadMoreEnd are empty, so this screen loads no data of its own.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.MyQuestionBankBean;
import com.peldavia.yuanda.view.MyQuestionView;

import java.util.List;

public class MyQuestionActivity extends BaseActivity implements MyQuestionView {

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @Override
    public void initView() {
    }

    @Override
    public void showQuestionBank(List<MyQuestionBankBean.DataBean.ListBean> bankBeanList) {
    }

    /**
     * One handler serves all four views and branches on the clicked view's id. The back button
     * finishes the activity, and each of the other three starts its own screen.
     */
    @OnClick({R.id.img_Back, R.id.tv_Record, R.id.tv_Wrong_Topic, R.id.tv_Off_Line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            //做题记录
            case R.id.tv_Record:
                startActivity(new Intent(this, TopicRecordActivity.class));
                break;
            //错题本
            case R.id.tv_Wrong_Topic:
                startActivity(new Intent(this, WrongTopicActivity.class));
                break;
            // The offline entry opens BuyPackageActivity, not a list screen.
            case R.id.tv_Off_Line:
                startActivity(new Intent(this, BuyPackageActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_question;
    }

    @Override
    public void onLoadMoreEnd() {
    }
}
