/*
 * Holds a name and an eid string with getters only; neither field is assigned in the class.
 */
package com.nortetia.personal.bean;

/**
 * 可指派的人员
 */
public class Assignment_bean {
    private String name;
    private String eid;

    public String getName() {
        return name;
    }

    public String getEid() {
        return eid;
    }
}
