/*
 * Holds one tender entry as nine strings with getters only: project_number, project_name, city,
 * industry, companyName_invite, agency_name, pubdate, companyName_win and bidWinning_pubdate; any
 * of them may be null.
 */
package com.nortetia.attention.target.bean;

/**
 * 招中标
 */
public class TenderBean {
    /**
     * Getters keep the underscores of the field names, so getProject_number reads project_number.
     */
    private String project_number;
    private String project_name;
    private String city;
    private String industry;
    private String companyName_invite;
    private String agency_name;
    private String pubdate;
    private String companyName_win;
    private String bidWinning_pubdate;

    public String getProject_number() {
        return project_number;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getCity() {
        return city;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompanyName_invite() {
        return companyName_invite;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getCompanyName_win() {
        return companyName_win;
    }

    public String getBidWinning_pubdate() {
        return bidWinning_pubdate;
    }
}
