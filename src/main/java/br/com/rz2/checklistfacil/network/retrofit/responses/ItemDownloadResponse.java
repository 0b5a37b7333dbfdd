package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * One downloaded item answer, matched to the local item by name. option is null when no option was
 * chosen; resultAux holds the text answer.
 */
public class ItemDownloadResponse {
    private int itemId;
    private String item;
    private int scaleId;
    private Integer option;
    private String resultAux;
    private String comment;

    public int getItemId() {
        return itemId;
    }

    public String getItem() {
        return item;
    }

    public int getScaleId() {
        return scaleId;
    }

    public Integer getOption() {
        return option;
    }

    public String getResultAux() {
        return resultAux;
    }

    public String getComment() {
        return comment;
    }
}
