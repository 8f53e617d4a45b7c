package com.nortetia.attention.target.bean;

import java.io.Serializable;

/**
 * Implements Serializable, as Trademark_bean does, so it can be placed in an Intent extra. Every
 * field is a String. A field of a type that is not serializable would make
 * serialization fail at runtime.
 */
public class PatentBean implements Serializable{
    private String publiCodes;
    private String applicationCode;
    private String applicationDate;
    private String patentType;
    private String title;
    private String publiDate;
    private String inventor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPatentType() {
        return patentType;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getInventor() {
        return inventor;
    }

    public void setInventor(String inventor) {
        this.inventor = inventor;
    }

    public String getPubliCodes() {
        return publiCodes;
    }

    public void setPubliCodes(String publiCodes) {
        this.publiCodes = publiCodes;
    }

    public String getPubliDate() {
        return publiDate;
    }

    public void setPubliDate(String publiDate) {
        this.publiDate = publiDate;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }
}
