/*
 * Holds tagName and count; count is a string, so it needs parsing before math.
 */
package com.nortetia.fragment.bean;

/**
 * 关注分组
 */
public class GroupListBean {
    private String tagName;
    private String count;

    public String getTagName() {
        return tagName;
    }

    public String getCount() {
        return count;
    }
}
