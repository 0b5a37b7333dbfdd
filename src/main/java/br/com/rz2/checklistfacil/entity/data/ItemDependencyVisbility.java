/*
 * Maps rows of the "item" table through ORMLite and reads the JSON keys category_id and
 * has_dependency through Gson, holding an item's category, its dependency flag and two child
 * counts. Objects can also be rebuilt from a Parcel through CREATOR, which restores only the id,
 * the category and the dependency flag.
 */
package br.com.rz2.checklistfacil.entity.data;

import com.j256.ormlite.table.DatabaseTable;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.rz2.checklistfacil.entity.EntityInterface;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "item")
public class ItemDependencyVisbility implements EntityInterface {
    /**
     * Builds instances through the protected Parcel constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ItemDependencyVisbility> CREATOR = new Parcelable.Creator<ItemDependencyVisbility>() {
        @Override
        public ItemDependencyVisbility createFromParcel(Parcel in) {
            return new ItemDependencyVisbility(in);
        }

        @Override
        public ItemDependencyVisbility[] newArray(int size) {
            return new ItemDependencyVisbility[size];
        }
    };
    @SerializedName("category_id")
    @DatabaseField
    private int categoryId;
    @SerializedName("has_dependency")
    @DatabaseField
    private boolean hasDependency;
    /**
     * Both counts start at 0 and stay 0 on an object rebuilt from a Parcel, because the Parcel
     * constructor never reads them.
     */
    @DatabaseField
    private int countChildren = 0;
    @DatabaseField
    private int countCategoryChildren = 0;
    /**
     * This column is the primary key, so ORMLite finds and updates rows by this id.
     */
    @DatabaseField(id = true, columnName = "id")
    private int id;

    public ItemDependencyVisbility() {
    }

    /**
     * Reads the id, then categoryId, then one byte for the flag, where any nonzero byte means
     * true, so the parcel must have been written in exactly this order.
     */
    protected ItemDependencyVisbility(Parcel in) {
        id = in.readInt();
        categoryId = in.readInt();
        hasDependency = in.readByte() != 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCountCategoryChildren() {
        return countCategoryChildren;
    }

    public int getCountChildren() {
        return countChildren;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the same field as isHasDependency, so the two getters always agree.
     */
    public boolean hasDependency() {
        return hasDependency;
    }

    public boolean isHasDependency() {
        return hasDependency;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCountCategoryChildren(int countCategoryChildren) {
        this.countCategoryChildren = countCategoryChildren;
    }

    public void setCountChildren(int countChildren) {
        this.countChildren = countChildren;
    }

    public void setHasDependency(boolean hasDependency) {
        this.hasDependency = hasDependency;
    }

    public void setId(int id) {
        this.id = id;
    }
}
