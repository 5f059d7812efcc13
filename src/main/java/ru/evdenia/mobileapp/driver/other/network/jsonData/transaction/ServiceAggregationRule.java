/*
 * Pairs one aggregating Service with the list of Services it aggregates, read by Gson from the
 * "aggregatingService" and "aggregatedServices" keys. The getter returns the stored list itself,
 * and a missing key leaves either field null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceAggregationRule implements Serializable {

    @SerializedName("aggregatingService")
    private Service aggregatingService;

    @SerializedName("aggregatedServices")
    private List<Service> aggregatedServices;

    public Service getAggregatingService() {
        return aggregatingService;
    }

    public void setAggregatingService(Service aggregatingService) {
        this.aggregatingService = aggregatingService;
    }

    public List<Service> getAggregatedServices() {
        return aggregatedServices;
    }

    public void setAggregatedServices(List<Service> aggregatedServices) {
        this.aggregatedServices = aggregatedServices;
    }
}
