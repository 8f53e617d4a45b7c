/*
 * Carries one string id, read and written through its getter and setter.
 */
package com.nortetia.personal.bean;

public class DeletedIdBean {
    String id;

    public DeletedIdBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



}
