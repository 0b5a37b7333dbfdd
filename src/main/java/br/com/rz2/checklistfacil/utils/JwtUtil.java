package br.com.rz2.checklistfacil.utils;

import android.util.Base64;

import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class JwtUtil {

    public static JwtBody isValidJwt(String jwtString) {

        JwtBody jwtBody = new JwtBody();

        try {

            String secretKey = new String(Base64.decode(Constant.JWT_KEY.getBytes(), Base64.DEFAULT));
            // No signing key and no token parser come with the build: validation never completes
            // here, so every token ends up reported as invalid
            throw null;

        } catch (Exception e) {
            e.printStackTrace();
            jwtBody.setError(JwtBody.ERROR_INVALID);
        }

        return jwtBody;
    }

    public static boolean needLogoutCurrentUser() {
        final String currentUserJwt = SessionRepository.getSession().getTokenSso();
        if ((currentUserJwt != null && !currentUserJwt.equals("")) && !currentUserJwt.isEmpty()) {
            JwtBody jwtBody = JwtUtil.isValidJwt(currentUserJwt);

            if (jwtBody.getError() == JwtBody.ERROR_INVALID || jwtBody.getError() == JwtBody.ERROR_PREMATURE) {
                return true;
            }
        }
        return false;
    }

    public static JwtBody parseJwtString(String jwtString) {

        JwtBody jwtBody = JwtUtil.isValidJwt(jwtString);
        try {
            if (jwtBody.getError() == JwtBody.NO_ERROR) {
                String[] splitToken = jwtString.split("\\.");
                String header = new String(Base64.decode(splitToken[0], Base64.URL_SAFE));
                String payload = new String(Base64.decode(splitToken[1], Base64.URL_SAFE));
                Gson gson = new Gson();
                jwtBody = GsonInstrumentation.fromJson(gson, payload, JwtBody.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jwtBody;
    }

    /**
     * The password in a login link is encrypted with the JWT key, which does not come with the
     * build, so it cannot be recovered: always null.
     */
    public static String getPasswordFromHash(String tokenHash) {
        return null;
    }
}
