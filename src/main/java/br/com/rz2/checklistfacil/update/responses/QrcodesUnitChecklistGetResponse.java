/*
 * Gson maps a paginated reply whose "data" object adds a "qrcodes" list of QrcodeUnitChecklist to
 * the Paginate fields. Unlike most sibling responses it does not extend DefaultResponse, so this
 * payload is its only field.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QrcodesUnitChecklistGetResponse {

    @SerializedName("data")
    private PaginateQrcodeUnitChecklist paginateQrcodeUnitChecklist;

    public PaginateQrcodeUnitChecklist getPaginate() {
        return paginateQrcodeUnitChecklist;
    }

    public class PaginateQrcodeUnitChecklist extends Paginate {

        @SerializedName("qrcodes")
        private List<QrcodeUnitChecklist> qrcodeUnitChecklist;

        public List<QrcodeUnitChecklist> getQrcodeUnitChecklist() {
            return qrcodeUnitChecklist;
        }
    }
}
