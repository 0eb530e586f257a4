package com.quanevan.administrator1.quanevan.base;

/**
 * Callbacks from a discussion list, each keyed by the item's index.
 */
public interface ReplayDiscussOnClickListener {
    void setZan(int index, String zan);
    void replayDiscuss(int index, String id);
}
