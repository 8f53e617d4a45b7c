/*
 * A selectable option: a fixed name plus a check flag that callers toggle through setIsCheck.
 */
package com.nortetia.personal.bean;

/**
 * 可勾选的时间选项
 */
public class Time_bean {
    private String name;
    /**
     * Primitive flag, so it starts false.
     */
    private boolean isCheck;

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
