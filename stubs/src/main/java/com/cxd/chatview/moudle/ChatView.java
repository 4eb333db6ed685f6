// Stand-in for ChatView (com.cxd.chatview), written for this app (not the vendor's code).
package com.cxd.chatview.moudle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A chat bubble container; it lays its children out as a LinearLayout and draws no bubble. */
public class ChatView extends LinearLayout {
    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
