/*
 * Holds one branch record with branchName, frName, esDate and enterpriseStatus as strings, read
 * through getters only; any field never filled stays null.
 */
package com.nortetia.attention.target.bean;

/**
 * 分支机构
 */
public class BranchBean {
    private String branchName;
    private String frName;
    private String esDate;
    private String enterpriseStatus;

    public String getBranchName() {
        return branchName;
    }

    public String getFrName() {
        return frName;
    }

    public String getEsDate() {
        return esDate;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }
}
