/*
 * Holds one employee as Gson reads it. The department and car keys are read into nested Department
 * and CarData objects. The getters return the parsed values as they are, and any missing key
 * leaves its field null.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An employee (card holder) of the company, with the department and the car bound to them.
 */
public class Employee implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("idCont")
    private String idCont;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("department")
    private Department department;
    @SerializedName("car")
    private CarData car;

    public String getId() {
        return id;
    }

    public String getIdCont() {
        return idCont;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public Department getDepartment() {
        return department;
    }

    public CarData getCar() {
        return car;
    }
}
