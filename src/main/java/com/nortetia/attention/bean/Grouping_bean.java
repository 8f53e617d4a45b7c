/*
 * Carries an id and a name through getters, plus an isCheck selection flag, the only field with a
 * setter.
 */
package com.nortetia.attention.bean;

/**
 * 分组（单选）
 */
public class Grouping_bean {
    private String id;
    private String name;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
