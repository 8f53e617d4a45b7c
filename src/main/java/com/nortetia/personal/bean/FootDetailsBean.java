/*
 * Read-only record of five strings (time, users, memo, comment and a read flag), each returned
 * unchanged by its getter.
 */
package com.nortetia.personal.bean;

/**
 * 跟进记录
 */
public class FootDetailsBean {
    private String time;
    private String users;
    private String memo;
    private String comment;
    /**
     * The read flag is kept as a string rather than a boolean.
     */
    private String isread;

    public String getTime() {
        return time;
    }

    public String getUsers() {
        return users;
    }

    public String getMemo() {
        return memo;
    }

    public String getComment() {
        return comment;
    }

    public String getIsread() {
        return isread;
    }
}
