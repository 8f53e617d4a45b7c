/*
 * Plain holder for one chattel-mortgage record: five private String fields with getters and
 * setters that do no checking.
 */
package com.nortetia.attention.target.bean;

public class ChattelMortgageBean {
    /**
     * 动产抵押-登记编号
     */
    private String morregcno = "";
    /**
     * 动产抵押-登记日期
     */
    private String regidate = "";
    /**
     * regorg, like every field here, starts as an empty string, so each getter returns non-null
     * text until a setter stores null.
     */
    private String regorg = "";
    /**
     * 动产抵押-被担保主债权金额
     */
    private String priclasecam = "";
    /**
     * 动产抵押-当前状态
     */
    private String status = "";

    public String getMorregcno() {
        return morregcno;
    }

    public void setMorregcno(String morregcno) {
        this.morregcno = morregcno;
    }

    public String getRegidate() {
        return regidate;
    }

    public void setRegidate(String regidate) {
        this.regidate = regidate;
    }

    public String getRegorg() {
        return regorg;
    }

    public void setRegorg(String regorg) {
        this.regorg = regorg;
    }

    public String getPriclasecam() {
        return priclasecam;
    }

    public void setPriclasecam(String priclasecam) {
        this.priclasecam = priclasecam;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
