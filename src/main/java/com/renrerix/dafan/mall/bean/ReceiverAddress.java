/*
 * Data holder of one receiving address, with consignee, phone, area, street address, zip code and
 * a default flag. memberId and areaId have setters but no getters here.
 */
package com.renrerix.dafan.mall.bean;

/**
 * A receiving address of the member, as the receivers list and the order preview give it and as
 * the add call posts it.
 */
public class ReceiverAddress {

    /**
     * Starts as an empty string, so getId returns "" rather than null until another value is set.
     */
    private String id = "";
    private String memberId;
    private String areaId;
    /**
     * Same as id: an unset area name reads as an empty string.
     */
    private String areaName = "";
    private String consignee;
    private String phone;
    private String address;
    private String zipCode;
    /**
     * Read through isDefault and changed through setDefault.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
