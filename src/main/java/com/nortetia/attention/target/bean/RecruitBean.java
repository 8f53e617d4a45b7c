/*
 * Plain holder for one job posting: six package-access String fields, each with a getter and a
 * setter and no validation.
 */
package com.nortetia.attention.target.bean;

public class RecruitBean {
    String jobTitle;
    String pubdate;
    /**
     * Salary is text, not a number, so any comparison or sorting needs parsing first.
     */
    String salary;
    String location;
    /**
     * The education and service-year requirements are also free text, with no range check.
     */
    String educationrequired;
    String serviceyear;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEducationrequired() {
        return educationrequired;
    }

    public void setEducationrequired(String educationrequired) {
        this.educationrequired = educationrequired;
    }

    public String getServiceyear() {
        return serviceyear;
    }

    public void setServiceyear(String serviceyear) {
        this.serviceyear = serviceyear;
    }
}
