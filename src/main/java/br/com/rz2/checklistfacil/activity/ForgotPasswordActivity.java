/*
 * Runs the password-reset request screen. onCreate binds the layout and applies a session-stored
 * color if there is one. It then wires the send button: when offline it shows a no-internet
 * dialog, and when the field is empty it shows a field error. Otherwise it POSTs the email and
 * current language id with Volley, then shows a success dialog that closes the screen or a
 * snackbar on failure. A text watcher clears the field error as soon as the user types again.
 */
package br.com.rz2.checklistfacil.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FormScreenBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.network.CustomRequest;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.VolleySingleton;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.LocaleUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    private FormScreenBinding mBinding;
    private ScreenUtils screenUtils;
    /**
     * Starts empty and is replaced by the session value in onCreate before it is read.
     */
    private String systemColor = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        // The layout comes from getLayoutResource, so that layout must produce a FormScreenBinding
        // or this cast fails at runtime.
        mBinding = (FormScreenBinding) DataBindingUtil.setContentView(this, getLayoutResource());

        /*Retrieve system color and set it for layout elements*/
        systemColor = SessionManager.getSystemColor();
        // Only colors longer than three characters are applied. Otherwise screenUtils stays null
        // and the default layout colors remain.
        if(systemColor != null && systemColor.length() > 3){
            screenUtils = new ScreenUtils(systemColor,getWindow());
            screenUtils.changeButtonTextColor(mBinding.buttonSend);
            screenUtils.changeLayoutLightColor(mBinding.constrainLayout);
        }

        mBinding.buttonSend.setOnClickListener(view -> {

            // Connectivity is checked before the input, so an offline user sees the network dialog
            // even when the field is empty.
            if(!ConnectionUtils.isOnline()){
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setTitle(getString(R.string.message_login_check_network))
                        .setImage(R.drawable.icon_big_no_internet)
                        .setPositiveAction(getString(R.string.label_close),(dialog,which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButtonTextColor(Color.RED)
                        .show();

            }else{
                // A null or empty text fails this test. A value made only of spaces is not equal
                // to "" and is sent as typed.
                if (mBinding.inputField.getText() != null && !mBinding.inputField.getText().toString().equals("")) {

                    MiscUtils.closeKeyboard(mBinding.inputField);

                    Map<String, String> params = new HashMap<>();
                    params.put("email", mBinding.inputField.getText().toString());
                    // The language id is sent as its decimal string, for example 2 becomes "2".
                    params.put("languageId", String.valueOf(LocaleUtil.getCurrentLanguageId()));

                    RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

                    // The success callback does not read the response body; any successful
                    // response shows the confirmation dialog.
                    CustomRequest customRequest = new CustomRequest(Request.Method.POST, Constant.URL_LOGIN_FORGOTPASSWORD, params, response -> {

                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                .setTitle(getString(R.string.message_forgotPasswordSuccess))
                                .setImage(R.drawable.icon_big_email)
                                .setPositiveAction(getString(R.string.ok),(dialog,which) -> {
                                    dialog.dismiss();
                                    // The screen closes only after the user taps OK, not when the
                                    // request returns.
                                    finish();
                                })
                                .setPositiveButtonTextColor(Color.GREEN)
                                .show();

                    }, error -> {

                        // Every request error gets the same generic message, anchored to the
                        // window's content root.
                        Snackbar.make(findViewById(android.R.id.content),getString(R.string.message_forgotPasswordError ), Snackbar.LENGTH_LONG).show();

                    });
                    // Sets a 60000 ms timeout with zero retries, so the request is attempted once;
                    // the 1.0 backoff multiplier never applies.
                    customRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
                    requestQueue.add(customRequest);

                } else {
                    // The error stays visible until the text watcher below disables it on the next
                    // edit.
                    mBinding.inputFieldLayout.setError(getString(R.string.forgotpassword_email_error));
                }
            }


        });

        mBinding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
                // Disabling the error also removes its message, and it only runs while an error is
                // showing.
                if (mBinding.inputFieldLayout.isErrorEnabled()) {
                    mBinding.inputFieldLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void afterTextChanged( Editable editable ) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forgot_password;
    }
}
