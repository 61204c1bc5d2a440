/*
 * Read-only reply holder for a classroom summary. Its data carries id, image, name, intro,
 * description, hours, validity, a number, current and original prices, and a list of tags, each
 * with a name.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A classroom's summary (class-room/classroom-info). */
public class PartCourseDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img;
        private String name;
        private String intro;
        private String desc;
        /**
         * Hours, validity days and number are strings, so parse them before counting.
         */
        private String class_hour;
        private String valid_day;
        private String number;
        /**
         * Both prices are strings; compare price with now_price only after parsing, because text
         * order differs from number order, for example "9" sorts after "10".
         */
        private String now_price;
        private String price;
        /**
         * Null when never set.
         */
        private List<TagBean> tag;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getNumber() {
            return number;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPrice() {
            return price;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
