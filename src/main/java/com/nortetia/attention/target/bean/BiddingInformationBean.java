/*
 * Plain holder for one bidding record: the inviting company, the project name and the publication
 * date as private Strings, each stored and returned unchanged by its setter and getter.
 */
package com.nortetia.attention.target.bean;

public class BiddingInformationBean {
    private String companynameInvite;
    private String projectName;
    private String pubdate;

    public String getCompanynameInvite() {
        return companynameInvite;
    }

    public void setCompanynameInvite(String companynameInvite) {
        this.companynameInvite = companynameInvite;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }
}
