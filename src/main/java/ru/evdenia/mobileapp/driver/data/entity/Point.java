/*
 * Holds one station or service point as read from JSON by Gson through the @SerializedName keys,
 * and serves it to map clustering through its coordinates. Coordinates come from latitude and
 * longitude. The transient location is the fallback when either of them is 0.0, so a point built
 * by hand needs either the coordinates or setLocation before it is clustered. Identity rests on id
 * alone, which both equals and hashCode use. Tire options are folded into one TireOption by
 * prepareTireOptions, which getTireOptionsSingle runs on every call.
 */
package ru.evdenia.mobileapp.driver.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service;
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product;
import ru.evdenia.yandexMapUtils.cluster.model.ClusterItem;

public class Point implements Serializable, ClusterItem {

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("name")
    private String name;

    @SerializedName("townName")
    private String townName;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("fuelStation")
    private boolean fuelStation;

    @SerializedName("washing")
    private boolean washing;

    @SerializedName("gasStation")
    private boolean gasStation;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("address")
    private String address;

    @SerializedName("brandId")
    private Integer brandId;

    @SerializedName("brand")
    private String brand;

    @SerializedName("highway")
    private String highway;

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("services")
    private List<Service> services;

    @SerializedName("fuelServices")
    private List<Service> fuelServices;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("regionId")
    private String regionId;

    @SerializedName("regionName")
    private String regionName;

    @SerializedName("typeNetwork")
    private int typeNetwork;

    @SerializedName("currencyUnit")
    private String currencyUnit;

    @SerializedName("phone")
    private String phone;

    @SerializedName("ourProduct")
    private int ourProduct;

    @SerializedName("indexNumber")
    private int indexNumber;

    @SerializedName("productNames")
    private String productNames;

    @SerializedName("id")
    private String id;

    @SerializedName("canManageCards")
    private boolean canManageCards;

    @SerializedName("stationCode")
    private String stationCode;

    @SerializedName("washParameters")
    private WashParameters washParameters;

    @SerializedName("segmentNumber")
    private Integer segmentNumber;

    @SerializedName("distanceFromStart")
    private Double distanceFromStart;

    @SerializedName("distanceToFinish")
    private Double distanceToFinish;

    @SerializedName("abilityWash")
    private List<AbilityWash> abilityWash;

    /**
     * The JSON key serviceWashes differs from the field name serviceWashesWithPrices, and the key
     * is what Gson matches.
     */
    @SerializedName("serviceWashes")
    private List<ServiceWithPrice> serviceWashesWithPrices;

    @SerializedName("terminals")
    private List<Terminal> terminals;

    @SerializedName("tireOptions")
    private List<TireOption> tireOptions;

    /**
     * The JSON key propertiesTypeArray fills the field properties.
     */
    @SerializedName("propertiesTypeArray")
    private List<Integer> properties;

    private TireOption tireOptionsSingle;

    @SerializedName("phones")
    private List<String> phones;

    @SerializedName("abilityRefuelAtTRK")
    private boolean abilityRefuelAtTRK;

    @SerializedName("abilityPPay")
    private boolean abilityPPay;

    /**
     * Has no explicit key; it is set through setFavorites and printed by toString.
     */
    private boolean isFavorites;

    @SerializedName("enabled")
    private boolean enabled;

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    /**
     * distanceToPoint is a nullable Double, while distanceToMe is a primitive that reads 0.0 until
     * set.
     */
    private Double distanceToPoint;

    private double distanceToMe;

    /**
     * transient keeps this out of Java serialization and out of Gson's default mapping. After
     * either round trip it is null, and the coordinate getters rely on latitude and longitude.
     */
    private transient com.yandex.mapkit.geometry.Point location;

    /**
     * Selection flag with no accessor in this class; here it is read only by toString.
     */
    boolean isSelected = false;

    public Point() {
    }

    /**
     * A point carrying just an id is enough for equals and hashCode to match a fully loaded point
     * with the same id.
     */
    public Point(String id) {
        this.id = id;
    }

    /**
     * With no location set, a new map point is built from latitude and longitude on each call and
     * not stored, so two calls give distinct objects. Once setLocation is called, that object is
     * returned and the plain coordinates are ignored.
     */
    public com.yandex.mapkit.geometry.Point getLocation() {
        if (location == null) {
            return new com.yandex.mapkit.geometry.Point(latitude, longitude);
        } else {
            return location;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Integer> getProperties() {
        return properties;
    }

    public void setProperties(List<Integer> properties) {
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public boolean isFuelStation() {
        return fuelStation;
    }

    public void setFuelStation(boolean fuelStation) {
        this.fuelStation = fuelStation;
    }

    public boolean isWashing() {
        return washing;
    }

    public void setWashing(boolean washing) {
        this.washing = washing;
    }

    public boolean isGasStation() {
        return gasStation;
    }

    public void setGasStation(boolean gasStation) {
        this.gasStation = gasStation;
    }

    @Override
    public double getLatitude() {
        // A latitude of exactly 0.0 counts as unset. For example, latitude 0.0 with a location at
        // 55.7 returns 55.7. So a zero latitude requires a location to have been set.
        if (latitude != 0.0) {
            return latitude;
        }
        return location.getLatitude();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        // Same rule as getLatitude, but the two axes are chosen independently, so one coordinate
        // may come from the field and the other from location.
        if (longitude != 0.0) {
            return longitude;
        }
        return location.getLongitude();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHighway() {
        return highway;
    }

    public void setHighway(String highway) {
        this.highway = highway;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so items added to the
     * returned list are lost; changing the list needs setProducts.
     */
    public List<Product> getProducts() {
        if (products == null)
            return new ArrayList<>();
        else
            return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    /**
     * Like getProducts, null becomes a new unstored empty list, so callers can iterate without a
     * null check.
     */
    public List<Service> getFuelServices() {
        if (fuelServices == null)
            return new ArrayList<>();
        else
            return fuelServices;
    }

    public void setFuelServices(List<Service> fuelServices) {
        this.fuelServices = fuelServices;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public int getTypeNetwork() {
        return typeNetwork;
    }

    public void setTypeNetwork(int typeNetwork) {
        this.typeNetwork = typeNetwork;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * Looks up a brand image as an absolute classpath resource named after brandId. For example,
     * brandId 12 gives i-brand-12.png under the small folder, and a null brandId gives
     * i-brand-null.png. Returns true only when the resource is found.
     */
    public boolean isBrandIconExists() {
        return getClass().getResource("/../../resources/img/brands/small/i-brand-" + brandId + ".png") != null;
    }

    /**
     * Same lookup as isBrandIconExists, against the big image folder.
     */
    public boolean isBrandBigIconExists() {
        return getClass().getResource("/../../resources/img/brands/big/i-brand-" + brandId + ".png") != null;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public int getIndexNumber() {
        return indexNumber;
    }

    public void setIndexNumber(int indexNumber) {
        this.indexNumber = indexNumber;
    }

    public int getOurProduct() {
        return ourProduct;
    }

    public void setOurProduct(int ourProduct) {
        this.ourProduct = ourProduct;
    }

    /**
     * Returns an empty string in place of null, so the value can be shown or concatenated
     * directly.
     */
    public String getProductNames() {
        if (productNames != null)
            return productNames;
        else
            return "";
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public boolean isCanManageCards() {
        return canManageCards;
    }

    public void setCanManageCards(boolean canManageCards) {
        this.canManageCards = canManageCards;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public Integer getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(Integer segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    public Double getDistanceToPoint() {
        return distanceToPoint;
    }

    public void setDistanceToPoint(Double distanceToPoint) {
        this.distanceToPoint = distanceToPoint;
    }

    public Double getDistanceFromStart() {
        return distanceFromStart;
    }

    public void setDistanceFromStart(Double distanceFromStart) {
        this.distanceFromStart = distanceFromStart;
    }

    public Double getDistanceToFinish() {
        return distanceToFinish;
    }

    public void setDistanceToFinish(Double distanceToFinish) {
        this.distanceToFinish = distanceToFinish;
    }


    public void setLocation(com.yandex.mapkit.geometry.Point location) {
        this.location = location;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getDistanceToMe() {
        return distanceToMe;
    }

    public void setDistanceToMe(double distanceToMe) {
        this.distanceToMe = distanceToMe;
    }

    public boolean getAbilityRefuelAtTRK() {
        return abilityRefuelAtTRK;
    }

    public void setAbilityRefuelAtTRK(boolean abilityRefuelAtTRK) {
        this.abilityRefuelAtTRK = abilityRefuelAtTRK;
    }

    public boolean getAbilityPPay() {
        return abilityPPay;
    }

    public void setAbilityPPay(boolean abilityPPay) {
        this.abilityPPay = abilityPPay;
    }

    public List<AbilityWash> getAbilityWash() {
        return abilityWash;
    }

    public void setAbilityWash(List<AbilityWash> abilityWash) {
        this.abilityWash = abilityWash;
    }

    public WashParameters getWashParameters() {
        return washParameters;
    }

    public void setWashParameters(WashParameters washParameters) {
        this.washParameters = washParameters;
    }

    public List<TireOption> getTireOptions() {
        return tireOptions;
    }

    public void setTireOptions(List<TireOption> tireOptions) {
        this.tireOptions = tireOptions;
    }

    /**
     * Rebuilds tireOptionsSingle from tireOptions on every call, so a value given to
     * setTireOptionsSingle is replaced whenever tireOptions is non-empty. With an empty list the
     * stored value is returned unchanged. tireOptions must be set before this is called.
     */
    public TireOption getTireOptionsSingle() {
        prepareTireOptions();

        return tireOptionsSingle;
    }

    //Функция для получения нужных данных о ШМ(тип услуг и т. д)
    public void prepareTireOptions() {
        // Takes the first option as the representative and attaches the tire types of all options
        // to it, its own included. For example, three options with types A, B and C leave the
        // first option holding the list A, B, C.
        if (tireOptions.size() > 0) {
            TireOption mainTireOption = tireOptions.get(0);
            List<TireType> types = new ArrayList<>();

            for (TireOption option : tireOptions)
                types.add(option.getTireType());

            // This changes the first element of tireOptions in place, so the list and
            // tireOptionsSingle share that object. Each call gives it a new type list rather than
            // appending to the old one.
            mainTireOption.setTireTypes(types);
            tireOptionsSingle = mainTireOption;
        }
    }

    public void setTireOptionsSingle(TireOption tireOptionsSingle) {
        this.tireOptionsSingle = tireOptionsSingle;
    }

    /**
     * washParameters must be set before this is called.
     */
    public String getPointDescription() {
        return washParameters.getDescription();
    }

    /**
     * Only id takes part, so two points with equal ids are equal whatever their other fields,
     * matching hashCode. The receiver's id must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Point.
        if (o == null || getClass() != o.getClass()) return false;
        Point point = (Point) o;
        return id.equals(point.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, in line with the id-only equality.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so null lists and productNames appear as null rather than the
        // empty values their getters return. terminals, tireOptions, properties,
        // tireOptionsSingle, enabled and distanceToPoint are left out.
        return "Point{" +
                "id='" + id + '\'' +
                ", location=" + location +
                ", name='" + name + '\'' +
                ", townName='" + townName + '\'' +
                ", countryName='" + countryName + '\'' +
                ", phone='" + phone + '\'' +
                ", fuelStation=" + isFuelStation() +
                ", washing=" + isWashing() +
                ", gasStation=" + gasStation +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", brandId=" + brandId +
                ", brand='" + brand + '\'' +
                ", highway='" + highway + '\'' +
                ", products=" + products +
                ", services=" + services +
                ", fuelServices=" + fuelServices +
                ", distance=" + distance +
                ", typeNetwork=" + typeNetwork +
                ", ourProduct=" + ourProduct +
                ", currencyUnit='" + currencyUnit + '\'' +
                ", stationId='" + stationId + '\'' +
                ", indexNumber=" + indexNumber +
                ", productNames='" + productNames + '\'' +
                ", canManageCards=" + canManageCards +
                ", stationCode='" + stationCode + '\'' +
                ", washParameters=" + washParameters +
                ", regionId='" + regionId + '\'' +
                ", regionName='" + regionName + '\'' +
                ", segmentNumber=" + segmentNumber +
                ", distanceFromStart=" + distanceFromStart +
                ", distanceToFinish=" + distanceToFinish +
                ", abilityWash=" + abilityWash +
                ", serviceWashesWithPrices=" + serviceWashesWithPrices +
                ", phones=" + phones +
                ", distanceToMe=" + distanceToMe +
                ", abilityRefuelAtTRK=" + abilityRefuelAtTRK +
                ", abilityPPay=" + abilityPPay +
                ", isFavorites=" + isFavorites +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Alias of getAbilityWash; both getter and setter pairs read and write the same abilityWash
     * field.
     */
    public List<AbilityWash> getAbilityWashes() {
        return abilityWash;
    }

    public void setAbilityWashes(List<AbilityWash> abilityWashes) {
        this.abilityWash = abilityWashes;
    }

    public List<ServiceWithPrice> getServiceWashesWithPrices() {
        return serviceWashesWithPrices;
    }

    public void setServiceWashesWithPrices(List<ServiceWithPrice> serviceWashesWithPrices) {
        this.serviceWashesWithPrices = serviceWashesWithPrices;
    }

    public List<Terminal> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<Terminal> terminals) {
        this.terminals = terminals;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    /**
     * ClusterItem asks for a title and snippet; this class supplies neither and returns null for
     * both.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
