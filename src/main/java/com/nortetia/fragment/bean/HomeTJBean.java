package com.nortetia.fragment.bean;

/**
 * 首页推荐企业
 */
public class HomeTJBean {
}
