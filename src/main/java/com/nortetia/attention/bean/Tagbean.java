package com.nortetia.attention.bean;

/**
 * 分组标签
 */
public class Tagbean {
}
