/*
 * Home screen that builds one button per row of ENTRIES and starts that row's activity on click.
 * Each row holds a label, a target activity class and, optionally, key/value string pairs that
 * become Intent extras. Rows are turned into buttons once in initView, and each click builds a
 * fresh Intent from its row.
 */
package com.peldavia.yuanda.base;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.AboutUsActivity;
import com.peldavia.yuanda.ui.activity.AccountSafeActivity;
import com.peldavia.yuanda.ui.activity.CourseListActivity;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlayingNew;
import com.peldavia.yuanda.ui.activity.LearningRecordActivity;
import com.peldavia.yuanda.ui.activity.LearningTimeActivity;
import com.peldavia.yuanda.ui.activity.LiveListActivity;
import com.peldavia.yuanda.ui.activity.MyLiveActivity;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.ui.activity.MyCurriculumActivity;
import com.peldavia.yuanda.ui.activity.MyQuestionActivity;
import com.peldavia.yuanda.ui.activity.QuestionListActivity;
import com.peldavia.yuanda.ui.activity.SecretPapersActivity;
import com.peldavia.yuanda.update.ui.DownloadActivity;
import com.peldavia.yuanda.update.ui.MyCourseActivity;
import com.peldavia.yuanda.ui.activity.ReadingRecordActivity;
import com.peldavia.yuanda.ui.activity.SearchCriteriaActivity;
import com.peldavia.yuanda.ui.activity.StewardActivity;
import com.peldavia.yuanda.ui.activity.MyOrderActivity;
import com.peldavia.yuanda.ui.activity.MyCollectionActivity;

/**
 * 首页: one entry per top-level screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Row layout is label at index 0, Activity class at index 1, then alternating extra keys and
     * values as Strings; row order is button order.
     */
    static final Object[][] ENTRIES = {
            {"登录", LoGoSignInActivity.class},
            // accounts
            {"账号安全", AccountSafeActivity.class},
            {"关于我们", AboutUsActivity.class},

            // orders
            {"我的订单", MyOrderActivity.class},

            // downloads
            {"我的下载", DownloadActivity.class},
            {"我的课程下载", MyCourseActivity.class},

            // video
            {"课程视频", CurriculumVideoPlayingNew.class, "classroom_id", "1"},

            // courses
            {"课程", CourseListActivity.class},
            {"我的课程", MyCurriculumActivity.class},

            // live
            {"直播", LiveListActivity.class},
            {"我的直播", MyLiveActivity.class},

            // questions
            {"题库", QuestionListActivity.class, "subject_id", "11", "topic_id", "1"},
            {"我的题库", MyQuestionActivity.class},
            {"密卷试题", SecretPapersActivity.class, "subject_id", "11"},

            // records and search
            {"学习记录", LearningRecordActivity.class},
            {"学习时长", LearningTimeActivity.class},
            {"学习管家", StewardActivity.class},
            {"阅读记录", ReadingRecordActivity.class},
            {"我的收藏", MyCollectionActivity.class},
            {"搜索", SearchCriteriaActivity.class},

    };

    @Override
    public int getLayoutId() {
        // Overrides getLayoutId directly, so BaseActivity's getLayoutResId default is never
        // consulted here.
        return R.layout.activity_main;
    }

    /**
     * Runs after BaseActivity has set this layout and bound views, so ll_entries exists.
     */
    @Override
    public void initView() {
        // Buttons are appended in ENTRIES order to the ll_entries container.
        LinearLayout entries = findViewById(R.id.ll_entries);
        for (Object[] entry : ENTRIES) {
            Button button = new Button(this);
            // The cast assumes index 0 is a String, so a wrong type fails here during setup rather
            // than on click.
            button.setText((String) entry[0]);
            // The lambda captures its own row, so each button starts its own target with its own
            // extras.
            button.setOnClickListener(v -> {
                // For the 题库 row of length 6, the loop below runs i = 2 and i = 4 and adds
                // subject_id=11 and topic_id=1; a two-element row adds nothing, and a trailing key
                // without a value is skipped.
                Intent intent = new Intent(this, (Class<?>) entry[1]);
                // Further pairs are String extras, as the screen's own starters put them.
                for (int i = 2; i + 1 < entry.length; i += 2) intent.putExtra((String) entry[i], (String) entry[i + 1]);
                startActivity(intent);
            });
            entries.addView(button);
        }
    }
}
