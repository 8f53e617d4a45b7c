/*
 * Five strings per shareholder, shareholderName, shareholderType, subscribedCapital, fundedRatio
 * and subscribedDate, read through getters only.
 */
package com.nortetia.attention.target.bean;

/**
 * 股东信息
 */
public class ShareholderInformationBean {
    private String shareholderName;
    private String shareholderType;
    private String subscribedCapital;
    /**
     * fundedRatio is text, not a number, so any formatting or math needs it parsed first, and it
     * may be null.
     */
    private String fundedRatio;
    private String subscribedDate;

    public String getShareholderName() {
        return shareholderName;
    }

    public String getShareholderType() {
        return shareholderType;
    }

    public String getSubscribedCapital() {
        return subscribedCapital;
    }

    public String getFundedRatio() {
        return fundedRatio;
    }

    public String getSubscribedDate() {
        return subscribedDate;
    }
}
