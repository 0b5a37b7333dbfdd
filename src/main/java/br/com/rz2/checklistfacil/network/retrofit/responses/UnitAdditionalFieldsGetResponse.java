/*
 * Holds one page of unit additional fields: the JSON "data" array becomes a UnitAdditionalFields
 * list and "meta" becomes a PaginateMeta. With no explicit constructor, the implicit no-argument
 * one applies, and the setters let other code fill both fields.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.entity.data.UnitAdditionalFields;
import br.com.rz2.checklistfacil.update.responses.PaginateMeta;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitAdditionalFieldsGetResponse {
    @SerializedName("meta")
    private PaginateMeta paginateMeta;
    @SerializedName("data")
    private List<UnitAdditionalFields> unitAdditionalFields;

    public PaginateMeta getPaginateMeta() {
        return paginateMeta;
    }

    public List<UnitAdditionalFields> getUnitAdditionalFields() {
        return unitAdditionalFields;
    }

    public void setPaginateMeta(PaginateMeta paginateMeta) {
        this.paginateMeta = paginateMeta;
    }

    public void setUnitAdditionalFields(List<UnitAdditionalFields> unitAdditionalFields) {
        this.unitAdditionalFields = unitAdditionalFields;
    }
}
