/*
 * Plain holder for one website record: seven private String fields, each with a getter and a
 * setter that store and return the value unchanged, with no validation.
 */
package com.nortetia.attention.target.bean;

public class DomainNameBean {

    /**
     * The approval time is a string in whatever format was set, not a parsed date, so ordering
     * records by it compares text.
     */
    private String approvalTime;
    private String domainName;
    private String websiteName;
    /**
     * The homepage address is kept as raw text. Nothing here parses it, so a caller opening it
     * must handle a null or malformed value.
     */
    private String homepageUrl;
    private String chiefWebsiteName;
    private String recordLicense;
    private String siteCertificateNo;

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public String getChiefWebsiteName() {
        return chiefWebsiteName;
    }

    public void setChiefWebsiteName(String chiefWebsiteName) {
        this.chiefWebsiteName = chiefWebsiteName;
    }

    public String getRecordLicense() {
        return recordLicense;
    }

    public void setRecordLicense(String recordLicense) {
        this.recordLicense = recordLicense;
    }

    public String getSiteCertificateNo() {
        return siteCertificateNo;
    }

    public void setSiteCertificateNo(String siteCertificateNo) {
        this.siteCertificateNo = siteCertificateNo;
    }
}
