/*
 * Payload for bulk GPS uploads tied to an evaluation, filled by Gson from serialized monitoring
 * records. evaluationId and evaluationFinal default to 0 when the JSON lacks them.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import java.util.Date;

public class GpsMonitoringEvaluation {
    public boolean sync = false;

    public int id;

    public double latitude;

    public double longitude;

    public Date time;

    public String address;

    public int battery;

    public int evaluationId = 0;

    public int evaluationFinal = 0;

}
