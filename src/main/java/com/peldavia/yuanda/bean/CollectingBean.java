/*
 * Read-only holder in which data.list gives each favourite question's id, title and exam name, all
 * as strings.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * The user's favourite questions (GET user/favorite-exam-list).
 */
public class CollectingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * ListBean is nested inside DataBean here, whereas CartBean and AddressBean declare it
         * beside DataBean.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String exam_name;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getExam_name() {
                return exam_name;
            }
        }
    }
}
