/*
 * Holds one demand publish as write-only values: each setter only stores its argument, and with no
 * getters the values leave the object only through serialization. Every field is a String except
 * tags, so numbers such as the reward, prices, height and age go out as text, and any field never
 * set stays null.
 */
package com.renrerix.dafan.bean.collocation;

import java.util.ArrayList;
import java.util.Map;

/**
 * Body of a demand publish: Gson writes the fields under these names. tags holds one {id} map per
 * chosen style, occasions the chosen occasion's dictdataValue.
 */
public class CollocationDemandPost {
    private String memberId;
    private String description;
    private String reward;
    /**
     * Lower and upper bounds of the wanted price range, both kept as strings.
     */
    private String priceBegin;
    private String priceEnd;
    private String endDate;
    private ArrayList<Map<String, String>> tags;
    private String occasions;
    private String height;
    private String weight;
    private String age;
    private String gender;
    private String photo;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setPriceBegin(String priceBegin) {
        this.priceBegin = priceBegin;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it afterwards
     * are part of what gets serialized.
     */
    public void setTags(ArrayList<Map<String, String>> tags) {
        this.tags = tags;
    }

    public void setOccasions(String occasions) {
        this.occasions = occasions;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
