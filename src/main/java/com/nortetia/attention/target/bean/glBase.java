/*
 * Holds one relation as three strings, investee, investor and rel, readable through getters only.
 */
package com.nortetia.attention.target.bean;

/**
 * 关联关系
 */
public class glBase {
    private String investee;
    private String investor;
    private String rel;

    public String getInvestee() {
        return investee;
    }

    public String getInvestor() {
        return investor;
    }

    public String getRel() {
        return rel;
    }
}
