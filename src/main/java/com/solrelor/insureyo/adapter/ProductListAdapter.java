package com.solrelor.insureyo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelor.insureyo.ProductActivity;
import com.solrelor.insureyo.databinding.ProductListItemBinding;
import com.solrelor.insureyo.model.Product;

import java.util.List;

/**
 * Lists products by name and description, with the name's first letter as an icon. A tap opens
 * ProductActivity with the extras "name", "description" and "id" (int).
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private final Context context;
    private final List<Product> products;

    /**
     * The adapter keeps this list instance, so the caller refills it in place and notifies.
     */
    public ProductListAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ProductListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);
        String name = product.getName() == null ? "" : product.getName();
        holder.binding.pname.setText(name);
        holder.binding.description.setText(product.getDescription());
        holder.binding.iconText.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());

        View.OnClickListener open = v -> {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("name", product.getName());
            intent.putExtra("description", product.getDescription());
            intent.putExtra("id", product.getId());
            context.startActivity(intent);
        };
        // The header row and the rest of the item both open the product.
        holder.binding.llProduct.setOnClickListener(open);
        holder.binding.getRoot().setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ProductListItemBinding binding;

        ViewHolder(ProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
