/*
 * Plain holder for two package-access Strings, fundedratio and entname, each stored and returned
 * unchanged by its setter and getter.
 */
package com.nortetia.attention.target.bean;

public class InvestByNameBean {
    String fundedratio;
    String entname;

    public String getFundedratio() {
        return fundedratio;
    }

    public void setFundedratio(String fundedratio) {
        this.fundedratio = fundedratio;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }
}
