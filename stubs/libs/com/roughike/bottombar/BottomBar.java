/*
 * Stand-in for the com.roughike bottom-bar library, which no registry here serves: a horizontal
 * row of BottomBarTab children. A tap selects a tab and reports it to the OnTabSelectListener.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal bar whose tabs are the BottomBarTab children declared in the layout; each visible
 * tab takes an equal share of the width. The selected tab is drawn opaque, the others faded.
 */
public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int selectedId = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarTab) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            child.setLayoutParams(params);
            child.setAlpha(0.6f);
            child.setOnClickListener(v -> selectTab(v.getId()));
        }
    }

    /**
     * Returns the tab child with this view id, or null.
     */
    public BottomBarTab getTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarTab && child.getId() == tabId) {
                return (BottomBarTab) child;
            }
        }
        return null;
    }

    /**
     * Sets the listener and calls it at once for the selected tab: the first visible tab when none
     * has been selected yet.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (selectedId == View.NO_ID) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof BottomBarTab && child.getVisibility() == VISIBLE) {
                    selectedId = child.getId();
                    break;
                }
            }
        }
        if (selectedId != View.NO_ID) {
            selectTab(selectedId);
        }
    }

    /**
     * Marks the tab selected and reports it; a tap on the tab already selected is reported again.
     */
    private void selectTab(int tabId) {
        selectedId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarTab) {
                boolean selected = child.getId() == tabId;
                child.setSelected(selected);
                child.setAlpha(selected ? 1f : 0.6f);
            }
        }
        if (listener != null) {
            listener.onTabSelected(tabId);
        }
    }
}
