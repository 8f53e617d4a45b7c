/*
 * Message record in which state is the only field with a setter, so a message can be marked
 * locally without touching its other fields.
 */
package com.nortetia.personal.bean;

/**
 * 消息；type "0" 为系统消息，state "1" 为已读
 */
public class MessageBean {
    private String id;
    private String type;
    private String state;
    private String title;
    private String createTime;
    /**
     * Primitive with no setter, so it stays false unless something outside ordinary assignment
     * fills it.
     */
    private boolean canRemove;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCanRemove() {
        return canRemove;
    }
}
