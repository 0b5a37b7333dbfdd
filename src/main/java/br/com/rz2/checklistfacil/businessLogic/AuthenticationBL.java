/*
 * Builds string parameter maps for login, user info, password reset and token login, and passes
 * each to the injected LoginRemoteRepository. Each request's callback relays all three outcomes
 * unchanged to the caller's BusinessLogicCallback: the single entity, the list, or the error.
 * executeLogin also adds the device's ANDROID_ID and the Firebase instance token. executeUserInfo
 * adds a Bearer Authorization header built from the stored session and calls setMethod(0) first.
 * The other three methods never call setMethod and leave the repository's method as it is.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.provider.Settings;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.remote.LoginRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.Constant;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class AuthenticationBL extends BusinessLogic {

    LoginRemoteRepository loginRemoteRepository;

    public AuthenticationBL(LoginRemoteRepository loginRemoteRepository) {
        this.loginRemoteRepository = loginRemoteRepository;
    }

    /**
     * The username is sent under the key "email". Because the check lowercases the password, an
     * upper-case "Ç" also skips escaping. Otherwise escapeJava backslash-escapes quotes,
     * backslashes and control characters, so p"ss is sent as p\"ss.
     */
    public void executeLogin(String username, String password, String iss, final BusinessLogicCallback businessLogicCallback) {
        HashMap<String, String> map = new HashMap<>();
        // The token can be null if none has been issued yet, and it is then stored in the map as a
        // null value.
        String firebase_token = FirebaseInstanceId.getInstance().getToken();

        String android_id = Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        map.put("email", username);
        // passwords containing "ç" are sent unescaped
        if (password.toLowerCase().contains("ç")) {
            map.put("password", password);
        } else {
            map.put("password", StringEscapeUtils.escapeJava(password));
        }
        map.put("firebase_token", firebase_token);
        map.put("device_id", android_id);
        map.put("device_info", "");
        map.put("app", "aplicar");
        map.put("os", "a");

        // A null or empty iss leaves the key out of the request entirely, so no blank value is
        // sent.
        if (iss != null && !iss.isEmpty()) {
            map.put("iss", iss);
        }

        loginRemoteRepository.getOne(Constant.URL_LOGIN, map, new RemoteRepository.RemoteRepositoryCallback() {

            @Override
            public void onObjectResponse(EntityInterface entity) {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onObjectResponse(List<EntityInterface> entity) throws Exception {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onErrorResponse(Exception e) {
                businessLogicCallback.onErrorResponse(e);
            }
        });
    }

    /**
     * Sends only the app and os fields and authenticates through the header. A session must
     * already exist: if getSession() returns null, building the header throws a
     * NullPointerException.
     */
    public void executeUserInfo(final BusinessLogicCallback businessLogicCallback) {

        HashMap<String, String> map = new HashMap<>();

        map.put("app", "aplicar");
        map.put("os", "a");

        HashMap<String, String> headers = new HashMap<>();
        sessionManager = new SessionManager();
        headers.put("Authorization", "Bearer " + SessionRepository.getSession().getToken());
        // 0 = GET
        loginRemoteRepository.setMethod(0);

        loginRemoteRepository.getOne(Constant.URL_USER_INFO, map, headers, new RemoteRepository.RemoteRepositoryCallback() {

            @Override
            public void onObjectResponse(EntityInterface entity) {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onObjectResponse(List<EntityInterface> entity) throws Exception {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onErrorResponse(Exception e) {
                businessLogicCallback.onErrorResponse(e);
            }
        });
    }

    /**
     * The only parameter is the email address, posted to the forgot-password URL.
     */
    public void executeForgotPassword(String email, final BusinessLogicCallback businessLogicCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);

        loginRemoteRepository.getOne(Constant.URL_LOGIN_FORGOTPASSWORD, map, new RemoteRepository.RemoteRepositoryCallback() {

            @Override
            public void onObjectResponse(EntityInterface entity) {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onObjectResponse(List<EntityInterface> entity) throws Exception {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onErrorResponse(Exception e) {
                businessLogicCallback.onErrorResponse(e);
            }
        });
    }

    /**
     * Uses the same login URL as executeLogin, with the user id as a decimal string under
     * "username" (for example, 42 becomes "42") and the token under "password". No device id,
     * Firebase token or app fields are added.
     */
    public void executeLoginWithToken(int userId, String token, final BusinessLogicCallback businessLogicCallback) {

        HashMap<String, String> map = new HashMap<>();
        map.put("username", Integer.toString(userId));
        map.put("password", token);

        loginRemoteRepository.getOne(Constant.URL_LOGIN, map, new RemoteRepository.RemoteRepositoryCallback() {

            @Override
            public void onObjectResponse(EntityInterface entity) {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onObjectResponse(List<EntityInterface> entity) throws Exception {
                businessLogicCallback.onObjectResponse(entity);
            }

            @Override
            public void onErrorResponse(Exception e) {
                businessLogicCallback.onErrorResponse(e);
            }
        });
    }
}
