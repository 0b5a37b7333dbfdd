/*
 * Gson maps a reply into a status code, a message and a single TensorFlowInfo object under "data".
 * When their keys are absent, status stays 0 and message stays null.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.TensorFlowInfo;

import com.google.gson.annotations.SerializedName;

public class TensorFlowInfoGetResponse {

    private String message;

    private int status;

    @SerializedName("data")
    private TensorFlowInfo tensorFlowInfo;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public TensorFlowInfo getTensorFlowInfo() {
        return tensorFlowInfo;
    }

}
