/*
 * Lists the six tools with a display name, a short description, a drawable for the icon, a flag,
 * and a target class. Only Regex sets the flag, and every constant passes null as its class. The
 * setters change fields on enum constants, which are single shared instances, so a change is seen
 * everywhere in the process.
 */
package com.alvenor.mltexttool.Activity;

import com.alvenor.mltexttool.R;

public enum RegexToolEnum {

    Normal("普通文字替换", "通过普通字符串替换目标内容",R.drawable.m_txt,false,null),
    Regex("正则文字替换", "通过正则表达式替换目标内容",R.drawable.m_regex,true,null),
    LibNormal("普通替换库", "用于管理普通替换词条",R.drawable.m_lib01,false,null),
    LibRegex("正则替换库", "用于管理正则替换词条",R.drawable.m_lib02,false,null),
    UpCase("大小写转换", "可实现批量转换大小写",R.drawable.m_case,false,null),
    Fu("中英文符号转换", "可实现中英文符号互相转换",R.drawable.m_fu,false,null);

    private String name;
    private String detail;
    private int img;
    private boolean neeChosePng;
    private Class<?> cls;

    RegexToolEnum(String name, String detail, int img, boolean neeChosePng, Class<?> cls) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.neeChosePng = neeChosePng;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isNeeChosePng() {
        return neeChosePng;
    }

    public void setNeeChosePng(boolean neeChosePng) {
        this.neeChosePng = neeChosePng;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }
}
