/*
 * Holds one fleet manager entry as Gson reads it from JSON. Each field carries a @SerializedName
 * with its JSON key, so Gson fills the fields directly by key, and the getters and setters only
 * hand them to other code. Plain values, dates, nested objects (NoticeSettings, UserPermissions)
 * and lists of related entries sit side by side with no logic linking them, and no method checks
 * or derives anything. Implementing Serializable lets the whole object go through Java
 * serialization, which succeeds only if every object reachable from its fields is serializable
 * too.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FleetManager implements Serializable {
    /**
     * Boxed Integer, so it stays null when the JSON has no "id" key; code that unboxes it into an
     * int must check for null first.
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
     * Primitive boolean: a missing "webUser" key leaves it false, so false cannot be told apart
     * from absent.
     */
    @SerializedName("webUser")
    private boolean webUser;

    @SerializedName("companyName")
    private String companyName;

    /**
     * A single String, not a list; this class never splits or parses it.
     */
    @SerializedName("cardGroupsId")
    private String cardGroupsId;

    @SerializedName("hasCardsManageAccess")
    private boolean hasCardsManageAccess;

    @SerializedName("hasRequestsViewAccess")
    private boolean hasRequestsViewAccess;

    /**
     * Gson matches on the annotation string, not the field name, so renaming the field keeps the
     * mapping, but changing the string stops the "isMaster" key from being read.
     */
    @SerializedName("isMaster")
    private boolean isMaster;

    @SerializedName("isDeleted")
    private boolean isDeleted;

    /**
     * How date strings become Date values depends on the date format set on the Gson instance that
     * parses the response, not on anything in this class.
     */
    @SerializedName("dateDeletedState")
    private Date dateDeletedState;

    /**
     * idAccount is a Long while id is an Integer, so the two cannot be compared or assigned to
     * each other without conversion.
     */
    @SerializedName("idAccount")
    private Long idAccount;

    @SerializedName("dateLastLogon")
    private Date dateLastLogon;

    @SerializedName("dateActivate")
    private Date dateActivate;

    @SerializedName("dateClose")
    private Date dateClose;

    /**
     * Lists stay null, not empty, when their key is missing, so callers iterating them need a null
     * check.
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

    @SerializedName("fleetPermissions")
    private UserPermissions fleetPermissions;

    /**
     * Kept as a plain String beside the Date in dateLastLogon; nothing here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    @SerializedName("dateLastLogonForCompare")
    private String dateLastLogonForCompare;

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
     * The accessors for isMaster and isDeleted drop the field's "is" prefix
     * (isMaster()/setMaster). Gson does not use them because it reads the fields directly.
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
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the same holds for the other list getters.
     */
    public List<Department> getDepartments() {
        return departments;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible here.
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

    public String getDateLastLogonForCompare() {
        return dateLastLogonForCompare;
    }

    public void setDateLastLogonForCompare(String dateLastLogonForCompare) {
        this.dateLastLogonForCompare = dateLastLogonForCompare;
    }
}
