/*
 * Read-only page holder in which each entry has both id and combo_id, so one class serves either
 * list kind, and the price stays a string.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A page of classrooms (class-room) or combos (combo). */
public class CourseListBean {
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
             * Both ids are read independently; unlike CollectionBean, no getter here falls back
             * from one to the other.
             */
            private String combo_id;
            private String name;
            private String now_price;

            public String getId() {
                return id;
            }

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }
        }
    }
}
