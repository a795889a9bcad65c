/*
 * Immutable value for one history row, filled from a cursor by HistoryBeanSqlUtil or built by
 * callers with a null id before saving; only name, sortNum, time and the regex flag have getters.
 */
package com.alvenor.mltexttool.Bean;

/**
 * 历史记录：保存的文字，isRegex 记录它来自正则替换还是普通替换
 */
public class HistoryBean {
    private Long id;
    private String name;
    private int sortNum;
    private String time;
    private boolean isRegex;

    public HistoryBean(Long id, String name, int sortNum, String time, boolean isRegex) {
        this.id = id;
        this.name = name;
        this.sortNum = sortNum;
        this.time = time;
        this.isRegex = isRegex;
    }

    public String getName() {
        return name;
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
