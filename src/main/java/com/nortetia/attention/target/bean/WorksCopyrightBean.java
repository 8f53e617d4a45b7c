/*
 * Mutable holder for eight string values, exposed through plain getter and setter pairs that store
 * and return each value unchanged, with no parsing of the date-named fields.
 */
package com.nortetia.attention.target.bean;

/**
 * Unlike Trademark_bean, this class does not implement Serializable.
 */
public class WorksCopyrightBean {

    /**
     * No field has an initializer, so every getter returns null until its setter runs; nothing
     * checks that date fields hold any particular format.
     */
    private String dateFirstPublication;
    private String creationCompletionDate;
    private String copyrightOwner;
    private String regnum;
    private String productionName;
    private String key;
    private String productionCategory;
    private String regdate;

    public String getDateFirstPublication() {
        return dateFirstPublication;
    }

    public void setDateFirstPublication(String dateFirstPublication) {
        this.dateFirstPublication = dateFirstPublication;
    }

    public String getCreationCompletionDate() {
        return creationCompletionDate;
    }

    public void setCreationCompletionDate(String creationCompletionDate) {
        this.creationCompletionDate = creationCompletionDate;
    }

    /**
     * The getters and setters follow a different order from the field declarations, but each pair
     * reads and writes only its own same-named field.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    public String getCopyrightOwner() {
        return copyrightOwner;
    }

    public void setCopyrightOwner(String copyrightOwner) {
        this.copyrightOwner = copyrightOwner;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getProductionCategory() {
        return productionCategory;
    }

    public void setProductionCategory(String productionCategory) {
        this.productionCategory = productionCategory;
    }

    public String getProductionName() {
        return productionName;
    }

    public void setProductionName(String productionName) {
        this.productionName = productionName;
    }


}
