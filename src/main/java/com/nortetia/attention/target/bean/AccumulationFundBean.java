/*
 * Plain holder for one accumulation-fund record: seven private String fields, each with a getter
 * and a setter that store and return the value unchanged, with no parsing or validation.
 */
package com.nortetia.attention.target.bean;

public class AccumulationFundBean {
    private String registration_number;
    private String paid_status;
    /**
     * The amount and the percent are kept as text, so a caller doing arithmetic must parse them
     * and handle null or non-numeric values itself.
     */
    private String paid_amount;
    private String percent;
    /**
     * Times are also plain strings, in whatever format the setter was given.
     */
    private String latest_time;
    private String data_provider;
    private String data_time;

    public String getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
    }

    public String getPaid_status() {
        return paid_status;
    }

    public void setPaid_status(String paid_status) {
        this.paid_status = paid_status;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getLatest_time() {
        return latest_time;
    }

    public void setLatest_time(String latest_time) {
        this.latest_time = latest_time;
    }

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
