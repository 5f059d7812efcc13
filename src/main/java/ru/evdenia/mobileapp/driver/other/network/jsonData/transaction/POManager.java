/*
 * Holds a manager entry decoded by Gson from JSON. It uses the same keys and field types as
 * FleetManager, except that it has no "dateLastLogonForCompare" field. Each field is bound to its
 * JSON key by @SerializedName, and each getter or setter only reads or writes one field, so the
 * class carries data and no rules. It does not implement Serializable, so unlike FleetManager an
 * instance cannot be written with Java serialization.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class POManager {

    /**
     * Boxed Integer: null when the JSON lacks "id", so unboxing needs a null check.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("guid")
    private String guid;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("login")
    private String login;

    /**
     * webUser and the other primitive booleans below stay false when their key is missing from the
     * JSON or set to null there.
     */
    @SerializedName("webUser")
    private boolean webUser;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("cardGroupsId")
    private String cardGroupsId;

    @SerializedName("hasCardsManageAccess")
    private boolean hasCardsManageAccess;

    @SerializedName("hasRequestsViewAccess")
    private boolean hasRequestsViewAccess;

    /**
     * Gson binds by the annotation string, so the field can be renamed safely, but editing the
     * string changes which JSON key fills it.
     */
    @SerializedName("isMaster")
    private boolean isMaster;

    @SerializedName("isDeleted")
    private boolean isDeleted;

    /**
     * Parsing of these Date fields follows the date format of the Gson instance that reads the
     * response.
     */
    @SerializedName("dateDeletedState")
    private Date dateDeletedState;

    @SerializedName("idAccount")
    private Long idAccount;

    @SerializedName("dateLastLogon")
    private Date dateLastLogon;

    @SerializedName("dateActivate")
    private Date dateActivate;

    @SerializedName("dateClose")
    private Date dateClose;

    /**
     * Each list stays null when its key is absent, so check for null before iterating.
     */
    @SerializedName("departments")
    private List<Department> departments;

    @SerializedName("cards")
    private List<Card> cards;

    @SerializedName("cars")
    private List<CarData> cars;

    @SerializedName("employees")
    private List<Employee> employees;

    @SerializedName("smsNotifications")
    private List<SmsNotification> smsNotifications;

    @SerializedName("emailSubscriptions")
    private List<Subscription> emailSubscriptions;

    @SerializedName("noticeSettings")
    private NoticeSettings noticeSettings;

    /**
     * Uses the same UserPermissions type and "fleetPermissions" key as FleetManager, so one
     * permissions JSON shape fills both classes.
     */
    @SerializedName("fleetPermissions")
    private UserPermissions fleetPermissions;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public boolean isWebUser() {
        return webUser;
    }

    public void setWebUser(boolean webUser) {
        this.webUser = webUser;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCardGroupsId() {
        return cardGroupsId;
    }

    public void setCardGroupsId(String cardGroupsId) {
        this.cardGroupsId = cardGroupsId;
    }

    public boolean isHasCardsManageAccess() {
        return hasCardsManageAccess;
    }

    public void setHasCardsManageAccess(boolean hasCardsManageAccess) {
        this.hasCardsManageAccess = hasCardsManageAccess;
    }

    public boolean isHasRequestsViewAccess() {
        return hasRequestsViewAccess;
    }

    public void setHasRequestsViewAccess(boolean hasRequestsViewAccess) {
        this.hasRequestsViewAccess = hasRequestsViewAccess;
    }

    /**
     * The accessor names drop the field's "is" prefix; Gson reads the field itself, so these names
     * do not affect parsing.
     */
    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public Date getDateDeletedState() {
        return dateDeletedState;
    }

    public void setDateDeletedState(Date dateDeletedState) {
        this.dateDeletedState = dateDeletedState;
    }

    public Long getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(Long idAccount) {
        this.idAccount = idAccount;
    }

    public Date getDateLastLogon() {
        return dateLastLogon;
    }

    public void setDateLastLogon(Date dateLastLogon) {
        this.dateLastLogon = dateLastLogon;
    }

    public Date getDateActivate() {
        return dateActivate;
    }

    public void setDateActivate(Date dateActivate) {
        this.dateActivate = dateActivate;
    }

    public Date getDateClose() {
        return dateClose;
    }

    public void setDateClose(Date dateClose) {
        this.dateClose = dateClose;
    }

    /**
     * Hands out the stored list, not a copy, so a caller's edits change this object; the other
     * list getters behave the same way.
     */
    public List<Department> getDepartments() {
        return departments;
    }

    /**
     * Keeps the given list reference, so the caller and this object share one list.
     */
    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public List<CarData> getCars() {
        return cars;
    }

    public void setCars(List<CarData> cars) {
        this.cars = cars;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    public List<SmsNotification> getSmsNotifications() {
        return smsNotifications;
    }

    public void setSmsNotifications(List<SmsNotification> smsNotifications) {
        this.smsNotifications = smsNotifications;
    }

    public List<Subscription> getEmailSubscriptions() {
        return emailSubscriptions;
    }

    public void setEmailSubscriptions(List<Subscription> emailSubscriptions) {
        this.emailSubscriptions = emailSubscriptions;
    }

    public NoticeSettings getNoticeSettings() {
        return noticeSettings;
    }

    public void setNoticeSettings(NoticeSettings noticeSettings) {
        this.noticeSettings = noticeSettings;
    }

    public UserPermissions getFleetPermissions() {
        return fleetPermissions;
    }

    public void setFleetPermissions(UserPermissions fleetPermissions) {
        this.fleetPermissions = fleetPermissions;
    }
}
