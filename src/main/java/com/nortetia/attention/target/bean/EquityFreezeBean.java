/*
 * One equity freeze record as five strings; EquityFreeze_adapter shows executedPerson,
 * equityAmount, court, freezeStatus and freezeDate in that order as text1 to text5.
 */
package com.nortetia.attention.target.bean;

/**
 * 股权冻结
 */
public class EquityFreezeBean {
    private String executedPerson;
    private String equityAmount;
    private String court;
    private String freezeStatus;
    private String freezeDate;

    public String getExecutedPerson() {
        return executedPerson;
    }

    public String getEquityAmount() {
        return equityAmount;
    }

    public String getCourt() {
        return court;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public String getFreezeDate() {
        return freezeDate;
    }
}
