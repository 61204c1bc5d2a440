package com.peldavia.yuanda.bean;

/** The user as the home screens read it; no field is read here. */
public class UserBean {
    public static class DataBean {
        public static class SubjectBean {
        }
    }
}
