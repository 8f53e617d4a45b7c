/*
 * Plain holder for four string values, read and written only through paired getters and setters
 * that store and return values with no checks or conversion.
 */
package com.nortetia.attention.target.bean;

public class StockOwnershipBean {

    /**
     * All four fields start as empty strings, so a getter returns null only if its setter was
     * passed null.
     */
    private String imporg = "";
    private String pledgee = "";
    private String morregcno = "";
    private String impsandate = "";

    public String getImporg() {
        return imporg;
    }

    public void setImporg(String imporg) {
        this.imporg = imporg;
    }

    public String getPledgee() {
        return pledgee;
    }

    public void setPledgee(String pledgee) {
        this.pledgee = pledgee;
    }

    public String getMorregcno() {
        return morregcno;
    }

    public void setMorregcno(String morregcno) {
        this.morregcno = morregcno;
    }

    public String getImpsandate() {
        return impsandate;
    }

    public void setImpsandate(String impsandate) {
        this.impsandate = impsandate;
    }
}
