/*
 * Represents a priced service or product read from JSON and shown in the filter lists through
 * FilteredItem. Display text is built from the name, price and unit: getUnit normalises the unit,
 * and getFormattedPrice turns the price into a line of text with a rouble suffix. Fuel is known
 * two ways, from the fuel field in the JSON and from isFuel, which tests serviceType for 0.
 * mapFrom builds a bare instance from an OrderService that carries only an id and a name.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.service;

import com.google.gson.annotations.SerializedName;

import j$.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem;

/**
 * Класс представления услуги для: <br>
 * - отображения информации об услуге пользователю <br>
 * - хранения данных для отправки в REST сервис <br>
 */
public class Service implements Serializable, FilteredItem {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private long serviceId;
    @SerializedName("serviceType")
    private long serviceType;
    @SerializedName("unit")
    private String unit;
    @SerializedName("price")
    private Double price;
    @SerializedName("fuel")
    private boolean fuel;
    @SerializedName("group")
    private long group;
    @SerializedName("groupId")
    private Long groupId;
    @SerializedName("product")
    private String product;
    @SerializedName("priceDateFormatted")
    private String priceDateFormatted;

    /**
     * Selection state for the filter list. The constructor that takes selected also fills itemName
     * and itemId.
     */
    private boolean itemSelected;
    private String itemName;
    private String itemId;

    public Long getGroupId() {
        return groupId;
    }

    @Override
    public String getItemId() {
        // Derived from serviceId on each call, not read from the itemId field.
        return Long.toString(serviceId);
    }

    public String getProduct() {
        return product;
    }

    @Override
    public void setItemId(String itemId) {
        this.itemId = Long.toString(serviceId);
    }

    @Override
    public boolean getItemSelected() {
        return itemSelected;
    }

    @Override
    public void setItemSelected(boolean isSelected) {
        this.itemSelected = isSelected;
    }

    public Service() {
    }

    /**
     * Конструктор для примитивной услуги (без цены)
     *
     * @param name        - название услуги
     * @param serviceId   - ID услуги
     * @param serviceType - тип услуги
     * @param unit        - единица измерения услуги
     */
    public Service(String name, long serviceId, long serviceType, String unit) {
        this.name = name;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.unit = unit;
    }

    public Service(String name, long serviceId, boolean selected) {
        this.name = name;
        this.serviceId = serviceId;
        this.itemSelected = selected;
        this.itemName = name;
        this.itemId = Long.toString(serviceId);
    }

    /**
     * Конструктор для полноценной услуги (с ценой)
     *
     * @param name        - название услуги
     * @param serviceId   - ID услуги
     * @param serviceType - тип услуги
     * @param unit        - единица измерения услуги
     * @param price       - цена услуги
     */
    public Service(String name, long serviceId, long serviceType, String unit, Double price) {
        this.name = name;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.unit = unit;
        this.price = price;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long itemId) {
        this.serviceId = itemId;
    }

    @Override
    public String getItemName() {
        return name;
    }

    public void setItemName(String itemName) {
        this.itemName = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Единица измерения без точек; "р" заменяется на "руб"
     *
     * @return unit (единица измерения)
     */
    public String getUnit() {
        // A null unit is returned unchanged as null.
        if (unit != null) {
            if (unit.equals("р")) return "руб";
            else return unit.replace(".", "");
        }
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getServiceType() {
        return serviceType;
    }

    public void setServiceType(long serviceType) {
        this.serviceType = serviceType;
    }

    public Double getPrice() {
        return price;
    }

    BigDecimal getCostBigDecimal() {
        // A null price throws when unboxed. BigDecimal.valueOf uses the decimal string form of the
        // double, e.g. 0.1 stays 0.1.
        return BigDecimal.valueOf(price);
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setFuel(boolean fuel) {
        this.fuel = fuel;
    }

    public long getGroup() {
        return group;
    }

    public void setGroup(long group) {
        this.group = group;
    }

    public boolean getFuel() {
        return fuel;
    }

    public String getPriceDateFormatted() {
        return priceDateFormatted;
    }

    public void setPriceDateFormatted(String priceDateFormatted) {
        this.priceDateFormatted = priceDateFormatted;
    }

    /**
     * Equality compares id, type, fuel flag, name, unit and price, while hashCode uses only the
     * name. The two stay consistent because equal services always share a name, but services that
     * differ only by price land in the same hash bucket.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Service service = (Service) o;
        return serviceId == service.serviceId &&
                serviceType == service.serviceType &&
                fuel == service.fuel &&
                Objects.equals(name, service.name) &&
                Objects.equals(unit, service.unit) &&
                Objects.equals(price, service.price);
    }

    /**
     * Only id and name are copied. The result therefore has serviceType 0, which makes isFuel
     * true, and a null price, which makes getFormattedPrice and getCostBigDecimal throw.
     */
    public static Service mapFrom(OrderService service) {
        Service targetService = new Service();
        targetService.setServiceId(service.getId());
        targetService.setName(service.getName());
        return targetService;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    /**
     * Reads serviceType, not the fuel field, so a service can report getFuel false and isFuel true
     * at the same time.
     */
    public boolean isFuel() {
        /**serviceType определяется следующим образом
         * serviceType = 0 => услуга является топливом
         * иначе => услуга не является топливом
         * */
        return (serviceType == 0);
    }

    /**
     * A null price throws when unboxed. A price whose integer part is 0 or 1000000 counts as
     * unknown, so 0.5 and 1000000.9 both give the name followed by "цена неизвестна".
     */
    public String getFormattedPrice() {
        if(getPrice().intValue()==1000000||getPrice().intValue()==0){
            return getItemName()+" цена неизвестна";
        }else{
            // The string form of a finite Double always contains a dot, so splitPrice[1] exists.
            // For 45.5 it is "5", and for 50.0 it is "0".
            String[] splitPrice = String.valueOf(getPrice()).split("\\.");
            float f = Float.parseFloat(splitPrice[1]);
            // A non-zero fraction keeps two decimals: 45.5 becomes 45.50, and 45.555 rounds
            // half-down to 45.55. The raw unit field is appended rather than getUnit, so a unit of
            // "л." keeps its dot.
            if (f != 0) {
                return getItemName() + " "
                        + BigDecimal.valueOf(getPrice()).setScale(2, RoundingMode.HALF_DOWN)
                        + " руб"
                        + ((unit != null) ? ("/" + unit) : "");
            } else{
                // A zero fraction prints no decimals: 50.0 becomes "50 руб", plus "/unit" when a
                // unit is set.
                return getItemName() + " "
                        + BigDecimal.valueOf(getPrice()).setScale(0, RoundingMode.HALF_DOWN)
                        + " руб"
                        + ((unit != null) ? ("/" + unit) : "");
            }
        }

    }
}
