/*
 * Wraps one content string, null until filled; Report_Bean keeps a list of these.
 */
package com.nortetia.attention.target.bean;

/**
 * 报告内容条目
 */
public class contentsR_Bean {
    private String content;

    public String getContent() {
        return content;
    }
}
