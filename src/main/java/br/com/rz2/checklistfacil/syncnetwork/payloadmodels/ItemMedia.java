package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

/**
 * A media of one item: the evaluation media fields plus the item it belongs to, the server id
 * of a media sent before (id) and whether it is deleted or the source of an AI answer.
 */
public class ItemMedia extends EvaluationMedia {

    private int itemId;
    private Integer id;
    private boolean deleted;
    private boolean isAiResponseSource;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getIsAiResponseSource() {
        return isAiResponseSource;
    }

    public void setIsAiResponseSource(boolean isAiResponseSource) {
        this.isAiResponseSource = isAiResponseSource;
    }
}
