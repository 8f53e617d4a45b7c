/*
 * Describes one grid cell with a name, an int imageId for the icon, num text and a check flag.
 */
package com.nortetia.attention.target.bean;

/**
 * 企业详情/定制页的栏目格子：名称、图标、数量、是否选中
 */
public class Dz_bean {
    private String name;
    private int imageId;
    private String num;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * num has a getter but no setter in this class, so it is null unless written some other way.
     */
    public String getNum() {
        return num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * isCheck starts false, the Java default, and changes only through this setter.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
