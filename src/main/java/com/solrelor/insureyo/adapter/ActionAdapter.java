/*
 * Binds a caller-owned list of Action items to action_card rows through view binding, showing each
 * action's icon resource and name. Taps are forwarded to the listener given at construction. The
 * list is read on every bind and count, so the caller's changes show after it notifies the
 * adapter.
 */
package com.solrelor.insureyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelor.insureyo.databinding.ActionCardBinding;
import com.solrelor.insureyo.listener.ActionClickListener;
import com.solrelor.insureyo.model.Action;

import java.util.List;

/**
 * Home's quick actions, one action_card each. A tap on a card hands its position and Action to
 * the listener.
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    private final Context context;
    private final List<Action> actions;
    private final ActionClickListener listener;

    /**
     * The adapter keeps this list instance, so the caller refills it in place.
     */
    public ActionAdapter(Context context, List<Action> actions, ActionClickListener listener) {
        this.context = context;
        this.actions = actions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to itself.
        return new ViewHolder(ActionCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Action action = actions.get(position);
        holder.binding.actionImage.setImageResource(action.getIcon());
        holder.binding.actionText.setText(action.getName());
        holder.binding.card.setOnClickListener(
                v -> listener.onActionClick(holder.getAdapterPosition(), action));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ActionCardBinding binding;

        ViewHolder(ActionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
