/*
 * Holds title, caseNo, caseType, court and judgeDate as strings; LawList_adapter shows them in
 * that order as text1 to text5, and any unset one is null.
 */
package com.nortetia.attention.target.bean;

/**
 * 裁判文书
 */
public class Law_documentBean {
    private String title;
    private String caseNo;
    private String caseType;
    private String court;
    private String judgeDate;

    public String getTitle() {
        return title;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCourt() {
        return court;
    }

    public String getJudgeDate() {
        return judgeDate;
    }
}
