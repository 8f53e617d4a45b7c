package com.nortetia.fragment.bean;

/**
 * 首页消息
 */
public class HomeMessageBean {
}
