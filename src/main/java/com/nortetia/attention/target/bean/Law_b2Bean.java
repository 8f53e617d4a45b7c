/*
 * Six strings for one record; Law_b2_adapter writes name, caseCode, court, performance,
 * disruptType and publishDate into text1 to text6 in this order. Getters only, so unset values are
 * null.
 */
package com.nortetia.attention.target.bean;

/**
 * 失信被执行人
 */
public class Law_b2Bean {
    private String name;
    private String caseCode;
    private String court;
    private String performance;
    private String disruptType;
    private String publishDate;

    public String getName() {
        return name;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public String getCourt() {
        return court;
    }

    public String getPerformance() {
        return performance;
    }

    public String getDisruptType() {
        return disruptType;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
