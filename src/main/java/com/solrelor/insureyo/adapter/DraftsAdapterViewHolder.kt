/*
 * Wraps a draft row's root view for the drafts adapter.
 */
package com.solrelor.insureyo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DraftsAdapterViewHolder(val view:View) : RecyclerView.ViewHolder(view) {

}
