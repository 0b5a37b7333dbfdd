/*
 * Gson maps a paginated reply whose "data" object adds a "periods" list of RefundPeriod to the
 * Paginate fields. getPaginate() returns null when "data" is missing, and getRefundPeriods()
 * returns null when "periods" is missing.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.RefundPeriod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response for the refund periods get request.
 *
 */

public class RefundPeriodsGetResponse extends DefaultResponse {

    @SerializedName("data")
    private PaginateRefundPeriods paginateRefundPeriods;

    public PaginateRefundPeriods getPaginate() {
        return paginateRefundPeriods;
    }

    public class PaginateRefundPeriods extends Paginate {

        @SerializedName("periods")
        private List<RefundPeriod> refundPeriods;

        public List<RefundPeriod> getRefundPeriods() {
            return refundPeriods;
        }
    }

}
