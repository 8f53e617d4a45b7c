/*
 * Collects eleven search criteria as strings, each with a getter and setter. Implementing
 * Serializable lets a filled instance travel as one extra in an Intent or Bundle.
 */
package com.nortetia.home.bean;

import java.io.Serializable;

/**
 * 高级搜索条件
 */
public class AdvancedSearch_bean implements Serializable {
    /**
     * With no serialVersionUID declared, Java computes one from the class shape, so adding or
     * removing fields changes it and copies serialized before the change no longer load.
     */
    private String name;
    private String industry;
    private String province;
    private String esyear;
    private String city;
    private String district;
    /**
     * patent_exist, trademark_exist and dishonesty_exist are strings, not booleans, so each can be
     * null as well as any text value.
     */
    private String patent_exist;
    private String trademark_exist;
    private String dishonesty_exist;
    /**
     * status_level and regcap_level are strings too; unset ones are null.
     */
    private String status_level;
    private String regcap_level;

    public String getName() {
        return name;
    }

    /**
     * Setters store the value as given; none trims, checks or rejects null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getEsyear() {
        return esyear;
    }

    public void setEsyear(String esyear) {
        this.esyear = esyear;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPatent_exist() {
        return patent_exist;
    }

    public void setPatent_exist(String patent_exist) {
        this.patent_exist = patent_exist;
    }

    public String getTrademark_exist() {
        return trademark_exist;
    }

    public void setTrademark_exist(String trademark_exist) {
        this.trademark_exist = trademark_exist;
    }

    public String getDishonesty_exist() {
        return dishonesty_exist;
    }

    public void setDishonesty_exist(String dishonesty_exist) {
        this.dishonesty_exist = dishonesty_exist;
    }

    public String getStatus_level() {
        return status_level;
    }

    public void setStatus_level(String status_level) {
        this.status_level = status_level;
    }

    public String getRegcap_level() {
        return regcap_level;
    }

    public void setRegcap_level(String regcap_level) {
        this.regcap_level = regcap_level;
    }
}
