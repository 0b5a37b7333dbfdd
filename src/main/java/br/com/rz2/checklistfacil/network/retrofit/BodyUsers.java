/*
 * Request body that wraps one user id in a list, with optional terms-view and terms-agreement
 * flags; an id that is not a parsable integer is sent as 0.
 */
package br.com.rz2.checklistfacil.network.retrofit;

import java.util.ArrayList;
import java.util.List;

public class BodyUsers {

    List<Integer> user_id;
    Boolean view_terms;
    Boolean agree_terms;

    /**
     * Only the id is set here, so both terms flags stay null.
     */
    public BodyUsers(String user) {
        user_id = new ArrayList<>();
        try {
            // Parsing "12" gives [12]; "abc", "" or null throws NumberFormatException, which is
            // caught, so the list becomes [0].
            user_id.add(Integer.parseInt(user));
        } catch (Exception ex) {
            ex.printStackTrace();
            user_id.add(0);
        }
    }

    public BodyUsers(String user, Boolean viewTerms, Boolean agreeTerms) {
        this.view_terms = viewTerms;
        this.agree_terms = agreeTerms;
        user_id = new ArrayList<>();
        try {
            user_id.add(Integer.parseInt(user));
        } catch (Exception ex) {
            ex.printStackTrace();
            user_id.add(0);
        }
    }

}
