/*
 * Holds two UserPermission lists that Gson reads from the JSON keys "permissions" and
 * "ChangedPermissions", exposed through getters only, with no setters.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPermissions implements Serializable {

    @SerializedName("permissions")
    private List<UserPermission> permissions;

    @SerializedName("ChangedPermissions")
    private List<UserPermission> ChangedPermissions;

    public List<UserPermission> getPermissions() {
        return permissions;
    }

    public List<UserPermission> getChangedPermissions() {
        return ChangedPermissions;
    }
}
