/*
 * Response model for the question-type list, where each entry pairs a String id with a name.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * Question types of GET exam/types: "2" packages, "3" papers, "4" sections.
 */
public class TypeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        /**
         * This is the only setter, so a caller can change an entry's id after parsing. Type codes
         * are compared as Strings.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
