/*
 * Stand-in for the com.roughike bottom-bar library, which no registry here serves: one tab of a
 * BottomBar, a centred TextView whose title comes from android:text in the layout.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab declared as a child of BottomBar. Its android:id is the id handed to OnTabSelectListener.
 */
public class BottomBarTab extends TextView {

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad / 2, pad, pad / 2, pad);
    }
}
