/*
 * Shared base for the app's screens. It sets up the toolbar whenever a layout resource is set, and
 * routes home and back presses through the navigation drawer. It keeps the loading, progress and
 * alert dialogs it shows in fields, so it can replace or dismiss them, for example in onDestroy.
 * On every onResume, verifyBiometricAuthentication reads MyApplication's flags to decide whether
 * to show the system biometric prompt. An authentication error, or the prompt's cancel button,
 * sets MyApplication's close-all flag and finishes the activity, and onStart passes the activity
 * to MyApplication.checkCloseAll.
 */
package br.com.rz2.checklistfacil.activity.base;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.LoadingDialog;
import br.com.rz2.checklistfacil.utils.dialog.ProgressDialogCustom;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {
  protected LoadingDialog loadingDialog;
  /**
   * Holds the latest alert shown by the helpers below; the permission helpers dismiss it before
   * replacing it.
   */
  protected AlertDialogCustom mAlertDialogCustom;
  /**
   * Tracked apart from loadingDialog so the two loading dialogs can be shown and dismissed on
   * their own.
   */
  protected LoadingDialog loadingDialogWorkflow;
  protected ProgressDialogCustom progressDialogCustom;
  /**
   * Holds the signal from the latest getCancellationSignal call; each new prompt replaces it.
   */
  private CancellationSignal cancellationSignal;

  private Boolean checkBiometricSupport() {
    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    PackageManager packageManager = this.getPackageManager();

    // Returns false when the device has no secure lock screen or the USE_BIOMETRIC permission is
    // not granted, and true otherwise.
    if (!keyguardManager.isKeyguardSecure()) {
      return false;
    }

    if (ContextCompat.checkSelfPermission(this, "android.permission.USE_BIOMETRIC") != PackageManager.PERMISSION_GRANTED) {
      return false;
    }

    packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    return true;
  }

  private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
    // Returns null below Android P. authenticateUserByBio only calls this on P or later, so the
    // requireNonNull there does not throw.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      return new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode,
                                          CharSequence errString) {
          super.onAuthenticationError(errorCode, errString);
          // Any error reported by the prompt, whatever its code, sets the close-all flag and
          // closes this screen.
          MyApplication.setCloseAll(true);
          finish();
        }

        @Override
        public void onAuthenticationHelp(int helpCode,
                                         CharSequence helpString) {
          super.onAuthenticationHelp(helpCode, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(
                BiometricPrompt.AuthenticationResult result) {
          super.onAuthenticationSucceeded(result);
        }

        @Override
        public void onAuthenticationFailed() {
          super.onAuthenticationFailed();
        }
      };
    else
      return null;
  }


  private CancellationSignal getCancellationSignal() {
    // A new signal is created for each prompt. When it is cancelled, a snackbar shows the canceled
    // message.
    cancellationSignal = new CancellationSignal();
    cancellationSignal.setOnCancelListener(() -> notifyUser(getString(R.string.message_canceled)));
    return cancellationSignal;
  }

  private void notifyUser(String message) {
    showSnackBar(message);
  }

  private void onHomeButtonPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    View navViewLeft = findViewById(R.id.nav_view_left);

    if (drawer != null && navViewLeft != null) {
      // Toggles the left drawer. Without a drawer layout or left nav view, it calls the superclass
      // back handling directly and skips this class's onBackPressed override.
      if (drawer.isDrawerOpen(navViewLeft)) {
        drawer.closeDrawer(Gravity.START);
      } else {
        drawer.openDrawer(Gravity.START);
      }
    } else {
      super.onBackPressed();
    }
  }

  protected abstract int getLayoutResource();

  public void authenticateUserByBio() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback();
      CancellationSignal cancellationSignal = getCancellationSignal();

      BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(this)
              .setTitle(getString(R.string.label_authentication_title))
              .setSubtitle(getString(R.string.label_authentication_subtitle))
              .setNegativeButton(getString(R.string.cancel), getMainExecutor(), (dialogInterface, i) -> {
                MyApplication.setCloseAll(true);
                finish();
              })
              .build();

      Objects.requireNonNull(authenticationCallback);
      biometricPrompt.authenticate(cancellationSignal, getMainExecutor(), authenticationCallback);
    }
  }

  protected void dismissAlertDialogFragment() {
    if (this.mAlertDialogCustom != null)
      this.mAlertDialogCustom.dismissAllowingStateLoss();
  }

  public void dismissLoadingDialog() {
    if (this.loadingDialog != null)
      this.loadingDialog.dismissAllowingStateLoss();
  }

  public void dismissLoadingDialogWorkflow() {
    if (this.loadingDialogWorkflow != null)
      this.loadingDialogWorkflow.dismissAllowingStateLoss();
  }

  protected void dismissProgressDialog() {
    if (progressDialogCustom != null && progressDialogCustom.isShowing())
      progressDialogCustom.dismiss();
  }

  protected boolean isNotTrialNeitherBasicPlan() {
    // For example, plan 3 gives true, while plan 7 or 11 gives false.
    int userPlan = SessionRepository.getSession().getPlanId();

    // 11 and 7 are the ids of the trial and basic plans
    return userPlan != 11 && userPlan != 7;
  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    View navViewLeft = findViewById(R.id.nav_view_left);
    View navViewRight = findViewById(R.id.nav_view_right);

    // Closes an open left drawer first, then an open right drawer, and finishes the activity only
    // when neither is open. Super is never called, so the superclass back handling is skipped.
    if (drawer != null) {
      if (navViewLeft != null && drawer.isDrawerOpen(navViewLeft)) {
        drawer.closeDrawer(Gravity.START);
      } else if (navViewRight != null && drawer.isDrawerOpen(navViewRight)) {
        drawer.closeDrawer(Gravity.END);
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  /**
   * Hook for subclasses. setupToolbar calls it only when a toolbar view exists and the support
   * action bar is non-null.
   */
  protected void onConfigActionBar(ActionBar actionBar) {

  }

  @Override
  protected void onDestroy() {
    // Dialogs are dismissed before super.onDestroy; the dismiss helpers skip null fields.
    this.dismissProgressDialog();
    this.dismissLoadingDialog();
    this.dismissAlertDialogFragment();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onHomeButtonPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    MyApplication.onActivityPaused();
  }

  @Override
  protected void onResume() {
    super.onResume();
    this.verifyBiometricAuthentication();
  }

  @Override
  protected void onStart() {
    super.onStart();
    MyApplication.checkCloseAll(this);
  }

  @Override
  public void setContentView(int layoutResId) {
    // The toolbar lookup runs after the layout is inflated so R.id.toolbar can be found. Only this
    // int overload of setContentView triggers it.
    super.setContentView(layoutResId);
    this.setupToolbar();
  }

  protected void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      this.setSupportActionBar(toolbar);
      toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) this.onConfigActionBar(actionBar);
    }
  }

  protected void showAlertDialogPermissionNotGranted(
          String title,
          boolean isGoOut
  ) {
    // Dismisses any current alert first, so mAlertDialogCustom holds only this one. When isGoOut
    // is true, closing the alert also finishes the activity.
    this.dismissAlertDialogFragment();

    this.mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setTitle(title)
            .setSubTitle(getString(R.string.message_permission_not_allowed))
            .setPositiveAction(getString(R.string.label_close), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
              dialogInterface.dismiss();

              if (isGoOut) finish();
            })
            .show();
  }

  protected void showAlertDialogRequestPermissionRationale(
          ActivityResultLauncher<String[]> permissionLauncher,
          String[] cameraPermissions,
          String subtitle,
          boolean isGoOut
  ) {
    this.dismissAlertDialogFragment();

    this.mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setTitle(getString(R.string.title_permission_required))
            .setSubTitle(subtitle)
            .setPositiveAction(getString(R.string.action_allow), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
              // Allow launches the permission request again with the given permissions. Don't
              // allow only dismisses, and finishes the activity when isGoOut is true.
              permissionLauncher.launch(cameraPermissions);
              dialogInterface.dismiss();
            })
            .setNegativeAction(getString(R.string.action_dont_allow), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
              dialogInterface.dismiss();

              if (isGoOut) finish();
            })
            .setNegativeButtonTextColor(Color.GRAY)
            .show();
  }

  public void showBlockSyncAlert() {
    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setImage(R.drawable.icon_big_synchronization_fail)
            .setTitle(getString(R.string.title_server_unavailable))
            .setSubTitle(getString(R.string.subtitle_server_unavailable))
            .setPositiveAction(getString(R.string.label_close),
                    (dialogInterface, i) -> dialogInterface.dismiss())
            .show();
  }

  public void showLoadingDialog() {
    // The previous dialog is dismissed before a new one replaces the field. Both loading dialogs
    // are shown under the same tag, the LoadingDialog class's simple name.
    this.dismissLoadingDialog();
    this.loadingDialog = new LoadingDialog();
    this.loadingDialog.show(this.getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
  }

  public void showLoadingDialogWorkflow() {
    this.dismissLoadingDialogWorkflow();
    this.loadingDialogWorkflow = new LoadingDialog();
    this.loadingDialogWorkflow.show(this.getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
  }

  // 0 is the long snackbar duration
  @SuppressLint("WrongConstant")
  public void showSnackBar(String message) {
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
  }

  @SuppressLint("WrongConstant")
  public void showSnackBar(String message, int duration) {
    // The duration is passed to Snackbar unchecked; the lint suppression lets a plain int be
    // passed. Both overloads anchor to the android.R.id.content view.
    Snackbar.make(findViewById(android.R.id.content), message, duration).show();
  }

  public void verifyBiometricAuthentication() {
    boolean isAppBackFromBackground = MyApplication.isAppBackFromBackground();
    boolean isSelectingMedia = MyApplication.isSelectingMedia();

    Log.i("TEST", "isSelectingMedia: " + isSelectingMedia);

    // The prompt appears only if the app has come back from the background, biometric protection
    // is active, the device passes checkBiometricSupport and no media is being picked. Because of
    // short-circuit evaluation, the device check runs only when the first two hold. For example,
    // returning from a media picker with isSelectingMedia true shows no prompt and clears the
    // flag. Since the prompt branch requires the flag to be false, the flag is false after every
    // call.
    if (isAppBackFromBackground && MiscUtils.isBiometricProtectionActive() && checkBiometricSupport() && !isSelectingMedia) {
      authenticateUserByBio();
    } else {
      MyApplication.setSelectingMedia(false);
    }
  }
}
