/*
 * Gson model with an overall enabled flag plus the per-section settings nested under modules.
 */
package br.com.rz2.checklistfacil.session.model;

public class SessionSiengeResponse {
    public boolean enabled;
    public Modules modules;
}
