package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.session.model.Session;

/**
 * Reply of the login and user-info calls, also read from the body of a failed login: errorCode
 * then tells why.
 */
public class LoginResponse {
    private boolean success;
    private int code;
    private int errorCode;
    private Session session;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Session getSession() {
        return session;
    }
}
