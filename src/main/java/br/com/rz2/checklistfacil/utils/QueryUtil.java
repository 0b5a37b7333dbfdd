/*
 * Doubles each single quote, so text can sit inside a quoted SQL literal.
 */
package br.com.rz2.checklistfacil.utils;

public class QueryUtil {

    public static String queryFilter(String text) {
        return text.replace("'", "''");
    }
}
