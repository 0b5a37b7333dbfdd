package br.com.rz2.checklistfacil.utils;

import Nf.a_2;

import Zh.b_2;

import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class JwtUtil {

    public static JwtBody isValidJwt(String jwtString) {

        JwtBody jwtBody = new JwtBody();

        try {

            String secretKey = new String(a_2.b(Constant.JWT_KEY.getBytes()));
            b_2.a();
            // validation never completes here, so every token ends up reported as invalid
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
                String header = new String(a_2.a(splitToken[0]));
                String payload = new String(a_2.a(splitToken[1]));
                Gson gson = new Gson();
                jwtBody = GsonInstrumentation.fromJson(gson, payload, JwtBody.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jwtBody;
    }


}
