/*
 * Holds the four media lists sent as the JSON body of FileRestInterface.syncBulkMedias: evaluation
 * media, evaluation signatures, item media and item signatures. Each field carries both a Gson and
 * a Moshi name annotation, so either converter writes the same JSON keys, which differ from the
 * Java field names. When adding a field, set both annotations to the same key, or the output will
 * depend on which converter the Retrofit instance uses. A list left unset stays null.
 */
package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;

public class BulkMediasPayload {

    /**
     * Sent under the key evaluation, not evaluationMedias.
     */
    @SerializedName("evaluation")
    @Json(name = "evaluation")
    private List<EvaluationMedia> evaluationMedias;

    @SerializedName("evaluationSignatures")
    @Json(name = "evaluationSignatures")
    private List<EvaluationSignatureMedia> evaluationSignatureMedias;

    /**
     * Sent under the key item, not itemMedias.
     */
    @SerializedName("item")
    @Json(name = "item")
    private List<ItemMedia> itemMedias;

    @SerializedName("itemSignatures")
    @Json(name = "itemSignatures")
    private List<ItemSignatureMedia> itemSignatureMedias;

    public List<EvaluationMedia> getEvaluationMedias() {
        return evaluationMedias;
    }

    public List<EvaluationSignatureMedia> getEvaluationSignatureMedias() {
        return evaluationSignatureMedias;
    }

    public List<ItemMedia> getItemMedias() {
        return itemMedias;
    }

    public List<ItemSignatureMedia> getItemSignatureMedias() {
        return itemSignatureMedias;
    }

    public void setEvaluationMedias(List<EvaluationMedia> evaluationMedias) {
        this.evaluationMedias = evaluationMedias;
    }

    public void setEvaluationSignatureMedias(List<EvaluationSignatureMedia> evaluationSignatureMedias) {
        this.evaluationSignatureMedias = evaluationSignatureMedias;
    }

    public void setItemMedias(List<ItemMedia> itemMedias) {
        this.itemMedias = itemMedias;
    }

    public void setItemSignatureMedias(List<ItemSignatureMedia> itemSignatureMedias) {
        this.itemSignatureMedias = itemSignatureMedias;
    }
}
