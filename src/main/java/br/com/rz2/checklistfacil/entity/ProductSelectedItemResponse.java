/*
 * ORMLite row recording a product chosen for an item inside a checklist response. It holds the
 * response, item and product ids, plus its own copies of the product's name and barcode. Because
 * the id is generated, every insert adds a new row, and nothing here prevents duplicates of the
 * same response, item and product.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ProductSelectedItemResponse {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private long checklistResponseId;

    @DatabaseField
    private long itemId;

    /**
     * This is a plain long column, not a foreign key, so removing the Product row leaves this row
     * and its copied name and barcode unchanged.
     */
    @DatabaseField
    private long productId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String barcode;

    public long getProductId() {
        return productId;
    }

    public long getChecklistResponseId() {
        return checklistResponseId;
    }

    public void setChecklistResponseId(long checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
