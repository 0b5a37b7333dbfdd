/*
 * Holds a decoded token payload (data, plus iat and iss as strings) and an error code taken from
 * the three constants. The code starts as NO_ERROR, so an object filled from parsed fields reports
 * no error unless one is set.
 */
package br.com.rz2.checklistfacil.utils;

public class JwtBody {

    public static final int NO_ERROR = 0;
    public static final int ERROR_INVALID = 1;
    public static final int ERROR_PREMATURE = 2;

    private JwtData data;
    private String iat;
    private String iss;
    private int error = NO_ERROR;

    public JwtData getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public void setData(JwtData data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }
}
