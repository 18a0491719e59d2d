package com.solrelor.insureyo.listener;

import com.solrelor.insureyo.model.Action;

/**
 * Callback for a tapped action. It passes the action's position in the list together with the
 * Action itself.
 */
public interface ActionClickListener {

    void onActionClick(int position, Action action);
}
