/*
 * Lets the user pick a product and then one of its classes from two spinners before opening
 * RegisterCustomer. Products load once in onCreate; picking a real product loads its classes and
 * rebuilds the class spinner. Both lists keep a placeholder at index 0, so a spinner position
 * indexes its list directly. The continue button checks the selections held in selectedProduct and
 * selectedProductClass, then passes them on as JSON together with two flags taken from the product
 * name.
 */
package com.solrelor.insureyo;

import static com.solrelor.insureyo.util.UtilKt.logApp;
import static com.solrelor.insureyo.util.UtilKt.showSnackBar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.databinding.ActivityProductSelectionBinding;
import com.solrelor.insureyo.model.Product;
import com.solrelor.insureyo.model.ProductClass;
import com.solrelor.insureyo.remote.repository.ProductRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductSelectionActivity extends AppCompatActivity {

    private ActivityProductSelectionBinding binding;
    /**
     * Display names parallel to products, index for index, including the placeholder.
     */
    ArrayList<String> productNames;
    /**
     * Display names parallel to productClasses, index for index, including the placeholder.
     */
    ArrayList<String> classNames;
    ProductRepository productRepository;

    List<Product> products;
    List<ProductClass> productClasses;
    PrefManager prefManager;
    /**
     * Null until a non-placeholder product is chosen. The continue button refuses to go on while
     * this or the class is null.
     */
    Product selectedProduct;
    ProductClass selectedProductClass;

    /**
     * The extras' keys, which RegisterCustomer reads back.
     */
    public static final String showIndexArg = "showWeatherIndex";
    public static final String showRearingArg = "showRearing";
    public static final String selectedProductArg = "selectedProduct";
    public static final String selectedClassArg = "selectedClass";

    /**
     * The collections are created in the constructor, so they exist before any repository callback
     * adds to them.
     */
    public ProductSelectionActivity() {
        productNames = new ArrayList<>();
        classNames = new ArrayList<>();
        productRepository = new ProductRepository();
        products = new ArrayList<>();
        productClasses = new ArrayList<>();
        selectedProduct = null;
        selectedProductClass = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.productToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select product");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        productRepository.getProducts(
                (res) -> {
                    logApp(res.toString());
                    // The placeholder goes in first so that spinner position 0 maps to it. With
                    // two fetched products A and B, products becomes [placeholder, A, B], and
                    // position 2 selects B.
                    Product head = Product.dummyProduct();
                    products.add(head);
                    products.addAll(res);
                    for (Product product : products) {
                        productNames.add(product.getName());
                    }
                    // The spinner gets its adapter only after products arrive. If the request
                    // fails, a log entry is the only result.
                    setupProductsSpinner(productNames);
                    return null;
                },
                (error) -> {
                    logApp(error);
                    return null;
                });


        binding.btnContinue.setOnClickListener(
                v -> {
                    if(selectedProduct == null){
                        showSnackBar(this, "Please select product .");
                        return;
                    }

                    if(selectedProductClass == null){
                        showSnackBar(this, "Please select product class.");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    Intent i = new Intent(getApplicationContext(), RegisterCustomer.class);
                    // The flags come from the product name, lowercased with Locale.ROOT so the
                    // match does not depend on the device language. A name like "Weather Index
                    // Maize" sets showWeatherIndex, a name containing "livestock" sets
                    // showRearing, and a name containing both sets both.
                    boolean showWeatherIndex = selectedProduct!=null && selectedProduct.getName().toLowerCase(Locale.ROOT).contains("weather index");
                    boolean showRearing = selectedProduct!=null && selectedProduct.getName().toLowerCase(Locale.ROOT).contains("livestock");
                    bundle.putBoolean(showIndexArg, showWeatherIndex);
                    bundle.putBoolean(showRearingArg, showRearing);
                    // The product and class travel as JSON strings, which RegisterCustomer parses
                    // back with Gson under the same keys.
                    bundle.putString(selectedProductArg, new Gson().toJson(selectedProduct));
                    bundle.putString(selectedClassArg, new Gson().toJson(selectedProductClass));
                    i.putExtras(bundle);
                    startActivity(i);
                }
        );
    }

    /**
     * Runs each time the products callback fires, installing a fresh adapter and listener over the
     * given names.
     */
    private void setupProductsSpinner(List<String> productNames) {
        Spinner productSpin = findViewById(R.id.productSpin);
        productSpin.setAdapter(new CustomSpinnerAdapter(this, productNames));
        productSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the placeholder entry
                if (position != 0) {

                    // Only real entries reach this line. Going back to the placeholder leaves the
                    // previous product and class selected.
                    selectedProduct = products.get(position);
                    // The class belongs to the product, so a new product needs its class chosen again.
                    selectedProductClass = null;

                    // Each real selection sends a new class request keyed by the product id, and
                    // its answer replaces the class spinner's adapter.
                    productRepository.getProductClasses(selectedProduct.getId(),
                            (res) -> {
                                logApp(res.toString());
                                // Both lists are cleared before refilling so that names and
                                // classes stay aligned with spinner positions, with the
                                // placeholder again at index 0.
                                classNames.clear();
                                productClasses.clear();
                                ProductClass head = ProductClass.dummyClass();
                                productClasses.add(head);
                                productClasses.addAll(res);
                                for(ProductClass pc : productClasses){
                                    classNames.add(pc.getName());
                                }
                                setUpClassesSpinner(classNames);
                                return null;
                            },
                            (error) -> {
                                // No classes of the new product: none of the old product's stays to be chosen.
                                classNames.clear();
                                setUpClassesSpinner(classNames);
                                return null;
                            });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each call replaces the previous adapter and listener. With an empty list, the spinner offers
     * nothing to pick.
     */
    private void setUpClassesSpinner(List<String> classes){
        Spinner spin = findViewById(R.id.classSpin);
        spin.setAdapter(new CustomSpinnerAdapter(getApplicationContext(), classes));
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0){
                    // The position indexes productClasses directly because both lists start with
                    // the placeholder. Position 0 leaves selectedProductClass unchanged, which is
                    // null right after a product change.
                    selectedProductClass = productClasses.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
