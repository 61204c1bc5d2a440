package com.peldavia.yuanda.bean;

/** The app version as the home screens read it; no field is read here. */
public class VersionBean {
    public static class DataBean {
    }
}
