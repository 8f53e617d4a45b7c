/*
 * Holds one company row for the customer list fragments, where Gson fills it from each element of
 * a response's data array. All six values stay strings exactly as received, with no parsing of
 * capital, date or distance.
 */
package com.nortetia.find.bean;

public class Tj_bean {

    /**
     * Gson matches JSON keys to these field names as written, so renaming a field such as frname
     * or distence leaves it null after parsing.
     */
    String frname;
    String companyname;
    String regcap;
    String esdate;
    String enterprisestatus;
    String distence;

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getRegcap() {
        return regcap;
    }

    public void setRegcap(String regcap) {
        this.regcap = regcap;
    }

    public String getEsdate() {
        return esdate;
    }

    public void setEsdate(String esdate) {
        this.esdate = esdate;
    }

    public String getEnterprisestatus() {
        return enterprisestatus;
    }

    public void setEnterprisestatus(String enterprisestatus) {
        this.enterprisestatus = enterprisestatus;
    }

    public String getDistence() {
        return distence;
    }

    public void setDistence(String distence) {
        this.distence = distence;
    }
}
