/*
 * Read-only page holder whose entries mix two shapes; its getters pick whichever shape's field is
 * present.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A page of favourites: followed teachers (name, intro) or collected questions (title, exam_name). */
public class CollectionBean {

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
            private String name;
            private String intro;
            private String title;
            private String exam_name;

            public String getId() {
                return id;
            }

            public String getName() {
                // Falls back to title when name is null, so a question entry with only title set
                // returns that title.
                return name != null ? name : title;
            }

            public String getInfo() {
                // Same fallback: intro if present, else exam_name, and null if both are missing.
                return intro != null ? intro : exam_name;
            }
        }
    }
}
