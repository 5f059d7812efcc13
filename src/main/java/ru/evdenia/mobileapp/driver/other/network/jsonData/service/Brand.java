/*
 * Holds a brand read from JSON (name, id, topOrder) and exposes it to the map filter lists through
 * FilteredItem. For those lists getItemId gives the id as text and getItemName gives the name.
 * Selection, list position and the top flag are kept alongside and are set through the
 * constructors and setters.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.service;

import com.google.gson.annotations.SerializedName;

import j$.util.Objects;

import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem;

public class Brand implements FilteredItem {
    private boolean isItemSelected = false;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private long id;
    @SerializedName("topOrder")
    private long topOrder;

    private int position;
    private boolean isTop;

    public Brand(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public Brand(String name, long id, int position) {
        this.name = name;
        this.id = id;
        this.position = position;
    }

    public Brand(String name, long id, boolean top) {
        this.name = name;
        this.id = id;
        this.isTop = top;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    /**
     * Equality uses the name alone, so two brands with the same name but different ids are equal
     * and collapse to one entry in a HashSet. hashCode below hashes the same name, which keeps the
     * two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Brand brand = (Brand) o;
        return Objects.equals(name, brand.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    public long getTopOrder() {
        return topOrder;
    }

    public boolean isTop() {
        return isTop;
    }

    @Override
    public String getItemId() {
        // The id is converted on every call, e.g. 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public void setItemId(String itemId) {

    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean getItemSelected() {
        return isItemSelected;
    }

    @Override
    public void setItemSelected(boolean isSelected) {
        this.isItemSelected = isSelected;
    }
}
