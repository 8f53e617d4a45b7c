package com.nortetia.attention.target.bean;

/**
 * 工商基本信息
 */
public class gsjbxx {
}
