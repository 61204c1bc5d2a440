/*
 * Holds one parsed page of comments, read from data.list, with each entry's author name, text and
 * raw creation-time string. There are no setters, so the fields are filled only from JSON, matched
 * by field name.
 */
package com.peldavia.yuanda.update.entity;

import java.util.List;

/** A page of the comments on one question. */
public class CommentEntity {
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
            private String userName;
            private String content;
            private String created_at;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
