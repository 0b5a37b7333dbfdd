package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * Help center access: payload.hash identifies the user to the help center.
 */
public class UserSupportResponse {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String hash;

        public String getHash() {
            return hash;
        }
    }
}
