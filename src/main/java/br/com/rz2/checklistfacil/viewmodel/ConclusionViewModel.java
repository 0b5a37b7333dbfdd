/*
 * Saves GPS monitoring data for a concluded checklist response through GpsMonitoringBL, but only
 * when the response has an evaluation id and both end coordinates.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.GpsMonitoringBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository;

public class ConclusionViewModel extends ViewModel {

    public ConclusionViewModel() {
        super();
    }

    /**
     * Create and save gps monitoring to checklist route
     */
    public void saveChecklistRoute(ChecklistResponse checklistResponse) {
        try {
            GpsMonitoringBL gpsMonitoringBL = new GpsMonitoringBL(new GpsMonitoringLocalRepository());

            // A null response, an evaluation id of 0, or a missing end latitude or longitude makes
            // the method return without saving.
            if (checklistResponse == null
                || checklistResponse.getEvaluationId() == 0
                || checklistResponse.getLocationLatitudeEnd() == null
                || checklistResponse.getLocationLongitudeEnd() == null) {
                return;
            }

            // save gps monitoring
            gpsMonitoringBL.createAndSaveGpsMonitoring(checklistResponse, true);

        } catch (Exception ex) {
            // Failures while building the repository or saving are only printed, and the caller
            // gets no signal.
            ex.printStackTrace();
        }
    }
}
