/*
 * Read-only reply holder whose data carries three string ids for the last-watched lesson: course,
 * chapter and item.
 */
package com.peldavia.yuanda.bean;

/** The lesson of a classroom the user watched last (class-room/last-record). */
public class LastWatchVideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of these ids is null when never set.
         */
        private String course_id;
        private String chapter_id;
        private String item_id;

        public String getCourse_id() {
            return course_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getItem_id() {
            return item_id;
        }
    }
}
