/*
 * Read-only tree: data is a list of nodes, and each node's children use the same DataBean type, so
 * cities and districts nest recursively.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** The region tree: provinces, their cities, their districts. */
public class ProvincesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Null when never set, so a walk must check it before going down a level.
         */
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
