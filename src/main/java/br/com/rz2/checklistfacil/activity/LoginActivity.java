/*
 * Runs the sign-in screen. On creation it restores the stored session and copies an older
 * preference-based login into it, then takes one of three paths: handle an incoming app link
 * carrying a JWT, send an already logged-in user to the home screen (behind a device credential
 * check when biometric protection is on), or set up the email/password form. Credentials pass
 * through proccessLoginClick to LoginViewModel, whose LiveData delivers results to onLoginSuccess
 * or onLoginError. A successful response becomes a User, is checked for blocked access, and goes
 * to startLogin, which either opens the existing local data or asks UpdateViewModel to download
 * it; the download result lands in finishUpdateViewModel. The login button's listener is removed
 * while a request runs, and the failure paths attach it again.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.LoginEmailAdapter;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.databinding.ActivityLoginBinding;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.User;
import br.com.rz2.checklistfacil.firebase.FirestoreLog;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.LoginRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.UnitRemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.update.viewmodel.UpdateViewModel;
import br.com.rz2.checklistfacil.utils.Analytics;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.FirebaseUtil;
import br.com.rz2.checklistfacil.utils.JwtBody;
import br.com.rz2.checklistfacil.utils.JwtUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.viewmodel.LoginViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.ConnectException;
import java.sql.SQLException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * mAlertDialogCustom, showSnackBar and dismissAlertDialogFragment are not declared here, so they
 * come from BaseActivity or its ancestors; each dialog below is stored in that shared field.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mBinding;
    private LoginViewModel mLoginViewModel;
    private UpdateViewModel mUpdateViewModel;
    /**
     * Holds the emails saved in preferences; loadEmails fills it, and it is read again after each
     * deletion so the adapter and the empty check see the current list.
     */
    private List<String> emailsList;

    /**
     * Links the device credential confirmation started in onCreate with its result in
     * onActivityResult.
     */
    private static final int LOCK_REQUEST_CODE = 666;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    /**
     * CLEAR_TOP removes activities above an existing LoginActivity in the task, and NEW_TASK lets
     * a non-activity context, such as an application context, start it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());
        // Exposes this activity to the layout's data binding, so click handlers declared in XML
        // can call its public methods, such as executeLogin.
        mBinding.setHandlers(this);

        // All observers are registered before anything below can start a login, so the app-link
        // login started later in this method still has its response delivered.
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mLoginViewModel.getLoginResponseMutableLiveData().observe(this, this::onLoginSuccess);
        mLoginViewModel.getLoginErrorMutableLiveData().observe(this, this::onLoginError);

        mUpdateViewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        mUpdateViewModel.getUpdateLiveData().observe(this, this::finishUpdateViewModel);
        mUpdateViewModel.getStatusUpdateLiveData().observe(this, this::statusUpdateViewModel);
        mUpdateViewModel.getThrowableLiveData().observe(this, this::throwableUpdateViewModel);

        // The active session must be loaded before the migration check, setupColors and the
        // isLogged checks below read it.
        SessionRepository.loadActiveSession();

        FirebaseUtil.loginUserFirebase();

        // One-time migration: a user who is logged in under the older SessionManager preferences,
        // but has no logged-in session, is copied into SessionRepository; the completed flag stops
        // this from running again.
        if (SessionManager.isUserLoggedIn()
                && !SessionManager.isMigrationCompleted()
                && !SessionRepository.getActiveSession().isLogged()) {

            SessionRepository.loginUser(SessionManager.convertPreferencesToSession());
            SessionManager.setMigrationCompleted(true);
        }

        Analytics.init();

        setupColors();

        // The login environment is reset to index 0 on every creation; only
        // EnvironmentItemSelectedListener changes it afterwards.
        setupEnviromentToLogin();

        Intent appLinkIntent = getIntent();

        // An app link opened with ACTION_VIEW carries the JWT as the host part of its data URI.
        if (Intent.ACTION_VIEW.equals(appLinkIntent.getAction()) && appLinkIntent.getData() != null) {
            JwtBody jwtBody = JwtUtil.parseJwtString(appLinkIntent.getData().getHost());

            if (jwtBody != null) {
                // Error 0 with data is a usable token. Error 2 shows only the timezone message. A
                // null body or error 1 gets the generic access message below. Any other code, or
                // error 0 without data, falls through silently to the normal flow.
                if (jwtBody.getError() == 0 && jwtBody.getData() != null) {
                    // While someone is logged in, a token never starts a login directly. The same
                    // user gets a confirmation dialog, and a different user is asked to log out
                    // first; returning skips the rest of onCreate.
                    if (SessionRepository.getActiveSession().isLogged()) {
                        if (SessionRepository.getSession().getId() == jwtBody.getData().getUserId()) {
                            alreadyLoggedUser();
                        } else {
                            anotherUserIsLogged(jwtBody);
                        }
                        return;
                    }

                    // The password is derived from the token hash, and the token's issuer becomes
                    // the base URL for the login request instead of the null that the form passes.
                    proccessLoginClick(jwtBody.getData().getEmail(),
                            JwtUtil.getPasswordFromHash(jwtBody.getData().getTokenHash()),
                            jwtBody.getIss());

                    return;
                } else if (jwtBody.getError() == 2) {
                    showSnackBar(getString(R.string.message_adfs_access_error_timezone));
                }
            }

            if (jwtBody == null || jwtBody.getError() == 1) {
                showSnackBar(getString(R.string.message_adfs_access_error));
            }
        }

        // A stored logged-in session skips the form entirely; the user id is attached to crash
        // reports before anything else runs.
        if (SessionRepository.getActiveSession().isLogged()) {
            FirebaseCrashlytics.getInstance().setUserId(SessionRepository.getSession().getStringUserId());

            // Confirming the device credential needs API 21. KeyguardManager returns no intent
            // when no secure lock screen is set, and in that case the user goes straight home.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && MiscUtils.isBiometricProtectionActive()) {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.label_authentication_title), getString(R.string.label_authentication_subtitle));
                if (intent != null) {
                    startActivityForResult(intent, LOCK_REQUEST_CODE);
                } else {
                    startHomeScreen();
                }
            } else {
                startHomeScreen();
            }
        } else {
            // Shows the app version with a "v" prefix, for example "v3.2.1" for a version name of
            // "3.2.1".
            String versionName = String.format("v%s", MiscUtils.getAppVersionName());
            mBinding.shortVersionTextView.setText(versionName);

            mBinding.btnButton.setOnClickListener(executeLogin());

            // Focusing a field clears the error. The error is only ever set on the email layout
            // (showLoginError), so both listeners clear that same layout.
            mBinding.textInputEditTextEmail.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    if (mBinding.textInputLayoutEmail.isErrorEnabled()) {
                        mBinding.textInputLayoutEmail.setErrorEnabled(false);
                    }
                }
            });

            mBinding.textInputEditTextPassword.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    if (mBinding.textInputLayoutEmail.isErrorEnabled()) {
                        mBinding.textInputLayoutEmail.setErrorEnabled(false);
                    }
                }
            });

            // Pressing Done on the keyboard acts like tapping the button. While a request runs the
            // button has no listener, so this does nothing then. Returning false leaves the
            // default editor handling in place.
            mBinding.textInputEditTextPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mBinding.btnButton.performClick();
                }
                return false;
            });

            mBinding.textViewLoginForgotPassword.setOnClickListener(view -> {
                Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(forgotPasswordIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            });

            mBinding.customerService.setOnClickListener(view -> customerService());
            mBinding.futureCustomer.setOnClickListener(view -> futureCustomer());

            // Opens the permissions screen on top of the login screen when permissions are
            // missing; the login setup below still runs.
            if (!Permissions.hasGrantedPermissions(this)) {
                Intent intent = new Intent(getApplicationContext(), PermissionsActivity.class);
                startActivity(intent);
            }

            // Decides whether the saved-email list or the input form is shown first.
            loadEmails();

            MiscUtils.checkPlayServices(this);
        }
    }

    /**
     * Applies the session's system color to the action bar, the background layout and the button
     * text. A null value, or one of three characters or fewer, keeps the default theme.
     */
    private void setupColors() {
        String sysColor = SessionRepository.getSession().getSystemColor();

        if (sysColor != null && sysColor.length() > 3) {
            ScreenUtils screenUtil = new ScreenUtils(sysColor, getWindow());
            screenUtil.changeColor(getSupportActionBar());
            screenUtil.changeLayoutLightColor(mBinding.constraintLayout);
            screenUtil.changeButtonTextColor(mBinding.btnButton);
        }
    }

    /**
     * An update failure only logs the stack trace and clears the progress line.
     */
    private void throwableUpdateViewModel(Throwable throwable) {
        throwable.printStackTrace();
        mBinding.textViewLoginLoadingStatus.setText("");
    }

    /**
     * Progress messages from the cloud update appear in the loading area while
     * showLoginLoading(true) is in effect.
     */
    private void statusUpdateViewModel(String status) {
        mBinding.textViewLoginLoadingStatus.setText(status);
    }

    /**
     * False means the download after login failed. The session is discarded so the next start does
     * not treat the user as logged in, and the form, the button listener and a retry message are
     * restored. True goes to the home screen.
     */
    private void finishUpdateViewModel(Boolean updateSuccess) {
        mBinding.textViewLoginLoadingStatus.setText("");
        if (!updateSuccess) {
            SessionRepository.logoutUser("finishUpdateViewModel");
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGIN, "Login - Error, logout!!!");

            runOnUiThread(() -> {
                showLoginLoading(false);
                mBinding.btnButton.setOnClickListener(executeLogin());
                showSnackBar(getString(R.string.message_login_try_again));
            });

        } else {
            startHomeScreen();
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGIN, "Login - UPDATE Database");
        }
    }

    /**
     * startActivity throws when no app can open the link; any such exception is logged and the
     * screen stays as it is.
     */
    private void customerService() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_customer_service))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void futureCustomer() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_future_customer))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupEnviromentToLogin() {
        Preferences.setLoginEnvironment(0);
    }

    /**
     * Spinner listener that saves the chosen position as the login environment and rebuilds the
     * server addresses, so the next login request uses them.
     */
    class EnvironmentItemSelectedListener implements AdapterView.OnItemSelectedListener {
        EnvironmentItemSelectedListener(LoginActivity loginActivity) {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The position is stored as the environment index, so position 0 matches the default
            // set by setupEnviromentToLogin.
            Preferences.setLoginEnvironment(position);
            // Atualizando urls detro do all address
            Constant.updateAllAddress();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Shown when an app link names the user who is already logged in. Continuing opens
     * MainActivity without a new login request, and the dialog cannot be dismissed by touching
     * outside it.
     */
    private void alreadyLoggedUser() {

        this.mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.app_name))
                .setSubTitle(getString(R.string.subtitle_user_already_logged))
                .setImage(R.drawable.icon_big_new_version)
                .setPositiveAction(getString(R.string.label_continue), (dialog, witch) -> {
                    dialog.dismiss();

                    FirebaseCrashlytics.getInstance().setUserId(SessionRepository.getSession().getStringUserId());

                    MainActivity.startActivity(LoginActivity.this, true);
                    finish();
                })
                .setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelableFromOutside(false)
                .show();

    }

    /**
     * Shown when an app link belongs to a different user. Continuing logs out the current session
     * before logging in with the token's credentials; cancelling closes the screen and leaves the
     * current user logged in.
     */
    private void anotherUserIsLogged(JwtBody jwtBody) {

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.app_name))
                .setSubTitle(String.format(getString(R.string.subtitle_logout_and_login),
                        jwtBody.getData().getEmail()))
                .setImage(R.drawable.icon_big_new_version)
                .setPositiveAction(getString(R.string.label_continue), (dialog, witch) -> {
                    dialog.dismiss();

                    SessionRepository.logoutUser("anotherUserIsLogged");

                    proccessLoginClick(jwtBody.getData().getEmail(),
                            JwtUtil.getPasswordFromHash(jwtBody.getData().getTokenHash()),
                            jwtBody.getIss());

                })
                .setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setNegativeAction(getString(R.string.cancel), (dialog, witch) -> {
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();

    }


    /**
     * With no saved emails, the input form is shown. Otherwise a list of saved emails is shown:
     * tapping one fills the email field and switches to the form, and a long press offers to
     * delete that entry.
     */
    private void loadEmails() {
        emailsList = Preferences.getStringListPreference(Preferences.KEY_LIST_LOGIN_EMAILS);

        if (emailsList.size() == 0) {
            mBinding.linearLayoutLoginInputs.setVisibility(View.VISIBLE);
            mBinding.linearLayoutLoginEmails.setVisibility(View.GONE);
        } else {
            LoginEmailAdapter adapter = new LoginEmailAdapter(emailsList,
                    R.layout.row_login_email, Preferences.getBiometricRegisteredEmail(),
                    Preferences.getBiometricRegisteredUserName(), email -> {
                        mBinding.textInputEditTextEmail.setText(email);
                        mBinding.linearLayoutLoginInputs.setVisibility(View.VISIBLE);
                        mBinding.linearLayoutLoginEmails.setVisibility(View.GONE);
                    }, (email, position, adp) ->

                    // LONG CLICK OPTION
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setTitle(getString(R.string.title_delete_login_account))
                            .setSubTitle(email)
                            .setImage(R.drawable.icon_big_delete)
                            .setPositiveAction(getString(R.string.action_delete), (dialog, witch) -> {

                                // Removes the preference keyed by the email (startLogin stores the
                                // user's name under it) and then removes the email from the saved
                                // list.
                                Preferences.clearPreference(email);
                                Preferences.removeValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, email);

                                // The list is read again rather than edited in memory. When the
                                // last email is deleted, the view switches back to the input form.
                                emailsList = Preferences.getStringListPreference(Preferences.KEY_LIST_LOGIN_EMAILS);
                                adp.updateData(emailsList);

                                if (emailsList.size() == 0) {
                                    mBinding.linearLayoutLoginInputs.setVisibility(View.VISIBLE);
                                    mBinding.linearLayoutLoginEmails.setVisibility(View.GONE);
                                }
                            })
                            .setNegativeAction(getString(R.string.action_cancel), (dialog, witch) -> {
                            })
                            .setPositiveButtonTextColor(Color.RED)
                            .setNegativeButtonTextColor(Color.GRAY)
                            .show()
            );

            mBinding.recyclerViewEmails.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerViewEmails.setItemAnimator(new DefaultItemAnimator());
            mBinding.recyclerViewEmails.setAdapter(adapter);

            mBinding.linearLayoutLoginInputs.setVisibility(View.GONE);
            mBinding.linearLayoutLoginEmails.setVisibility(View.VISIBLE);

            mBinding.textViewLoginAnotherEmail.setOnClickListener(v -> {
                mBinding.linearLayoutLoginInputs.setVisibility(View.VISIBLE);
                mBinding.linearLayoutLoginEmails.setVisibility(View.GONE);
            });
        }
    }

    public View.OnClickListener executeLogin() {
        return v -> {
            String email = mBinding.textInputEditTextEmail.getText().toString();
            String password = mBinding.textInputEditTextPassword.getText().toString();

            if ((email.length() > 5) && (password.length() > 0)) {
                proccessLoginClick(email, password, null);

            } else {
                showLoginError();
            }
        };
    }


    /**
     * Login request shared by the form and the app-link flow. When offline, only a dialog appears
     * and nothing else changes, so the button keeps its listener.
     */
    private void proccessLoginClick(String email, String password, String baseUrl) {
        if (!ConnectionUtils.isOnline()) {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(getString(R.string.message_login_check_network))
                    .setImage(R.drawable.icon_big_no_internet)
                    .setPositiveAction(getString(R.string.label_close), (dialog, witch) -> dialog.dismiss())
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
            return;
        }

        // Removing the listener makes repeated taps do nothing while the request runs.
        // showLoginError, the blocked-access branch and the failed-update path attach it again.
        mBinding.btnButton.setOnClickListener(null);

        showLoginLoading(true);

        MiscUtils.closeKeyboard(mBinding.getRoot());

        // The result arrives asynchronously through the LiveData observed in onCreate.
        mLoginViewModel.login(email, password, baseUrl);
    }

    /**
     * A null session is treated as a failed login.
     */
    private void onLoginSuccess(LoginResponse loginResponse) {
        Session session = loginResponse.getSession();

        if (session != null) {
            // A response with no email but with a single sign-on URL sends the user to that URL in
            // a browser and closes this screen, without storing anything.
            if (session.getEmail() == null && session.getUrlSsoLogin() != null && !session.getUrlSsoLogin().isEmpty()) {
                Intent browser = new Intent(Intent.ACTION_VIEW);
                browser.setData(Uri.parse(session.getUrlSsoLogin()));

                startActivity(browser);

                finish();
                return;
            }

            // Starts as an empty User, so a conversion failure below still leaves an object whose
            // access list can be checked.
            User userJsonData = new User();

            try {
                // serializeNulls keeps null fields in the JSON, so the session's full field set
                // reaches LoginRemoteRepository.getUserFromJsonData.
                Gson gson = new GsonBuilder().serializeNulls().create();

                userJsonData = LoginRemoteRepository.getUserFromJsonData(
                        new JSONObject(gson.toJson(loginResponse.getSession())));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // When the user's access rules block them at this time, any open dialog is replaced,
            // the form is restored and no session is stored.
            if (Access.isAccessBlocked(userJsonData.getAccess())) {
                dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.icon_big_out_of_time)
                        .setTitle(getString(R.string.access_blocked_date_time))
                        .setPositiveAction(getString(R.string.label_close), (dialog, witch) -> dialog.dismiss())
                        .setPositiveButtonTextColor(Color.GRAY)
                        .show();

                showLoginLoading(false);
                mBinding.btnButton.setOnClickListener(executeLogin());
                return;
            }

            // Only responses that pass the single sign-on and access checks reach startLogin.
            startLogin(session, userJsonData);

        } else {
            showLoginLoading(false);
            showLoginError();
        }
    }

    /**
     * HTTP errors are parsed into a LoginResponse: code 106 shows the user-blocked alert and 105
     * the admin-blocked alert, while other codes get only the generic error. A connection failure
     * adds a network snackbar. Every branch ends by restoring the form and the button listener.
     */
    private void onLoginError(Throwable error) {
        if (error instanceof HttpException) {
            LoginResponse errorResponse = ParseErrorsUtils.parse((HttpException) error);
            if (errorResponse != null) {
                switch (errorResponse.getErrorCode()) {
                    case 106:
                        showErrorAlert(R.string.message_user_blocked);
                        break;
                    case 105:
                        showErrorAlert(R.string.message_admin_blocked);
                        break;
                }
            }
        }

        if (error instanceof ConnectException) {
            showSnackBar(getString(R.string.message_login_check_network));
        }

        showLoginLoading(false);
        showLoginError();
    }

    /**
     * Run login!
     */
    private void startLogin(Session session, User userJsonData) {
        // A session without an email or a token is rejected, and it is also logged out so no
        // partial login is left stored.
        if (session.getEmail() == null || session.getToken() == null) {
            showLoginLoading(false);
            showLoginError();
            SessionRepository.logoutUser("startLogin");

            return;
        }

        // The session is saved in SessionRepository and, below, in the older SessionManager
        // preferences, so both stores describe the same user.
        SessionRepository.loginUser(session);

        Constant.updateAllAddress();

        SessionManager anotherSessionManager = new SessionManager();

        anotherSessionManager.createUserLoginSession(userJsonData, false);
        anotherSessionManager.setUserAccessJsonArray(userJsonData.getAccess());

        // Remembers the email and maps it to the user's name; loadEmails and the delete option
        // read these entries.
        Preferences.addValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, session.getEmail());
        Preferences.setStringPreference(session.getEmail(), session.getName());

        try {
            // Opens the database for this user id. The file check below decides whether to
            // download data again.
            LocalRepository.initDatabase(session.getStringUserId());

            UnitBL unitBL = new UnitBL(new UnitRemoteRepository(new Unit()), new UnitLocalRepository());

            ChecklistBL checklistBL = new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository());

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(), checklistBL, unitBL);

            File databaseFile = getDatabasePath(Constant.databaseName());
            // When this user's database file exists and holds checklists that are not synced, the
            // download is skipped and the existing data is opened. A missing file, a fully synced
            // database or an SQLException leads to the cloud update instead.
            if (databaseFile.exists() && !checklistResponseBL.allChecklistsAreSync()) {
                MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGIN, "Login - Only LOAD Database");
                FirestoreLog.login(true);
                startHomeScreen();
                return;
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        // The download result comes back through finishUpdateViewModel; progress text arrives
        // through statusUpdateViewModel.
        mUpdateViewModel.startUpdateFromCloud();

        MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGIN, "Login - Start Loading");

        FirestoreLog.login(false);
    }

    /**
     * Tags crash reports with the user id, opens MainActivity and finishes this screen, so going
     * back does not return to the login.
     */
    private void startHomeScreen() {
        FirebaseCrashlytics.getInstance().setUserId(SessionRepository.getSession().getStringUserId());

        MainActivity.startActivity(LoginActivity.this, true);
        finish();
    }

    /**
     * Any open dialog is dismissed first, so the new alert replaces it rather than stacking on
     * top.
     */
    private void showErrorAlert(int messageId) {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setSubTitle(getString(messageId))
                .setImage(R.drawable.icon_big_new_version)
                .setPositiveAction(getString(R.string.label_close), (dialog, witch) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Puts the error on the email layout, attaches the login listener again and hides the loading
     * view.
     */
    private void showLoginError() {
        mBinding.textInputLayoutEmail.setError(getString(R.string.login_error));
        mBinding.btnButton.setOnClickListener(executeLogin());
        showLoginLoading(false);
    }

    /**
     * Loading and input are mutually exclusive: showing the loading view hides the inputs, the
     * help links and the environment selector, and the reverse.
     */
    private void showLoginLoading(boolean shouldShow) {
        mBinding.linearLayoutLoginLoading.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        mBinding.linearLayoutLoginInputs.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        mBinding.contentLoginHelp.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        mBinding.linearEnvironment.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a one-time flash message from SessionManager. The blocked-access message appears as a
     * dialog and returns early; any other non-empty message appears as a snackbar. Any exception
     * here is logged and ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            String msg = SessionManager.getFlashdata();

            if (!msg.equals("")) {
                if (msg.equals(getString(R.string.access_blocked_date_time))) {
                    dismissAlertDialogFragment();
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.icon_big_out_of_time)
                            .setTitle(getString(R.string.access_blocked_date_time))
                            .setPositiveAction(getString(R.string.label_close), (dialog, witch) -> dialog.dismiss())
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();

                    return;
                }

                Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After the device credential check, success opens MainActivity. This screen closes in either
     * case, so cancelling the check does not show the login form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LOCK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                MainActivity.startActivity(LoginActivity.this, true);
            }
            finish();
        }
    }
}
