/*
 * Serializable Gson model of a product with a numeric id, a name and three boolean flags, each
 * read from the JSON key of the same name. Besides the accessors, it checks whether a picture for
 * the product's id is packaged on the classpath.
 */
package ru.evdenia.mobileapp.driver.other.network.locationModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URL;

public class Product implements Serializable {
    /**
     * Builds the resource path from id, so id 42 gives /img/products/i-product-42.jpg. It returns
     * true only when the class loader finds that resource. The leading slash makes the path
     * absolute rather than relative to this class's package.
     */
    public boolean isProductImgExists() {
        URL imgUrl = getClass().getResource("/img/products/i-product-" + id + ".jpg");
        if (imgUrl != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * No args constructor for use in serialization
     *
     */
    public Product() {
    }

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("international")
    private boolean international;
    @SerializedName("incOfDefault")
    private boolean incOfDefault;
    @SerializedName("single")
    private boolean single;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isIncOfDefault() {
        return incOfDefault;
    }

    public void setIncOfDefault(boolean incOfDefault) {
        this.incOfDefault = incOfDefault;
    }

}
