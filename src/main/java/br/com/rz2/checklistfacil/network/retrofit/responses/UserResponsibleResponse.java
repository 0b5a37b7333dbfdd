/*
 * Gson reply for one page of users who can be made responsible: a success flag and a payload with
 * the page's users and where the page stands among all pages.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.entity.UserResponsible;

import java.util.List;

/**
 * One page of the users that can be made responsible; paging ends when currentPage equals
 * lastPage.
 */
public class UserResponsibleResponse {
    private boolean success;
    private Payload payload;

    public boolean isSuccess() {
        return success;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private List<UserResponsible> userResponsibles;
        /**
         * Boxed, so a reply without these keys leaves them null rather than 0, and unboxing them
         * to compare pages would then throw.
         */
        private Integer currentPage;
        private Integer lastPage;

        public List<UserResponsible> getUserResponsibles() {
            return userResponsibles;
        }

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getLastPage() {
            return lastPage;
        }
    }
}
