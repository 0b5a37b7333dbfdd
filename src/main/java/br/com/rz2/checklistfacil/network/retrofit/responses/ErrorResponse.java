package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * Error body of a failed request; message is null when the body has no "message" key.
 */
public class ErrorResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
