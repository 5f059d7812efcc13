/*
 * Gson model for a response holding groups of Point objects as a list of lists under the key
 * nearestPointsList, plus a map under the key additionalProperties. The list stays null until Gson
 * or setNearestPointsList fills it. The map starts empty and grows through setAdditionalProperty,
 * where a repeated name replaces the earlier value.
 */
package ru.evdenia.mobileapp.driver.other.network.locationModel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.evdenia.mobileapp.driver.data.entity.Point;

public class NearestPointsList {
    @SerializedName("nearestPointsList")
    private List<List<Point>> nearestPointsList = null;
    @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public NearestPointsList(Object o) {
    }

    /**
     * Gson can call this private no-argument constructor through reflection, so the field
     * initialisers run and the map is not null after parsing.
     */
    private NearestPointsList() {
    }

    public List<List<Point>> getNearestPointsList() {
        return nearestPointsList;
    }

    public void setNearestPointsList(List<List<Point>> nearestPointsList) {
        this.nearestPointsList = nearestPointsList;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
