package com.peldavia.yuanda.bean;

import java.util.List;

public class ArticleStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The ids of the users who liked (up) and disliked (down) the article. */
    public static class DataBean {
        private List<Integer> up;
        private List<Integer> down;

        public List<Integer> getUp() {
            return up;
        }

        public List<Integer> getDown() {
            return down;
        }
    }
}
