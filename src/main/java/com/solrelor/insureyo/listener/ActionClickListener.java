package com.solrelor.insureyo.listener;

import com.solrelor.insureyo.model.Action;

/**
 * Callback for a tapped action. It passes an int action code together with the Action it belongs
 * to.
 */
public interface ActionClickListener {

    void onActionClick(int action, Action action1);
}
