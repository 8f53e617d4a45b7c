/*
 * Stores per-category state for one item as plain fields behind getter and setter pairs: five
 * boolean Read flags and thirteen int counts. No method does more than read or assign its own
 * field, so there is no shared state, call order or validation, and the code that fills an
 * instance decides what the values mean. Five categories appear twice, as a flag and as a count
 * under the same prefix, and the two are set independently.
 */
package com.nortetia.attention.bean;

/**
 * Plain holder of per-item read flags and counts. Fields have package access, and each is false or
 * 0 until set.
 */
public class Num_bean {

    /**
     * Each of these five prefixes also has a Count field further down, so a category can be marked
     * read while its count is still 0, or the reverse.
     */
    boolean fyggRead;
    boolean cpwsRead;
    boolean bzxrRead;
    boolean sxbzxrRead;
    boolean ktggRead;
    /**
     * These four counts have no matching Read flag, unlike the counts grouped at the end.
     */
    int gsxxCount;
    int bgjlCount;
    int relationCount;
    int relevancyRelaCount;

    /**
     * Every accessor below is a bare field read or write, so setting a field twice keeps only the
     * last value.
     */
    public boolean isFyggRead() {
        return fyggRead;
    }

    public void setFyggRead(boolean fyggRead) {
        this.fyggRead = fyggRead;
    }

    public boolean isCpwsRead() {
        return cpwsRead;
    }

    public void setCpwsRead(boolean cpwsRead) {
        this.cpwsRead = cpwsRead;
    }

    public boolean isBzxrRead() {
        return bzxrRead;
    }

    public void setBzxrRead(boolean bzxrRead) {
        this.bzxrRead = bzxrRead;
    }

    public boolean isSxbzxrRead() {
        return sxbzxrRead;
    }

    public void setSxbzxrRead(boolean sxbzxrRead) {
        this.sxbzxrRead = sxbzxrRead;
    }

    public boolean isKtggRead() {
        return ktggRead;
    }

    public void setKtggRead(boolean ktggRead) {
        this.ktggRead = ktggRead;
    }

    public int getGsxxCount() {
        return gsxxCount;
    }

    public void setGsxxCount(int gsxxCount) {
        this.gsxxCount = gsxxCount;
    }

    public int getBgjlCount() {
        return bgjlCount;
    }

    public void setBgjlCount(int bgjlCount) {
        this.bgjlCount = bgjlCount;
    }

    public int getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(int relationCount) {
        this.relationCount = relationCount;
    }

    public int getRelevancyRelaCount() {
        return relevancyRelaCount;
    }

    public void setRelevancyRelaCount(int relevancyRelaCount) {
        this.relevancyRelaCount = relevancyRelaCount;
    }

    /**
     * The count fields these accessors use are declared at the end of the class.
     */
    public int getFyggCount() {
        return fyggCount;
    }

    public void setFyggCount(int fyggCount) {
        this.fyggCount = fyggCount;
    }

    public int getKtggCount() {
        return ktggCount;
    }

    public void setKtggCount(int ktggCount) {
        this.ktggCount = ktggCount;
    }

    public int getCpwsCount() {
        return cpwsCount;
    }

    public void setCpwsCount(int cpwsCount) {
        this.cpwsCount = cpwsCount;
    }

    public int getBzxrCount() {
        return bzxrCount;
    }

    public void setBzxrCount(int bzxrCount) {
        this.bzxrCount = bzxrCount;
    }

    public int getSxbzxrCount() {
        return sxbzxrCount;
    }

    public void setSxbzxrCount(int sxbzxrCount) {
        this.sxbzxrCount = sxbzxrCount;
    }

    public int getZzbxxCount() {
        return zzbxxCount;
    }

    public void setZzbxxCount(int zzbxxCount) {
        this.zzbxxCount = zzbxxCount;
    }

    public int getPatentCount() {
        return patentCount;
    }

    public void setPatentCount(int patentCount) {
        this.patentCount = patentCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getRecuitCount() {
        return recuitCount;
    }

    public void setRecuitCount(int recuitCount) {
        this.recuitCount = recuitCount;
    }

    /**
     * Nothing here keeps counts non-negative or ties them to the Read flags.
     */
    int fyggCount;
    int ktggCount;
    int cpwsCount;
    int bzxrCount;
    int sxbzxrCount;
    int zzbxxCount;
    /**
     * patentCount, tradeCount and recuitCount are reached only through their accessors above, and
     * recuitCount is spelled the same way in its getter and setter, so a rename must change all
     * three together.
     */
    int patentCount;
    int tradeCount;
    int recuitCount;

}
