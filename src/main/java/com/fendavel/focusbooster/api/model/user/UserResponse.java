package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level user payload mapped by Gson. Only the fields listed here are read, and any other key
 * in the JSON is ignored. Any listed key that is absent leaves its field null.
 */
public class UserResponse {

    /**
     * Maps the JSON key "_id". The Java name can change freely, but the annotation string cannot.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Nested object, which is null when "preferences" is absent.
     */
    @SerializedName("preferences")
    @Expose
    private Preferences preferences;
    /**
     * Nested object, which is null when "subscription" is absent.
     */
    @SerializedName("subscription")
    @Expose
    private Subscription subscription;
    /**
     * The element type is Object, so Gson turns each entry into a map, list, string, boolean or
     * Double. The null initializer stays when "payments" is absent, so callers see null rather
     * than an empty list.
     */
    @SerializedName("payments")
    @Expose
    private List<Object> payments = null;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Also typed as Object, so the value keeps whatever JSON shape arrives. A JSON null and a
     * missing key both give null.
     */
    @SerializedName("firstLoginSalt")
    @Expose
    private Object firstLoginSalt;
    /**
     * Boxed, so a missing key gives null, and unboxing it to int then throws NullPointerException.
     */
    @SerializedName("knowledgeLevel")
    @Expose
    private Integer knowledgeLevel;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * Nested object, which is null when "onboarding" is absent.
     */
    @SerializedName("onboarding")
    @Expose
    private Onboarding onboarding;
    @SerializedName("planCurrency")
    @Expose
    private String planCurrency;
    /**
     * The blank line below does not detach this annotation, so both annotations still apply to
     * marketingEmails.
     */
    @SerializedName("marketingEmails")

    @Expose
    private Boolean marketingEmails;
    @SerializedName("adminAccess")
    @Expose
    private Boolean adminAccess;
    /**
     * Null rather than empty when the key is absent, since only a JSON array present in the
     * payload yields a list.
     */
    @SerializedName("previousLogins")
    @Expose
    private List<String> previousLogins = null;
    @SerializedName("currencyLocale")
    @Expose
    private String currencyLocale;
    @SerializedName("locale")
    @Expose
    private String locale;
    /**
     * Capability flags sit two levels down, so read them through getFunctionality() with a null
     * check at each level.
     */
    @SerializedName("functionality")
    @Expose
    private Functionality functionality;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     *
     * @param uuid
     * The uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     *
     * @return
     * The preferences
     */
    public Preferences getPreferences() {
        return preferences;
    }

    /**
     *
     * @param preferences
     * The preferences
     */
    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     *
     * @return
     * The subscription
     */
    public Subscription getSubscription() {
        return subscription;
    }

    /**
     *
     * @param subscription
     * The subscription
     */
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     *
     * @return
     * The payments
     */
    public List<Object> getPayments() {
        return payments;
    }

    /**
     *
     * @param payments
     * The payments
     */
    public void setPayments(List<Object> payments) {
        this.payments = payments;
    }

    /**
     *
     * @return
     * The username
     */
    public String getUsername() {
        return username;
    }

    /**
     *
     * @param username
     * The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The firstLoginSalt
     */
    public Object getFirstLoginSalt() {
        return firstLoginSalt;
    }

    /**
     *
     * @param firstLoginSalt
     * The firstLoginSalt
     */
    public void setFirstLoginSalt(Object firstLoginSalt) {
        this.firstLoginSalt = firstLoginSalt;
    }

    /**
     *
     * @return
     * The knowledgeLevel
     */
    public Integer getKnowledgeLevel() {
        return knowledgeLevel;
    }

    /**
     *
     * @param knowledgeLevel
     * The knowledgeLevel
     */
    public void setKnowledgeLevel(Integer knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }

    /**
     *
     * @return
     * The role
     */
    public String getRole() {
        return role;
    }

    /**
     *
     * @param role
     * The role
     */
    public void setRole(String role) {
        this.role = role;
    }

    /**
     *
     * @return
     * The onboarding
     */
    public Onboarding getOnboarding() {
        return onboarding;
    }

    /**
     *
     * @param onboarding
     * The onboarding
     */
    public void setOnboarding(Onboarding onboarding) {
        this.onboarding = onboarding;
    }

    /**
     *
     * @return
     * The planCurrency
     */
    public String getPlanCurrency() {
        return planCurrency;
    }

    /**
     *
     * @param planCurrency
     * The planCurrency
     */
    public void setPlanCurrency(String planCurrency) {
        this.planCurrency = planCurrency;
    }

    /**
     *
     * @return
     * The marketingEmails
     */
    public Boolean getMarketingEmails() {
        return marketingEmails;
    }

    /**
     *
     * @param marketingEmails
     * The marketingEmails
     */
    public void setMarketingEmails(Boolean marketingEmails) {
        this.marketingEmails = marketingEmails;
    }

    /**
     *
     * @return
     * The adminAccess
     */
    public Boolean getAdminAccess() {
        return adminAccess;
    }

    /**
     *
     * @param adminAccess
     * The adminAccess
     */
    public void setAdminAccess(Boolean adminAccess) {
        this.adminAccess = adminAccess;
    }

    /**
     *
     * @return
     * The previousLogins
     */
    public List<String> getPreviousLogins() {
        // Returns the stored list, not a copy, so edits made by the caller change this object.
        return previousLogins;
    }

    /**
     *
     * @param previousLogins
     * The previousLogins
     */
    public void setPreviousLogins(List<String> previousLogins) {
        this.previousLogins = previousLogins;
    }

    /**
     *
     * @return
     * The currencyLocale
     */
    public String getCurrencyLocale() {
        return currencyLocale;
    }

    /**
     *
     * @param currencyLocale
     * The currencyLocale
     */
    public void setCurrencyLocale(String currencyLocale) {
        this.currencyLocale = currencyLocale;
    }

    /**
     *
     * @return
     * The locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     *
     * @param locale
     * The locale
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     *
     * @return
     * The functionality
     */
    public Functionality getFunctionality() {
        return functionality;
    }

    /**
     *
     * @param functionality
     * The functionality
     */
    public void setFunctionality(Functionality functionality) {
        this.functionality = functionality;
    }

}
