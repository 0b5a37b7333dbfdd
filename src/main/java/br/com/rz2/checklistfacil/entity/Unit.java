/*
 * Unit serves both as an ORMLite table and as a Gson target for the downloaded unit data. The
 * checklists_ids and regions_ids arrays are filled by Gson but are not columns. Their stored forms
 * are the checklists and unitRegion strings, written through their setters. City, Country, State
 * and UnitType are stored as foreign ids and loaded whole on each unit query. unitFields is filled
 * by Gson from additional_fields and, on database loads, by ORMLite from UnitField rows that point
 * at this unit.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.field.ForeignCollectionField;
import java.util.Collection;

@DatabaseTable
public class Unit implements EntityInterface {

    /**
     * The key comes from the data rather than being generated, so saving a unit with an existing
     * id targets that row.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String address;

    @DatabaseField
    private String email;

    @DatabaseField
    private int typeId;

    /**
     * Boxed, so it is null when the key is missing; unboxing the result of getQrCodeRequired
     * straight into a boolean then throws NullPointerException.
     */
    @SerializedName("qr_code_required")
    @DatabaseField
    private Boolean qrCodeRequired;

    @SerializedName("qr_code")
    @DatabaseField
    private String qrCode;

    /**
     * Stores whatever text setChecklists is given; it is not derived from checklistsIds inside
     * this class.
     */
    @DatabaseField
    private String checklists;

    /**
     * Double rather than double, so a unit without coordinates keeps null instead of 0.0.
     */
    @DatabaseField
    private Double latitude;

    @DatabaseField
    private Double longitude;

    @DatabaseField
    private String zipCode;

    @DatabaseField
    private String number;

    @DatabaseField
    private String adjunct;

    /**
     * This is a primitive, so a missing key leaves false.
     */
    @SerializedName("sienge_enterprise_service")
    @DatabaseField
    private boolean siengeEnterprise;

    @SerializedName("sienge_purchase_orders")
    @DatabaseField
    private boolean siengePurchaseOrders;

    /**
     * Set only through setUnitFieldsJson; nothing in this class parses it back.
     */
    @DatabaseField
    private String unitFieldsJson;

    @DatabaseField
    private String unitRegion;

    /**
     * Each foreign reference stores only the target id; on load ORMLite runs one extra query per
     * reference to fill the object.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private City city;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Country country;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private State state;

    /**
     * The JSON key type fills this object, which is separate from the typeId column; typeId has no
     * SerializedName, so Gson matches it by its Java name.
     */
    @SerializedName("type")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private UnitType unitType;

    /**
     * Read from the download only; their stored forms are checklists and unitRegion.
     */
    @SerializedName("checklists_ids")
    private int[] checklistsIds;

    /**
     * Not stored; setUnitRegion holds the stored text, which is not built from this array inside
     * this class.
     */
    @SerializedName("regions_ids")
    private int[] regions;

    /**
     * Filled with a plain collection when Gson reads additional_fields, and with an ORMLite
     * foreign collection when a unit is read from the table.
     */
    @SerializedName("additional_fields")
    @ForeignCollectionField
    private Collection<UnitField> unitFields;

    public String getChecklists() {
        return checklists;
    }

    public int getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null; see the field.
     */
    public Boolean getQrCodeRequired() {
        return qrCodeRequired;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public void setChecklists(String checklists) {
        this.checklists = checklists;
    }

    public void setUnitFieldsJson(String unitFieldsJson) {
        this.unitFieldsJson = unitFieldsJson;
    }

    public void setUnitRegion(String unitRegion) {
        this.unitRegion = unitRegion;
    }

    /**
     * Returns the array itself, so changes to its elements change this unit's data.
     */
    public int[] getChecklistsIds() {
        return checklistsIds;
    }

    public int[] getRegions() {
        return regions;
    }

    public void setChecklistsIds(int[] checklistsIds) {
        this.checklistsIds = checklistsIds;
    }

    public void setRegions(int[] regions) {
        this.regions = regions;
    }

    public Collection<UnitField> getUnitFields() {
        return unitFields;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdjunct() {
        return adjunct;
    }

    public void setAdjunct(String adjunct) {
        this.adjunct = adjunct;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * The getter uses the get prefix rather than is, which matters for any code that finds
     * properties by name.
     */
    public boolean getSiengeEnterprise() {
        return siengeEnterprise;
    }

    public void setSiengeEnterprise(boolean siengeEnterprise) {
        this.siengeEnterprise = siengeEnterprise;
    }

    public boolean getSiengePurchaseOrders() {
        return siengePurchaseOrders;
    }

    public void setSiengePurchaseOrders(boolean siengePurchaseOrders) {
        this.siengePurchaseOrders = siengePurchaseOrders;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getUnitFieldsJson() {
        return unitFieldsJson;
    }

    public String getUnitRegion() {
        return unitRegion;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrCodeRequired(Boolean qrCodeRequired) {
        this.qrCodeRequired = qrCodeRequired;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }
}
