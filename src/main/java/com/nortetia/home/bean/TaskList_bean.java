/*
 * Read-only record of one task: its id, company name, status and read flag, all strings with
 * getters only.
 */
package com.nortetia.home.bean;

/**
 * 指派任务
 */
public class TaskList_bean {
    private String id;
    private String entname;
    private String status;
    /**
     * The read flag is kept as a string rather than a boolean.
     */
    private String isread;

    public String getId() {
        return id;
    }

    public String getEntname() {
        return entname;
    }

    public String getStatus() {
        return status;
    }

    public String getIsread() {
        return isread;
    }
}
