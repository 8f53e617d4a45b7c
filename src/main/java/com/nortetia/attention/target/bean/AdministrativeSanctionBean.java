/*
 * Plain holder for one administrative-sanction record: five String fields, each with a getter and
 * a setter and no validation, so nulls pass through unchanged.
 */
package com.nortetia.attention.target.bean;

public class AdministrativeSanctionBean {
    /**
     * Fields have package access, so other classes in this bean package can read or write them
     * without the accessors.
     */
    String punishCode;
    String illegalBehaviorType;
    String punishContent;
    String punishOrg;
    String publicDate;

    public String getPunishCode() {
        return punishCode;
    }

    public void setPunishCode(String punishCode) {
        this.punishCode = punishCode;
    }

    public String getIllegalBehaviorType() {
        return illegalBehaviorType;
    }

    public void setIllegalBehaviorType(String illegalBehaviorType) {
        this.illegalBehaviorType = illegalBehaviorType;
    }

    public String getPunishContent() {
        return punishContent;
    }

    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
    }

    public String getPunishOrg() {
        return punishOrg;
    }

    public void setPunishOrg(String punishOrg) {
        this.punishOrg = punishOrg;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }
}
