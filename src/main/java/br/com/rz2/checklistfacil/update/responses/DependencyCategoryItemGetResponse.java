/*
 * Gson maps a reply where "data" is a top-level array of DependencyItemCategory and "meta" holds
 * PaginateMeta, unlike the responses that nest page fields inside "data". The setters let code
 * build or change an instance outside of parsing, and both fields stay null when their keys are
 * absent.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.DependencyItemCategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DependencyCategoryItemGetResponse {

    @SerializedName("data")
    private List<DependencyItemCategory> dependencyItemCategories;

    @SerializedName("meta")
    private PaginateMeta paginate;

    public List<DependencyItemCategory> getDependencyItemCategories() {
        return dependencyItemCategories;
    }

    public PaginateMeta getPaginate() {
        return paginate;
    }

    public void setDependencyItemCategories(List<DependencyItemCategory> dependencyItemCategories) {
        this.dependencyItemCategories = dependencyItemCategories;
    }

    public void setPaginate(PaginateMeta paginate) {
        this.paginate = paginate;
    }
}
