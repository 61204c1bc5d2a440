package com.peldavia.yuanda.bean;

/** Payment methods as the home screens read them; no field is read here. */
public class PayMethBean {
    public static class Data {
    }
}
