package br.com.rz2.checklistfacil.entity.data;

import java.util.List;

/**
 * The additional fields the server holds for one unit. Each field is stored on the unit as JSON and
 * read back as a UnitField (name, field, value).
 */
public class UnitAdditionalFields {
    private int unitId;
    private List<AdditionalField> additionalFields;

    public int getUnitId() {
        return unitId;
    }

    public List<AdditionalField> getAdditionalFields() {
        return additionalFields;
    }

    public static class AdditionalField {
        private String name;
        private String field;
        private String value;

        public String getName() {
            return name;
        }

        public String getField() {
            return field;
        }

        public String getValue() {
            return value;
        }
    }
}
