/*
 * Wraps a single name string, readable through one getter and never assigned here.
 */
package com.nortetia.personal.bean;

/**
 * 可指派的企业
 */
public class AddTask_bean {
    private String name;

    public String getName() {
        return name;
    }
}
