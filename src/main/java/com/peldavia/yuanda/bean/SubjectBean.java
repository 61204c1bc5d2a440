/*
 * Response model for a three-level subject tree. data holds groups, each group's list holds
 * subjects, and each subject's list holds third-level subjects. Everything is read-only after Gson
 * fills it, except the select flag on the middle level.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * Subject tree of GET subject: groups, their subjects, and third-level subjects.
 */
public class SubjectBean {
    /**
     * Gson leaves this null when the body has no data key, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private int parent_id;
            /**
             * This is set only if the body carries select, and otherwise stays false. setSelect is
             * the one way to change it after parsing, so a screen can mark a subject in place.
             */
            private boolean select;
            private List<ChildBean> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildBean> getList() {
                return list;
            }

            /**
             * The leaf level has no list of its own, so the tree stops at three levels.
             */
            public static class ChildBean {
                private int id;
                private String name;
                private int parent_id;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getParent_id() {
                    return parent_id;
                }
            }
        }
    }
}
