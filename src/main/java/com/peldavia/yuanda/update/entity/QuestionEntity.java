/*
 * Holds one parsed page of a classroom's questions, read from data.list. Each question has an id,
 * avatar, author name, text and a raw creation-time string.
 */
package com.peldavia.yuanda.update.entity;

import java.io.Serializable;
import java.util.List;

/** A page of a classroom's Q&A questions. */
public class QuestionEntity {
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
         * Serializable, unlike the comment entry, so a whole question can be stored as a
         * Serializable extra; all its fields are strings.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String avatar;
            private String userName;
            private String content;
            private String created_at;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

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
