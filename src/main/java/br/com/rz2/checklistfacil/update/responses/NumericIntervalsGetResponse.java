/*
 * Gson maps a reply where "data" is a top-level array of NumericInterval and "meta" holds
 * PaginateMeta. Both fields stay null when their keys are absent, and the setters let an instance
 * be built by hand.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.NumericInterval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumericIntervalsGetResponse {

    @SerializedName("data")
    private List<NumericInterval> numericIntervals;

    @SerializedName("meta")
    private PaginateMeta paginateMeta;

    public List<NumericInterval> getNumericIntervals() {
        return numericIntervals;
    }

    public PaginateMeta getPaginateMeta() {
        return paginateMeta;
    }

    public void setNumericIntervals(List<NumericInterval> numericIntervals) {
        this.numericIntervals = numericIntervals;
    }

    public void setPaginateMeta(PaginateMeta paginateMeta) {
        this.paginateMeta = paginateMeta;
    }
}
