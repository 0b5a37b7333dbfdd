/*
 * Holds a PDF request reply: code, message, success flag and a payload with the PDF string and a
 * flag read from the JSON key "has_generate_pdf". code is a boxed Integer, so it stays null rather
 * than 0 when missing.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

import com.google.gson.annotations.SerializedName;

public class PdfResponse {
    private Integer code;
    private String message;
    private Payload payload;
    private boolean success;

    public PdfResponse() {}

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

    public class Payload {
        private String pdf;
        @SerializedName("has_generate_pdf")
        private boolean hasGeneratePdf;

        public String getPdf() {
            return pdf;
        }

        public boolean isHasGeneratePdf() {
            return hasGeneratePdf;
        }
    }
}
