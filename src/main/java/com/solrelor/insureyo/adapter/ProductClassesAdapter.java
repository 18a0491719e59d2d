/*
 * Binds a caller-owned list of ProductClass items to product_class_layout rows through view
 * binding, filling a name and a description text for each. The list is read on every bind and
 * count, so refills show once the caller notifies the adapter. Rows have no click handling.
 */
package com.solrelor.insureyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelor.insureyo.databinding.ProductClassLayoutBinding;
import com.solrelor.insureyo.model.ProductClass;

import java.util.List;

/**
 * Lists a product's classes by name and description, one product_class_layout each.
 */
public class ProductClassesAdapter extends RecyclerView.Adapter<ProductClassesAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductClass> classes;

    /**
     * The adapter keeps this list instance, so the caller refills it in place and notifies.
     */
    public ProductClassesAdapter(Context context, List<ProductClass> classes) {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ViewHolder(ProductClassLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductClass productClass = classes.get(position);
        // The name and description are shown as returned by ProductClass, with no null handling
        // here.
        holder.binding.classname.setText(productClass.getName());
        holder.binding.description.setText(productClass.getDescription());
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ProductClassLayoutBinding binding;

        ViewHolder(ProductClassLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
