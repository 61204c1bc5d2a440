/*
 * Shows downloaded and in-progress videos as two swipeable tabs, with one edit button that acts
 * only on the first tab. initViews wires the edit button and then builds the tabs. The same
 * PolyvDownloadFragment instance, held in finishedFragment, is read by the edit handler, the
 * page-change listener and getFinishedFragment, so initTabs must run before any of them fires. Tab
 * taps and page swipes both end in updateTabStyle, which restyles every title so that only the
 * current one is highlighted.
 */
package com.peldavia.yuanda.update.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.update.fragment.PolyvDownloadFragment;
import com.peldavia.yuanda.update.fragment.PolyvDownloadingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.mi_slidingPaneLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.vp_download_content)
    ViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Tab titles in page order; their count also bounds the loop in updateTabStyle and sets the
     * offscreen page limit.
     */
    private final String[] titles = {"已下载", "正在下载"};

    ArrayList<Fragment> fragments;

    /**
     * Kept apart from fragments so the edit button and page listener can toggle and query its edit
     * state directly.
     */
    private PolyvDownloadFragment finishedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initViews() {
        tvEdit.setOnClickListener(v -> {
            // Only the first page (downloaded videos) supports editing; on the second page the
            // click does nothing. After the toggle, the label shows cancel while editing and edit
            // otherwise.
            if (DownloadActivity.this.viewPager.getCurrentItem() == 0) {
                //当前为已下载页面
                finishedFragment.setEditable(!finishedFragment.isEditable());
                finishedFragment.updateView();
                tvEdit.setText(finishedFragment.isEditable() ? "取消" : "编辑");
            }
        });

        initTabs();
    }

    private void initTabs() {
        // Drops any list from an earlier call before building a new one, so fragments holds
        // exactly the two pages created below.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
            fragments = null;
        }
        fragments = new ArrayList<>();
        finishedFragment = new PolyvDownloadFragment();
        Bundle bundle = new Bundle();
        // Only the first-tab fragment gets isFinished set to true; the downloading fragment is
        // created without arguments.
        bundle.putBoolean("isFinished", true);
        finishedFragment.setArguments(bundle);
        PolyvDownloadingFragment downloadingFragment = new PolyvDownloadingFragment();
        fragments.add(finishedFragment);
        fragments.add(downloadingFragment);
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        // With two pages, a limit of 2 keeps both pages' views retained while swiping instead of
        // destroying and recreating them.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On every page change the label is resynced from the fragment's edit state, and
                // hideView is called on the first-tab fragment whichever page was chosen.
                tvEdit.setText(finishedFragment.isEditable() ? "取消" : "编辑");
                finishedFragment.hideView();
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles the first tab up front, since the listeners above only run on later selections.
        updateTabStyle(0);
    }

    /**
     * 刷新tab样式
     *
     * @param position
     */
    final void updateTabStyle(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tabLayout.getTitleView(position).setTextSize(18);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabLayout.getTitleView(i).setTextSize(16);
                tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view) {
        // The ID check means only the back button closes the screen, even if this handler is bound
        // to other views.
        if (view.getId() == R.id.img_Back) {
            finish();
        }
    }

    /**
     * Returns the instance built in initTabs, or null before initViews has run.
     */
    public PolyvDownloadFragment getFinishedFragment() {
        return finishedFragment;
    }
}
