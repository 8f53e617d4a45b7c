package com.nortetia.attention.target.bean;

public class SoftwareCopyrightBean {
    /**
     * 国籍
     */
    private String copyrightNationality;
    /**
     * 分类号
     */
    private String classCode;
    /**
     * 软件全称
     */
    private String softFullName;
    /**
     * 登记号
     */
    private String regnum;
    /**
     * 登记日期
     */
    private String regdate;
    /**
     * 软件简称
     */
    private String softShort;

    public String getCopyrightNationality() {
        return copyrightNationality;
    }

    public void setCopyrightNationality(String copyrightNationality) {
        this.copyrightNationality = copyrightNationality;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getSoftFullName() {
        return softFullName;
    }

    public void setSoftFullName(String softFullName) {
        this.softFullName = softFullName;
    }

    /**
     * The registration number is text, so any leading zeros or letters in it are kept.
     */
    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    /**
     * The registration date comes back exactly as it was set, as text rather than a parsed date.
     */
    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    /**
     * softShort may be null independently of softFullName, since nothing keeps the two in step.
     */
    public String getSoftShort() {
        return softShort;
    }

    public void setSoftShort(String softShort) {
        this.softShort = softShort;
    }
}
