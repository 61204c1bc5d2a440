/*
 * Read-only search reply for articles, nested three levels deep: data, then article_list, then its
 * list of rows. Each row has an id, name, creator name and creation time.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class SearchArticleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when never set, so a caller must check each level before reaching the list.
         */
        private ArticleListBean article_list;

        public ArticleListBean getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                private String creator_name;
                /**
                 * A long, so it reads 0 when never set.
                 */
                private long created_at;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCreator_name() {
                    return creator_name;
                }

                public long getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
