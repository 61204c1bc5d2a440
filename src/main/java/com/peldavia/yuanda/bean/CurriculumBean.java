package com.peldavia.yuanda.bean;

/** A combo's curriculum; no field is read here. */
public class CurriculumBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
