package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

/**
 * A signature of one item: the evaluation signature fields plus the item it belongs to.
 */
public class ItemSignatureMedia extends EvaluationSignatureMedia {

    private Integer itemId;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
