/*
 * Maps a row of the itemanswerwithsensorsresponse table through ORMLite, holding one sensor
 * reading given as an answer to an item response. The row names the sensor device and its unit by
 * id and name, and stores the measurement time and the response value as plain strings. It also
 * records whether the answer was filled in by hand. It links to its ItemResponse twice: through a
 * plain itemResponseId and through a foreign ItemResponse object.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "itemanswerwithsensorsresponse")
public class ItemAnswerWithSensorsResponse {

    @DatabaseField
    private String sensorDeviceUnitName;

    {
        sensorDeviceUnitName = null;
    }

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    /**
     * Plain id of the owning response. No setter keeps it in step with the foreign itemResponse
     * below, so code that changes one must also set the other.
     */
    @DatabaseField
    private int itemResponseId;

    @DatabaseField
    private int sensorDeviceId;

    @DatabaseField
    private String sensorDeviceName;

    @DatabaseField
    private int sensorDeviceUnitId;

    /**
     * Stored as given and never parsed here, so any format checks or time conversion belong to the
     * caller.
     */
    @DatabaseField
    private String measuredAt;

    /**
     * The measured value is kept as text, so the caller must parse numbers.
     */
    @DatabaseField
    private String response;

    /**
     * Only the ItemResponse id goes into this row, and foreignAutoRefresh loads the whole
     * ItemResponse whenever this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;

    /**
     * A false value here means the value came from the sensor, as opposed to being entered by
     * hand. It defaults to false when the constructor is not given it.
     */
    @DatabaseField
    private boolean manualCompletion;


    public ItemAnswerWithSensorsResponse() { }

    public ItemAnswerWithSensorsResponse(final int id, final int itemResponseId, final int sensorDeviceId,
                                         final String sensorDeviceName, final int sensorDeviceUnitId, final String sensorDeviceUnitName,
                                         final String measuredAt, final String response, final ItemResponse itemResponse, final boolean manualCompletion) {

        this.id = id;
        this.itemResponseId = itemResponseId;
        this.sensorDeviceId = sensorDeviceId;
        this.sensorDeviceName = sensorDeviceName;
        this.sensorDeviceUnitId = sensorDeviceUnitId;
        this.sensorDeviceUnitName = sensorDeviceUnitName;
        this.measuredAt = measuredAt;
        this.response = response;
        this.itemResponse = itemResponse;
        this.manualCompletion = manualCompletion;
    }

    public int getId() {
        return id;
    }

    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public int getItemResponseId() {
        return itemResponseId;
    }

    /**
     * Uses a get prefix instead of the is prefix used by the boolean getters in the other
     * entities, so callers must use this exact name.
     */
    public boolean getManualCompletion() {
        return manualCompletion;
    }

    public String getMeasuredAt() {
        return measuredAt;
    }

    public String getResponse() {
        return response;
    }

    public int getSensorDeviceId() {
        return sensorDeviceId;
    }

    public String getSensorDeviceName() {
        return sensorDeviceName;
    }

    public int getSensorDeviceUnitId() {
        return sensorDeviceUnitId;
    }

    public String getSensorDeviceUnitName() {
        return sensorDeviceUnitName;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setItemResponse(final ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }

    public void setItemResponseId(final int itemResponseId) {
        this.itemResponseId = itemResponseId;
    }

    public void setManualCompletion(final boolean manualCompletion) {
        this.manualCompletion = manualCompletion;
    }

    public void setMeasuredAt(final String measuredAt) {
        this.measuredAt = measuredAt;
    }

    public void setResponse(final String response) {
        this.response = response;
    }

    public void setSensorDeviceId(final int sensorDeviceId) {
        this.sensorDeviceId = sensorDeviceId;
    }

    public void setSensorDeviceName(final String sensorDeviceName) {
        this.sensorDeviceName = sensorDeviceName;
    }

    public void setSensorDeviceUnitId(final int sensorDeviceUnitId) {
        this.sensorDeviceUnitId = sensorDeviceUnitId;
    }

    public void setSensorDeviceUnitName(final String sensorDeviceUnitName) {
        this.sensorDeviceUnitName = sensorDeviceUnitName;
    }

}
