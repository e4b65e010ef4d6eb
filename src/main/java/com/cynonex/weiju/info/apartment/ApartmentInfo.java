/*
 * Holds one bound apartment: a String id that other commands take as their apartment argument, and
 * the city, community and address it lies at.
 */
package com.cynonex.weiju.info.apartment;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class ApartmentInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;
    private String city;
    private String community;
    private String address;
    /**
     * Defaults to 0 when binding without setPlace. ApartmentTest shows that binding the same code
     * again after setPlace(1) returns the same id with place 1.
     */
    private int place;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

}
