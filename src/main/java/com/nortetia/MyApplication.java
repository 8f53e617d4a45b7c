/*
 * Holds state shared across the app's screens for as long as the process lives, since Android
 * keeps one Application instance per process. Other code reaches it by casting getApplication(),
 * as MainActivity does. It then reads or writes values through the getters and setters, or
 * directly on package-private fields from within com.nortetia. Nothing here is written to storage,
 * so every value returns to its default when the process restarts. onCreate does the one piece of
 * setup, fetching the system vibrator.
 */
package com.nortetia;

import android.app.Application;
import android.app.Service;
import android.os.Vibrator;

import com.nortetia.find.bean.MainSearchBean;
import com.nortetia.home.bean.AdvancedSearch_bean;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Starts as "0" rather than null, so getUserId_2 returns "0" until setUserId is called.
     */
    private String userId = "0";
    /**
     * The first four refresh flags start true, while isRefresh5 and isRefresh6 start false. Within
     * this class, only their setters change them.
     */
    private boolean isRefresh = true;
    private boolean isRefresh2 = true;
    private boolean isRefresh3 = true;
    private boolean isRefresh4 = true;
    private boolean isRefresh5 = false;
    private boolean isRefresh6 = false;
    private boolean isc = true;
    private boolean close = false;
    private List<String> ids;
    private int num = 0;
    AdvancedSearch_bean gjhtBean = null;
    boolean taskList = false;

    /**
     * Last tab picked in MainActivity, "1" to "5"; the empty default makes MainActivity.onRestart
     * show the first tab. MainActivity.onRestart reads this field directly rather than through
     * getIsHome.
     */
    String isHome = "";

    boolean isRefreshL=false;

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    AdvancedSearch_bean htBean;
    MainSearchBean searchBean;

    List<MainSearchBean> list;

    List<MainSearchBean> list2;
    List<MainSearchBean> list3;
    List<MainSearchBean> list4;

    boolean redType=false;

    public boolean isRedType() {
        return redType;
    }

    public void setRedType(boolean redType) {
        this.redType = redType;
    }

    public boolean isRefreshL() {
        return isRefreshL;
    }

    public void setIsRefreshL(boolean isRefreshL) {
        this.isRefreshL = isRefreshL;
    }

    public boolean isTaskList() {
        return taskList;
    }

    public void setTaskList(boolean taskList) {
        this.taskList = taskList;
    }

    public boolean isRefresh6() {
        return isRefresh6;
    }

    public void setIsRefresh6(boolean isRefresh6) {
        this.isRefresh6 = isRefresh6;
    }


    public AdvancedSearch_bean getGjhtBean() {
        return gjhtBean;
    }

    public void setGjhtBean(AdvancedSearch_bean gjhtBean) {
        this.gjhtBean = gjhtBean;
    }

    public AdvancedSearch_bean getHtBean() {
        return htBean;
    }

    public void setHtBean(AdvancedSearch_bean htBean) {
        this.htBean = htBean;
    }

    public boolean isRefresh5() {
        return isRefresh5;
    }

    public void setIsRefresh5(boolean isRefresh5) {
        this.isRefresh5 = isRefresh5;
    }

    public MainSearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(MainSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isc() {
        return isc;
    }

    public void setIsc(boolean isc) {
        this.isc = isc;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen through
     * getIds. The same holds for the other list and bean setters here.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh2() {
        return isRefresh2;
    }

    public void setIsRefresh2(boolean isRefresh2) {
        this.isRefresh2 = isRefresh2;
    }

    public boolean isRefresh3() {
        return isRefresh3;
    }

    public void setIsRefresh3(boolean isRefresh3) {
        this.isRefresh3 = isRefresh3;
    }

    public boolean isRefresh4() {
        return isRefresh4;
    }

    public void setIsRefresh4(boolean isRefresh4) {
        this.isRefresh4 = isRefresh4;
    }

    public List<MainSearchBean> getList() {
        return list;
    }

    public void setList(List<MainSearchBean> list) {
        this.list = list;
    }

    public List<MainSearchBean> getList2() {
        return list2;
    }

    public void setList2(List<MainSearchBean> list2) {
        this.list2 = list2;
    }

    public List<MainSearchBean> getList3() {
        return list3;
    }

    public void setList3(List<MainSearchBean> list3) {
        this.list3 = list3;
    }

    public List<MainSearchBean> getList4() {
        return list4;
    }

    public void setList4(List<MainSearchBean> list4) {
        this.list4 = list4;
    }

    /**
     * Null until onCreate runs; it is set once there, and any code reading this public field
     * before then gets null.
     */
    public Vibrator mVibrator;//震动

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched through the application context, so the service reference is not tied to any
        // activity.
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);

    }

    public boolean isMapTwo() {
        return isMapTwo;
    }

    public void setIsMapTwo(boolean isMapTwo) {
        this.isMapTwo = isMapTwo;
    }

    public boolean isMapThree() {
        return isMapThree;
    }

    public void setIsMapThree(boolean isMapThree) {
        this.isMapThree = isMapThree;
    }

    public boolean isMapFour() {
        return isMapFour;
    }

    public void setIsMapFour(boolean isMapFour) {
        this.isMapFour = isMapFour;
    }

    /**
     * All three start false; within this class, only setIsMapTwo, setIsMapThree and setIsMapFour
     * change them.
     */
    boolean isMapTwo=false;
    boolean isMapThree=false;
    boolean isMapFour=false;


    /**
     * Returns the same userId that setUserId stores; this class has no plain getUserId.
     */
    public String getUserId_2(){
        return userId;
    }
    public void setUserId(String id){
        this.userId=id;
    }
}
