/*
 * Holds one custom field of a product as an ORMLite row, linked to its Product by a foreign key.
 * The row can also travel between Android components as a Parcelable. The parcel writes and reads
 * id, name, value, type and localFile in the same order. The product reference is not parceled, so
 * an instance rebuilt from a parcel has a null product.
 */
package br.com.rz2.checklistfacil.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest;

@DatabaseTable
public class ProductCustomField implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel; removing
     * or renaming it breaks unparceling.
     */
    public static final Creator<ProductCustomField> CREATOR = new Creator<ProductCustomField>() {
        @Override
        public ProductCustomField createFromParcel(Parcel in) {
            return new ProductCustomField(in);
        }

        @Override
        public ProductCustomField[] newArray(int size) {
            return new ProductCustomField[size];
        }
    };

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Only the product id is stored in this row; on each query ORMLite runs an extra lookup to
     * fill the full Product.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Product product;

    @DatabaseField
    private String name;

    @DatabaseField
    private String value;

    @DatabaseField
    private int type;

    @DatabaseField
    private String localFile;

    public ProductCustomField() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping the two string reads would
     * silently exchange name and value.
     */
    protected ProductCustomField(Parcel in) {
        id = in.readInt();
        name = in.readString();
        value = in.readString();
        type = in.readInt();
        localFile = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeInt(type);
        parcel.writeString(localFile);
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    /**
     * The type column holds the catalog field code (0 text, 1 decimal, 2 image, 3 date, 4
     * integer, 5 list).
     */
    public CatalogFieldRequest.FieldType getTypeEnum() {
        // Delegates the conversion to the enum companion's fromValue, so what an unknown code maps
        // to is decided there.
        return CatalogFieldRequest.FieldType.Companion.fromValue(type);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
