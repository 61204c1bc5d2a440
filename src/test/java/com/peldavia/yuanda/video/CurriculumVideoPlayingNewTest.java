package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlayingNew;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;

public class CurriculumVideoPlayingNewTest extends VideoTest {

    @Test
    public void aGuestWatchesAPreviewOfTheFirstLesson() throws Exception {
        AppUtils.saveToken("");
        AppUtils.isGuest = true;
        CurriculumVideoPlayingNew activity = fromMain("课程视频");
        waitFor(() -> playing(activity));
        assertEquals("1.1 会计的概念", text(activity, R.id.tv_VideoTitle));
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("课纲目录", tabs.getTitleView(1).getText());
        idleFor(AliyunVodPlayerView.GUEST_PREVIEW_MS + 2000);
        assertFalse(playing(activity));
        assertEquals("试看结束，登录后观看完整课程", text(activity, R.id.tv_player_tip));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_player_tip).getVisibility());
    }

    @Test
    public void onMobileDataWithWifiOnlyPlayTheLessonIsNotStreamed() throws Exception {
        buyer("13400000001");
        AppUtils.saveString("WIFIPlay", "1");
        CurriculumVideoPlayingNew activity = fromMain("课程视频");
        AppUtils.networkType = 0;
        waitForToast("请在设置中允许流量播放");
        assertTrue(text(activity, R.id.tv_VideoTitle).isEmpty());
    }
}
