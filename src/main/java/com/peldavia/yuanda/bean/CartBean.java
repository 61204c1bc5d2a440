/*
 * Holds cart data; data.list has entries with an entry id, the classroom id they refer to, a name
 * and a price kept as a string.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class CartBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private int id;
        private int classroom_id;
        private String name;
        /**
         * The price stays a string, so any arithmetic needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public int getClassroom_id() {
            return classroom_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
