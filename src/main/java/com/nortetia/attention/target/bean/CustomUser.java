/*
 * Carries customName and status for one customized column; it has setters and no getters.
 */
package com.nortetia.attention.target.bean;

/**
 * 用户定制的栏目
 */
public class CustomUser {
    private String customName;
    private String status;

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
