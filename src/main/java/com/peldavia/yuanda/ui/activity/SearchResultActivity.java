/*
 * Shows search results for one keyword as four tabs, one SearchResultListFragment for each entry
 * in tabTitles. Every fragment gets the same keyword and subject id, plus its own title as the
 * type argument. The keyword comes from the launching intent and is prefilled into the search
 * field. A new editor action is handled by SearchResultEditorActionListener, which is given the
 * same fragment list.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.ui.fragment.SearchResultListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Search_Result)
    ViewPager vpSearchResult;
    private String[] tabTitles = new String[]{"资讯", "课程", "题库", "老师"};

    @Override
    public void initView() {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyword");
        String subject_id = intent.getStringExtra("subject_id");
        etSearchContent.setText(keyword);
        // Puts the cursor after the prefilled keyword. If keyword is null, setText leaves the
        // field empty and the cursor goes to position 0.
        etSearchContent.setSelection(etSearchContent.getText().length());

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String title : tabTitles) {
            SearchResultListFragment fragment = new SearchResultListFragment();
            Bundle bundle = new Bundle();
            // The tab title also serves as the type argument, so changing a title string changes
            // what the fragment receives.
            bundle.putString("type", title);
            bundle.putString("subject_id", subject_id);
            bundle.putString("keyword", keyword);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Fragments are added in the same order as tabTitles, so list item i is paired with title
        // i.
        tablayout.setViewPager(vpSearchResult, tabTitles, SearchResultActivity.this, fragments);
        vpSearchResult.setOffscreenPageLimit(tabTitles.length);//保留全部页面,切换时不重新创建
        // The listener gets the same fragment instances that the pager shows, not copies of the
        // list.
        etSearchContent.setOnEditorActionListener(new SearchResultEditorActionListener(this,fragments));
    }

    @OnClick(R.id.tv_Cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result;
    }
}
