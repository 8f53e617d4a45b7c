/*
 * Plain holder for one abnormal-operation record: four String fields, each with a getter and a
 * setter and no checks, so any value, null included, is stored and returned unchanged. The fields
 * have package access, so code in this bean package can also read them directly.
 */
package com.nortetia.attention.target.bean;

public class AbnormalOperationBean {
    String busexcepList;
    String punishOrg;
    String noticeType;
    String rankBusexcepDate;

    public String getBusexcepList() {
        return busexcepList;
    }

    public void setBusexcepList(String busexcepList) {
        this.busexcepList = busexcepList;
    }

    public String getPunishOrg() {
        return punishOrg;
    }

    public void setPunishOrg(String punishOrg) {
        this.punishOrg = punishOrg;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getRankBusexcepDate() {
        return rankBusexcepDate;
    }

    public void setRankBusexcepDate(String rankBusexcepDate) {
        this.rankBusexcepDate = rankBusexcepDate;
    }
}
