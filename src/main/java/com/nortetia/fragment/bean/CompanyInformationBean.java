/*
 * Holds only a companyName string, read through its getter.
 */
package com.nortetia.fragment.bean;

/**
 * 关注的企业
 */
public class CompanyInformationBean {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
