/*
 * Pairs a company name with a status string, both exposed read-only through getters.
 */
package com.nortetia.personal.bean;

/**
 * 指派记录
 */
public class Check_assignment_bean {
    private String entname;
    private String status;

    public String getEntname() {
        return entname;
    }

    public String getStatus() {
        return status;
    }
}
