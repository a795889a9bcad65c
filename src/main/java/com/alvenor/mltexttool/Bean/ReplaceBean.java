/*
 * Immutable value for one replace-table row. The id passed to the constructor is kept but has no
 * getter, and insert leaves _id to the database, so callers that add a new entry can pass null.
 */
package com.alvenor.mltexttool.Bean;

/**
 * 替换词条：名称、查找内容、替换内容，isRegex 区分正则与普通词条
 */
public class ReplaceBean {
    private Long id;
    private String name;
    private String src;
    private String des;
    private int sortNum;
    private String time;
    private boolean isRegex;

    public ReplaceBean(Long id, String name, String src, String des, int sortNum, String time, boolean isRegex) {
        this.id = id;
        this.name = name;
        this.src = src;
        this.des = des;
        this.sortNum = sortNum;
        this.time = time;
        this.isRegex = isRegex;
    }

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public String getDes() {
        return des;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTime() {
        return time;
    }

    public boolean getIsRegex() {
        return isRegex;
    }
}
