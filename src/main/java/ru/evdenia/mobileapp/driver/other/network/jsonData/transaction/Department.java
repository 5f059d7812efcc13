/*
 * Holds one department as Gson reads it. parentId and parentName link it upward, and children
 * links it downward, so a list of departments can carry a tree.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A department of the company as the filters and card/employee endpoints return it; children are
 * its sub-departments.
 */
public class Department implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("parentName")
    private String parentName;
    /**
     * Each child is itself a Department, so the nesting goes as deep as the JSON does; a missing
     * key leaves this null, not an empty list.
     */
    @SerializedName("children")
    private List<Department> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public List<Department> getChildren() {
        return children;
    }
}
