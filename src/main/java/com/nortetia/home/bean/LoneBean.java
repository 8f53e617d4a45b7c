/*
 * Read-only holder of two strings; the class itself never assigns either field.
 */
package com.nortetia.home.bean;

/**
 * 贷款还款记录
 */
public class LoneBean {
    private String content;
    private String repayDate;

    public String getContent() {
        return content;
    }

    public String getRepayDate() {
        return repayDate;
    }
}
