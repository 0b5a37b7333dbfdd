/*
 * Stores one location reading as a row: latitude and longitude, the time, battery level, an
 * address text, checkin and checkout texts, the evaluation it belongs to and a sync flag. Every
 * field except sync and the generated id has both a getter and a setter. sync can only be set, so
 * its value is read back only through queries on the column.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class GpsMonitoring {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    /**
     * DATE_LONG stores the time as a long count of milliseconds since the epoch, so the column
     * compares and sorts as a number; a reading 1.5 s after the epoch is stored as 1500.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date time;

    @DatabaseField
    private int battery;

    @DatabaseField
    private String address;

    @DatabaseField
    private boolean sync;

    @DatabaseField
    private String checkin;

    @DatabaseField
    private String checkout;

    /**
     * evaluationId and evaluationFinal are plain ints with no foreign link, so a reading whose
     * setters were never called keeps the default 0 in both.
     */
    @DatabaseField
    private int evaluationId;

    @DatabaseField
    private int evaluationFinal;

    public String getAddress() {
        return address;
    }

    public int getBattery() {
        return battery;
    }

    public String getCheckin() {
        return checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public int getEvaluationFinal() {
        return evaluationFinal;
    }

    public int getEvaluationId() {
        return evaluationId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public void setEvaluationFinal(int evaluationFinal) {
        this.evaluationFinal = evaluationFinal;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
