package com.solrelor.insureyo.model;

/**
 * One class (cover level) of a product, as the API lists them for a product id.
 */
public class ProductClass {

    private int id;
    private String name;
    private String description;

    public ProductClass() {
    }

    /**
     * The placeholder that heads a class spinner: id 0, named "Select Class".
     */
    public static ProductClass dummyClass() {
        ProductClass productClass = new ProductClass();
        productClass.setId(0);
        productClass.setName("Select Class");
        return productClass;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
