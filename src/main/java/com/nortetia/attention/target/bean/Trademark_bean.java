/*
 * Mutable holder for eight string values about one record. Each value is reached through a plain
 * getter and setter pair that stores or returns it exactly as given, with no validation, trimming
 * or conversion.
 */
package com.nortetia.attention.target.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can go through Java object serialization or be passed
 * where a Serializable is required; every field is a String, which is itself serializable.
 */
public class Trademark_bean implements Serializable {
    /**
     * No field has an initializer, so each getter returns null until its setter has been called.
     */
    private String applicationNo;
    private String classNo;
    private String brandName;
    private String companyName;
    private String commodity;
    private String doTime;
    private String brandClass;
    private String brandImage;

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getDoTime() {
        return doTime;
    }

    public void setDoTime(String doTime) {
        this.doTime = doTime;
    }

    public String getBrandClass() {
        return brandClass;
    }

    public void setBrandClass(String brandClass) {
        this.brandClass = brandClass;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

}
