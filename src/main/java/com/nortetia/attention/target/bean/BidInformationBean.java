/*
 * Plain holder for one bid-result record: the winning company, the publication date and the
 * project name as private Strings, with getters and setters that store the values unchanged.
 */
package com.nortetia.attention.target.bean;

public class BidInformationBean {
    private String companynameWin;
    private String pubdate;
    private String projectName;

    public String getCompanynameWin() {
        return companynameWin;
    }

    public void setCompanynameWin(String companynameWin) {
        this.companynameWin = companynameWin;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
