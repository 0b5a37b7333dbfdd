/*
 * Gson maps a reply where "data" is a top-level array of SiengeService and "meta" is read as the
 * shared Paginate type, not PaginateMeta as in the other meta-based responses. The setters let an
 * instance be built by hand.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.SiengeService;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiengeServiceGetResponse {

    @SerializedName("meta")
    private Paginate paginate;

    @SerializedName("data")
    private List<SiengeService> siengeServices;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<SiengeService> getSiengeServices() {
        return siengeServices;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }

    public void setSiengeServices(List<SiengeService> siengeServices) {
        this.siengeServices = siengeServices;
    }
}
