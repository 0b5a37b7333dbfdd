/*
 * Logs a user in against the tenant API and fetches the user's info. Both calls lift StrictMode
 * restrictions on the calling thread. Each login request also carries the Firebase instance token,
 * the device's Android ID and the app version. A non-empty iss value selects the issuer-aware
 * login endpoint. Exceptions from building the request, or from the token and device lookups done
 * inside the try, are logged and returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import android.os.StrictMode;
import android.provider.Settings;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.LoginRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.UserRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

public class LoginRestClient extends RestClient {

    public LoginRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    /**
     * Protected, so subclasses can supply a different proxy.
     */
    protected LoginRestInterface getLoginRestInterface() {
        return retrofit.create(LoginRestInterface.class);
    }

    protected UserRestInterface getUserRestInterface() {
        return retrofit.create(UserRestInterface.class);
    }

    public Single<LoginResponse> login(String login, String password, String iss) {
        // permitAll clears every thread policy check on the current thread, including the check
        // that rejects network access on the main thread. The change stays in effect after this
        // method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);
        // A null or empty iss both fall through to the plain login call.
        if (iss != null && !iss.isEmpty())
            try {
                // The Firebase token and the Android ID are read inside the try, so a failure in
                // either one is logged and returned as an error Single rather than thrown.
                return getLoginRestInterface().loginIss(login, password, FirebaseInstanceId.getInstance().getToken(), "aplicar", "a", Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID), MiscUtils.getAppVersionName(), "", iss);
            } catch (Exception ex) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/login");
                return Single.error(ex);
            }
        else {
            try {
                return getLoginRestInterface().login(login, password, FirebaseInstanceId.getInstance().getToken(), "aplicar", "a", Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID), MiscUtils.getAppVersionName(), "");
            } catch (Exception ex) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/login");
                return Single.error(ex);
            }

        }
    }

    public Single<LoginResponse> userInfo() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);

        // These three query values match the fixed app, os and version arguments sent with login.
        Map<String, String> options = new HashMap<>();
        options.put("os", "a");
        options.put("app", "aplicar");
        options.put("version", MiscUtils.getAppVersionName());

        try {
            return getUserRestInterface().userInfo(options);

        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/user-info");
            return Single.error(ex);
        }

    }

}
