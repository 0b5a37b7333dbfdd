/*
 * Stores one checklist category, keyed by a supplied id and tied to its checklist by a plain int.
 * Columns hold the name, description, position, parent and image data. The item list, the
 * subcategory list and three counters exist only in memory. Nesting is recorded through parent and
 * realParentId, not foreign fields, and this class does not link categories into a tree.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable
public class Category {

    /**
     * The id is supplied and never generated, so saving a category whose id already exists
     * addresses that row.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String description;

    @DatabaseField
    private int checklistId;

    @DatabaseField
    private int order;

    /**
     * parent is an int and realParentId a nullable Integer. The class keeps both without relating
     * them, so callers must allow realParentId to be null.
     */
    @DatabaseField
    private int parent;

    @DatabaseField
    private boolean isImageType;

    @DatabaseField
    private String image;

    /**
     * image and imageLocal are separate columns, and both can be rewritten through setters after
     * the category is loaded.
     */
    @DatabaseField
    private String imageLocal;

    @DatabaseField
    private boolean hasActionPlanCategory;

    @DatabaseField
    private Integer realParentId;

    /**
     * Filled from JSON and used while the checklist is stored; the items themselves are kept in
     * their own table.
     */
    private List<Item> items;

    /**
     * There is no setter for this list in this class, so it stays null unless something fills it
     * by reflection.
     */
    private List<Category> subCategoryList;

    /**
     * Counters and percentage below are worked out on screen and never stored.
     */
    private int totalItems;

    private int totalToValidate;

    private int percentConcludedArea;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public String getImage() {
        return image;
    }

    public String getImageLocal() {
        return imageLocal;
    }

    public String getName() {
        return name;
    }

    public int getParent() {
        return parent;
    }

    public boolean isHasActionPlanCategory() {
        return hasActionPlanCategory;
    }

    public boolean isImageType() {
        return isImageType;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Category> getSubCategoryList() {
        return subCategoryList;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getTotalToValidate() {
        return totalToValidate;
    }

    public void setTotalToValidate(int totalToValidate) {
        this.totalToValidate = totalToValidate;
    }

    public int getPercentConcludedArea() {
        return percentConcludedArea;
    }

    public void setPercentConcludedArea(int percentConcludedArea) {
        this.percentConcludedArea = percentConcludedArea;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(boolean isImageType) {
        this.isImageType = isImageType;
    }
}
