/*
 * Builds a two-tab pager of CollectionListFragment instances and gives each one a favourites
 * endpoint in its "url" argument. Titles are matched to urls by index. Pending OkGo requests
 * tagged with this class's simple name are cancelled on destroy.
 */
package com.peldavia.yuanda.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.fragment.CollectionListFragment;

import java.util.ArrayList;

/** 我的收藏: a tab per kind of favourite. */
public class MyCollectionActivity extends BaseActivity {

    ImageView imgBack;
    SlidingTabLayout tablayout;
    ViewPager vpCollection;

    @Override
    public int getLayoutId() {
        return R.layout.my_collection;
    }

    @Override
    public void initView() {
        // titles and urls must keep the same length and order, because titles[i] labels the
        // fragment built from urls[i].
        String[] titles = {"试题", "老师"};
        String[] urls = {ApiUrls.userFavoriteExamList, ApiUrls.userFavoriteTeacher};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String url : urls) {
            Bundle args = new Bundle();
            // Each fragment gets its own Bundle; a shared one would leave every tab with the last
            // url.
            args.putString("url", url);
            Fragment fragment = new CollectionListFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        tablayout.setViewPager(vpCollection, titles, this, fragments);
    }

    public void onViewClicked(View view) {
        // Any view passed in closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
        super.onDestroy();
    }
}
