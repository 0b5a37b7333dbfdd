/*
 * Gson maps a reply whose "data" key is a plain array of Responsible, with no pagination object.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Responsible;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsiblesGetResponse  {

    @SerializedName("data")
    private List<Responsible> responsibles;

    public List<Responsible> getResponsibles() {
        return responsibles;
    }
}
