/*
 * One class is both the Gson target for a unit in a server reply and an ORMLite table row. Fields
 * marked DatabaseField are stored, while fields that carry only SerializedName are read from JSON
 * and are absent after a reload. ORMLite loads the type, country, state and city objects when a
 * row is read, and additional fields live in a foreign collection. The wide constructor fills the
 * stored columns by hand.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.entity.UnitField;
import br.com.rz2.checklistfacil.entity.UnitType;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

/**
 * Represents the unit response for the unit request.
 *
 */
public class UnitResponse implements EntityInterface {

    /**
     * A field without SerializedName binds to the JSON key equal to its name under Gson's default
     * naming. Under ORMLite's defaults it also maps to a column of the same name.
     */
    @DatabaseField
    private String address;

    @DatabaseField
    private String email;

    @DatabaseField
    private String name;

    /**
     * Read from the reply only; without a DatabaseField it is not stored, so reloaded rows leave
     * it null.
     */
    @SerializedName("checklists_ids")
    private int[] checklistsIds;

    /**
     * Like checklistsIds, this field has no DatabaseField, so region ids exist only on instances
     * parsed from a reply.
     */
    @SerializedName("regions_ids")
    private int[] regions;

    /**
     * Stored as a single text column, separate from the int array read from "checklists_ids";
     * nothing in this class converts one into the other.
     */
    @DatabaseField
    private String checklists;

    /**
     * A foreign collection is not a column of this table. ORMLite reads it from the UnitField
     * table on query, and Gson fills it from "additional_fields" when parsing.
     */
    @SerializedName("additional_fields")
    @ForeignCollectionField
    private Collection<UnitField> unitFields;

    /**
     * A text column kept alongside unitFields; only the wide constructor or its setter sets it,
     * and this class never derives it from unitFields.
     */
    @DatabaseField
    private String unitFieldsJson;

    /**
     * A plain int column; nothing in this class links it to the unitType foreign object.
     */
    @DatabaseField
    private int typeId;

    /**
     * Primary key in column "id". The id parsed from the reply becomes the row id, so saving a
     * unit whose id already exists targets that row.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    /**
     * Stored as the foreign id of a UnitType row. Because of foreignAutoRefresh, ORMLite loads
     * that row's fields whenever this unit is queried.
     */
    @SerializedName("type")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private UnitType unitType;

    /**
     * Country, state and city are stored only as foreign ids and loaded in full on query because
     * of foreignAutoRefresh.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Country country;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private State state;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private City city;

    @DatabaseField
    private String latitude;

    @DatabaseField
    private String longitude;

    /**
     * Boxed, so a reply without "qr_code_required" leaves null, which differs from an explicit
     * false.
     */
    @SerializedName("qr_code_required")
    @DatabaseField
    private Boolean qrCodeRequired;

    @SerializedName("qr_code")
    @DatabaseField
    private String qrCode;

    @DatabaseField
    private String zipCode;

    @DatabaseField
    private String number;

    @DatabaseField
    private String adjunct;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("sienge_enterprise_service")
    @DatabaseField
    private boolean siengeEnterprise;

    @SerializedName("sienge_purchase_orders")
    @DatabaseField
    private boolean siengePurchaseOrders;


    /**
     * ORMLite needs this no-argument constructor, because it creates rows first and then sets
     * their fields.
     */
    public UnitResponse(){}

    /**
     * Fills the stored columns only. checklistsIds, regions and unitFields stay null, just as on a
     * row loaded from the database.
     */
    public UnitResponse(int id, String name, String address, String email,
                        int typeId, Boolean qrCodeRequired, String qrCode, Country country, State state,
                        City city, UnitType unitType, String checklists, String latitude, String longitude,
                        String zipCode, String number, String adjunct, boolean siengeEnterprise, boolean siengePurchaseOrders,
                        String unitFieldsJson){
        this.id = id;
        this.name = name;
        this.address = address;
        this.email = email;
        this.typeId = typeId;
        this.qrCodeRequired = qrCodeRequired;
        this.qrCode = qrCode;
        this.country = country;
        this.state = state;
        this.city = city;
        this.unitType = unitType;
        this.checklists = checklists;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zipCode = zipCode;
        this.number = number;
        this.adjunct = adjunct;
        this.siengeEnterprise = siengeEnterprise;
        this.siengePurchaseOrders = siengePurchaseOrders;
        this.unitFieldsJson = unitFieldsJson;
    }

    public String getAddress() {
        return address;
    }

    public String getAdjunct() {
        return adjunct;
    }

    public String getChecklists() {
        return checklists;
    }

    /**
     * Null on instances loaded from the database or built by a constructor, because only Gson or
     * the setter fills it.
     */
    public int[] getChecklistsIds() {
        return checklistsIds;
    }

    public City getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Boolean getQrCodeRequired() {
        return qrCodeRequired;
    }

    public int[] getRegions() {
        return regions;
    }

    public State getState() {
        return state;
    }

    public int getTypeId() {
        return typeId;
    }

    public Collection<UnitField> getUnitFields() {
        return unitFields;
    }

    public String getUnitFieldsJson() {
        return unitFieldsJson;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isSiengeEnterprise() {
        return siengeEnterprise;
    }

    public boolean isSiengePurchaseOrders() {
        return siengePurchaseOrders;
    }

    /**
     * Sets only the name; ids stay 0, flags false and references null.
     */
    public UnitResponse(String name){
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdjunct(String adjunct) {
        this.adjunct = adjunct;
    }

    public void setChecklists(String checklists) {
        this.checklists = checklists;
    }

    public void setChecklistsIds(int[] checklistsIds) {
        this.checklistsIds = checklistsIds;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodeRequired(Boolean qrCodeRequired) {
        this.qrCodeRequired = qrCodeRequired;
    }

    public void setRegions(int[] regions) {
        this.regions = regions;
    }

    public void setSiengeEnterprise(boolean siengeEnterprise) {
        this.siengeEnterprise = siengeEnterprise;
    }

    public void setSiengePurchaseOrders(boolean siengePurchaseOrders) {
        this.siengePurchaseOrders = siengePurchaseOrders;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUnitFields(Collection<UnitField> unitFields) {
        this.unitFields = unitFields;
    }

    public void setUnitFieldsJson(String unitFieldsJson) {
        this.unitFieldsJson = unitFieldsJson;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
