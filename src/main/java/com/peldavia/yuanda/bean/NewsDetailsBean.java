/*
 * Read-only reply holder for one article: its data carries the id, name, image, content, creator
 * name and creation time.
 */
package com.peldavia.yuanda.bean;

public class NewsDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * Content as a single string; nothing here splits or renders it.
         */
        private String content;
        private String creator_name;
        /** Epoch seconds. */
        private long created_at;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getCreator_name() {
            return creator_name;
        }

        /**
         * Seconds, so multiply by 1000 before building a java.util.Date or any other
         * millisecond-based value.
         */
        public long getCreated_at() {
            return created_at;
        }
    }
}
