/*
 * Plain holder for a relationship's type and correlation_desc strings; both fields are
 * package-private, so code in the same package can also set them directly.
 */
package com.nortetia.find.bean;

public class RelationshipBean {
    String type;
    String correlation_desc;

    public String getCorrelation_desc() {
        return correlation_desc;
    }

    public void setCorrelation_desc(String correlation_desc) {
        this.correlation_desc = correlation_desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
