/*
 * Holds one company's registration details as thirteen private String fields, each returned by a
 * getter of the same name. The class has no setters and no constructor, so each getter returns
 * null unless the field is assigned by reflection.
 */
package com.nortetia.attention.bean;

/**
 * 工商登记信息（企业概况）
 */
public class CompanyDetailsBean {
    /**
     * All values, whatever they describe, are kept as plain strings, so callers get no parsing or
     * validation from this class.
     */
    private String queryTimes;
    private String approvalDate;
    private String frName;
    private String regCap;
    private String openFrom;
    private String openTo;
    private String companyEnterpriseStatus;
    private String companyType;
    private String address;
    private String regNo;
    private String creditCode;
    private String operateScope;
    private String regOrg;

    public String getQueryTimes() {
        return queryTimes;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getFrName() {
        return frName;
    }

    public String getRegCap() {
        return regCap;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public String getOpenTo() {
        return openTo;
    }

    public String getCompanyEnterpriseStatus() {
        return companyEnterpriseStatus;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getAddress() {
        return address;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getOperateScope() {
        return operateScope;
    }

    public String getRegOrg() {
        return regOrg;
    }
}
