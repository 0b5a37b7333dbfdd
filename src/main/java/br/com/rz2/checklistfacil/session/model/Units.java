/*
 * Gson model holding one enabled flag for the units section.
 */
package br.com.rz2.checklistfacil.session.model;

public class Units {
    public boolean enabled;
}
