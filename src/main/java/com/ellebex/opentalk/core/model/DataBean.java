/*
 * Holds a message's content and theme under an int messageId; all three are set and read directly,
 * and a messageId that was never set reads as 0.
 */
package com.ellebex.opentalk.core.model;

public class DataBean {

    private String content;
    private int messageId;
    private String theme;

    public String getContent() {
        return content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTheme() {
        return theme;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
