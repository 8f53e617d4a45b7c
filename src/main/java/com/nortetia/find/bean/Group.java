/*
 * Holds a group title and an isChecked flag that starts false and changes through setIsChecked.
 */
package com.nortetia.find.bean;

/**
 * 企业分组（可展开列表的父项）
 */
public class Group {
    private String title;
    private boolean isChecked;

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
