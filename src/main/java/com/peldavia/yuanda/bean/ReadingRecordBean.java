/*
 * Read-only reply holder whose data lists reading records, each with its own id, the article id, a
 * name and a date.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class ReadingRecordBean {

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
            private String id;
            /**
             * Separate from id above: the record and the article it refers to have different ids.
             */
            private String article_id;
            private String name;
            private String date;

            public String getId() {
                return id;
            }

            public String getArticle_id() {
                return article_id;
            }

            public String getName() {
                return name;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
