package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import br.com.rz2.checklistfacil.network.retrofit.responses.ChecklistDownloadResponse;

import com.microsoft.clarity.vu.g;
import com.microsoft.clarity.w20.i;
import com.microsoft.clarity.w20.o;
import com.microsoft.clarity.w20.u;

import java.util.Map;

/**
 * Requests go to a fixed path; the Authorization header carries the device token and each map
 * entry becomes a query parameter.
 */
public interface ChecklistDownloadRestInterface {

    @o("/api/v1/custom/marbor")
    g<ChecklistDownloadResponse> downloadChecklistMarbor(@i("Authorization") String deviceToken, @u Map<String, String> params);
}
