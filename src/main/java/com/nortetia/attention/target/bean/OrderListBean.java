/*
 * Holds one order as strings, priceAmount, itemName, orderCode, createTime and email, read only
 * through getters.
 */
package com.nortetia.attention.target.bean;

/**
 * 订单
 */
public class OrderListBean {
    /**
     * priceAmount is text, so any arithmetic needs parsing first.
     */
    private String priceAmount;
    private String itemName;
    private String orderCode;
    private String createTime;
    private String email;

    public String getPriceAmount() {
        return priceAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }
}
