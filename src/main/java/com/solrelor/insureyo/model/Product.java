package com.solrelor.insureyo.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * An insurance product as the API sends it and as the Product table caches it. The id is the
 * server's, so it is stored as given. Parcelable, so product lists can travel in a Bundle.
 */
@Entity
public class Product implements Parcelable {

    @PrimaryKey
    private int id;
    private String name;
    private int company;
    private int categoryId;
    private String status;
    private String description;

    public Product() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Ignore
    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        company = in.readInt();
        categoryId = in.readInt();
        status = in.readString();
        description = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * The placeholder that heads a product spinner: id 0, named "Select Product".
     */
    public static Product dummyProduct() {
        Product product = new Product();
        product.setId(0);
        product.setName("Select Product");
        return product;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(company);
        dest.writeInt(categoryId);
        dest.writeString(status);
        dest.writeString(description);
    }
}
