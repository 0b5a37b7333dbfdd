/*
 * Shows the end screen of a checklist response and drives its completion. onCreate reads the
 * ChecklistResponse from the launching intent, loads its Checklist and fills cards for sharing,
 * action plans, files, comments and signatures; onResume refreshes those cards after the user
 * returns from the screens they open. Finishing runs validation off the main thread, then asks for
 * confirmation. Depending on checklist flags it may also require an end GPS fix inside a digital
 * fence, or a password, before setCompleted persists the response and hands off to sync and the
 * main screen. The checklist, checklistResponse and checklistResponseBL fields are shared by every
 * step and are set by loadChecklistResponse, so it must run before the card and finishing methods.
 * Repeated wrong passwords are counted in preferences and end in a full logout.
 */
package br.com.rz2.checklistfacil.activity;


import app.ui.binding.DashboardBaseBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.AiValidationPendingValidator;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistFileBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.NumericIntervalBL;
import br.com.rz2.checklistfacil.businessLogic.PartialBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.ValidationBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.CategoryResultRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.DependencyItemResponseRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.ItemResponseRepositoryImpl;
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModel;
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModelFactory;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker;
import br.com.rz2.checklistfacil.kotlin.utils.encryption.EncryptUtil;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.PasswordAttemptRestClient;
import br.com.rz2.checklistfacil.remoteConfig.SyncConfirmationChecker;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.utils.AnimatorUtil;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.JwtUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.PasswordConfirmationDialog;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ConclusionViewModel;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import location3.ConnectivityChecker;
import growthbook.FeatureFlags;
import location.LocationCaptor;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConclusionActivity extends Hilt_ConclusionActivity {

    /**
     * Intent extra key under which startActivityForResult stores the ChecklistResponse and
     * onCreate reads it back as a Parcelable; both sides must use this same key.
     */
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";

    /**
     * Custom theme color from the session. Throughout the class, a value longer than three
     * characters counts as a usable color: for example "#FFF" (4 chars) passes, while "" or null
     * do not.
     */
    private String systemColor = "";
    /**
     * Only created in onCreate when systemColor passes the length check, so every use of it must
     * sit behind the same check or it is null.
     */
    private ScreenUtils screenUtils;
    /**
     * Holds the validation subscription started by finishChecklist, so onDestroy can dispose it
     * and the result callback never runs on a destroyed screen.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    private Checklist checklist;
    /**
     * Shared, mutable response being concluded. setComment and onResume replace it with a fresh
     * copy from the local database, so in-memory changes made before such a reload are lost unless
     * already persisted.
     */
    private ChecklistResponse checklistResponse;
    /**
     * Created in loadChecklistResponse and used later by setComment, setConclusion,
     * getEndLocation, setCompleted and onResume; it stays null if loadChecklistResponse fails
     * before assigning it.
     */
    private ChecklistResponseBL checklistResponseBL;
    private DashboardBaseBinding binding;
    private ConclusionViewModel mConclusionViewModel;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The result map holds one Boolean per requested permission; any
     * false value means at least one location permission was refused. On a full grant, the silent
     * end-location capture resumes only if the response is still open.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> activityResultLauncherForGetEndLocation = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
        permissions -> {
            if (permissions.containsValue(false)) {
                showAlertDialogPermissionNotGranted(getString(2132018864), false);
            } else {
                if (!checklistResponse.isCompleted()) {
                    getEndLocation();
                }
            }
        }
    );

    /**
     * Second launcher for the confirm-to-finish path. On a full grant it continues straight to
     * getGpsEndPosition, which is the step the permission check interrupted in finishChecklist.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> activityResultLauncherForGetGpsEndPosition = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
        permissions -> {
            if (permissions.containsValue(false)) {
                showAlertDialogPermissionNotGranted(getString(2132018864), false);
            } else {
                getGpsEndPosition();
            }
        }
    );

    /**
     * Last step after a successful completion when no sync confirmation is needed.
     * validateBeforeSync returning true means it has already shown an alert or navigated away, so
     * nothing else happens. Otherwise the "sync all" flag is set and the main screen is opened.
     * The only exception is when Wi-Fi is missing and the user limits sync to Wi-Fi: a dialog then
     * lets the user leave without setting the flag (neutral) or set it anyway (positive).
     */
    private void ShowDialogOrAutoSync() {
        if (validateBeforeSync()) return;

        if (!ConnectivityChecker.hasWifi() && UserPreferences.isSyncOnlyOnWifi()) {
            dismissAlertDialogFragment();
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(getString(2132019197))
                    .setSubTitle(getString(2132019176))
                    .setImage(2131231372)
                    .setNeutralAction(getString(2132017325), (dialog, button) -> goToMainActivity())
                    .setNeutralButtonTextColor(Color.GRAY)
                    .setPositiveAction(getString(2132017234), (dialog, button) -> {
                        UserPreferences.setShouldStartSyncAllChecklists(true);
                        goToMainActivity();
                    })
                    .show();
        } else {
            UserPreferences.setShouldStartSyncAllChecklists(true);
            goToMainActivity();
        }
    }

    /**
     * Validation reads the local database, so runValidation runs on the io scheduler and its
     * boolean result is delivered on the main thread. A false result, an error, or a screen
     * already closing all end the activity with RESULT_OK. Only a true result shows the
     * confirmation dialog. invisibleCategoriesIds is handed unchanged to ValidationBL.
     */
    private void finishChecklist(List<Integer> invisibleCategoriesIds) {
        showLoadingDialog();

        io.reactivex.disposables.Disposable disposable = Single.fromCallable(() -> runValidation(invisibleCategoriesIds))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validated -> {
                            dismissAlertDialogFragment();
                            dismissLoadingDialog();

                            // These checks come before any dialog is built, because building a
                            // dialog on a finishing or destroyed activity's fragment manager is
                            // not possible.
                            if (isFinishing() || isDestroyed() || !validated) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                        .setTitle(getString(2132019309))
                                        .setImage(2131231351)
                                        .setPositiveAction(getString(2132017691), (dialog, button) -> {
                                            dialog.dismiss();

                                            // When either location flag is set, the flow moves to
                                            // getGpsEndPosition, whose confirm buttons call
                                            // setCompleted directly. The password prompt is
                                            // therefore only reached when neither location flag is
                                            // set.
                                            if (checklist.isGpsRequired() || checklist.isBlocksFinishOutsidePerimeter()) {
                                                // A true return means both location permissions are
                                                // already held, so the fix starts now. Otherwise the
                                                // rationale dialog or
                                                // activityResultLauncherForGetGpsEndPosition takes
                                                // over, and its callback calls getGpsEndPosition
                                                // after a full grant.
                                                if (PermissionResquestUtil.isPermissionForLocationGranted(
                                                        this,
                                                        activityResultLauncherForGetGpsEndPosition,
                                                        launcher -> showAlertDialogRequestPermissionRationale(
                                                                launcher,
                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                                                MyApplication.getAppContext().getString(2132018868),
                                                                false
                                                        )
                                                )
                                                ) {
                                                    getGpsEndPosition();
                                                }
                                            } else if (checklist.isRequestPasswordAtCompletion()) {
                                                requestPasswordToComplete();
                                            } else {
                                                setCompleted();
                                            }
                                        })
                                        .setNeutralAction(getString(2132017211), (dialog, button) -> dialog.dismiss())
                                        .setNeutralButtonTextColor(Color.GRAY)
                                        .show();
                            }
                        },
                        error -> {
                            dismissLoadingDialog();
                            setResult(RESULT_OK);
                            finish();
                        });

        compositeDisposable.add(disposable);
    }

    /**
     * Silent background capture of the end position used for routes. It shows no dialog and does
     * not block finishing. Only the first fix is used: updates stop after either the first capture
     * or a failure.
     */
    private void getEndLocation() {
        LocationCaptor locationUpdates = new LocationCaptor(ConclusionActivity.this, false);

        locationUpdates.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String locationLatitude, String locationLongitude) {
                String fullAddress = null;
                // A null Address makes getAddressLine throw. The catch leaves fullAddress null, so
                // coordinates are still stored without an address.
                try {
                    fullAddress = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Checked again at capture time because the fix arrives asynchronously. If the
                // response was completed in the meantime, its end location is left untouched.
                if (!checklistResponse.isCompleted()) {
                    try {
                        // The database row is updated first and the in-memory copy is updated
                        // afterwards, so a SQLException skips both the field updates and the saved
                        // route.
                        checklistResponseBL.updateChecklistResponseEndLatitudeLongitude(
                            checklistResponse.getId(), locationLatitude, locationLongitude, fullAddress
                        );

                        checklistResponse.setLocationLatitudeEnd(locationLatitude);
                        checklistResponse.setLocationLongitudeEnd(locationLongitude);
                        checklistResponse.setAddressEnd(fullAddress);
                        mConclusionViewModel.saveChecklistRoute(checklistResponse);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                locationUpdates.stopUpdates();
            }

            @Override
            public void onLocationFailed() {
                locationUpdates.stopUpdates();
            }
        });
    }

    /**
     * Blocking end-location capture used before completion. When GPS is required but its provider
     * is off, the flow stops at an informational dialog and the user must start finishing again.
     * Otherwise a progress dialog whose cancel button stops updates is shown while LocationCaptor
     * waits for a fix.
     */
    private void getGpsEndPosition() {
        if (checklist.isGpsRequired() && !GpsUtils.isGpsProviderEnabled(this)) {
            dismissAlertDialogFragment();
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019318))
                .setSubTitle(getString(2132018764))
                .setPositiveAction(getString(2132019018), (dialog, button) -> dialog.dismiss())
                .show();

        } else {
            LocationCaptor locationUpdates = new LocationCaptor(ConclusionActivity.this, false);

            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019342))
                .setWithProgressBar(true)
                .setNegativeAction(getString(2132017189), (dialog, which) -> {
                    dialog.dismiss();
                    locationUpdates.stopUpdates();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

            // A fix replaces the progress dialog with an address confirmation. The coordinates are
            // only copied into checklistResponse when the user confirms. They are written to the
            // database later by setCompleted through updateChecklistResponseOnLocalRepository.
            locationUpdates.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
                @Override
                public void onLocationCaptured(Address address, String locationLatitude, String locationLongitude) {
                    locationUpdates.stopUpdates();
                    dismissAlertDialogFragment();

                    String fullAddress = null;
                    try {
                        fullAddress = address.getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Final copy of the address so the confirm lambda can capture it; fullAddress
                    // itself is reassigned and cannot be captured.
                    final String MyAddress = fullAddress;
                    dismissAlertDialogFragment();
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019316))
                        .setSubTitle(fullAddress)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(2132018285), (dialog, button) -> {
                            // With the perimeter block on, completion only proceeds when
                            // GpsUtils.isInLimitDigitalFence accepts the fix for the response's
                            // unit and the session's fence setting. A fix outside the fence shows
                            // the fence alert and leaves the response open.
                            if (checklist.isBlocksFinishOutsidePerimeter()) {
                                if (GpsUtils.isInLimitDigitalFence(checklistResponse.getUnityId(), checklistResponse,
                                    locationLatitude, locationLongitude, SessionManager.getDigitalFence())) {

                                    checklistResponse.setLocationLatitudeEnd(locationLatitude);
                                    checklistResponse.setLocationLongitudeEnd(locationLongitude);
                                    checklistResponse.setAddressEnd(MyAddress);

                                    dialog.dismiss();
                                    setCompleted();
                                } else {
                                    dialog.dismiss();
                                    showAlertDigitalFenceBlock();
                                }
                            } else {
                                checklistResponse.setLocationLatitudeEnd(locationLatitude);
                                checklistResponse.setLocationLongitudeEnd(locationLongitude);
                                checklistResponse.setAddressEnd(MyAddress);

                                dialog.dismiss();
                                setCompleted();
                            }
                        })
                        .setNegativeAction(getString(2132017325), (dialog, button) -> dialog.dismiss())
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
                }

                @Override
                public void onLocationFailed() {
                    locationUpdates.stopUpdates();
                    dismissAlertDialogFragment();

                    if (checklist.isBlocksFinishOutsidePerimeter()) {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(2131231358)
                            .setTitle(getString(2132019318))
                            .setSubTitle(getString(2132018764))
                            .setNegativeAction(getString(2132017325), (dialog, button) -> dialog.dismiss())
                            .setNegativeButtonTextColor(Color.RED)
                            .show();
                    } else {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(2131231358)
                            .setTitle(getString(2132019318))
                            .setSubTitle(getString(2132018764))
                            .setPositiveAction(getString(2132018285), (dialog, button) -> {
                                dialog.dismiss();
                                setCompleted();
                            })
                            .setNegativeAction(getString(2132017325), (dialog, button) -> dialog.dismiss())
                            .setNegativeButtonTextColor(Color.RED)
                            .show();
                    }
                }
            });
        }
    }

    /**
     * Passes the response id and a true flag to MainActivity, then closes this screen so back
     * navigation does not return to a concluded checklist.
     */
    private void goToMainActivity() {
        MainActivity.startActivityChecklistId(this, checklistResponse.getId(), true);
        finish();
    }

    /**
     * Both branches change the response's unique code before it is saved by setCompleted. A new
     * code is generated only when the response is marked for email and the "newSyncEnabled" user
     * config is on. In every other case the plain code is set and the email flag is cleared.
     */
    private void handleMailedChecklist() {
        if (checklistResponse.isSendEmail() && UserConfig.getBoolean("newSyncEnabled", false)) {
            checklistResponse.generateNewUniqueCode();
        } else {
            checklistResponse.setUniqueCode();
            checklistResponse.setSendEmail(false);
        }
    }

    /**
     * Must run before the set* methods in onCreate because it assigns checklist and
     * checklistResponseBL. Silent end-location capture starts only for an open response when
     * either the session has routes, or the session has GPS but the checklist does not require it.
     * The required case is handled by getGpsEndPosition during finishing. Any exception is only
     * printed, which leaves checklist null.
     */
    private void loadChecklistResponse() {
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
            checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());

            if ((!checklistResponse.isCompleted() && ((SessionManager.hasGPS() && !checklist.isGpsRequired()) ||
                    SessionRepository.getSession().hasRoutes()))) {
                if (PermissionResquestUtil.isPermissionForLocationGranted(
                        this,
                        activityResultLauncherForGetEndLocation,
                        launcher -> showAlertDialogRequestPermissionRationale(
                                launcher,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                MyApplication.getAppContext().getString(2132018868),
                                false
                        )
                )
                ) {
                    getEndLocation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the session after too many wrong completion passwords. Each cleanup step is inside a
     * try, so a failure there is logged and the user is still sent to LoginActivity. An SSO logout
     * URL is used only when present, non-empty and not the literal text "null". It is opened in a
     * browser after the login screen starts.
     */
    private void logout() {
        boolean hasSSO = false;
        String SSOUrl = "";
        try {
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGOUT, "Logout Password Attempt");
            if (SessionRepository.getSession().hasSSO() &&
                SessionRepository.getSession().getUrlSSOLogout() != null &&
                !SessionRepository.getSession().getUrlSSOLogout().isEmpty() &&
                !SessionRepository.getSession().getUrlSSOLogout().equals("null")) {

                hasSSO = true;
                SSOUrl = SessionRepository.getSession().getUrlSSOLogout();
            }
            // The session is marked logged out and closed before the local database is closed and
            // push topics are removed.
            SessionManager.setUserLoggedOut();
            SessionManager.setClose(true);
            SessionRepository.logoutUser("logoutPasswordAttempt");

            // Closing local database connection
            LocalRepository.closeDatabase();

            // Removing FCM topics
            FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_checklist_geral");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format("topic_android_checklist_company_%s", SessionRepository.getSession().getCompanyId()));

            int languageId = SessionRepository.getSession().getLanguageId();
            int userType = SessionRepository.getSession().getUserType();
            String companyId = SessionRepository.getSession().getStringCompanyId();
            try {
                // For each department, four topic combinations are removed, plus four admin ones
                // when the user is an admin. With an empty array no per-department or
                // company-language topics are removed. A null array throws, and the inner catch
                // skips all of these topics while the rest of the logout continues.
                Integer[] departments = SessionRepository.getSession().getDepartments();
                for (int department : departments) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "COMPANY_%s_LANGUAGE_%d", companyId, languageId));
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_LANGUAGE_%d", companyId, department, languageId));
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "COMPANY_%s_USERTYPE_%d_LANGUAGE_%d", companyId, userType, languageId));
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_USERTYPE_%d_LANGUAGE_%d", companyId, department, userType, languageId));

                    if (SessionRepository.getSession().isAdmin()) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_LANGUAGE_%s", companyId, languageId));
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_LANGUAGE_%s", companyId, department, languageId));
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_USERTYPE_%s_LANGUAGE_%s", companyId, userType, languageId));
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_USERTYPE_%s_LANGUAGE_%s", companyId, department, userType, languageId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // deleteInstanceId does blocking work, so it runs on its own thread; its failure is
            // only printed.
            new Thread(() -> {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase("Error on clean session", Arrays.toString(e.getStackTrace()), e.getMessage());
        }

        Intent intent = new Intent(ConclusionActivity.this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK starts login in a fresh task, so this screen and those above the
        // login activity are not kept for back navigation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        if (hasSSO) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SSOUrl)));
        }
    }

    private void proceedSyncChecklist() {
        try {
            checklistResponse.setInSync(true);
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
            ChecklistSyncService.syncChecklist(checklistResponse.getId(), false, false, ChecklistSyncService.SyncFrom.CONCLUSION);
            goToMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, the typed password is compared with a decrypted value stored in preferences, and a
     * null entry counts as wrong. Online, the attempt is posted through PasswordAttemptRestClient.
     * Its completion calls setCompleted on the main thread, and its error goes to
     * showRequestPasswordError. In the online branch the dialog closes right away, before the
     * server answers.
     */
    private void requestPasswordToComplete() {
        PasswordConfirmationDialog passwordConfirmationDialog = PasswordConfirmationDialog.Builder(getSupportFragmentManager());
        passwordConfirmationDialog
            .setPositiveAction(getString(2132017691), (dialog, button) -> {
                String passwordTyped = passwordConfirmationDialog.getPassword();
                if (!ConnectionUtils.isOnline()) {
                    if (passwordTyped != null && passwordTyped.equals(new EncryptUtil().decrypt(Preferences.getStringPreference("pDahTCDXvs")))) {
                        setCompleted();
                        dialog.dismiss();
                    } else {
                        showRequestPasswordError();
                        dialog.dismiss();
                    }
                } else {
                    // Replaces the current thread's StrictMode policy with one that permits
                    // everything, so StrictMode flags nothing for work done on this thread from
                    // here on.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    PasswordAttemptRestClient passwordAttemptRestClient = new PasswordAttemptRestClient();
                    passwordAttemptRestClient.postPasswordAttempt(passwordTyped)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> setCompleted(), throwable -> {
                            throwable.printStackTrace();
                            showRequestPasswordError();
                        });

                    dialog.dismiss();
                }
            })
            .setNegativeAction(getString(2132017189), (dialog, button) -> dialog.dismiss())
            .setNegativeButtonTextColor(Color.GRAY)
            .setUsername(SessionRepository.getSession().getName())
            .show();
    }

    /**
     * Runs on an io thread from finishChecklist. Returns true only when ValidationBL accepts the
     * checklist and no item still awaits AI validation. In that case it also marks the in-memory
     * response completed and sets its partial result from PartialBL, without writing anything to
     * the database. Any exception yields false, which finishChecklist treats like a failed
     * validation.
     */
    private boolean runValidation(List<Integer> invisibleCategoriesIds) {
        boolean valid = false;
        boolean hasAiPendingValidation = false;
        try {
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(this));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(this));
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(this));
            ValidationBL validationBL = new ValidationBL(
                    new NewActionBL(),
                    itemResponseBL,
                    new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()),
                    new ItemResponseFileBL(new ItemResponseFileLocalRepository()),
                    new ItemValidationBL(new ItemValidationLocalRepository()),
                    new ItemBL(new ItemLocalRepository()),
                    new SignResponseBL(new SignResponseLocalRepository()),
                    new ProductBL(new ProductLocalRepository()),
                    new NumericIntervalBL(new NumericIntervalLocalRepository())
            );

            AiValidationPendingValidator aiValidationPendingValidator = new AiValidationPendingValidator(new ItemResponseLocalRepository());
            // Checked before the main validation so a pending AI result blocks completion even
            // when every other rule passes.
            hasAiPendingValidation = aiValidationPendingValidator.hasAnyPendingAiValidation(checklistResponse.getId());

            valid = validationBL.validateChecklist(checklist.getId(), checklistResponse.getId(), itemBL, itemResponseBL, itemResponseOptionBL, invisibleCategoriesIds);
            if (valid && !hasAiPendingValidation) {
                checklistResponse.setCompleted(true);

                PartialBL partialBL = new PartialBL(checklistResponse);
                checklistResponse.setPartialResult(partialBL.getTotalResult(itemResponseBL, itemResponseOptionBL));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return valid && !hasAiPendingValidation;
    }

    /**
     * Same pattern as setFiles, setShare and setComment. The card is hidden when the checklist has
     * no general action plans. Otherwise its text and icon tint reflect the count. The card opens
     * the list while the response is open, or when there is something to view, so a completed
     * response with zero plans has no click action. A listener set on an earlier call is never
     * removed.
     */
    private void setActionPlans() {
        try {
            if (!checklist.hasActionPlanGeneral()) {
                binding.cardFirst.setVisibility(View.GONE);
            } else {
                ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
                int actionPlansCount = actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByChecklistResponseId(checklistResponse.getId());

                if (actionPlansCount > 0) {
                    // Plural resource with the count passed both to select the quantity form and
                    // as the format argument, e.g. 3 plans selects the "other" form and fills in
                    // 3.
                    binding.textFirst.setText(getResources().getQuantityString(2131886089, actionPlansCount, actionPlansCount));
                    setImageViewColor(binding.imageFirst, true);
                } else {
                    binding.textFirst.setText(getString(2132018420));
                    setImageViewColor(binding.imageFirst, false);
                }

                if (!checklistResponse.isCompleted() || actionPlansCount > 0) {
                    binding.cardFirst.setOnClickListener(v -> ActionPlanListActivity.startActivity(checklistResponse));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the collapsible header with the checklist name, unit and description, each rendered as
     * HTML from a format string that takes a color and a text. The color is the theme default
     * unless systemColor passes the length check. The views are looked up by id rather than
     * through binding.
     */
    private void setChecklistDetails() {
        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtConclusionChecklistUnit = findViewById(R.id.txtConclusionChecklistUnit);
        TextView txtConclusionChecklistDescription = findViewById(R.id.txtConclusionChecklistDescription);
        ImageView imgInfoChecklist = findViewById(R.id.imgInfoChecklist);
        View view = findViewById(R.id.viewChecklist5);
        ImageView ico = findViewById(R.id.ico);

        RelativeLayout layoutHeader = findViewById(R.id.layoutHeader);
        RelativeLayout layoutDetails = findViewById(R.id.layoutDetails);
        LinearLayout layoutChecklistDetails = findViewById(R.id.layoutChecklistDetails);
        Button btnChecklistFiles = findViewById(R.id.btnChecklistFiles);
        Button btnChecklistPartial = findViewById(R.id.btnChecklistPartial);

        if ((systemColor != null) && (systemColor.length() > 3)) {
            screenUtils.changeLayoutLightColor(layoutDetails);
        }

        // Guards the title against a null checklist, but the description check further down calls
        // getDescription on checklist without such a guard.
        String checklistName = (checklist != null) ? checklist.getName() : "";
        String titleColor = getString(2132017431);
        if ((systemColor != null) && (systemColor.length() > 3)) {
            titleColor = systemColor;
        }
        txtTitle.setText(Html.fromHtml(String.format(getString(2132018248), titleColor, checklistName)));

        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository(this));
            // The unit is optional: if it is missing, its line keeps its layout text and the info
            // icon gets no click action.
            Unit unit = unitBL.getUnitFromLocalRepository(checklistResponse.getUnityId());
            if (unit != null) {
                titleColor = getString(2132017431);
                if ((systemColor != null) && (systemColor.length() > 3)) {
                    titleColor = systemColor;
                }
                txtConclusionChecklistUnit.setText(Html.fromHtml(String.format(getString(2132018260), titleColor, unit.getName())));

                final int unitId = unit.getId();
                imgInfoChecklist.setOnClickListener(v -> UnitInfoActivity.startActivity(unitId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (checklist.getDescription().length() > 0) {
            titleColor = getString(2132017431);
            if ((systemColor != null) && (systemColor.length() > 3)) {
                titleColor = systemColor;
            }
            txtConclusionChecklistDescription.setText(Html.fromHtml(String.format(getString(2132018243), titleColor, checklist.getDescription())));
        } else {
            view.setVisibility(View.GONE);
            txtConclusionChecklistDescription.setVisibility(View.GONE);
        }

        // Toggles only layoutChecklistDetails and swaps the arrow icon. The icon used for GONE
        // here matches the one set at the end of this method, so the initial collapsed state and
        // the toggle agree.
        layoutHeader.setOnClickListener(v -> {
            if (layoutChecklistDetails.getVisibility() == View.VISIBLE) {
                AnimatorUtil.animateViewVisibility(layoutChecklistDetails, View.GONE);
                ico.setImageResource(2131231196);
            } else {
                AnimatorUtil.animateViewVisibility(layoutChecklistDetails, View.VISIBLE);
                ico.setImageResource(2131231199);
            }
        });

        try {
            ChecklistFileBL checklistFileBL = new ChecklistFileBL(new ChecklistFileLocalRepository());
            int checklistFilesCount = checklistFileBL.countFilesFromLocalRepositoryByChecklistId(checklist.getId());

            // The files button stays in its layout state unless the checklist has at least one
            // attached file.
            if (checklistFilesCount > 0) {
                btnChecklistFiles.setVisibility(View.VISIBLE);
                btnChecklistFiles.setText(getResources().getQuantityString(2131886092, checklistFilesCount, checklistFilesCount));
                btnChecklistFiles.setOnClickListener(v -> FileManagerActivity.startActivity(0, checklist.getId(), checklistResponse));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (checklist.isShowPartialScore()) {
            btnChecklistPartial.setVisibility(View.VISIBLE);
            btnChecklistPartial.setOnClickListener(v -> PartialActivity.startActivity(this, checklistResponse));
        } else {
            btnChecklistPartial.setVisibility(View.GONE);
        }

        // Both sections start collapsed on every call, whatever state the header toggle left them
        // in before.
        layoutDetails.setVisibility(View.GONE);
        layoutChecklistDetails.setVisibility(View.GONE);
        ico.setImageResource(2131231196);
    }

    /**
     * Besides updating the card, this reloads checklistResponse from the local database, so the
     * comment saved by CommentActivity is visible when onResume calls it. A null or empty comment
     * counts as having no comment.
     */
    private void setComment() {
        try {
            if (!checklist.hasEndComments()) {
                binding.cardSecond.setVisibility(View.GONE);
            } else {
                checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponse.getId());

                if (checklistResponse.getComment() != null && !checklistResponse.getComment().equals("")) {
                    binding.textSecond.setText(2132018275);
                    setImageViewColor(binding.imageSecond, true);
                } else {
                    binding.textSecond.setText(2132018402);
                    setImageViewColor(binding.imageSecond, false);
                }

                if (!checklistResponse.isCompleted() || (checklistResponse.getComment() != null && !checklistResponse.getComment().equals(""))) {
                    binding.cardSecond.setOnClickListener(v -> CommentActivity.startActivity(getApplicationContext(), checklistResponse, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion order: battery level, completed flag, unique-code and email handling, end date
     * and app version are set, then the row is written once. A SQLException skips the log event
     * and the sync step, yet SyncFilesToS3Worker is dispatched in every case. End coordinates,
     * when captured in getGpsEndPosition, are part of this same write.
     */
    private void setCompleted() {
        try {
            checklistResponse.setEndBattery(MiscUtils.getBatteryLevel());
            checklistResponse.setCompleted(true);

            handleMailedChecklist();

            checklistResponse.setEndDate(new Date());
            checklistResponse.setAppVersionEnd(MiscUtils.getAppVersionName());

            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);

            final ChecklistResponse finalChecklistResponse = checklistResponse;

            MiscUtils.saveLogEventFinishedChecklistFromConclusionActivity(finalChecklistResponse);

            // The callback picks the exit: when the company setting needs a sync confirmation, the
            // main screen is opened directly; otherwise ShowDialogOrAutoSync decides whether to
            // start syncing everything.
            final SyncConfirmationChecker syncConfirmationChecker = new SyncConfirmationChecker(SessionManager.getCompanyId(), confirmationNeeded -> {
                if (confirmationNeeded)
                    goToMainActivity();
                else {
                    dismissAlertDialogFragment();
                    ShowDialogOrAutoSync();
                }
            });

            syncConfirmationChecker.checkSyncConfirmation();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        SyncFilesToS3Worker.dispatch(this);
    }

    /**
     * A completed response gets no finish button. For an open one, the feature flag selects the
     * finish path. With the flag on, a view model recalculates category visibility for this
     * response, and the button is wired only once its LiveData emits a non-null result, whose
     * invisible categories are then excluded from validation. Until then this method sets no
     * listener. With the flag off, or from the menu action, an empty list is passed.
     */
    private void setConclusion() {
        if (checklistResponse.isCompleted()) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            boolean withInvisibleCategories = FeatureFlags.isFeatureEnabled(
                "feat_CLF-24057_android-remove-itens-de-areas-invisiveis-da-validacao",
                false);

            if (withInvisibleCategories) {
                try {
                    UpdateCategoriesVisibilityViewModelFactory factory = UpdateCategoriesVisibilityViewModelFactory.create(
                            checklistResponseBL.getLocalRepository(),
                            new DependencyItemResponseRepositoryImpl(this),
                            new ItemResponseRepositoryImpl(this),
                            new CategoryResultRepositoryImpl(this));

                    UpdateCategoriesVisibilityViewModel viewModel = factory.create(
                            UpdateCategoriesVisibilityViewModel.class);

                    viewModel.updateCategoriesVisibility(checklistResponse.getId());

                    viewModel.getCategoryVisibilityLiveData().observe(this, dto -> {
                        if (dto != null) {
                            binding.actionButton.setOnClickListener(v -> {
                                        if (validateSignatures()) {
                                            finishChecklist(dto.getInvisibleCategories());
                                        }
                                    }
                            );
                        }
                    });

                } catch (Exception error) {
                    showSnackBar(getString(2132018816) + " code: 500");
                    error.printStackTrace();
                }
            } else {
                binding.actionButton.setOnClickListener(v -> {
                    if (validateSignatures()) {
                        finishChecklist(new ArrayList<>());
                    }
                });
            }
        }
    }

    private void setFiles() {
        try {
            if (!checklist.hasChecklistFilesUpload()) {
                binding.cardThird.setVisibility(View.GONE);
            } else {
                ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
                int itemFilesCount = itemResponseFileBL.countItemResponseFilesFromLocalRepositoryByChecklistResponseId(checklistResponse.getId());

                if (itemFilesCount > 0) {
                    binding.textThird.setText(getResources().getQuantityString(2131886092, itemFilesCount, itemFilesCount));
                    setImageViewColor(binding.imageThird, true);
                } else {
                    binding.textThird.setText(getString(2132018813));
                    setImageViewColor(binding.imageThird, false);
                }

                if (!checklistResponse.isCompleted() || itemFilesCount > 0) {
                    binding.cardThird.setOnClickListener(v -> FileManagerActivity.startActivity(checklistResponse, true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SRC_IN replaces the icon's own color with the chosen one while keeping its alpha, so the
     * shape stays the same and only the tint marks done (true) or pending (false).
     */
    private static void setImageViewColor(ImageView imageView, boolean completed) {
        imageView.setColorFilter(ContextCompat.getColor(MyApplication.getAppContext(), (completed ? 2131099725 : 2131099727)), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Share card: counts the contacts attached to the response and follows the same hide / count /
     * click rules as setActionPlans.
     */
    private void setShare() {
        try {
            if (!checklist.hasShareChecklist()) {
                binding.cardFourth.setVisibility(View.GONE);
            } else {
                ContactResponseBL checklistContactResponseBL = new ContactResponseBL(new ContactResponseLocalRepository(this));
                int contactsCount = checklistContactResponseBL.countContactResponsesFromLocalRepositoryByChecklistResponseId(checklistResponse.getId());

                if (contactsCount > 0) {
                    binding.textFourth.setText(getResources().getQuantityString(2131886091, contactsCount, contactsCount));
                    setImageViewColor(binding.imageFourth, true);
                } else {
                    binding.textFourth.setText(getString(2132018421));
                    setImageViewColor(binding.imageFourth, false);
                }

                if (!checklistResponse.isCompleted() || contactsCount > 0) {
                    binding.cardFourth.setOnClickListener(v -> ContactListActivity.startActivity(this, checklistResponse));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signature card, refreshed only from onResume. It is hidden when signatures are off, when the
     * signature count is not positive, or on any error. The count uses item id 0. The click goes
     * to SignEditActivity only for an open response with no signatures, and to the list otherwise.
     * A completed response with zero signatures matches neither inner case and does nothing: for
     * completed and 0 the outer test passes but the inner one fails.
     */
    private void setSigns() {
        try {
            if (!checklist.hasChecklistSignatures()) {
                binding.cardFifth.setVisibility(View.GONE);
            } else if (checklist.getNumberSignatures() > 0) {
                SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
                int signsCount = signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponse.getId(), 0);

                if (signsCount > 0) {
                    binding.textSixth.setText(getResources().getQuantityString(2131886094, signsCount, signsCount));
                    setImageViewColor(binding.imageFifth, true);
                } else {
                    binding.textSixth.setText(getString(2132018422));
                    setImageViewColor(binding.imageFifth, false);
                }

                // Hides the warning block that validateSignatures shows, so a fresh refresh clears
                // an earlier failed check.
                binding.contentLayout.setVisibility(View.GONE);
                final int finalSignsCount = signsCount;
                binding.cardFifth.setOnClickListener(v -> {
                    if (checklistResponse.isCompleted() || finalSignsCount != 0) {
                        if (!checklistResponse.isCompleted() || finalSignsCount > 0) {
                            SignListActivity.startActivity(this, checklistResponse.getId(), 0);
                        }
                    } else {
                        SignEditActivity.startActivity(0, 0, checklistResponse);
                    }
                });
            } else {
                binding.cardFifth.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.cardFifth.setVisibility(View.GONE);
        }
    }

    private void showAlertDigitalFenceBlock() {
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setImage(2131231358)
            .setTitle(getString(2132018346))
            .setSubTitle(getString(2132018823))
            .setPositiveAction(getString(2132019018), (dialog, button) -> dialog.dismiss())
            .show();
    }

    /**
     * Shared by the offline and online password paths. Any open dialog is dismissed first, so only
     * one alert shows at a time.
     */
    private void showAlertRequestPasswordError() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setTitle(getString(2132018859))
            .setPositiveAction(getString(2132018269), (dialog, button) -> dialog.dismiss())
            .show();
    }

    // Failed attempts by the same user within 30 minutes are counted; once five are reached the next failure logs out
    private void showRequestPasswordError() {
        // Whole minutes since the last recorded failure; Math.abs also counts a clock that moved
        // backward. Truncation means 30 min 59 s gives 30, which is not above 30, so that attempt
        // still counts toward the limit.
        Date lastAttemptDate = Preferences.getDateTimePreference("tagPasswordAttemptDate");
        long minutesAfter = lastAttemptDate != null ? TimeUnit.MINUTES.convert(Math.abs(new Date().getTime() - lastAttemptDate.getTime()), TimeUnit.MILLISECONDS) : 0;

        // The counter restarts at 1 when the user differs from the stored one, when there is no
        // stored date, or after more than 30 minutes. Otherwise counts 1 to 4 are raised by one,
        // giving errors on failures one to five, and a failure with the count already at 5 clears
        // all three keys and logs out.
        if ((SessionRepository.getSession().getUserId() != Preferences.getLongPreference("tagPasswordAttemptUserId"))
                || lastAttemptDate == null || (minutesAfter > 30L)) {
            Preferences.setDateTimePreference("tagPasswordAttemptDate", new Date());
            Preferences.setIntPreference("tagPasswordAttemptCount", 1);
            Preferences.setLongPreference("tagPasswordAttemptUserId", SessionRepository.getSession().getUserId());
            showAlertRequestPasswordError();
        } else {
            int attemptCount = Preferences.getIntPreference("tagPasswordAttemptCount");
            if (attemptCount < 5) {
                Preferences.setDateTimePreference("tagPasswordAttemptDate", new Date());
                Preferences.setIntPreference("tagPasswordAttemptCount", ++attemptCount);
                showAlertRequestPasswordError();
            } else {
                Preferences.clearPreference("tagPasswordAttemptDate");
                Preferences.clearPreference("tagPasswordAttemptCount");
                Preferences.clearPreference("tagPasswordAttemptUserId");
                logout();
            }
        }
    }

    /**
     * Callers receive the result set by finishChecklist (RESULT_OK on a failed validation) through
     * their own requestCode. The response travels as a Parcelable extra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(activity, ConclusionActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns true when the sync flow must stop here: either sync is blocked and an alert is
     * shown, or the current user must be logged out, in which case the main screen is opened
     * instead.
     */
    private boolean validateBeforeSync() {
        if (MyApplication.blockSync()) {
            showBlockSyncAlert();
            return true;
        }

        if (JwtUtil.needLogoutCurrentUser()) {
            goToMainActivity();
            return true;
        }
        return false;
    }

    /**
     * Counts every signature file of the response against the checklist's required number. When
     * short, it shows the warning block, recolors the icon, writes the required count into the
     * warning text and shows a snackbar. For example, 1 signature with 2 required returns false.
     * An exception leaves valid true, so finishing is not blocked by a failed count.
     */
    private boolean validateSignatures() {
        boolean valid = true;
        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
            int signsCount = signResponseBL.countAllFilesForChecklistResponseId(checklistResponse.getId());

            if (checklist.hasChecklistSignatures() && (signsCount < checklist.getNumberSignaturesRequired())) {
                valid = false;
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.imageFifth.setColorFilter(ContextCompat.getColor(MyApplication.getAppContext(), 2131099733), PorterDuff.Mode.SRC_IN);
                binding.textFifth.setText(getResources().getQuantityString(2131886093, checklist.getNumberSignaturesRequired(), checklist.getNumberSignaturesRequired()));
                showSnackBar(getString(2132018842));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return valid;
    }

    @Override
    protected int getLayoutResource() {
        return 2131558459;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(2132019250));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        mConclusionViewModel = new ViewModelProvider(this).get(ConclusionViewModel.class);

        systemColor = SessionManager.getSystemColor();
        if ((systemColor != null) && (systemColor.length() > 3)) {
            screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.commonActionBar.toolbar);
            screenUtils.changeButtonColor(binding.actionButton);

            binding.commonActionBar.statusBarView.setBackgroundColor(Color.parseColor(systemColor));
            binding.commonActionBar.toolbar.setBackgroundColor(Color.parseColor(systemColor));
        }

        // check for intent extra
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            checklistResponse = getIntent().getExtras().getParcelable(EXTRA_CHECKLIST_RESPONSE);
        }

        if (checklistResponse == null) {
            finish();
        } else {
            loadChecklistResponse();
            setChecklistDetails();
            setShare();
            setActionPlans();
            setFiles();
            setComment();
            setConclusion();

            // Completed responses are read-only here: the action button is already hidden by
            // setConclusion, and this overlay view, when present in the layout, is made visible.
            if (checklistResponse.isCompleted()) {
                View fullScreenDialog = findViewById(R.id.fullscreen_dialog);
                if (fullScreenDialog != null) {
                    fullScreenDialog.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!checklistResponse.isCompleted()) {
            getMenuInflater().inflate(2131689494, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a validation still running in finishChecklist, so its result cannot show dialogs
        // or call finish on a destroyed activity.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This path always validates with an empty list of invisible categories, whatever the
        // feature flag used by setConclusion says.
        if (item.getItemId() == R.id.action_finish) {
            if (validateSignatures()) {
                finishChecklist(new ArrayList<>());
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setShare();
        setActionPlans();
        setFiles();
        setComment();
        setSigns();

        String flashdataMessage = SessionManager.getFlashdata();
        if (!flashdataMessage.equals("")) {
            showSnackBar(flashdataMessage);
        }

        try {
            if ((checklistResponse != null) && !checklistResponse.isCompleted()) {
                checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponse.getId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
