package com.quanevan.administrator1.quanevan.base;

/**
 * Callbacks from a discussion list: a like (1) or unlike (0) of the discussion disID, and a reply
 * to the item at index.
 */
public interface ReplayDiscussOnClickListener {
    void setZan(int zan, String disID);
    void replayDiscuss(int index, String disID);
}
