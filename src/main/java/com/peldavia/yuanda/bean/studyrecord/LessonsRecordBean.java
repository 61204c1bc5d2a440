/*
 * Response model for a lesson study-record list: data.list holds entries that carry only a name,
 * read-only after parsing.
 */
package com.peldavia.yuanda.bean.studyrecord;

import java.util.List;

public class LessonsRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
