package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * Reply to a bulk route upload; success marks every record of the batch as synced.
 */
public class GpsMonitoringResponseBulk {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
