/*
 * Carries the four string fields of one search hit, exposed only through getters; the class never
 * assigns them, so each stays null unless filled from outside.
 */
package com.nortetia.home.bean;

/**
 * 企业搜索结果
 */
public class SearchResultBean {
    /**
     * Kept as a raw string; no date parsing happens here.
     */
    private String esDate;
    private String companyName;
    private String frName;
    private String companyEnterpriseStatus;

    public String getEsDate() {
        return esDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFrName() {
        return frName;
    }

    public String getCompanyEnterpriseStatus() {
        return companyEnterpriseStatus;
    }
}
