/*
 * Holds one court notice: type, party, court, publishDate and content as strings, read through
 * getters; fields never filled read as null.
 */
package com.nortetia.attention.target.bean;

/**
 * 法院公告
 */
public class Court_bean {
    private String type;
    private String party;
    private String court;
    private String publishDate;
    private String content;

    public String getType() {
        return type;
    }

    public String getParty() {
        return party;
    }

    public String getCourt() {
        return court;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }
}
