package com.peldavia.yuanda.bean;

import java.util.List;

/** The goods handed to the order page, as JSON {"goods_list":[{"classroom_id":1}]}. */
public class GoodListBean {

    private List<GoodsListBean> goods_list;

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {
        private int classroom_id;

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }
    }
}
