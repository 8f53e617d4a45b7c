/*
 * Four strings for one auction, title, court, auctionDate and startPrice, which
 * JudicialAuction_adapter places in text1 to text4; startPrice is text, not a number.
 */
package com.nortetia.attention.target.bean;

/**
 * 司法拍卖
 */
public class JudicialAuctionBean {
    private String title;
    private String court;
    private String auctionDate;
    private String startPrice;

    public String getTitle() {
        return title;
    }

    public String getCourt() {
        return court;
    }

    public String getAuctionDate() {
        return auctionDate;
    }

    public String getStartPrice() {
        return startPrice;
    }
}
