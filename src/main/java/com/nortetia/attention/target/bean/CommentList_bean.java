/*
 * Holds one comment with its type, userName, comment text and createTime, all strings read through
 * getters.
 */
package com.nortetia.attention.target.bean;

/**
 * 企业评论；type 为评价等级 0 欺诈 / 1 信誉好 / 2 优质企业 / 3 一般企业，null 为其他
 */
public class CommentList_bean {
    private String type;
    private String userName;
    private String comment;
    private String createTime;

    /**
     * type is kept as a string, so its levels are text values and it may be null.
     */
    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }
}
