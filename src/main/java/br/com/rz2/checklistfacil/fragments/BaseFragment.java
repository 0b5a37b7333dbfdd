/*
 * Shared base for fragments that gives subclasses helpers to show and dismiss an alert dialog and
 * a loading dialog, toggle view visibility, check the session's plan, and warn about routes while
 * the location tracker service is not running. Most alert helpers first dismiss the current
 * alertDialog and then store the new one in that same field, so one alert is tracked at a time.
 * showImageDialog and checkPendingRoutes overwrite the field without dismissing first. Button
 * handlers close their dialog. The route warning's continue button also calls enableRoutes on
 * routeController, which subclasses set.
 */
package br.com.rz2.checklistfacil.fragments;

import events.AppEventListener;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.ServiceToolsUtil;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.LoadingDialog;

import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.activity.result.ActivityResultLauncher;

import model.SiengePlan;

@Instrumented
public class BaseFragment extends Fragment implements TraceFieldInterface {

    /**
     * Assigned by subclasses (ListChecklistAnalyzedFragment casts its context to it); while null,
     * the route dialog's continue button only closes the dialog.
     */
    protected AppEventListener routeController;
    /**
     * Holds the alert most recently shown through these helpers so dismissAlert can close it; it
     * is not cleared after dismissal.
     */
    protected AlertDialogCustom alertDialog;
    /**
     * Replaced on each showLoading call; dismissLoading closes it with state loss allowed.
     */
    protected LoadingDialog loadingDialog;

    private void enableRoutesAndDismiss(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (routeController != null) {
                routeController.enableRoutes();
            }
    }

    private static void dismissKeepRoutesDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * isVisible is unboxed, so a null Boolean throws while a null view is ignored; false maps to
     * GONE, so the view also gives up its layout space.
     */
    protected void setViewVisible(View view, Boolean isVisible) {
        if (view != null) {
            if (isVisible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An unknown plan id makes findById return null, which counts as not professional; only the
     * four listed plans pass.
     */
    protected boolean isProfessionalPlan() {
        SiengePlan plan = SiengePlan.Companion.findById(SessionRepository.getSession().getPlanId());
        return plan != null && (plan == SiengePlan.PROFESSIONAL ||
                plan == SiengePlan.ENTERPRISE ||
                plan == SiengePlan.SIENGE_PROFESSIONAL ||
                plan == SiengePlan.LEGACY);
    }

    /**
     * Same plan test as isProfessionalPlan, also requiring isAllowed; an ENTERPRISE plan with
     * isAllowed false returns false.
     */
    protected boolean isProfessionalPlanAllowed(boolean isAllowed) {
        SiengePlan plan = SiengePlan.Companion.findById(SessionRepository.getSession().getPlanId());
        return plan != null && (plan == SiengePlan.PROFESSIONAL ||
                plan == SiengePlan.ENTERPRISE ||
                plan == SiengePlan.SIENGE_PROFESSIONAL ||
                plan == SiengePlan.LEGACY) && isAllowed;
    }

    private static void dismissOkDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uses the child fragment manager so the dialog belongs to this fragment rather than the
     * activity.
     */
    protected void showErrorDialog(String title) {
        dismissAlert();
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(title)
                .setSubTitle(getString(R.string.error_header))
                .setPositiveAction(getString(R.string.ok), BaseFragment::dismissOkDialog)
                .show();
    }

    private static void runActionAndDismiss(ActivityResultLauncher<String[]> permissionLauncher, String[] permissions, DialogInterface dialog, int which) {
        permissionLauncher.launch(permissions);
        dialog.dismiss();
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The positive button launches permissionLauncher with the given permissions before closing;
     * cancel only closes.
     */
    protected void showConfirmDialog(ActivityResultLauncher<String[]> permissionLauncher, String[] permissions, String title) {
        dismissAlert();
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(R.string.permission_alert))
                .setSubTitle(title)
                .setPositiveAction(getString(R.string.settings_activity_enable), (dialog, i) -> runActionAndDismiss(permissionLauncher, permissions, dialog, i))
                .setNegativeAction(getString(R.string.cancel), BaseFragment::dismissCancelDialog)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only dismisses while the fragment is added; otherwise the stored dialog is left untouched.
     */
    protected void dismissAlert() {
        if (alertDialog != null && isAdded()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Any exception from the dismissal is printed and swallowed, so it never reaches the caller.
     */
    protected void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void dismissImageDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Unlike the other helpers, this uses the activity's fragment manager and does not dismiss the
     * previous alert first; a null getActivity() throws here.
     */
    public void showImageDialog() {
        alertDialog = AlertDialogCustom.Builder(getActivity().getSupportFragmentManager())
                .setImage(R.drawable.chuck_done)
                .setTitle(getString(R.string.application_updates_new_version_available))
                .setSubTitle(getString(R.string.update_to_latest_version))
                .setPositiveAction(getString(R.string.ok), BaseFragment::dismissImageDialog)
                .show();
    }

    /**
     * The previous loading dialog is closed first, so repeated calls leave at most one tracked;
     * nothing new is shown if the fragment is not added or is detached.
     */
    protected void showLoading() {
        try {
            dismissLoading();
            if (isAdded() && !isDetached()) {
                loadingDialog = new LoadingDialog();
                loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getSimpleName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches to the activity's content view; any failure, such as having no activity, is printed
     * instead of thrown.
     */
    public void showSnackbar(String message) {
        try {
            Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Warns about unfinished routes when the location tracker is not running; returns false if the warning was shown.
    protected boolean checkPendingRoutes() {
        // The dialog is built only when routes exist and the tracker is down; continue re-enables
        // routes through routeController, OK only closes.
        if (SessionManager.hasRoutes() && isLocationTrackerStopped()) {
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(R.drawable.ic_images_synchronization_route_complete)
                    .setTitle(getString(R.string.message_route_not_completed))
                    .setPositiveAction(getString(R.string.continue_), this::enableRoutesAndDismiss)
                    .setNegativeAction(getString(R.string.ok), BaseFragment::dismissKeepRoutesDialog)
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The service is looked up by its class name through ServiceToolsUtil.
     */
    protected boolean isLocationTrackerStopped() {
        return !ServiceToolsUtil.isServiceRunning(LocationTrackerService.class.getName());
    }

}
