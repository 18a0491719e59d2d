/*
 * Stand-in for the com.github.florent37 expansion-panel library, which no registry here serves:
 * the collapsible body of an expansion panel, a FrameLayout shown when expanded and hidden when
 * collapsed.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Starts expanded, so the content declared in the layout shows; collapsing hides the whole body
 * (visibility GONE). The app itself calls none of the methods below.
 */
public class ExpansionLayout extends FrameLayout {

    private boolean expanded = true;

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
