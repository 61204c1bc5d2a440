/*
 * Read-only reply holder whose data lists orders, reusing OrderBean's DataBean as the row type.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class OrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderBean.DataBean> list;

        public List<OrderBean.DataBean> getList() {
            return list;
        }
    }
}
