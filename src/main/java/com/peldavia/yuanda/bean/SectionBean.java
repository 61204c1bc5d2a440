/*
 * Holds sections: data wraps a list in which each section has an id, a name and its own list of
 * papers. Unlike the other fields, that list has a setter, so a caller can attach papers after the
 * section itself is built.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * Chapter sections (GET section); a section's papers (GET section/view) arrive in its data.
 */
public class SectionBean {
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
            /**
             * Null until it is set or filled, so check it before iterating.
             */
            private List<ListDataBean> data;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListDataBean> getData() {
                return data;
            }

            /**
             * Replaces the whole paper list rather than adding to it; passing null clears it.
             */
            public void setData(List<ListDataBean> data) {
                this.data = data;
            }

            public static class ListDataBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
