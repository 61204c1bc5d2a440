/*
 * Response model for the watch records: data is a list with one entry per item, pairing item_id
 * with the watched time.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** The user's watch records of a classroom (course/record-list). */
public class VideoRecordBean {

    /**
     * ComboDetailPresenter.getVideoRecords hands this list straight to the view, null or not.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String item_id;
        /** Watched seconds. */
        private String chapter_time;

        public String getItem_id() {
            return item_id;
        }

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
