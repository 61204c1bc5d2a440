package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * The user's question banks (GET user/class-room-exam); the rows are only counted.
 */
public class MyQuestionBankBean {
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
        }
    }
}
