/*
 * Plain address holder with no database or JSON annotations, keyed by a unit id. The constructor
 * fills street, number, adjunct and zip code only. It leaves complement null and the state, city
 * and country ids at 0 until their setters run. toString joins the filled parts into one line.
 */
package br.com.rz2.checklistfacil.entity;

public class Address {
    private String address;
    private String complement;
    private String number;
    private String adjunct;
    private String zipCode;
    private int stateId;
    private int cityId;
    private int countryId;

    private int unityId;

    public Address(int unityId, String address, String number, String adjunct, String zipCode) {
        this.unityId = unityId;
        this.address = address;
        this.number = number;
        this.adjunct = adjunct;
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAdjunct() {
        return adjunct;
    }

    public int getCityId() {
        return cityId;
    }

    public String getComplement() {
        return complement;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getNumber() {
        return number;
    }

    public int getStateId() {
        return stateId;
    }

    public int getUnityId() {
        return unityId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdjunct(String adjunct) {
        this.adjunct = adjunct;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setUnityId(int unityId) {
        this.unityId = unityId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Prints "address number, adjunct, zipCode" and leaves out complement and the ids, e.g. "Main
     * St", "12", "Apt 3", "01000-000" gives "Main St 12, Apt 3, 01000-000". A null part prints as
     * "null".
     */
    @Override
    public String toString() {
        return this.address + ' ' + this.number + ", " + this.adjunct + ", " + this.zipCode;
    }
}
