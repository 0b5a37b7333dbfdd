/*
 * Payload for bulk check-in/check-out GPS uploads, filled by Gson from serialized monitoring
 * records. When the JSON has no check-in or check-out value, both default to "0".
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import java.util.Date;

public class GpsMonitoringCheckinCheckout {
    public boolean sync = false;

    public int id;

    public double latitude;

    public double longitude;

    public Date time;

    public String address;

    public String checkin = "0";

    public String checkout = "0";

    public int battery;

}
