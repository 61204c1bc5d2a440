/*
 * Renders a downloaded course as chapter header rows followed by their video rows. Video rows do
 * not handle taps themselves: the check box and play icon are registered as child-click views, so
 * the host's item-child click listener decides what a tap does.
 */
package com.peldavia.yuanda.update.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean;

import java.util.List;

/** A downloaded course: chapters (type 0) and their videos (type 1) with play and, in edit mode, a check box. */
public class DownloadVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public DownloadVideoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_download_chapter);
        addItemType(1, R.layout.item_download_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof ChapterBean) {
            helper.setText(R.id.tv_chapter_name, ((ChapterBean) item).getName());
        } else {
            ChapterBean.ListBean video = (ChapterBean.ListBean) item;
            // The check box is visible only while this video's own edit flag is true. The host
            // must therefore set the flag on every video to enter or leave edit mode.
            helper.setText(R.id.tv_video_name, video.getName())
                    .setGone(R.id.cb_down_item, video.isEdit())
                    .setChecked(R.id.cb_down_item, video.isChecked())
                    .addOnClickListener(R.id.cb_down_item, R.id.iv_play);
        }
    }
}
