/*
 * Gson maps a paged evaluations reply onto this holder: the JSON "data" array becomes a list of
 * ChecklistReproved and "meta" becomes a PaginateMeta. Either field stays null when its key is
 * missing, and the setters let other code fill or replace both values.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.entity.ChecklistReproved;
import br.com.rz2.checklistfacil.update.responses.PaginateMeta;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationsGetResponse {
    @SerializedName("data")
    private List<ChecklistReproved> checklistReprovedList;
    @SerializedName("meta")
    private PaginateMeta paginateMeta;
    public EvaluationsGetResponse(){
    }

    public List<ChecklistReproved> getChecklistReprovedList() {
        return checklistReprovedList;
    }

    public PaginateMeta getPaginateMeta() {
        return paginateMeta;
    }

    public void setChecklistReprovedList(List<ChecklistReproved> checklistReprovedList) {
        this.checklistReprovedList = checklistReprovedList;
    }

    public void setPaginateMeta(PaginateMeta paginateMeta) {
        this.paginateMeta = paginateMeta;
    }
}
