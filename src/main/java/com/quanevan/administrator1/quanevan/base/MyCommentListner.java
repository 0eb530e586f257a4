/*
 * Callbacks for commenting on, or setting zan for, the item at index identified by commentID.
 */
package com.quanevan.administrator1.quanevan.base;

import android.widget.ImageView;

public interface MyCommentListner {
    void setComent(int index, String commentID);
    void setZan(int index, String commentID, String isAgress, ImageView imageView);
}
