/*
 * Five strings read by Law_b_adapter: name, caseCode, court, execMoney and caseDate fill text1 to
 * text5; execMoney is kept as text.
 */
package com.nortetia.attention.target.bean;

/**
 * 被执行人
 */
public class Law_bBean {
    private String name;
    private String caseCode;
    private String court;
    private String execMoney;
    private String caseDate;

    public String getName() {
        return name;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public String getCourt() {
        return court;
    }

    public String getExecMoney() {
        return execMoney;
    }

    public String getCaseDate() {
        return caseDate;
    }
}
