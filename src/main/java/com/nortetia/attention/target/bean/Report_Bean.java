/*
 * Pairs a tradeName and tradePrice, both strings, with a list of contentsR_Bean entries.
 */
package com.nortetia.attention.target.bean;

import java.util.List;

/**
 * 报告商品
 */
public class Report_Bean {
    private String tradeName;
    private String tradePrice;
    private List<contentsR_Bean> contents;

    public String getTradeName() {
        return tradeName;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<contentsR_Bean> getContents() {
        return contents;
    }
}
