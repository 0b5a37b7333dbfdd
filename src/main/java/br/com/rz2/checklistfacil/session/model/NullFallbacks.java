/*
 * firstNonNull returns obj when it is not null, otherwise defaultObj; for example (null, "x")
 * gives "x", and (null, null) throws NullPointerException.
 */
package br.com.rz2.checklistfacil.session.model;

public abstract class NullFallbacks {


    public static Object firstNonNull(Object obj, Object defaultObj) {
        if (obj != null) {
            return obj;
        } else {
            if (defaultObj != null) {
                return defaultObj;
            } else {
                throw new NullPointerException("defaultObj");
            }
        }
    }
}
