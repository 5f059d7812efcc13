/*
 * Holds one transaction record that Gson fills from JSON, with each @SerializedName key mapped
 * onto a private field and plain getters and setters for all of them. Most getters return the
 * stored value as is. getProductName turns null into an empty string, and getDate parses the raw
 * date text on every call through a chain of fallback patterns. equals and hashCode cover the
 * whole field set, and the static DIFF_CALLBACK builds on them: a RecyclerView list adapter pairs
 * rows by idTrans and redraws a row when any field differs.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import j$.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.evdenia.mobileapp.manager.data.entity.TransactionWarning;

public class Transaction implements Serializable {

    /**
     * A fixed set of product categories. The productType field itself keeps the raw String from
     * JSON, so matching it against these constants needs a string comparison such as one against
     * name().
     */
    public enum ProductType {
        SERVICE, FUEL, VISA, FINES, PARKING
    }

    /**
     * A shared DiffUtil callback. DiffUtil first calls areItemsTheSame to pair old rows with new
     * ones, then calls areContentsTheSame on each pair to decide whether that row must be rebound.
     */
    public static final DiffUtil.ItemCallback<Transaction> DIFF_CALLBACK
            = new DiffUtil.ItemCallback<Transaction>() {
        @Override
        public boolean areItemsTheSame(@NonNull Transaction oldItem, @NonNull Transaction newItem) {
            // Identity rests on idTrans alone. The old item's idTrans must be non-null or this
            // throws NullPointerException, while a null idTrans on the new item just yields false.
            return oldItem.idTrans.equals(newItem.idTrans);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Transaction oldItem, @NonNull Transaction newItem) {
            // Delegates to the full-field equals below, so a change in any field, even one not
            // shown on screen, marks the row as changed. BigDecimal fields compare scale too, so
            // an amount of 1.0 against 1.00 counts as a change.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Boxed so it can stay null when no card number is set; equals and hashCode treat null as an
     * ordinary value.
     */
    private Long cardNum;

    /**
     * equals compares this list element by element, so the result depends on TransactionWarning's
     * own equals.
     */
    private List<TransactionWarning> transactionWarnings;

    @SerializedName("idTrans")
    private String idTrans;

    @SerializedName("idServTrans")
    private String idServTrans;

    /**
     * Raw timestamp text as received. It becomes a Date only inside getDateWithNoTimezone, and
     * equals compares this text, not the parsed instant, so two spellings of the same moment
     * differ.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("dateRec")
    private Date dateRec;

    @SerializedName("grafNum")
    private long grafNum;

    @SerializedName("ownerCard")
    private String ownerCard;

    @SerializedName("typeName")
    private String typeName;

    @SerializedName("productType")
    private String productType;

    @SerializedName("serviceName")
    private String serviceName;

    /**
     * amount, price and summa are BigDecimal, which keeps the decimal digits exactly as sent
     * instead of rounding them to binary floating point.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("unitName")
    private String unitName;

    @SerializedName("linkedTransactions")
    private List<LinkedTransactions> linkedTransactions;

    @SerializedName("price")
    private BigDecimal price;

    @SerializedName("summa")
    private BigDecimal summa;

    @SerializedName("currency")
    private String currency;

    @SerializedName("kurs")
    private float kurs;

    @SerializedName("discount")
    private float discount;

    @SerializedName("idEmit")
    private long idEmit;

    @SerializedName("idLocal")
    private long idLocal;

    @SerializedName("idPos")
    private String idPos;

    @SerializedName("posBrand")
    private String posBrand;

    @SerializedName("posTown")
    private String posTown;

    @SerializedName("posAddress")
    private String posAddress;

    @SerializedName("regionName")
    private String regionName;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * The JSON key is "suspicious" while the field is isSuspicious, and the accessor pair is
     * isSuspicious() and setSuspicious.
     */
    @SerializedName("suspicious")
    private boolean isSuspicious;

    @SerializedName("carNumber")
    private String carNumber;

    @SerializedName("departmentName")
    private String departmentName;

    @SerializedName("productName")
    private String productName;

    @SerializedName("posName")
    private String posName;

    @SerializedName("dbPosName")
    private String dbPosName;

    @SerializedName("bankTrn")
    private boolean bankTrn;

    /**
     * Boxed, so an absent value stays null instead of 0. Callers that unbox it, or transType, must
     * check for null first or get a NullPointerException.
     */
    @SerializedName("ucHoldState")
    private Integer ucHoldState;

    @SerializedName("mid")
    private String mid;

    @SerializedName("air")
    private String air;

    @SerializedName("idBrand")
    private long idBrand;

    @SerializedName("clientName")
    private String clientName;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("contract")
    private String contract;

    @SerializedName("serviceId")
    private long serviceId;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("model")
    private String model;

    @SerializedName("serial")
    private String serial;

    @SerializedName("carSerial")
    private String carSerial;

    @SerializedName("cntrCosts")
    private String cntrCosts;

    @SerializedName("carDesc")
    private String carDesc;

    @SerializedName("mccDescription")
    private String mccDescription;

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("charging")
    private boolean charging;

    @SerializedName("transType")
    private Integer transType;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("pan")
    private String pan;

    public Integer getTransType() {
        return transType;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public Long getCardNum() {
        return cardNum;
    }

    public void setCardNum(Long cardNum) {
        this.cardNum = cardNum;
    }

    public List<TransactionWarning> getTransactionWarnings() {
        return transactionWarnings;
    }

    public void setTransactionWarnings(List<TransactionWarning> transactionWarnings) {
        this.transactionWarnings = transactionWarnings;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String type) {
        this.productType = type;
    }

    /**
     * Gives the same result as getDateWithNoTimezone. Each call parses the string again and may
     * build a new Date.
     */
    public Date getDate() {
        return getDateWithNoTimezone();
    }

    /**
     * Tries three patterns in turn and falls back to the current time. Each call builds fresh
     * SimpleDateFormat objects, so no formatter is shared between callers.
     * DateFormat.parse(String) reads from the start and ignores trailing text, and the later steps
     * rely on that.
     */
    public Date getDateWithNoTimezone() {
        Date date;
        try {
            // Full timestamp with a numeric offset after the seconds, such as one ending in
            // "+0300". The offset moves the result to that exact instant instead of the device
            // zone.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this.date);
        } catch (Exception e) {
            try {
                // Cuts the last three characters, then reads date and time in the device's default
                // zone. For text ending in "+03:00" the cut leaves "+03" after the seconds, which
                // parse ignores, so the clock time is taken as local with no shift. Text shorter
                // than three characters makes substring throw, which drops to the next step.
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.date.substring(0, this.date.length() - 3));
            } catch (Exception exc) {
                try {
                    // Reads only the first ten characters as a calendar date, which gives local
                    // midnight of that day. Shorter text throws StringIndexOutOfBoundsException,
                    // which is caught below.
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(this.date.substring(0, 10));
                } catch (Exception exc1) {
                    // Also reached when date is null, because every parse or substring call above
                    // then throws. A missing date therefore shows as the current moment, and that
                    // moment differs on each call.
                    date = new Date();
                }
            }
        }
        return date;
    }

    public Date getDateRec() {
        return dateRec;
    }

    public long getGrafNum() {
        return grafNum;
    }

    public String getOwnerCard() {
        return ownerCard;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getSumma() {
        return summa;
    }

    public String getCurrency() {
        return currency;
    }

    public float getKurs() {
        return kurs;
    }

    public float getDiscount() {
        return discount;
    }

    public long getIdEmit() {
        return idEmit;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public String getIdPos() {
        return idPos;
    }

    public String getRegionName() {
        return regionName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isSuspicious() {
        return isSuspicious;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * The only getter that substitutes a default: null becomes an empty string, so callers can put
     * the result straight into text. equals still compares the raw field, so a null name and ""
     * make two transactions unequal even though this getter returns the same value for both.
     */
    public String getProductName() {
        return productName != null ? productName : "";
    }

    public String getPosName() {
        return posName;
    }

    public String getDbPosName() {
        return dbPosName;
    }

    public boolean isBankTrn() {
        return bankTrn;
    }

    public Integer getUcHoldState() {
        return ucHoldState;
    }

    public String getMid() {
        return mid;
    }

    public String getAir() {
        return air;
    }

    public String getIdTrans() {
        return idTrans;
    }

    public String getIdServTrans() {
        return idServTrans;
    }

    public long getIdBrand() {
        return idBrand;
    }

    public String getPosBrand() {
        return posBrand;
    }

    public String getPosTown() {
        return posTown;
    }

    public String getPosAddress() {
        return posAddress;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getContract() {
        return contract;
    }

    public long getServiceId() {
        return serviceId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public String getCarSerial() {
        return carSerial;
    }

    public String getCntrCosts() {
        return cntrCosts;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public String getMccDescription() {
        return mccDescription;
    }

    public List<LinkedTransactions> getLinkedTransactions() {
        return linkedTransactions;
    }

    public void setIdTrans(String idTrans) {
        this.idTrans = idTrans;
    }

    public void setIdServTrans(String idServTrans) {
        this.idServTrans = idServTrans;
    }

    /**
     * Stores the text unchecked. A malformed value is accepted here and only falls back to the
     * current time when getDate reads it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDateRec(Date dateRec) {
        this.dateRec = dateRec;
    }

    public void setGrafNum(long grafNum) {
        this.grafNum = grafNum;
    }

    public void setOwnerCard(String ownerCard) {
        this.ownerCard = ownerCard;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setLinkedTransactions(List<LinkedTransactions> linkedTransactions) {
        this.linkedTransactions = linkedTransactions;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSumma(BigDecimal summa) {
        this.summa = summa;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setKurs(float kurs) {
        this.kurs = kurs;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setIdEmit(long idEmit) {
        this.idEmit = idEmit;
    }

    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    public void setIdPos(String idPos) {
        this.idPos = idPos;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSuspicious(boolean suspicious) {
        isSuspicious = suspicious;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setDbPosName(String dbPosName) {
        this.dbPosName = dbPosName;
    }

    public void setBankTrn(boolean bankTrn) {
        this.bankTrn = bankTrn;
    }

    public void setUcHoldState(Integer ucHoldState) {
        this.ucHoldState = ucHoldState;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setIdBrand(long idBrand) {
        this.idBrand = idBrand;
    }

    public void setPosBrand(String posBrand) {
        this.posBrand = posBrand;
    }

    public void setPosTown(String posTown) {
        this.posTown = posTown;
    }

    public void setPosAddress(String posAddress) {
        this.posAddress = posAddress;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setCarSerial(String carSerial) {
        this.carSerial = carSerial;
    }

    public void setCntrCosts(String cntrCosts) {
        this.cntrCosts = cntrCosts;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public void setMccDescription(String mccDescription) {
        this.mccDescription = mccDescription;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    @Override
    public boolean equals(Object o) {
        // Returns early for the same instance. The getClass() check, rather than instanceof, means
        // an instance of a subclass never equals a plain Transaction.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        // Primitive fields compare first. Longs, ints and booleans use ==, while floats and
        // doubles use Float.compare and Double.compare, under which NaN equals NaN and 0.0 differs
        // from -0.0, matching their boxed hashes. Reference fields follow through null-safe
        // Objects.equals. Lists compare element by element, and Employee, TransactionWarning and
        // LinkedTransactions values rely on their own equals.
        return grafNum == that.grafNum &&
                Float.compare(that.kurs, kurs) == 0 &&
                Float.compare(that.discount, discount) == 0 &&
                idEmit == that.idEmit &&
                idLocal == that.idLocal &&
                Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                isSuspicious == that.isSuspicious &&
                charging == that.charging &&
                bankTrn == that.bankTrn &&
                idBrand == that.idBrand &&
                serviceId == that.serviceId &&
                typeId == that.typeId &&
                Objects.equals(cardNum, that.cardNum) &&
                Objects.equals(transactionWarnings, that.transactionWarnings) &&
                Objects.equals(idTrans, that.idTrans) &&
                Objects.equals(idServTrans, that.idServTrans) &&
                Objects.equals(date, that.date) &&
                Objects.equals(dateRec, that.dateRec) &&
                Objects.equals(ownerCard, that.ownerCard) &&
                Objects.equals(typeName, that.typeName) &&
                Objects.equals(productType, that.productType) &&
                Objects.equals(serviceName, that.serviceName) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(unitName, that.unitName) &&
                Objects.equals(linkedTransactions, that.linkedTransactions) &&
                Objects.equals(price, that.price) &&
                Objects.equals(summa, that.summa) &&
                Objects.equals(currency, that.currency) &&
                Objects.equals(idPos, that.idPos) &&
                Objects.equals(regionName, that.regionName) &&
                Objects.equals(carNumber, that.carNumber) &&
                Objects.equals(departmentName, that.departmentName) &&
                Objects.equals(productName, that.productName) &&
                Objects.equals(posName, that.posName) &&
                Objects.equals(dbPosName, that.dbPosName) &&
                Objects.equals(ucHoldState, that.ucHoldState) &&
                Objects.equals(mid, that.mid) &&
                Objects.equals(air, that.air) &&
                Objects.equals(posBrand, that.posBrand) &&
                Objects.equals(posTown, that.posTown) &&
                Objects.equals(posAddress, that.posAddress) &&
                Objects.equals(clientName, that.clientName) &&
                Objects.equals(clientId, that.clientId) &&
                Objects.equals(contract, that.contract) &&
                Objects.equals(model, that.model) &&
                Objects.equals(serial, that.serial) &&
                Objects.equals(carSerial, that.carSerial) &&
                Objects.equals(cntrCosts, that.cntrCosts) &&
                Objects.equals(carDesc, that.carDesc) &&
                Objects.equals(mccDescription, that.mccDescription) &&
                Objects.equals(employee, that.employee) &&
                Objects.equals(transType, that.transType) &&
                Objects.equals(orderId, that.orderId) &&
                Objects.equals(pan, that.pan);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, except charging. Leaving one out keeps the
        // contract, because objects equal on every field are also equal on any subset. Primitives
        // are boxed here, so the Float and Double hashes agree with the compare calls in equals.
        return Objects.hash(cardNum, transactionWarnings, idTrans, idServTrans, date, dateRec,
                grafNum, ownerCard, typeName, productType, serviceName, amount, unitName,
                linkedTransactions, price, summa, currency, kurs, discount, idEmit, idLocal,
                idPos, regionName, latitude, longitude, isSuspicious, carNumber, departmentName,
                productName, posName, dbPosName, bankTrn, ucHoldState, mid, air, idBrand,
                posBrand, posTown, posAddress, clientName, clientId, contract, serviceId,
                typeId, model, serial, carSerial, cntrCosts, carDesc, mccDescription, employee,
                transType, orderId, pan);
    }
}
