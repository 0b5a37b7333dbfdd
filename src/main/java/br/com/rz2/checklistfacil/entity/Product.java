/*
 * Holds a product row that ORMLite stores under an id the caller supplies, because the id is not
 * generated. Custom fields are kept in only one column, customFieldsJson, as a JSON array.
 * buildCustomFieldsList parses that column into the customFields collection, which is not a
 * column. After a row is loaded, getCustomFields returns whatever customFields already holds until
 * buildCustomFieldsList is called. The selected flag is also kept only in memory and starts false
 * on every load.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable
public class Product implements EntityInterface {

    /**
     * The key is assigned by the caller, so two products saved with the same id write to the same
     * row instead of creating a second one.
     */
    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String barcode;

    @DatabaseField
    private int category;

    @DatabaseField
    private boolean active;

    @DatabaseField
    private boolean deleted;

    /**
     * This is the only stored form of the custom fields; setCustomFields changes the in-memory
     * list but not this text.
     */
    @DatabaseField
    private String customFieldsJson;

    /**
     * Read from the download; stored as customFieldsJson.
     */
    private Collection<ProductCustomField> customFields;

    /**
     * Marked on the selection screen only.
     */
    private boolean selected;

    public Product() {
    }

    /**
     * A product registered from the app: the id the server gave it, its catalog as category.
     */
    public Product(int id, String name, String barcode, int category, boolean active, boolean deleted) {
        // The int parameter widens to the long field, so ids above Integer.MAX_VALUE cannot be
        // passed through this constructor.
        this.id = id;
        this.name = name;
        this.barcode = barcode;
        this.category = category;
        this.active = active;
        this.deleted = deleted;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getCategory() {
        return category;
    }

    public String getCustomFieldsJson() {
        return customFieldsJson;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Collection<ProductCustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Collection<ProductCustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * Fills customFields from the stored JSON; an empty or missing JSON gives an empty list.
     */
    public void buildCustomFieldsList() {
        // A null column and an empty string are handled the same way, so callers get an empty list
        // rather than null for a product without custom fields.
        if (customFieldsJson == null || customFieldsJson.isEmpty()) {
            customFields = new ArrayList<>();
            return;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProductCustomField objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ProductCustomField>>(){}.getType();
        // The field is assigned only after parsing returns, so if Gson throws on malformed JSON,
        // customFields keeps its previous value.
        customFields = GsonInstrumentation.fromJson(new Gson(), customFieldsJson, type);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
