/*
 * Holds a GPS monitoring reply: code, message, success flag and a nested data object carrying one
 * integer id. There are no setters, and unset fields keep Java defaults (0, false or null).
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

public class GpsMonitoringResponse {

    private int code;
    private DataGps data;
    private String message;
    private boolean success;

    public GpsMonitoringResponse (){
    }

    public int getCode() {
        return code;
    }

    public DataGps getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    class DataGps{
       int id;

        public int getId() {
            return id;
        }
    }
}
