// Stand-in for the insurer's REST API, which can't be had here. It serves the paths the app
// calls, keeps its state in memory (seeded from seed.json) and computes every answer from that
// state and the request.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1. Login issues bearer tokens valid for 8 hours; every other path
 * needs one. Refused requests get an HTTP error status with {"error": "..."}.
 */
public final class ApiServer {

    private static final String AUTH = "/auth/api/v1/finance/authenticate";
    private static final String PRODUCTS = "/products/api/v1/products";
    private static final String CLASSES = PRODUCTS + "/classes/products/";
    private static final String CUSTOMERS = "/customers/api/v1/customers";
    private static final long TOKEN_SECONDS = 8 * 3600;
    /** Profile fields the app reads with getString; a stored customer always has them. */
    private static final String[] TEXT_FIELDS = {"title", "first_name", "surname", "gender", "nationality",
            "residential_address", "phone_number", "email", "place_of_work", "occupation", "dob",
            "identification_type", "identification_no", "po_box", "frequency"};
    /** Left out of list entries; only the profile carries them. */
    private static final String[] PROFILE_ONLY = {"profile_pic", "identification_pic", "weather_index_details",
            "rearing_details"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> accounts, companies, products, classes, customers, premiums, nextOfKins,
            bankDetails, beneficiaries;
    private final JsonArray insurers;

    private ApiServer(HttpServer server, JsonObject seed) {
        this.server = server;
        accounts = list(seed, "accounts");
        companies = list(seed, "companies");
        products = list(seed, "products");
        classes = list(seed, "classes");
        customers = list(seed, "customers");
        premiums = list(seed, "premiums");
        nextOfKins = list(seed, "next_of_kins");
        bankDetails = list(seed, "bank_details");
        beneficiaries = list(seed, "beneficiaries");
        insurers = seed.getAsJsonArray("insurers");
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("apistub/seed.json is not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer api = new ApiServer(http, seed);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Starts on the port given as the first argument (or a free one), prints the URL and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(api.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private static final class Session {
        final JsonObject account;
        final long expiry;

        Session(JsonObject account, long expiry) {
            this.account = account;
            this.expiry = expiry;
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, ex.getRequestHeaders(), body);
            }
        } catch (ApiError e) {
            reply = new Reply(e.status, error(e.getMessage()));
        } catch (RuntimeException e) {
            reply = new Reply(500, error("Internal error: " + e));
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String path, Headers headers, String body) {
        if (path.equals(AUTH)) {
            expect(method, "POST");
            return login(headers, body);
        }
        Session session = authorize(headers);
        if (path.equals(PRODUCTS)) {
            expect(method, "GET");
            return ok(array(products));
        }
        if (path.startsWith(CLASSES)) {
            expect(method, "GET");
            JsonObject product = product(id(path.substring(CLASSES.length()), "product"));
            return ok(array(classesOf(num(product, "id"))));
        }
        if (path.startsWith(PRODUCTS + "/")) {
            expect(method, "GET");
            long companyId = num(company(id(path.substring(PRODUCTS.length() + 1), "company")), "id");
            return ok(array(where(products, "company", companyId)));
        }
        if (path.equals(CUSTOMERS)) {
            if (method.equals("POST")) return createCustomer(parse(body), session);
            expect(method, "GET");
            return ok(customerList(customers));
        }
        if (path.equals(CUSTOMERS + "/companies")) {
            expect(method, "GET");
            return ok(insurers.deepCopy());
        }
        if (path.equals(CUSTOMERS + "/beneficiaries")) {
            expect(method, "POST");
            return addBeneficiary(parse(body), session);
        }
        if (path.equals(CUSTOMERS + "/nextOfKins")) {
            expect(method, "POST");
            return addNextOfKin(parse(body));
        }
        if (path.equals(CUSTOMERS + "/bankdetails")) {
            expect(method, "POST");
            return addBankDetails(parse(body));
        }
        if (path.startsWith(CUSTOMERS + "/company/")) {
            expect(method, "GET");
            long companyId = num(company(id(path.substring((CUSTOMERS + "/company/").length()), "company")), "id");
            return ok(customerList(where(customers, "financial_company_id", companyId)));
        }
        if (path.startsWith(CUSTOMERS + "/")) {
            expect(method, "GET");
            return ok(profile(customer(id(path.substring(CUSTOMERS.length() + 1), "customer"))));
        }
        throw new ApiError(404, "No such endpoint: " + path);
    }

    // ---- authentication ----

    /** Answers HTTP 200 with a "code" in the body, which is what the login screen reads. */
    private Reply login(Headers headers, String body) {
        String basic = headers.getFirst("Authorization");
        if (basic == null || !basic.startsWith("Basic ") || !isBase64(basic.substring(6).trim())) {
            throw new ApiError(401, "Missing or malformed Basic authorization header");
        }
        if (blank(headers.getFirst("appUUID"))) throw new ApiError(401, "Missing appUUID header");
        JsonObject request = parse(body);
        String email = required(request, "email");
        String password = required(request, "password");
        JsonObject account = null;
        for (JsonObject a : accounts) {
            if (a.get("email").getAsString().equalsIgnoreCase(email)) account = a;
        }
        JsonObject reply = new JsonObject();
        if (account == null || !account.get("password").getAsString().equals(password)) {
            reply.addProperty("code", 401);
            reply.addProperty("message", "Wrong email or password");
            return new Reply(200, reply);
        }
        if (!account.get("active").getAsBoolean()) {
            reply.addProperty("code", 403);
            reply.addProperty("message", "This account is disabled");
            return new Reply(200, reply);
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        long expiry = Instant.now().getEpochSecond() + TOKEN_SECONDS;
        sessions.put(token, new Session(account, expiry));

        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("active");
        JsonObject tokenJson = new JsonObject();
        tokenJson.addProperty("access_token", token);
        tokenJson.addProperty("token_type", "Bearer");
        tokenJson.addProperty("expires_in", expiry);
        JsonObject auth = new JsonObject();
        auth.add("user", user);
        auth.add("token", tokenJson);
        reply.addProperty("code", 200);
        reply.addProperty("message", "Login successful");
        reply.add("auth", auth);
        return new Reply(200, reply);
    }

    /** Accepts exactly "Authorization: Bearer <token>" with a live token, plus a non-empty appUUID. */
    private Session authorize(Headers headers) {
        String header = headers.getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new ApiError(401, "Missing bearer token");
        Session session = sessions.get(header.substring("Bearer ".length()));
        if (session == null) throw new ApiError(401, "Invalid token");
        if (Instant.now().getEpochSecond() >= session.expiry) throw new ApiError(401, "Token has expired");
        if (blank(headers.getFirst("appUUID"))) throw new ApiError(401, "Missing appUUID header");
        return session;
    }

    // ---- customers ----

    private Reply createCustomer(JsonObject request, Session session) {
        long companyId = num(company(requiredId(request, "financial_company_id")), "id");
        required(request, "surname");
        required(request, "first_name");
        required(request, "phone_number");
        JsonObject product = product(requiredId(request, "product_id"));
        if (!product.get("status").getAsString().equalsIgnoreCase("active")) {
            throw new ApiError(400, "Product " + num(product, "id") + " is not on sale");
        }
        long classId = num(productClass(product, requiredId(request, "class_id")), "id");

        long id = nextId(customers);
        // Next of kin and bank account come through their own endpoints, with the new id.
        JsonObject customer = record(id, request, "id", "next_of_kin", "account_details");
        customer.addProperty("financial_company_id", companyId);
        customer.addProperty("customerNo", String.format("CUS-%06d", id));
        customer.addProperty("uuid", UUID.randomUUID().toString());
        customer.addProperty("status", "pending");
        customer.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        customer.addProperty("created_by", num(session.account, "id"));
        for (String field : TEXT_FIELDS) {
            if (!customer.has(field) || customer.get(field).isJsonNull()) customer.addProperty(field, "");
        }
        customers.add(customer);

        JsonObject premium = new JsonObject();
        premium.addProperty("id", nextId(premiums));
        premium.addProperty("customer_id", id);
        premium.addProperty("product_id", num(product, "id"));
        premium.addProperty("class_id", classId);
        premium.addProperty("amount", amount(request));
        premium.addProperty("frequency", customer.get("frequency").getAsString());
        premium.addProperty("policy_status", "Pending");
        premiums.add(premium);
        return created("Customer created", customer);
    }

    /** Takes the Retrofit form (customerId, residential_name) and the Volley form (residential_address). */
    private Reply addNextOfKin(JsonObject request) {
        long customerId = num(customer(requiredId(request, "customerId", "customer_id")), "id");
        JsonObject kin = new JsonObject();
        kin.addProperty("id", nextId(nextOfKins));
        kin.addProperty("customer_id", customerId);
        kin.addProperty("first_name", required(request, "first_name"));
        kin.addProperty("surname", required(request, "surname"));
        kin.addProperty("gender", text(request, "gender"));
        kin.addProperty("phone_number", required(request, "phone_number"));
        String address = text(request, "residential_address");
        kin.addProperty("residential_address", address.isEmpty() ? text(request, "residential_name") : address);
        kin.addProperty("po_box_number", text(request, "po_box_number"));
        kin.addProperty("relationship", required(request, "relationship"));
        nextOfKins.add(kin);
        return created("Next of kin added", kin);
    }

    /** Takes customerId or customer_id; the bank is the financial company named by bank_id. */
    private Reply addBankDetails(JsonObject request) {
        long customerId = num(customer(requiredId(request, "customerId", "customer_id")), "id");
        JsonObject account = new JsonObject();
        account.addProperty("id", nextId(bankDetails));
        account.addProperty("customer_id", customerId);
        account.addProperty("account_name", required(request, "account_name"));
        account.addProperty("account_number", required(request, "account_no"));
        account.addProperty("branch_name", required(request, "branch_name"));
        account.addProperty("bank_id", num(company(requiredId(request, "bank_id")), "id"));
        bankDetails.add(account);
        return created("Bank details added", bankView(account));
    }

    /** The beneficiary joins an approved policy (policyId) of the customer parentId. */
    private Reply addBeneficiary(JsonObject request, Session session) {
        long parentId = num(customer(requiredId(request, "parentId")), "id");
        long policyId = requiredId(request, "policyId");
        JsonObject policy = null;
        for (JsonObject p : where(premiums, "customer_id", parentId)) {
            if (approved(p) && num(p, "policy_id") == policyId) policy = p;
        }
        if (policy == null) throw new ApiError(404, "Customer " + parentId + " has no approved policy " + policyId);
        required(request, "surname");
        required(request, "first_name");
        required(request, "phone_number");
        long productId = num(request, "product_id");
        if (productId != 0) productClassIfGiven(product(productId), num(request, "class_id"));

        JsonObject beneficiary = record(nextId(beneficiaries), request, "id", "parentId", "policyId", "userId");
        beneficiary.addProperty("parent_id", parentId);
        beneficiary.addProperty("policy_id", policyId);
        beneficiary.addProperty("policy_number", policy.get("policy_number").getAsString());
        beneficiary.addProperty("added_by", num(session.account, "id"));
        beneficiaries.add(beneficiary);
        return created("Beneficiary added", beneficiary);
    }

    /** The customer with its premiums (and policy approvals), products, bank accounts, next of kin and beneficiaries. */
    private JsonObject profile(JsonObject customer) {
        long id = num(customer, "id");
        JsonObject view = customer.deepCopy();
        JsonArray premiumViews = new JsonArray();
        Set<Long> productIds = new LinkedHashSet<>();
        for (JsonObject p : where(premiums, "customer_id", id)) {
            JsonObject pv = new JsonObject();
            for (String key : new String[]{"id", "product_id", "class_id", "amount", "frequency", "policy_status"}) {
                pv.add(key, p.get(key));
            }
            JsonArray approvals = new JsonArray();
            if (approved(p) && num(p, "policy_id") != 0) {
                JsonObject approval = new JsonObject();
                approval.addProperty("policy_id", num(p, "policy_id"));
                approval.addProperty("policy_number", p.get("policy_number").getAsString());
                approvals.add(approval);
            }
            pv.add("policy_approvals", approvals);
            premiumViews.add(pv);
            productIds.add(num(p, "product_id"));
        }
        JsonArray productViews = new JsonArray();
        for (long productId : productIds) productViews.add(product(productId).deepCopy());
        JsonArray banks = new JsonArray();
        for (JsonObject b : where(bankDetails, "customer_id", id)) banks.add(bankView(b));
        view.add("premiums", premiumViews);
        view.add("products", productViews);
        view.add("bankDetails", banks);
        view.add("nextOfKins", array(where(nextOfKins, "customer_id", id)));
        view.add("beneficiaries", array(where(beneficiaries, "parent_id", id)));
        return view;
    }

    private JsonArray customerList(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject entry = c.deepCopy();
            for (String key : PROFILE_ONLY) entry.remove(key);
            out.add(entry);
        }
        return out;
    }

    private JsonObject bankView(JsonObject account) {
        JsonObject view = account.deepCopy();
        view.addProperty("bank_name", company(num(account, "bank_id")).get("name").getAsString());
        return view;
    }

    private static boolean approved(JsonObject premium) {
        return premium.get("policy_status").getAsString().equalsIgnoreCase("Approved");
    }

    // ---- lookups ----

    private JsonObject customer(long id) {
        return find(customers, id, "customer");
    }

    private JsonObject product(long id) {
        return find(products, id, "product");
    }

    private JsonObject company(long id) {
        return find(companies, id, "financial company");
    }

    private List<JsonObject> classesOf(long productId) {
        return where(classes, "product_id", productId);
    }

    private JsonObject productClass(JsonObject product, long classId) {
        for (JsonObject c : classesOf(num(product, "id"))) {
            if (num(c, "id") == classId) return c;
        }
        throw new ApiError(404, "Product " + num(product, "id") + " has no class " + classId);
    }

    private void productClassIfGiven(JsonObject product, long classId) {
        if (classId != 0) productClass(product, classId);
    }

    private static JsonObject find(List<JsonObject> list, long id, String what) {
        for (JsonObject o : list) {
            if (num(o, "id") == id) return o;
        }
        throw new ApiError(404, "Unknown " + what + " " + id);
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (num(o, key) == value) out.add(o);
        }
        return out;
    }

    private static long nextId(List<JsonObject> list) {
        long max = 0;
        for (JsonObject o : list) max = Math.max(max, num(o, "id"));
        return max + 1;
    }

    // ---- JSON helpers ----

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A new record: the id first, then the request's fields except the skipped ones. */
    private static JsonObject record(long id, JsonObject request, String... skip) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        Set<String> skipped = new HashSet<>(Arrays.asList(skip));
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!skipped.contains(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiError(400, "The body must be a JSON object");
    }

    /** A number, or a string holding one; 0 when absent or null. */
    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            if (e.isJsonPrimitive()) return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(400, key + " must be a number");
    }

    private static long requiredId(JsonObject o, String... keys) {
        for (String key : keys) {
            long value = num(o, key);
            if (value != 0) return value;
        }
        throw new ApiError(400, keys[0] + " is required");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String value = text(o, key);
        if (blank(value)) throw new ApiError(400, key + " is required");
        return value;
    }

    private static double amount(JsonObject o) {
        JsonElement e = o.get("amount");
        return e instanceof JsonPrimitive && ((JsonPrimitive) e).isNumber() ? e.getAsDouble() : 0.0;
    }

    private static long id(String segment, String what) {
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Unknown " + what + " " + segment);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isBase64(String s) {
        try {
            return !s.isEmpty() && Base64.getDecoder().decode(s).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void expect(String method, String wanted) {
        if (!method.equals(wanted)) throw new ApiError(405, "Method " + method + " not allowed here");
    }

    private static Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body);
    }

    private static Reply created(String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("data", data);
        return new Reply(201, body);
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }
}
