/*
 * Holds three independent int counts, for read, unread and undelivered, each with a plain getter
 * and setter.
 */
package com.ellebex.opentalk.core.model;

public class ArmyMessageStatusCount {

    /**
     * Nothing enforces non-negative counts or computes a total; callers add the three themselves.
     */
    private int readCount;
    private int undeliveredCount;
    private int unreadCount;

    public int getReadCount() {
        return readCount;
    }

    public int getUndeliveredCount() {
        return undeliveredCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setUndeliveredCount(int undeliveredCount) {
        this.undeliveredCount = undeliveredCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


}
