package br.com.rz2.checklistfacil.update.responses;

/**
 * Base of the update responses: the "success" flag the server sends beside the payload.
 */
public class DefaultResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
