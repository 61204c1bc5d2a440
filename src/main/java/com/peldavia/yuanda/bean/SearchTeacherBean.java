/*
 * Read-only search reply for teachers, nested three levels deep: data, then teacher_list, then its
 * list of rows. Each row has an id, name and intro.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class SearchTeacherBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when never set; check it and its list before iterating.
         */
        private TeacherListBean teacher_list;

        public TeacherListBean getTeacher_list() {
            return teacher_list;
        }

        public static class TeacherListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                /**
                 * Intro as a single string, null when never set.
                 */
                private String intro;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntro() {
                    return intro;
                }
            }
        }
    }
}
