package com.solrelor.insureyo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelor.insureyo.CustomerActivity;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.databinding.CustomerItemBinding;
import com.solrelor.insureyo.model.Customer;

import java.util.List;

/**
 * Lists customers, one customer_item each: a lettered circle, the full name and the residential
 * address. A tap opens CustomerActivity with the extras "name" (first name and surname) and "id".
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    private final Context context;
    private final List<Customer> customers;

    /**
     * The adapter keeps this list instance, so the caller refills it in place and notifies. type
     * names the screen the list is shown on; every caller passes "list", and the items behave the
     * same whatever it is.
     */
    public CustomerAdapter(Context context, List<Customer> customers, String type) {
        this.context = context;
        this.customers = customers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CustomerItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Customer customer = customers.get(position);
        String name = customer.getFirst_name() + " " + customer.getSurname();
        holder.binding.name.setText(name);
        holder.binding.address.setText(customer.getResidential_address());
        String first = customer.getFirst_name();
        holder.binding.iconText.setText(first == null || first.isEmpty() ? "" : first.substring(0, 1));
        holder.binding.iconProfile.setImageResource(R.drawable.bg_circle);
        holder.binding.iconProfile.setColorFilter(Color.parseColor("#26A69A"));
        // The options menu belongs to drafts only.
        holder.binding.textViewOptions.setVisibility(View.GONE);

        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("id", customer.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomerItemBinding binding;

        ViewHolder(CustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
