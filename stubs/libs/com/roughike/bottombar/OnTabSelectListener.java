/*
 * Stand-in for the com.roughike bottom-bar library, which no registry here serves: the listener
 * that BottomBar calls with the id of the tab that became selected.
 */
package com.roughike.bottombar;

/**
 * Called with the view id of the selected BottomBarTab.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
