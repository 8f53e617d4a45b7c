/*
 * Read-only pair of company name and update time, both kept as unparsed strings and exposed only
 * through getters.
 */
package com.nortetia.home.bean;

/**
 * 风险企业
 */
public class RiskMainBean {
    private String companyName;
    private String updateTime;

    public String getCompanyName() {
        return companyName;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
