/*
 * Holds one car as read from JSON: its registration text, model, tank and consumption figures, and
 * the linked department, employee, cards and fleet managers. It also holds the state of fines
 * monitoring, fine auto-payment and parking, with their change times. Each getter returns its
 * field and each setter replaces it, with no checks and no link between fields. Turning parking
 * off, for example, does not touch parkingLimit or isCarParkingChanges. Because the class is
 * Serializable, Java serialization also writes the nested objects, and these must then be
 * serializable too.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so Gson creates the object with every field at
 * its default and then fills only the keys that are present.
 */
public class CarData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("number")
    private String number;
    @SerializedName("modelId")
    private String modelId;
    /**
     * Stored as an int, not a boolean, so any numeric value the JSON sends is kept. A missing key
     * leaves 0.
     */
    @SerializedName("isCargo")
    private int isCargo;
    /**
     * BigDecimal keeps the decimal amounts exactly as parsed from the JSON text. A missing key
     * leaves these fields null.
     */
    @SerializedName("volumeTank")
    private BigDecimal volumeTank;
    @SerializedName("fuelConsumption")
    private BigDecimal fuelConsumption;
    @SerializedName("carDescription")
    private String carDescription;
    @SerializedName("serial")
    private String serial;
    @SerializedName("carSerial")
    private String carSerial;
    @SerializedName("centerCosts")
    private String centerCosts;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("modelName")
    private String modelName;
    /**
     * Nested objects and lists stay null, not empty, when the JSON omits them, so callers that
     * iterate cards or fleetManagerList must check for null first.
     */
    @SerializedName("department")
    private Department department;
    @SerializedName("employee")
    private Employee employee;
    @SerializedName("cards")
    private List<CardData> cards;
    @SerializedName("fleetManagerList")
    private List<FleetManager> fleetManagerList;
    /**
     * carNumber, carRegion, number and actualCarNumber are separate fields. Setting one never
     * updates the others.
     */
    @SerializedName("carNumber")
    private String carNumber;
    @SerializedName("carRegion")
    private String carRegion;
    /**
     * Dates are parsed with whatever date format the Gson instance is configured with. A missing
     * key leaves null.
     */
    @SerializedName("ts")
    private Date ts;
    @SerializedName("sts")
    private String sts;

    /**
     * The monitoring flag and the times it was last switched on, off and changed are separate
     * fields. setFinesMonitoringOn does not update any of the dates.
     */
    @SerializedName("isFinesMonitoringOn")
    private boolean isFinesMonitoringOn;
    @SerializedName("lastFinesMonitoringOn")
    private Date lastFinesMonitoringOn;
    @SerializedName("lastFinesMonitoringOff")
    private Date lastFinesMonitoringOff;
    @SerializedName("lastMonitoringChanges")
    private Date lastMonitoringChanges;

    /**
     * Primitive booleans read false when the key is absent, so an absent key cannot be told apart
     * from an explicit false.
     */
    @SerializedName("isFinesAutoPayOn")
    private boolean isFinesAutoPayOn;
    @SerializedName("lastAutoPayChanges")
    private Date lastAutoPayChanges;
    /**
     * The driver-payment flag has its own timestamp. setPaymentByDriver does not set
     * paymentByDriverTs, so both must be set to keep them in step.
     */
    @SerializedName("paymentByDriver")
    private boolean paymentByDriver;
    @SerializedName("paymentByDriverTs")
    private Date paymentByDriverTs;

    /**
     * Stored as given, with no format check on the e-mail or the phone.
     */
    @SerializedName("eMailCar")
    private String eMailCar;
    @SerializedName("phoneCar")
    private String phoneCar;
    /**
     * Nothing in this class ties unpaidFineId to unpaidFinesCount. Each is set and read on its
     * own.
     */
    @SerializedName("unpaidFinesCount")
    private int unpaidFinesCount;
    @SerializedName("unpaidFineId")
    private String unpaidFineId;

    /**
     * The parking flag, its overall limit and the current limit. This class does not bound the
     * current limit against parkingLimit.
     */
    @SerializedName("parking")
    private boolean parking;
    @SerializedName("parkingLimit")
    private BigDecimal parkingLimit;
    @SerializedName("parkingCurrentLimit")
    private BigDecimal parkingCurrentLimit;

    @SerializedName("isCarParkingChanges")
    private Date isCarParkingChanges;

    /**
     * These past-use flags are kept apart from the current parking and isFinesMonitoringOn states,
     * so a car can have parking false and hasParkingInPast true.
     */
    @SerializedName("hasParkingInPast")
    private boolean hasParkingInPast;
    @SerializedName("hasMonitoringInPast")
    private boolean hasMonitoringInPast;

    @SerializedName("listType")
    private ListType listType;
    @SerializedName("actualCarNumber")
    private String actualCarNumber;

    /**
     * This id, modelId and cardId are kept as strings, so they are compared and sent as text, e.g.
     * "0012" keeps its leading zeros.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getIsCargo() {
        return isCargo;
    }

    public void setIsCargo(int isCargo) {
        this.isCargo = isCargo;
    }

    public BigDecimal getVolumeTank() {
        return volumeTank;
    }

    public void setVolumeTank(BigDecimal volumeTank) {
        this.volumeTank = volumeTank;
    }

    public BigDecimal getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(BigDecimal fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public void setCarDescription(String carDescription) {
        this.carDescription = carDescription;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCarSerial() {
        return carSerial;
    }

    public void setCarSerial(String carSerial) {
        this.carSerial = carSerial;
    }

    public String getCenterCosts() {
        return centerCosts;
    }

    public void setCenterCosts(String centerCosts) {
        this.centerCosts = centerCosts;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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

    /**
     * Returns the stored list itself, so adding or removing cards through it changes this car's
     * list. The Date getters likewise hand out the mutable Date objects.
     */
    public List<CardData> getCards() {
        return cards;
    }

    public void setCards(List<CardData> cards) {
        this.cards = cards;
    }

    public List<FleetManager> getFleetManagerList() {
        return fleetManagerList;
    }

    public void setFleetManagerList(List<FleetManager> fleetManagerList) {
        this.fleetManagerList = fleetManagerList;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarRegion() {
        return carRegion;
    }

    public void setCarRegion(String carRegion) {
        this.carRegion = carRegion;
    }

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public boolean isFinesMonitoringOn() {
        return isFinesMonitoringOn;
    }

    public void setFinesMonitoringOn(boolean finesMonitoringOn) {
        isFinesMonitoringOn = finesMonitoringOn;
    }

    public Date getLastFinesMonitoringOn() {
        return lastFinesMonitoringOn;
    }

    public void setLastFinesMonitoringOn(Date lastFinesMonitoringOn) {
        this.lastFinesMonitoringOn = lastFinesMonitoringOn;
    }

    public Date getLastFinesMonitoringOff() {
        return lastFinesMonitoringOff;
    }

    public void setLastFinesMonitoringOff(Date lastFinesMonitoringOff) {
        this.lastFinesMonitoringOff = lastFinesMonitoringOff;
    }

    public Date getLastMonitoringChanges() {
        return lastMonitoringChanges;
    }

    public void setLastMonitoringChanges(Date lastMonitoringChanges) {
        this.lastMonitoringChanges = lastMonitoringChanges;
    }

    public boolean isFinesAutoPayOn() {
        return isFinesAutoPayOn;
    }

    public void setFinesAutoPayOn(boolean finesAutoPayOn) {
        isFinesAutoPayOn = finesAutoPayOn;
    }

    public Date getLastAutoPayChanges() {
        return lastAutoPayChanges;
    }

    public void setLastAutoPayChanges(Date lastAutoPayChanges) {
        this.lastAutoPayChanges = lastAutoPayChanges;
    }

    public boolean isPaymentByDriver() {
        return paymentByDriver;
    }

    public void setPaymentByDriver(boolean paymentByDriver) {
        this.paymentByDriver = paymentByDriver;
    }

    public Date getPaymentByDriverTs() {
        return paymentByDriverTs;
    }

    public void setPaymentByDriverTs(Date paymentByDriverTs) {
        this.paymentByDriverTs = paymentByDriverTs;
    }

    public String geteMailCar() {
        return eMailCar;
    }

    public void seteMailCar(String eMailCar) {
        this.eMailCar = eMailCar;
    }

    public String getPhoneCar() {
        return phoneCar;
    }

    public void setPhoneCar(String phoneCar) {
        this.phoneCar = phoneCar;
    }

    public int getUnpaidFinesCount() {
        return unpaidFinesCount;
    }

    public void setUnpaidFinesCount(int unpaidFinesCount) {
        this.unpaidFinesCount = unpaidFinesCount;
    }

    public String getUnpaidFineId() {
        return unpaidFineId;
    }

    public void setUnpaidFineId(String unpaidFineId) {
        this.unpaidFineId = unpaidFineId;
    }

    public boolean isParking() {
        return parking;
    }

    public void setParking(boolean parking) {
        this.parking = parking;
    }

    /**
     * Returns the stored BigDecimal. BigDecimal is immutable, so unlike the Date values, callers
     * cannot change the limit through it.
     */
    public BigDecimal getParkingLimit() {
        return parkingLimit;
    }

    public void setParkingLimit(BigDecimal parkingLimit) {
        this.parkingLimit = parkingLimit;
    }

    public BigDecimal getParkingCurrentLimit() {
        return parkingCurrentLimit;
    }

    /**
     * Stores the argument as parkingCurrentLimit. Passing null clears the limit.
     */
    public void setParkingCurrentLimit(BigDecimal parkinCurrentLimit) {
        this.parkingCurrentLimit = parkinCurrentLimit;
    }

    public Date getIsCarParkingChanges() {
        return isCarParkingChanges;
    }

    public void setIsCarParkingChanges(Date isCarParkingChanges) {
        this.isCarParkingChanges = isCarParkingChanges;
    }

    public boolean isHasParkingInPast() {
        return hasParkingInPast;
    }

    public void setHasParkingInPast(boolean hasParkingInPast) {
        this.hasParkingInPast = hasParkingInPast;
    }

    public boolean isHasMonitoringInPast() {
        return hasMonitoringInPast;
    }

    public void setHasMonitoringInPast(boolean hasMonitoringInPast) {
        this.hasMonitoringInPast = hasMonitoringInPast;
    }

    public ListType getListType() {
        return listType;
    }

    public void setListType(ListType listType) {
        this.listType = listType;
    }

    public String getActualCarNumber() {
        return actualCarNumber;
    }

    public void setActualCarNumber(String actualCarNumber) {
        this.actualCarNumber = actualCarNumber;
    }
}
