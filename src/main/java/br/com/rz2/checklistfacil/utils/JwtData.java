package br.com.rz2.checklistfacil.utils;

/**
 * The user data carried in a login link token.
 */
public class JwtData {

    private int userId;
    private String email;
    private String tokenHash;

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getTokenHash() {
        return tokenHash;
    }
}
