/*
 * Gson model of one user account in the login result: its cards, phone-linked user entries, role,
 * company, feature data, email and account flags. Lists stay null when the JSON omits them, so
 * callers must check before iterating; the primitive flags fall back to false.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardUser {

    /**
     * This initializer applies because Gson uses the implicit no-arg constructor.
     */
    @SerializedName("cardList")
    private List<Card> cardList = null;

    /**
     * Plain string passed through without parsing.
     */
    @SerializedName("analyticsUserId")
    private String analyticsUserId;

    @SerializedName("userList")
    private List<PhoneData> userList = null;

    @SerializedName("userRole")
    private String userRole;

    /**
     * Read from the JSON key company and exposed as getUserCompany.
     */
    @SerializedName("company")
    private UserCompany userCompany;

    /**
     * Account-level flag, separate from the per-card needShowReviewRequest in Card.
     */
    @SerializedName("needShowReviewRequest")
    private boolean needShowReviewRequest;

    @SerializedName("opportunityId")
    private String opportunityId;

    @SerializedName("features")
    private UserFeaturesData features;

    @SerializedName("email")
    private String email;

    /**
     * False when the JSON omits shouldSetPassword.
     */
    @SerializedName("shouldSetPassword")
    private boolean shouldSetPassword;

    public List<Card> getCardList() {
        return cardList;
    }

    public List<PhoneData> getUserList() {
        return userList;
    }

    public boolean isNeedShowReviewRequest() {
        return needShowReviewRequest;
    }

    public void setNeedShowReviewRequest(boolean needShowReviewRequest) {
        this.needShowReviewRequest = needShowReviewRequest;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getAnalyticsUserId() {
        return analyticsUserId;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public UserCompany getUserCompany() {
        return userCompany;
    }

    public UserFeaturesData getFeatures() {
        return features;
    }

    public String getEmail() {
        return email;
    }

    public boolean isShouldSetPassword() {
        return shouldSetPassword;
    }
}
