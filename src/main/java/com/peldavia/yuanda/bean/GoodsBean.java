/*
 * Read-only wrapper for a goods reply. Its data holds a list of entries, each with a name, a
 * current price and a classroom id, all kept as strings.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class GoodsBean {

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
            private String now_price;
            /**
             * Kept as a String, so a caller that needs a number must parse it; it is null if never
             * set.
             */
            private String classroom_id;

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getClassroom_id() {
                return classroom_id;
            }
        }
    }
}
