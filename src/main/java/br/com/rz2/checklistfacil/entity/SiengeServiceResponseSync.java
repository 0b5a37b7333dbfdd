/*
 * Gson payload wrapping a list of services. Each Service carries an id, a type, a description and
 * an optional childType, and is appended through addService.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson payload of the Sienge services checked in an item response, sent with the answers.
 */
public class SiengeServiceResponseSync {

    /**
     * Starts as an empty list so addService can append without a null check; deserializing JSON
     * with services set to null would replace it with null.
     */
    @SerializedName("services")
    private List<Service> services = new ArrayList<>();

    public void addService(Service service) {
        services.add(service);
    }

    /**
     * One checked service.
     */
    public static class Service {

        @SerializedName("id")
        private int id;

        @SerializedName("type")
        private int type;

        @SerializedName("description")
        private String description;

        /**
         * Boxed so the value can be absent; with Gson's default settings a null childType is left
         * out of the JSON, while the int fields are always written.
         */
        @SerializedName("child_type")
        private Integer childType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getChildType() {
            return childType;
        }

        public void setChildType(Integer childType) {
            this.childType = childType;
        }
    }
}
