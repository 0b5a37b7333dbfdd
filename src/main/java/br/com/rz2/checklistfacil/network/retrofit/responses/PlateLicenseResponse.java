/*
 * Wraps a JSON object whose "data" array is read into a list of PlateLicense, staying null when
 * the key is missing.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.entity.PlateLicense;

import java.util.List;

public class PlateLicenseResponse {
    private List<PlateLicense> data;

    public PlateLicenseResponse() {
    }

    public List<PlateLicense> getData() {
        return data;
    }

    public void setData(List<PlateLicense> data) {
        this.data = data;
    }
}
