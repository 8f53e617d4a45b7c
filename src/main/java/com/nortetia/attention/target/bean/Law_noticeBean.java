/*
 * Six strings for one notice; LawList2_adapter maps caseReason, caseNo, court, openDate, plaintiff
 * and defendant to text1 through text6 in declaration order, and unset fields stay null.
 */
package com.nortetia.attention.target.bean;

/**
 * 开庭公告
 */
public class Law_noticeBean {
    private String caseReason;
    private String caseNo;
    private String court;
    private String openDate;
    private String plaintiff;
    private String defendant;

    public String getCaseReason() {
        return caseReason;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCourt() {
        return court;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getPlaintiff() {
        return plaintiff;
    }

    public String getDefendant() {
        return defendant;
    }
}
