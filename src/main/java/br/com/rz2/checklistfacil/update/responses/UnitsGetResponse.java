/*
 * Maps a paged list of units from a JSON response, read with Gson, into nested classes: the
 * top-level "data" object becomes a PaginateUnit, whose "units" array becomes UnitResponse
 * objects. Each UnitResponse holds a Country entity and three SimpleAditionalInformation id/name
 * pairs for city, state and type. All nested classes are non-static inner classes, so each needs
 * an enclosing UnitsGetResponse instance. The two factory methods on the outer class supply that
 * instance for code that builds these objects by hand.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.entity.Paginate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class UnitsGetResponse {

    /**
     * Filled from the "data" key; if the key is absent Gson leaves this null, so getPaginate can
     * return null.
     */
    @SerializedName("data")
    private PaginateUnit paginateUnit;

    public UnitsGetResponse.PaginateUnit getPaginate() {
        return paginateUnit;
    }

    /**
     * Builds an id/name pair bound to this response; the inner class cannot be created without an
     * enclosing instance, which this method supplies implicitly.
     */
    public UnitsGetResponse.SimpleAditionalInformation getSimpleAditionalInformation(
            Integer id, String name
    ) {
        return new UnitsGetResponse.SimpleAditionalInformation(
                id, name
        );
    }

    /**
     * Passes all twenty arguments in the same order to the UnitResponse constructor. Many
     * neighbours share a type, such as the nine Strings or the three trailing
     * SimpleAditionalInformation values, so swapping two of them, for example latitude and
     * longitude, still compiles and stores the values in the wrong fields.
     */
    public UnitResponse getUnitResponse(
            int id,
            String name,
            String address,
            String email,
            String latitude,
            String longitude,
            String zipCode,
            String adjunct,
            String number,
            Boolean active,
            String qrCode,
            Boolean qrCodeRequired,
            Boolean siengeEnterpriseService,
            Boolean siengePurchaseOrders,
            List<Integer> checklistIdList,
            List<Integer> regionIdList,
            Country country,
            SimpleAditionalInformation city,
            SimpleAditionalInformation state,
            SimpleAditionalInformation type
    ) {
        return new UnitsGetResponse.UnitResponse(
                id,
                name,
                address,
                email,
                latitude,
                longitude,
                zipCode,
                adjunct,
                number,
                active,
                qrCode,
                qrCodeRequired,
                siengeEnterpriseService,
                siengePurchaseOrders,
                checklistIdList,
                regionIdList,
                country,
                city,
                state,
                type
        );
    }

    /**
     * Inherits the paging fields of Paginate and adds the "units" array, which stays null when the
     * key is missing.
     */
    public class PaginateUnit extends Paginate {

        @SerializedName("units")
        private List<UnitResponse> units;

        public List<UnitResponse> getUnits() {
            return units;
        }
    }

    public class UnitResponse {

        /**
         * Primitive int, so a missing "id" key yields 0, while the Boolean fields below stay null
         * and carry three states: true, false, or absent.
         */
        private int id;
        private String name;
        private String address;
        private String email;
        /**
         * Coordinates are kept as the raw strings from the response; nothing here parses or
         * range-checks them.
         */
        private String latitude;
        private String longitude;
        private String zipCode;
        private String adjunct;
        private String number;
        private Boolean active;

        @SerializedName("qr_code")
        private String qrCode;

        @SerializedName("qr_code_required")
        private Boolean qrCodeRequired;

        @SerializedName("sienge_enterprise_service")
        private Boolean siengeEnterpriseService;

        @SerializedName("sienge_purchase_orders")
        private Boolean siengePurchaseOrders;

        /**
         * Ids only, not the checklist objects; null when the key is absent and empty when the
         * array is empty.
         */
        @SerializedName("checklists_ids")
        private List<Integer> checklistIdList;

        @SerializedName("regions_ids")
        private List<Integer> regionIdList;

        /**
         * The full Country entity, unlike city, state and type below, which carry only an id and a
         * name.
         */
        private Country country;
        private SimpleAditionalInformation city;
        private SimpleAditionalInformation state;
        private SimpleAditionalInformation type;

        /**
         * Stores every argument as given, with no checks. The two lists are assigned by reference,
         * so later changes to the caller's lists are seen through this object.
         */
        public UnitResponse(
                int id,
                String name,
                String address,
                String email,
                String latitude,
                String longitude,
                String zipCode,
                String adjunct,
                String number,
                Boolean active,
                String qrCode,
                Boolean qrCodeRequired,
                Boolean siengeEnterpriseService,
                Boolean siengePurchaseOrders,
                List<Integer> checklistIdList,
                List<Integer> regionIdList,
                Country country,
                SimpleAditionalInformation city,
                SimpleAditionalInformation state,
                SimpleAditionalInformation type
        ) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.email = email;
            this.latitude = latitude;
            this.longitude = longitude;
            this.zipCode = zipCode;
            this.adjunct = adjunct;
            this.number = number;
            this.active = active;
            this.qrCode = qrCode;
            this.qrCodeRequired = qrCodeRequired;
            this.siengeEnterpriseService = siengeEnterpriseService;
            this.siengePurchaseOrders = siengePurchaseOrders;
            this.checklistIdList = checklistIdList;
            this.regionIdList = regionIdList;
            this.country = country;
            this.city = city;
            this.state = state;
            this.type = type;
        }

        /**
         * May return null. Unboxing it directly, as in if (unit.getActive()), throws
         * NullPointerException when the key was missing.
         */
        public Boolean getActive() {
            return active;
        }

        public String getAddress() {
            return address;
        }

        public String getAdjunct() {
            return adjunct;
        }

        public List<Integer> getChecklistIdList() {
            return checklistIdList;
        }

        public SimpleAditionalInformation getCity() {
            return city;
        }

        public Country getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getQrCode() {
            return qrCode;
        }

        public Boolean getQrCodeRequired() {
            return qrCodeRequired;
        }

        public List<Integer> getRegionIdList() {
            return regionIdList;
        }

        public Boolean getSiengeEnterpriseService() {
            return siengeEnterpriseService;
        }

        public Boolean getSiengePurchaseOrders() {
            return siengePurchaseOrders;
        }

        public SimpleAditionalInformation getState() {
            return state;
        }

        public SimpleAditionalInformation getType() {
            return type;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * Each setter replaces one field with no validation, so null is accepted everywhere except
         * for the int id.
         */
        public void setActive(Boolean active) {
            this.active = active;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdjunct(String adjunct) {
            this.adjunct = adjunct;
        }

        public void setChecklistIdList(List<Integer> checklistIdList) {
            this.checklistIdList = checklistIdList;
        }

        public void setCity(SimpleAditionalInformation city) {
            this.city = city;
        }

        public void setCountry(Country country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setQrCodeRequired(Boolean qrCodeRequired) {
            this.qrCodeRequired = qrCodeRequired;
        }

        public void setRegionIdList(List<Integer> regionIdList) {
            this.regionIdList = regionIdList;
        }

        public void setSiengeEnterpriseService(Boolean siengeEnterpriseService) {
            this.siengeEnterpriseService = siengeEnterpriseService;
        }

        public void setSiengePurchaseOrders(Boolean siengePurchaseOrders) {
            this.siengePurchaseOrders = siengePurchaseOrders;
        }

        public void setState(SimpleAditionalInformation state) {
            this.state = state;
        }

        public void setType(SimpleAditionalInformation type) {
            this.type = type;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * Holds a country id and its name in three language variants. It has only the implicit
     * no-argument constructor, so its values arrive through setters or Gson field reflection.
     */
    public class UnitCountryResponse {

        private Integer id;
        private String nameBr;
        private String nameEn;
        private String nameEs;

        public Integer getId() {
            return id;
        }

        public String getNameBr() {
            return nameBr;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameEs() {
            return nameEs;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setNameBr(String nameBr) {
            this.nameBr = nameBr;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNameEs(String nameEs) {
            this.nameEs = nameEs;
        }
    }

    /**
     * Generic id/name pair used for city, state and type. The id is an Integer, so it can be null
     * when the source omits it.
     */
    public class SimpleAditionalInformation {

        private Integer id;
        private String name;

        public SimpleAditionalInformation(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
