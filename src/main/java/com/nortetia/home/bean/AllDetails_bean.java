/*
 * Holds one entry with id, title, date, content_url and enterprise_name, plus four change fields.
 * All nine are strings exposed by getters only, and unset ones read as null.
 */
package com.nortetia.home.bean;

/**
 * 风险预警条目
 */
public class AllDetails_bean {
    private String id;
    private String title;
    private String date;
    private String content_url;
    private String enterprise_name;
    /**
     * changeDate, item, contentBeforeChange and contentAfterChange match ChangeBean's field names
     * one for one.
     */
    private String changeDate;
    private String item;
    private String contentBeforeChange;
    private String contentAfterChange;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public String getItem() {
        return item;
    }

    public String getContentBeforeChange() {
        return contentBeforeChange;
    }

    public String getContentAfterChange() {
        return contentAfterChange;
    }
}
