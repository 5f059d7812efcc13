/*
 * Models one order as delivered in JSON, where SerializedName gives Gson the key for each field
 * and plain getters and setters wrap the fields. Beyond storage, it resolves its point ids into
 * full Point objects from the list that MapInstance holds. It also turns the numeric stateId into
 * a Russian status label through the nested PetrolPayOrderState enum, and measures time to expiry
 * or since processing at whole-second precision. Equality and hashing rest on id alone, so two
 * orders with the same id, or both without one, count as the same in lists and hash collections.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.evdenia.mobileapp.driver.data.entity.Point;
import ru.evdenia.mobileapp.driver.main.map.MapInstance;
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.OrderService;
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction;
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderCancelSentStateNew;
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType;
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayError;

/**
 * Declared Serializable, so Java serialization writes every non-transient field; any non-null
 * field whose type is not serializable makes writing fail with NotSerializableException.
 */
public class Order implements Serializable  {

    @SerializedName("id")
    private String id;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("phoneNumber")
    String phoneNumber;
    /**
     * Start time for getMillisToCompleted; while it is null, that method returns -1.
     */
    @SerializedName("processingDate")
    Date processingDate;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    //поле для полных данных о точке
    private Point point;

    /**
     * A lone point id kept apart from points; setPointsFullDataById reads only the points list,
     * never this field.
     */
    @SerializedName("idPoint")
    private String idPoint;

    @SerializedName("service")
    private OrderService service;

    //поле для хранения полных данных о точке
    @SerializedName("pointListFullData")
    private List<Point> pointListFullData;


    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("volume")
    private BigDecimal volume;

    @SerializedName("state")
    private String state;

    @SerializedName("requestState")
    private String requestState;

    /**
     * Numeric state that getStateById decodes through the PetrolPayOrderState ids 0 to 6; left
     * unset it stays 0 and therefore reads as IN_PROCESS.
     */
    @SerializedName("stateId")
    int stateId;

    @SerializedName("stateDate")
    Date stateDate;


    /**
     * Bound to the createDate key, while dateCreate below is bound to its own key; they are
     * separate fields and nothing here copies one into the other.
     */
    @SerializedName("createDate")
    private Date createDate;

    @SerializedName("dateCreate")
    private Date dateCreate;

    /**
     * Distinct from expirationDate; getMillisToExpire reads only expirationDate, so setting this
     * one leaves the countdown unchanged.
     */
    @SerializedName("expireDate")
    Date expireDate;
    private Boolean isPrepared;
    @SerializedName("trnGuid")
    private String trnGuid;
    @SerializedName("region")
    private String region;
    @SerializedName("pinAlreadyResent")
    boolean pinAlreadyResent;
    @SerializedName("city")
    String city;

    /**
     * Point ids; setPointsFullDataById turns them into Point objects, and setPointIdList rebuilds
     * them from pointListFullData.
     */
    @SerializedName("points")
    private List<String> points;
    @SerializedName("coordinates")
    private Map<String, Double> coordinates;
    @SerializedName("processed")
    private boolean processed;
    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("extReason")
    private String extReason;

    /**
     * The only date getMillisToExpire uses; while it is null, that method returns -1.
     */
    @SerializedName("expirationDate")
    private Date expirationDate;

    @SerializedName("serviceState")
    private OrderServiceState serviceState;


    @SerializedName("expirationTime")
    long expirationTime;



    @SerializedName("quantity")
    private BigDecimal quantity;

    private Transaction transaction;

    private List<Transaction> transactions;

    @SerializedName("orderType")
    private OrderType orderType;

    @SerializedName("gasColumn")
    private GasColumn gasColumn;

    @SerializedName("track2")
    private String track2;

    @SerializedName("finalAmount")
    private BigDecimal finalAmount;

    @SerializedName("finalQuantity")
    private BigDecimal finalQuantity;

    @SerializedName("error")
    private PPayError error;

    /**
     * Typed with the imported OrderCancelSentStateNew, not with the nested OrderCancelSentState
     * enum at the end of this class.
     */
    private OrderCancelSentStateNew cancelSent;


    private Boolean prepareResult;

    /**
     * Partial copy that takes only id, cardNumber and pointListFullData; every other field keeps
     * its default. The list reference is shared, so addPointListFullData on either order adds to
     * both while that list is non-null. Because equals compares id only, the copy equals its
     * source.
     */
    public Order(Order order) {
        this.id = order.id;
        this.cardNumber = order.cardNumber;
        this.pointListFullData = order.pointListFullData;
    }

    /**
     * No-argument form, so Gson can build an instance before filling its fields; everything starts
     * null, zero or false.
     */
    public Order() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNum) {
        this.cardNumber = cardNum;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(Date processingDate) {
        this.processingDate = processingDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public OrderService getService() {
        return service;
    }

    public void setService(OrderService service) {
        this.service = service;
    }

    public List<Point> getPointListFullData() {
        return pointListFullData;
    }

    public void setPointListFullData(List<Point> pointListFullData) {
        this.pointListFullData = pointListFullData;
    }

    /**
     * Creates the list on first use, so a fresh order needs no setup; duplicates are not filtered.
     */
    public void addPointListFullData(Point point) {
        if (pointListFullData == null) pointListFullData = new ArrayList<>();
        pointListFullData.add(point);
    }

    /**
     * Replaces pointListFullData with the loaded Points whose ids appear in points, kept in the
     * order of points. The current list is left untouched when MapInstance has no list yet or when
     * no id matches. Example: points [a, b, c] and a loaded list holding only c and a gives [a,
     * c].
     */
    public void setPointsFullDataById() {
        List<Point> allPoints = MapInstance.get().getAllPointsPP();
        if (allPoints == null) return;
        List<Point> currentPoints = new ArrayList<>();
        // One probe object is reused for every id; indexOf only compares against it and keeps no
        // reference, so changing its id each round has no lasting effect.
        Point row = new Point();

        // points must be non-null here; a null list throws NullPointerException, and this happens
        // only after the MapInstance check has passed.
        for (String idPoint : points) {
            row.setId(idPoint);
            // A match depends on Point.equals treating this id-only probe as equal to a loaded
            // Point; indexOf returns the first such match, or -1.
            int index = allPoints.indexOf(row);
            if (index != -1) {
                currentPoints.add(allPoints.get(index));
            }
        }
        // Keeps any earlier pointListFullData rather than setting an empty list when no id
        // matched.
        if (currentPoints.size() == 0) return;
        setPointListFullData(currentPoints);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public OrderServiceState getServiceState() {
        return serviceState;
    }

    public void setServiceState(OrderServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * The label comes only from stateId through PetrolPayOrderState; the state and requestState
     * strings are not consulted.
     */
    public String getStateById() {
        return PetrolPayOrderState.getRequestStateById(this.stateId);
    }

    public Date getStateDate() {
        return stateDate;
    }

    public void setStateDate(Date stateDate) {
        this.stateDate = stateDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(Date dateCreate) {
        this.dateCreate = dateCreate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getTrnGuid() {
        return trnGuid;
    }

    public void setTrnGuid(String trnGuid) {
        this.trnGuid = trnGuid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isPinAlreadyResent() {
        return pinAlreadyResent;
    }

    public void setPinAlreadyResent(boolean pinAlreadyResent) {
        this.pinAlreadyResent = pinAlreadyResent;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }

    /**
     * Rebuilds points from the ids in pointListFullData, in the same order. An empty list leaves
     * points as it was, since the assignment sits inside the loop; a null list throws
     * NullPointerException.
     */
    public void setPointIdList() {
        List<String> pointIdList = new ArrayList<>();
        for (Point point : this.pointListFullData) {
            pointIdList.add(point.getId());
            this.points = pointIdList;
        }
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getRequestState() {
        return requestState;
    }

    public void setRequestState(String requestState) {
        this.requestState = requestState;
    }

    public Map<String, Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Map<String, Double> coordinates) {
        this.coordinates = coordinates;
    }

    public boolean getProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public GasColumn getGasColumn() {
        return gasColumn;
    }

    public void setGasColumn(GasColumn gasColumn) {
        this.gasColumn = gasColumn;
    }

    public String getTrack2() {
        return track2;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }


    public BigDecimal getFinalQuantity() {
        return finalQuantity;
    }

    public void setFinalQuantity(BigDecimal finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public PPayError getError() {
        return error;
    }

    public void setError(PPayError error) {
        this.error = error;
    }

    public String getIdPoint() {
        return idPoint;
    }

    public void setIdPoint(String idPoint) {
        this.idPoint = idPoint;
    }

    public String getExtReason() {
        return extReason;
    }

    public void setExtReason(String extReason) {
        this.extReason = extReason;
    }

    public OrderCancelSentStateNew getCancelSent() {
        return cancelSent;
    }

    public void setCancelSent(OrderCancelSentStateNew cancelSent) {
        this.cancelSent = cancelSent;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }
    /**
     * Milliseconds left until expirationDate, measured against the device clock: positive before
     * expiry and negative after it. Example: expiry at 12:00:05.750 with now at 12:00:00.000 gives
     * 5000, because the fractional second is dropped first. Returns -1 when expirationDate is null
     * or the re-parse fails.
     */
    public long getMillisToExpire(){
        if (expirationDate == null) return -1;
        Calendar.getInstance();

        // round-trip through the format drops the milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        Date dateDefault;


        try {
            dateDefault = sdf.parse(sdf.format(this.expirationDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        Date now = new Date();

        return dateDefault.getTime() - now.getTime();

    }

    /**
     * Milliseconds elapsed since processingDate, with that date cut to whole seconds first.
     * Example: processed at 10:00:00.400 with now at 10:00:03.000 gives 3000. Returns -1 for a
     * null date or a failed re-parse, and a negative value when processingDate lies in the future.
     */
    public long getMillisToCompleted() {
        if (processingDate == null) return -1;
        Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        Date dateDefault;

        try {
            dateDefault = sdf.parse(sdf.format(this.processingDate));
        } catch (ParseException e) {
            return -1;
        }
        Date now = new Date();
        return now.getTime() - dateDefault.getTime();
    }


    /**
     * Orders are equal when their ids are equal or both ids are null; an id on only one side gives
     * false. Using getClass rather than instanceof means a subclass instance never equals a plain
     * Order.
     */
    @Override
    public boolean equals(Object ob) {
        if (ob == this) return true;
        if (ob == null || getClass() != ob.getClass()) return false;
        Order row = (Order) ob;
        if (this.id == null && row.id == null) return true;
        if (this.id != null && row.id != null) {
            return this.id.equals(row.id);
        }
        return false;
    }

    /**
     * Consistent with equals: a null id hashes to 0, so all orders without an id share one bucket.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public enum RequestState {
        NEW,
        REFUSE,
    }

    /**
     * Each constant carries the numeric id stored in Order.stateId; ids must stay unique because
     * getRequestStateById takes the label of every constant whose id matches.
     */
    public enum PetrolPayOrderState {
        IN_PROCESS(0),
        READY(1),
        REFUSED(2),
        COMPLETED(3),
        CANCELED(4),
        EXPIRED(5),
        NOT_READY(6);

        private int stateId;


        PetrolPayOrderState(int stateId) {
            this.stateId = stateId;
        }

        public int getStateId() {
            return stateId;
        }

        /**
         * Scans all constants and returns the label of the one whose id equals the argument.
         * Example: 6 finds NOT_READY and gives the same label as IN_PROCESS, while 7 matches
         * nothing and keeps the default.
         */
        public static String getRequestStateById(int id) {
            // Default label, returned for any id that no constant matches.
            String requestState = "неизвестно";
            for (PetrolPayOrderState state : PetrolPayOrderState.values()) {
                if (state.getStateId() == id) {
                    // A constant added without a case here falls through the switch and keeps the
                    // default label.
                    switch (state) {
                        case IN_PROCESS:
                        case NOT_READY:
                            requestState = "В обработке";
                            break;
                        case READY:
                            requestState = "Принят";
                            break;
                        case REFUSED:
                            requestState = "Отклонён";
                            break;
                        case COMPLETED:
                            requestState = "Выполнен";
                            break;
                        case CANCELED:
                            requestState = "Отменён";
                            break;
                        case EXPIRED:
                            requestState = "Срок действия заказа истёк";
                            break;
                    }
                }
            }
            return requestState;
        }
    }

    public enum OrderCancelSentState {
        NOT_SENT(0),
        SENT(1),
        RECEIVED_OK(2),
        RECEIVED_NOK(3);

        private int code;

        OrderCancelSentState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Changes the code on the constant itself, which exists once per JVM, so every later
         * getCode call on that constant sees the new value.
         */
        public void setCode(int code) {
            this.code = code;
        }

    }
}
