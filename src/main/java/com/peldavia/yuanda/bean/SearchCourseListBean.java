/*
 * Read-only search reply for courses, nested three levels deep: data, then course_list, then its
 * list of rows. Each row has an id, name, intro and current price.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class SearchCourseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each level is null when never set, so check data, course_list and list in turn.
         */
        private CourseListBean course_list;

        public CourseListBean getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                private String intro;
                /**
                 * Price as text; parse it before sorting or summing.
                 */
                private String now_price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntro() {
                    return intro;
                }

                public String getNow_price() {
                    return now_price;
                }
            }
        }
    }
}
