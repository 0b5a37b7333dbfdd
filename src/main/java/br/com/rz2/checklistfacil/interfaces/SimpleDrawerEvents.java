/*
 * Callbacks for a drawer: logging in again and enabling routes.
 */
package br.com.rz2.checklistfacil.interfaces;

public interface SimpleDrawerEvents {
    void logginAgain();
    void enableRoutes();
}
