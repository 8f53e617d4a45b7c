/*
 * Holds one change record as four strings: changeDate, item, and the content before and after the
 * change. There are only getters, so unset fields read as null.
 */
package com.nortetia.attention.target.bean;

/**
 * 工商变更记录
 */
public class ChangeBean {
    private String changeDate;
    private String item;
    private String contentBeforeChange;
    private String contentAfterChange;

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
