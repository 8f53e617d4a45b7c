/*
 * Serializable holder for one company entry: its enterprise user id, name and tag id, plus an
 * isChecked selection flag and an int size. Each value has a plain getter and setter with no
 * checks, so unset fields keep Java defaults (null, false, 0).
 */
package com.nortetia.find.bean;

import java.io.Serializable;

/**
 * Description：企业查询
 */
public class CompanyInformationBean1 implements Serializable {
    private String enterprise_user_id;
    private String enterprise_name;
    private String tag_id;
    /**
     * Starts false until setIsChecked is called, and is serialized with the other fields because
     * none of them is transient.
     */
    private boolean isChecked;
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getEnterprise_user_id() {
        return enterprise_user_id;
    }

    public void setEnterprise_user_id(String enterprise_user_id) {
        this.enterprise_user_id = enterprise_user_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
