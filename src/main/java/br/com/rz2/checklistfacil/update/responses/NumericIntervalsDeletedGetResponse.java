/*
 * Gson maps a reply where "data" is an array of objects that each carry only a numericIntervalId,
 * and "meta" holds PaginateMeta. The list therefore names intervals by id alone, without their
 * other fields.
 */
package br.com.rz2.checklistfacil.update.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumericIntervalsDeletedGetResponse {

    @SerializedName("data")
    private List<NumericIntervalDeleted> numericIntervalDeletedList;

    @SerializedName("meta")
    private PaginateMeta paginateMeta;

    public List<NumericIntervalDeleted> getNumericIntervalDeletedList() {
        return numericIntervalDeletedList;
    }

    public PaginateMeta getPaginateMeta() {
        return paginateMeta;
    }

    public void setNumericIntervalDeletedList(List<NumericIntervalDeleted> numericIntervalDeletedList) {
        this.numericIntervalDeletedList = numericIntervalDeletedList;
    }

    public void setPaginateMeta(PaginateMeta paginateMeta) {
        this.paginateMeta = paginateMeta;
    }

    /**
     * Its one field has no SerializedName, so under Gson's default naming it binds to the key
     * "numericIntervalId"; a missing key leaves it at 0.
     */
    public class NumericIntervalDeleted {

        private int numericIntervalId;

        public int getNumericIntervalId() {
            return numericIntervalId;
        }

        public void setNumericIntervalId(int numericIntervalId) {
            this.numericIntervalId = numericIntervalId;
        }
    }
}
