/*
 * Holds leader, members and clearDate, each a single string, exposed by getters only; unset ones
 * are null.
 */
package com.nortetia.attention.target.bean;

/**
 * 清算信息
 */
public class ClearInformationBean {
    private String leader;
    private String members;
    private String clearDate;

    public String getLeader() {
        return leader;
    }

    public String getMembers() {
        return members;
    }

    public String getClearDate() {
        return clearDate;
    }
}
