package com.solrelor.insureyo.config;

import com.solrelor.insureyo.util.UtilKt;

/**
 * Server endpoints, the request timeout and the local database name. Every endpoint is built on
 * the "api.url" system property, falling back to UtilKt.baseUrl. The property is read once, when
 * this class is first loaded.
 */
public class Network {

    private static final String BASE_URL = System.getProperty("api.url", UtilKt.baseUrl);

    /** POST: email and password, answered with the user, token, expiry and finance id. */
    public static final String FINANCE_AUTHENTICATE = BASE_URL + "/auth/api/v1/finance/authenticate";
    /** GET: all products; "/" + company id narrows them to one company. */
    public static final String LIST_ALL_PRODUCTS = BASE_URL + "/products/api/v1/products";
    /** GET: the classes of a product; the product id is appended. */
    public static final String PRODUCT_CLASSES = BASE_URL + "/products/api/v1/products/classes/products/";
    /** GET: every customer. */
    public static final String CUSTOMERS = BASE_URL + "/customers/api/v1/customers";
    /** GET: the customers of a financial company; the finance id is appended. */
    public static final String LIST_CUSTOMERS = BASE_URL + "/customers/api/v1/customers/company/";
    /** GET: one customer's profile; the customer id is appended. */
    public static final String USER_PROFILE = BASE_URL + "/customers/api/v1/customers/";
    /** POST: a beneficiary. */
    public static final String ADD_BENEFICIARY = BASE_URL + "/customers/api/v1/customers/beneficiaries";
    /** POST: a new customer. */
    public static final String PROFILE = BASE_URL + "/customers/api/v1/customers";
    /** POST: a customer's next of kin. */
    public static final String NEXT_OF_KIN = BASE_URL + "/customers/api/v1/customers/nextOfKins";
    /** POST: a customer's bank account. */
    public static final String ACCOUNT = BASE_URL + "/customers/api/v1/customers/bankdetails";

    /** Socket timeout of every Volley request, in milliseconds. */
    public static final int MY_SOCKET_TIMEOUT_MS = 30000;

    /** File name of the Room database. */
    public static final String SQLITE_DATABASE_NAME = "agent_app.db";
}
