/*
 * Holds one card as Gson fills it from server JSON, and answers what may be done with it. Most
 * fields pass through plain getters and setters. The derived checks below read three of them:
 * stateId against CardState codes, onlineType against CardType codes, and duration against the
 * current clock. The block, unblock and edit checks add permission levels from the permissions
 * object on top of those state and type tests. Checks that reach permissions need it non-null, and
 * isNKAlliance needs idEmitent non-null, or they throw NullPointerException.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.OnlineParams;
import ru.evdenia.mobileapp.manager.data.entity.LastTransaction;
import ru.evdenia.mobileapp.utils.DateUtils;

public class Card implements Serializable {
    @SerializedName("additionalFields")
    private List<FieldValue> additionalFields;

    //List of available services
    private List<Service> availableServices;
    //value of services for  this card
    private List<ServiceFuelGroup> serviceGroups;
    @SerializedName("number")
    private String number;
    /**
     * Read by isNKAlliance, which calls equals on it without a null test.
     */
    @SerializedName("idEmitent")
    private String idEmitent;
    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    /**
     * Compared against CardState values in the checks below.
     */
    @SerializedName("stateId")
    private int stateId;
    @SerializedName("state")
    private String state;
    @SerializedName("statusDate")
    private Date statusDate;
    @SerializedName("lastStatusDate")
    private Date lastStatusDate;
    /**
     * Gson builds Card through its implicit no-arg constructor, so this initializer holds when the
     * key is absent from the JSON.
     */
    @SerializedName("isLimitLoaded")
    private boolean isLimitLoaded = false;
    @SerializedName("holders")
    private String holders;
    @SerializedName("car")
    private CarData car;
    @SerializedName("department")
    private Department department;
    @SerializedName("employee")
    private Employee employee;
    @SerializedName("fleetManagerList")
    private List<FleetManager> fleetManagerList;
    @SerializedName("lastOperationDate")
    private Date lastOperationDate;
    @SerializedName("lastTransaction")
    private LastTransaction lastTransaction;
    /**
     * Matched against CardType codes by isOnline, isPetrol7 and isHandJ; a code outside their
     * sets, such as 1, makes all three false.
     */
    @SerializedName("onlineType")
    private int onlineType;


    @SerializedName("phone")
    private String phone;
    /**
     * End-of-validity date: isExpired compares it with the current time, and isDataCorrect rejects
     * null and two fixed dates.
     */
    @SerializedName("duration")
    private Date duration;
    @SerializedName("universal")
    private boolean universal;
    @SerializedName("universalCardHolderName")
    private String universalCardHolderName;
    @SerializedName("dateIn")
    private Date dateIn;
    @SerializedName("balanceBl")
    private boolean balanceBl;
    @SerializedName("bankStatusAccepted")
    private int bankStatusAccepted;
    @SerializedName("isVirtual")
    private boolean isVirtual;
    @SerializedName("hasPetrolPay")
    private boolean hasPetrolPay;
    @SerializedName("businessCardNumber")
    private String businessCardNumber;
    @SerializedName("listType")
    private ListType listType;
    @SerializedName("usage")
    private int usage;
    /**
     * Read by canBeBlocked, canBeUnblocked and three of the edit checks without a null test, but
     * only after their earlier conditions pass.
     */
    @SerializedName("permissions")
    private AutomaticOperationPermissions permissions;
    @SerializedName("onlineParams")
    private OnlineParams onlineParams;
    @SerializedName("hasMobileAppPassword")
    private boolean hasMobileAppPassword;
    @SerializedName("isMobileAppPasswordActive")
    private boolean isMobileAppPasswordActive;
    @SerializedName("viewFilterModel")
    private CardViewFilter viewFilterModel;
    @SerializedName("onlineLimits")
    private List<Limit> onlineLimits;
    @SerializedName("offlineLimits")
    private List<Limit> offlineLimits;
    @SerializedName("offlineRequestedLimits")
    private List<Limit> offlineRequestedLimits;
    @SerializedName("bankLimits")
    private List<Limit> bankLimits;
    @SerializedName("financialConstraint")
    private Limit financialConstraint;
    @SerializedName("requestedfinancialConstraint")
    private Limit requestedfinancialConstraint;
    @SerializedName("idCont")
    private String idCont;

    /**
     * Boxed so a missing key stays null rather than false; getPhoneNumberCorrect can therefore
     * return null.
     */
    @SerializedName("isPhoneNumberCorrect")
    private Boolean isPhoneNumberCorrect;
    @SerializedName("vcCard")
    private boolean vcCard;
    @SerializedName("ekActive")
    private boolean ekActive;
    /**
     * An int flag, not a boolean: isPinResetable() treats only 1 as true, and only for H and J
     * cards.
     */
    @SerializedName("isPinResetable")
    private int isPinResetable;

    @SerializedName("petrolPay")
    private boolean petrolPay = false;

    public List<ServiceFuelGroup> getServiceGroups() {
        return serviceGroups;
    }

    public void setServiceGroups(List<ServiceFuelGroup> serviceGroups) {
        this.serviceGroups = serviceGroups;
    }

    public List<Service> getAvailableServices() {
        return availableServices;
    }

    public void setAvailableServices(List<Service> availableServices) {
        this.availableServices = availableServices;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIdEmitent() {
        return idEmitent;
    }

    public void setIdEmitent(String idEmitent) {
        this.idEmitent = idEmitent;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    public Date getLastStatusDate() {
        return lastStatusDate;
    }

    public void setLastStatusDate(Date lastStatusDate) {
        this.lastStatusDate = lastStatusDate;
    }

    public String getHolders() {
        return holders;
    }

    public void setHolders(String holders) {
        this.holders = holders;
    }

    public CarData getCar() {
        return car;
    }

    public void setCar(CarData car) {
        this.car = car;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public List<FleetManager> getFleetManagerList() {
        return fleetManagerList;
    }

    public void setFleetManagerList(List<FleetManager> fleetManagerList) {
        this.fleetManagerList = fleetManagerList;
    }

    public Date getLastOperationDate() {
        return lastOperationDate;
    }

    public void setLastOperationDate(Date lastOperationDate) {
        this.lastOperationDate = lastOperationDate;
    }

    public LastTransaction getLastTransaction() {
        return lastTransaction;
    }

    public void setLastTransaction(LastTransaction lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public List<Limit> getOnlineLimits() {
        return onlineLimits;
    }

    public void setOnlineLimits(List<Limit> onlineLimits) {
        this.onlineLimits = onlineLimits;
    }

    public OnlineParams getOnlineParams() {
        return onlineParams;
    }

    public void setOnlineParams(OnlineParams onlineParams) {
        this.onlineParams = onlineParams;
    }

    public List<Limit> getOfflineLimits() {
        return offlineLimits;
    }

    public void setOfflineLimits(List<Limit> offlineLimits) {
        this.offlineLimits = offlineLimits;
    }

    public List<Limit> getOfflineRequestedLimits() {
        return offlineRequestedLimits;
    }

    public void setOfflineRequestedLimits(List<Limit> offlineRequestedLimits) {
        this.offlineRequestedLimits = offlineRequestedLimits;
    }

    public List<Limit> getBankLimits() {
        return bankLimits;
    }

    public void setBankLimits(List<Limit> bankLimits) {
        this.bankLimits = bankLimits;
    }

    public Limit getFinancialConstraint() {
        return financialConstraint;
    }

    public void setFinancialConstraint(Limit financialConstraint) {
        this.financialConstraint = financialConstraint;
    }

    public Limit getRequestedfinancialConstraint() {
        return requestedfinancialConstraint;
    }

    public void setRequestedfinancialConstraint(Limit requestedfinancialConstraint) {
        this.requestedfinancialConstraint = requestedfinancialConstraint;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getDuration() {
        return duration;
    }

    public void setDuration(Date duration) {
        this.duration = duration;
    }

    public boolean isUniversal() {
        return universal;
    }

    public void setUniversal(boolean universal) {
        this.universal = universal;
    }

    public String getUniversalCardHolderName() {
        return universalCardHolderName;
    }

    public void setUniversalCardHolderName(String universalCardHolderName) {
        this.universalCardHolderName = universalCardHolderName;
    }

    public Date getDateIn() {
        return dateIn;
    }

    public void setDateIn(Date dateIn) {
        this.dateIn = dateIn;
    }

    public boolean isBalanceBl() {
        return balanceBl;
    }

    public void setBalanceBl(boolean balanceBl) {
        this.balanceBl = balanceBl;
    }

    public int getBankStatusAccepted() {
        return bankStatusAccepted;
    }

    public void setBankStatusAccepted(int bankStatusAccepted) {
        this.bankStatusAccepted = bankStatusAccepted;
    }

    public String getBusinessCardNumber() {
        return businessCardNumber;
    }

    public void setBusinessCardNumber(String businessCardNumber) {
        this.businessCardNumber = businessCardNumber;
    }

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public ListType getListType() {
        return listType;
    }

    public void setListType(ListType listType) {
        this.listType = listType;
    }

    public Boolean getPhoneNumberCorrect() {
        return isPhoneNumberCorrect;
    }

    public void setPhoneNumberCorrect(Boolean phoneNumberCorrect) {
        isPhoneNumberCorrect = phoneNumberCorrect;
    }

    public boolean isLimitLoaded() {
        return isLimitLoaded;
    }

    public void setLimitLoaded(boolean limitLoaded) {
        isLimitLoaded = limitLoaded;
    }

    public String getIdCont() {
        return idCont;
    }

    public void setIdCont(String idCont) {
        this.idCont = idCont;
    }

    public boolean isVcCard() {
        return vcCard;
    }

    public void setVcCard(boolean vcCard) {
        this.vcCard = vcCard;
    }

    public AutomaticOperationPermissions getPermissions() {
        return permissions;
    }

    public void setPermissions(AutomaticOperationPermissions permissions) {
        this.permissions = permissions;
    }

    public boolean isHasMobileAppPassword() {
        return hasMobileAppPassword;
    }

    public void setHasMobileAppPassword(boolean hasMobileAppPassword) {
        this.hasMobileAppPassword = hasMobileAppPassword;
    }

    public boolean isMobileAppPasswordActive() {
        return isMobileAppPasswordActive;
    }

    public void setMobileAppPasswordActive(boolean mobileAppPasswordActive) {
        isMobileAppPasswordActive = mobileAppPasswordActive;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public boolean isHasPetrolPay() {
        return hasPetrolPay;
    }

    public void setHasPetrolPay(boolean hasPetrolPay) {
        this.hasPetrolPay = hasPetrolPay;
    }

    public int getIsPinResetable() {
        return isPinResetable;
    }

    public void setIsPinResetable(int isPinResetable) {
        this.isPinResetable = isPinResetable;
    }

    public List<FieldValue> getAdditionalFields() {
        return additionalFields;
    }

    public void setAdditionalFields(List<FieldValue> additionalFields) {
        this.additionalFields = additionalFields;
    }

    public CardViewFilter getViewFilterModel() {
        return viewFilterModel;
    }

    public void setViewFilterModel(CardViewFilter viewFilterModel) {
        this.viewFilterModel = viewFilterModel;
    }

    public boolean isEkActive() {
        return ekActive;
    }

    public void setEkActive(boolean ekActive) {
        this.ekActive = ekActive;
    }

    public boolean isPetrolPay() {
        return petrolPay;
    }

    public void setPetrolPay(boolean petrolPay) {
        this.petrolPay = petrolPay;
    }

    /**
     * True for codes 4, 11 and 12 (D, I, J). Example: onlineType 11 is online and also passes
     * isPetrol7, but fails isHandJ.
     */
    public boolean isOnline() {
        return onlineType == CardType.D.value || onlineType == CardType.I.value || onlineType == CardType.J.value;
    }

    /**
     * Codes 10, 11 and 12. The block, unblock and edit checks use it in the guard (!isPetrol7() ||
     * !isExpired()), so only these types are stopped by expiry.
     */
    boolean isPetrol7() {
        return onlineType == CardType.H.value || onlineType == CardType.I.value || onlineType == CardType.J.value;
    }

    /**
     * Codes 10 and 12; gates isPinResetable().
     */
    public boolean isHandJ() {
        return onlineType == CardType.H.value || onlineType == CardType.J.value;
    }

    /**
     * Null duration counts as not expired; the strict less-than means a duration equal to now to
     * the millisecond is not yet expired. Unlike isReallyExpired, it does not consult
     * isDataCorrect.
     */
    boolean isExpired() {
        return duration != null && duration.getTime() < new Date().getTime();
    }

    /**
     * Needs state IN_WORK (1), a block permission other than FORBID, and, for Petrol7 types, a
     * non-expired duration. Example: onlineType 10 with yesterday's duration gives false, while
     * onlineType 4 with the same duration still gives true.
     */
    public boolean canBeBlocked() {

        return stateId == CardState.IN_WORK.value &&
                permissions.getBlockPermission() != AutomaticOperationPermissions.PermissionLevel.FORBID &&
                (!isPetrol7() || !isExpired());

    }

    /**
     * Since && binds tighter than ||, state 2 returns true on its own without reading permissions
     * or expiry; state 3 also needs an unblock permission other than FORBID and, for Petrol7
     * types, a non-expired duration.
     */
    public boolean canBeUnblocked() {
        return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value ||
                stateId == CardState.BLOCKED_BECAUSE_OF_LOST.value &&
                        permissions.getUnblockPermission() != AutomaticOperationPermissions.PermissionLevel.FORBID
                        && (!isPetrol7() || !isExpired());
    }

    /**
     * States 2, 5 and -1, with no permission or expiry check.
     */
    public boolean canBeArchived() {
        return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value ||
                stateId == CardState.BLOCKED_BECAUSE_OF_BLOCKED.value ||
                stateId == CardState.IN_BLOCK_PROCESS.value;
    }

    /**
     * States 1 and -2.
     */
    public boolean canBePostponed() {
        return stateId == CardState.IN_WORK.value ||
                stateId == CardState.IN_UNBLOCK_PROCESS.value;
    }

    /**
     * The two negative transitional codes, -1 and -2.
     */
    public boolean cardInProcessStatus() {
        return stateId == CardState.IN_BLOCK_PROCESS.value ||
                stateId == CardState.IN_UNBLOCK_PROCESS.value;
    }

    /**
     * Null gives false. Date.equals compares exact millisecond values, so only a duration
     * identical to one of the two fixed dates parsed by DateUtils is rejected.
     */
    public boolean isDataCorrect() {
        if (duration == null) return false;

        return !duration.equals(DateUtils.INSTANCE.parseDate("1900-01-01"))
                && !duration.equals(DateUtils.INSTANCE.parseDate("1900-07-01"));
    }

    /**
     * Compares idEmitent with a fixed emitter id; throws NullPointerException when idEmitent is
     * null.
     */
    public boolean isNKAlliance(){
        return idEmitent.equals("50298");
    }

    /**
     * All three must hold; short-circuiting means idEmitent is read only for cards with a valid,
     * past duration, so a null idEmitent throws only then.
     */
    public boolean isReallyExpired() {
        return isDataCorrect() && isExpired() && !isNKAlliance();
    }

    public boolean isPinResetable() {
        if (isHandJ()) {
            return isPinResetable == 1;
        } else return false;
    }

    /**
     * Passes when the card is neither blocked nor returned, is not an expired Petrol7 card, and
     * the sum-limit permission code is nonzero.
     */
    public boolean isSumLimitEditAvailable() {
        return !isCardBlockedOrReturned()
                && (!isPetrol7() || !isExpired())
                && permissions.getUdukSumLimitPermission().permission != 0;
    }

    /**
     * Same gate as the sum-limit check, but reads the service permission code instead.
     */
    public boolean isEvdeNiaEditAvailable() {
        return !isCardBlockedOrReturned()
                && (!isPetrol7() || !isExpired())
                && permissions.getUdukSrvPermission().permission != 0;
    }

    /**
     * Same gate as the other edit checks with no permission lookup, so permissions may be null
     * here.
     */
    public boolean isBankLimitsEditAvailable() {
        return !isCardBlockedOrReturned()
                && (!isPetrol7() || !isExpired());
    }

    /**
     * Same gate again, reading the purse-balance permission code.
     */
    public boolean isEkEditAvailable() {
        return !isCardBlockedOrReturned()
                && (!isPetrol7() || !isExpired())
                && permissions.getPurseBalancePermission().permission != 0;
    }

    /**
     * Joins the type-dependent blocked test with returned states 100 and 101; all four edit checks
     * start from it.
     */
    public boolean isCardBlockedOrReturned() {
        return isCardBlocked() || isCardReturned();
    }

    /**
     * For J cards (code 12) only states 3 and 6 count as blocked; other types also count 2, 5 and
     * 7. Example: a J card in state 2 is not blocked here, so its edit checks can still pass.
     */
    public boolean isCardBlocked() {
        if (onlineType == CardType.J.value) {
            return stateId == CardState.BLOCKED_BECAUSE_OF_LOST.value || stateId == CardState.STOPPED.value;
        } else {
            return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value || stateId == CardState.BLOCKED_BECAUSE_OF_LOST.value
                    || stateId == CardState.BLOCKED_BECAUSE_OF_BLOCKED.value || stateId == CardState.STOPPED.value
                    || stateId == CardState.BLOCKED_BECAUSE_FIRM_IN_BLACK_LIST.value;
        }
    }

    /**
     * RECYCLED shares RETURNED's title but is a separate code, so both are listed.
     */
    public boolean isCardReturned(){
        return stateId == CardState.RETURNED.value || stateId == CardState.RECYCLED.value;
    }

    /**
     * Ignores onlineType, unlike isCardBlocked, and also counts NOT_ISSUED (4); the result is
     * autoboxed from a boolean, so it is never null.
     */
    public Boolean isSomehowBlocked() {
        return stateId == CardState.BLOCKED_BECAUSE_OF_CARD_IN_BLACK_LIST.value || stateId == CardState.BLOCKED_BECAUSE_OF_LOST.value
                || stateId == CardState.NOT_ISSUED.value || stateId == CardState.BLOCKED_BECAUSE_OF_BLOCKED.value
                || stateId == CardState.STOPPED.value || stateId == CardState.BLOCKED_BECAUSE_FIRM_IN_BLACK_LIST.value;
    }
}
