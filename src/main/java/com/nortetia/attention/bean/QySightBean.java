/*
 * Carries a set of yes/no risk flags for one subject together with six nesting figures, each
 * behind a getter and setter that only read or assign the field. The flags are primitives that
 * start false, while the figures are Strings that start null, so a reader must tell an unset
 * figure from a set one and parse it before doing arithmetic. No method ties one field to another,
 * and each pair of plain and risk figures is filled separately by whichever code builds the bean.
 */
package com.nortetia.attention.bean;

public class QySightBean {
    boolean abnormalOperation;//异常经营
    /**
     * These four flags have no inline note; like every boolean here they read false until set, so
     * false cannot tell a checked-and-absent state from one that was never filled.
     */
    boolean clear;
    boolean operationPerson;
    boolean operationByLegal;
    boolean saleByLaw;
    boolean administrativePenalty;//行政处罚
    boolean freezeStockholder;//冻结股东
    boolean courtAnnouncement;//法庭公告
    boolean judgmentDoc;//裁判文书
    boolean chattelMortgage;//动产抵押
    boolean equityPledged;//股权质押

    /**
     * Each plain figure is followed by its risk counterpart; nothing here checks that the risk
     * value is no larger than the plain one, or that either holds digits.
     */
    String sameFrCnt;//疑似多层嵌套-其他持股企业数量
    String riskSameFrCnt;//疑似多层嵌套-其他持股企业-有风险的数量
    String sameFrInvest;//疑似多层嵌套-持有同一企业股权
    String riskSameFrInvest;//疑似多层嵌套-持有同一企业股权-有风险的数量
    String sameFrPostion;//疑似多层嵌套-担任同一企业主要管理人员
    String riskSameFrPostion;//疑似多层嵌套-担任同一企业主要管理人员-有风险的数量

    public boolean isAbnormalOperation() {
        return abnormalOperation;
    }

    public void setAbnormalOperation(boolean abnormalOperation) {
        this.abnormalOperation = abnormalOperation;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public boolean isOperationPerson() {
        return operationPerson;
    }

    public void setOperationPerson(boolean operationPerson) {
        this.operationPerson = operationPerson;
    }

    public boolean isOperationByLegal() {
        return operationByLegal;
    }

    public void setOperationByLegal(boolean operationByLegal) {
        this.operationByLegal = operationByLegal;
    }

    public boolean isSaleByLaw() {
        return saleByLaw;
    }

    public void setSaleByLaw(boolean saleByLaw) {
        this.saleByLaw = saleByLaw;
    }

    public boolean isAdministrativePenalty() {
        return administrativePenalty;
    }

    public void setAdministrativePenalty(boolean administrativePenalty) {
        this.administrativePenalty = administrativePenalty;
    }

    public boolean isFreezeStockholder() {
        return freezeStockholder;
    }

    public void setFreezeStockholder(boolean freezeStockholder) {
        this.freezeStockholder = freezeStockholder;
    }

    public boolean isCourtAnnouncement() {
        return courtAnnouncement;
    }

    public void setCourtAnnouncement(boolean courtAnnouncement) {
        this.courtAnnouncement = courtAnnouncement;
    }

    public boolean isJudgmentDoc() {
        return judgmentDoc;
    }

    public void setJudgmentDoc(boolean judgmentDoc) {
        this.judgmentDoc = judgmentDoc;
    }

    public boolean isChattelMortgage() {
        return chattelMortgage;
    }

    public void setChattelMortgage(boolean chattelMortgage) {
        this.chattelMortgage = chattelMortgage;
    }

    public boolean isEquityPledged() {
        return equityPledged;
    }

    public void setEquityPledged(boolean equityPledged) {
        this.equityPledged = equityPledged;
    }

    /**
     * The String getters return the stored reference unchanged, so an unset figure comes back as
     * null.
     */
    public String getSameFrCnt() {
        return sameFrCnt;
    }

    public void setSameFrCnt(String sameFrCnt) {
        this.sameFrCnt = sameFrCnt;
    }

    public String getRiskSameFrCnt() {
        return riskSameFrCnt;
    }

    public void setRiskSameFrCnt(String riskSameFrCnt) {
        this.riskSameFrCnt = riskSameFrCnt;
    }

    public String getSameFrInvest() {
        return sameFrInvest;
    }

    public void setSameFrInvest(String sameFrInvest) {
        this.sameFrInvest = sameFrInvest;
    }

    public String getRiskSameFrInvest() {
        return riskSameFrInvest;
    }

    public void setRiskSameFrInvest(String riskSameFrInvest) {
        this.riskSameFrInvest = riskSameFrInvest;
    }

    /**
     * Postion is spelled this way in both the field and its accessor names, so a rename has to
     * touch them together.
     */
    public String getSameFrPostion() {
        return sameFrPostion;
    }

    public void setSameFrPostion(String sameFrPostion) {
        this.sameFrPostion = sameFrPostion;
    }

    public String getRiskSameFrPostion() {
        return riskSameFrPostion;
    }

    public void setRiskSameFrPostion(String riskSameFrPostion) {
        this.riskSameFrPostion = riskSameFrPostion;
    }

}
