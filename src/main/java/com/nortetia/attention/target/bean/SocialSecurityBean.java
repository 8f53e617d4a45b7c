/*
 * Plain holder for one social-security record. It groups a registration part, per-insurance paid
 * amounts, and a yearly payment part (year, amount due, amount paid, status and late fee). Two
 * further fields, shared in name with other records, hold the data source and backup time. Every
 * field is a private String with a getter and a setter that store and return the value unchanged,
 * with no parsing, no totals and no checks between fields.
 */
package com.nortetia.attention.target.bean;

public class SocialSecurityBean {
    /**
     * 社保代码
     */
    private String social_security_code;
    /**
     * 社保登记日期
     */
    private String registration_date;
    /**
     * 养老保险参保实缴额(单位：元)
     */
    private String pension_amount;
    /**
     * 医疗保险参保实缴额(单位：元)
     */
    private String medical_insurance_amount;
    /**
     * 工伤保险参保实缴额(单位：元)
     */
    private String injury_insurance_amount;
    /**
     * 失业保险参保实缴额(单位：元)
     */
    private String unemployment_insurance_amount;
    /**
     * 生育保险参保实缴额(单位：元)
     */
    private String maternity_insurance_amount;
    /**
     * 中断缴纳情况(second 降序)
     */
    private String whether_paid;


    /**
     * Stored as text like every other field. Nothing ties it to the due, paid or status fields
     * that follow, so keeping them consistent is up to the caller.
     */
    private String year;
    /**
     * 应缴额
     */
    private String insurance_should_pay;
    /**
     * 实缴额
     */
    private String insurance_actual_pay;
    /**
     * 社保缴纳状态
     */
    private String insurance_status;
    /**
     * 滞纳金应缴额(单位：元)
     */
    private String forfeit_should_pay;


    // 通用的
    /** 数据来源 */
    private String data_provider ;
    /** 备份时间 */
    private String data_time ;

    public String getSocial_security_code() {
        return social_security_code;
    }

    public void setSocial_security_code(String social_security_code) {
        this.social_security_code = social_security_code;
    }

    public String getRegistration_date() {
        return registration_date;
    }

    public void setRegistration_date(String registration_date) {
        this.registration_date = registration_date;
    }

    /**
     * Returns the stored text as is. The amounts are Strings, so adding up the five insurance
     * amounts means parsing each one and deciding how to treat null or non-numeric entries.
     */
    public String getPension_amount() {
        return pension_amount;
    }

    public void setPension_amount(String pension_amount) {
        this.pension_amount = pension_amount;
    }

    public String getMedical_insurance_amount() {
        return medical_insurance_amount;
    }

    public void setMedical_insurance_amount(String medical_insurance_amount) {
        this.medical_insurance_amount = medical_insurance_amount;
    }

    public String getInjury_insurance_amount() {
        return injury_insurance_amount;
    }

    public void setInjury_insurance_amount(String injury_insurance_amount) {
        this.injury_insurance_amount = injury_insurance_amount;
    }

    public String getUnemployment_insurance_amount() {
        return unemployment_insurance_amount;
    }

    public void setUnemployment_insurance_amount(String unemployment_insurance_amount) {
        this.unemployment_insurance_amount = unemployment_insurance_amount;
    }

    public String getMaternity_insurance_amount() {
        return maternity_insurance_amount;
    }

    public void setMaternity_insurance_amount(String maternity_insurance_amount) {
        this.maternity_insurance_amount = maternity_insurance_amount;
    }

    /**
     * Returned exactly as set. Any descending order noted on the field must come from whoever
     * fills the record, since nothing here sorts.
     */
    public String getWhether_paid() {
        return whether_paid;
    }

    public void setWhether_paid(String whether_paid) {
        this.whether_paid = whether_paid;
    }

    public String getInsurance_should_pay() {
        return insurance_should_pay;
    }

    public void setInsurance_should_pay(String insurance_should_pay) {
        this.insurance_should_pay = insurance_should_pay;
    }

    /**
     * The due and paid amounts are separate strings, and nothing here computes a shortfall, so a
     * caller comparing them must parse both.
     */
    public String getInsurance_actual_pay() {
        return insurance_actual_pay;
    }

    public void setInsurance_actual_pay(String insurance_actual_pay) {
        this.insurance_actual_pay = insurance_actual_pay;
    }

    public String getForfeit_should_pay() {
        return forfeit_should_pay;
    }

    public void setForfeit_should_pay(String forfeit_should_pay) {
        this.forfeit_should_pay = forfeit_should_pay;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getInsurance_status() {
        return insurance_status;
    }

    public void setInsurance_status(String insurance_status) {
        this.insurance_status = insurance_status;
    }

    /**
     * data_provider and data_time hold the same provenance pair as the AccumulationFundBean fields
     * of those names.
     */
    public String getData_provider() {
        return data_provider;
    }

    public void setData_provider(String data_provider) {
        this.data_provider = data_provider;
    }

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }
}
