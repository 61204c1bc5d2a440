package com.peldavia.yuanda.bean;

/**
 * One entry of a subject drop-down, built by the screens from SubjectBean.
 */
public class CourseSubjectBean {
    private int id;
    private String name;
    private int parent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
