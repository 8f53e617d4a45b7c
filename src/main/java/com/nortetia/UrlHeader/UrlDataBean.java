/*
 * Carries request parameters as a mutable bean: the constructor fills id with the stored session
 * value, and callers set only the fields a given request needs, leaving the rest null. Most fields
 * can be written but not read back here; only id and name have getters.
 */
package com.nortetia.UrlHeader;

import android.content.Context;

import com.nortetia.attention.bean.Tagbean;
import com.nortetia.attention.target.bean.CustomUser;
import com.nortetia.utils.SPUtils;

import java.util.List;

public class UrlDataBean {

    /**
     * Starts as the saved "sid" value; setId replaces it, so call it after construction only when
     * a different id is wanted.
     */
    private String id;

    private String name;

    private String enterpriseName;

    private String comment;

    private String entid;

    private String entname;

    private String kp1;

    private String isread;

    /**
     * idList and customUserList have package access, unlike the other fields, so classes in this
     * package can reach them without going through setters.
     */
    List<String> idList;

    private String status;

    private String mapx;

    private String mapy;

    private String type;

    private String userid;

    private String creatby;

    private String companyName;

    private String sortType;

    private String enId;
    private String tagId;

    List<CustomUser> customUserList;

    private List<Tagbean> tagList;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public void setKp1(String kp1) {
        this.kp1 = kp1;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMapx(String mapx) {
        this.mapx = mapx;
    }

    public void setMapy(String mapy) {
        this.mapy = mapy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCreatby(String creatby) {
        this.creatby = creatby;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Needs a Context to read the stored preference; the value defaults to "", and appending ""
     * turns whatever SPUtils returns into a String, so a missing key gives an empty id.
     */
    public UrlDataBean(Context context) {
        id = SPUtils.get(context, "sid", "") + "";
    }

    public void setCustomUserList(List<CustomUser> customUserList) {
        this.customUserList = customUserList;
    }

    public void setTagList(List<Tagbean> tagList) {
        this.tagList = tagList;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setEnId(String enId) {
        this.enId = enId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
