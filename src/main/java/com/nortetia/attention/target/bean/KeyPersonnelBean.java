/*
 * Name and position strings, shown by KeyPersonnel_adapter as text1 and text2.
 */
package com.nortetia.attention.target.bean;

/**
 * 主要人员
 */
public class KeyPersonnelBean {
    private String name;
    private String position;

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
