/*
 * Gson maps a reply whose "data" object holds a "regions" list of Region. Despite the nested
 * type's name it has no Paginate base, so no page fields are read.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response of the get regions request.
 *
 */

public class RegionsGetResponse {

    @SerializedName("data")
    private PaginateRegion paginateRegion;

    public PaginateRegion getPaginate() {
        return paginateRegion;
    }

    public class PaginateRegion {

        @SerializedName("regions")
        private List<Region> regions;

        public List<Region> getRegions() {
            return regions;
        }
    }
}
