/*
 * Wraps one search result: a nested Qyxx, a name string and an isMore flag that defaults to false.
 */
package com.nortetia.find.bean;

/**
 * 地图搜索结果：企业信息、关联方、是否还有更多
 */
public class MainSearchBean {
    private Qyxx qyxx;
    private String name;
    private boolean isMore;

    /**
     * Returns null when no Qyxx was set.
     */
    public Qyxx getQyxx() {
        return qyxx;
    }

    public String getName() {
        return name;
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * 企业信息：名称、距离
     */
    public static class Qyxx {
        /**
         * enterprise_name and jl are plain strings read through getters only.
         */
        private String enterprise_name;
        private String jl;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public String getJl() {
            return jl;
        }
    }
}
