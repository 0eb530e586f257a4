package com.quanevan.administrator1.quanevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The article body of the news detail screen: a TextView that shows the Html text with its
 * pictures (see utils.UrlImage).
 */
public class TextPage extends TextView {

    public TextPage(Context context) {
        super(context);
    }

    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
