/*
 * Builds the support screen: app version, a formatted text line, an email card that opens an email
 * app, and one tappable phone row per country, each opening the dialer. onCreate recolors the
 * toolbar and sets up screenUtils when the stored system color is long enough; newPhone reuses the
 * same condition, so it only calls screenUtils after it has been created. setDeveloperMode shows a
 * color field for a single company id, and that field writes a new system color into the session.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ActionBarContentBinding;
import app.ui.binding.ImageTextBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

public class SupportActivity extends BaseActivity {

    private String systemColor = "";

    private ScreenUtils screenUtils;

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.support_title);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_support;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarContentBinding mBinding = (ActionBarContentBinding)
                DataBindingUtil.setContentView(this, getLayoutResource());

        systemColor = SessionManager.getSystemColor();

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils = new ScreenUtils(systemColor, this.getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.commonActionBar.toolbar);
        }

        mBinding.contentSupport.appVersionTextView.setText(MiscUtils.getAppVersionName());
        // Fills the two placeholders of the license_check string with 8 and 20 and renders the
        // result as HTML.
        String newValue = String.format(getResources().getString(R.string.license_check), 8, 20);
        mBinding.contentSupport.supportHoursIntervalTextView.setText(Html.fromHtml(newValue));
        mBinding.contentSupport.supportEmailTextView.setText("support@helpdesk.example");
        mBinding.contentSupport.emailCardLayout.setOnClickListener(v -> sendEmail());

        LinearLayout llPhone = findViewById(R.id.ll_phone);
        llPhone.addView(newPhone(R.drawable.ic_country_brazil, "BRASIL", "+55 11 5550.0100"));
        llPhone.addView(newPhone(R.drawable.ic_country_mexico, "M\u00c9XICO", "+52 55 5550.0101"));
        llPhone.addView(newPhone(R.drawable.ic_country_colombia, "COL\u00d4MBIA", "+57 1 555.0102"));

        setDeveloperMode();
    }

    // Builds a row with a country flag and a phone number that dials it when tapped
    private View newPhone(@DrawableRes int resource, String country, final String number) {
        ImageTextBinding mBinding = (ImageTextBinding)
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.image_text, null, false);

        // Converts 3 dp to pixels for the current screen, used as top and bottom margin between
        // rows.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, margin);
        mBinding.getRoot().setLayoutParams(params);
        mBinding.icon.setImageResource(resource);
        mBinding.subtitleText.setText(country);
        mBinding.titleText.setText(number);
        mBinding.getRoot().setOnClickListener(v -> dialPhoneNumber(number));

        // Same condition under which onCreate created screenUtils, so the color calls never run
        // while it is still null.
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeTextViewColor(mBinding.subtitleText);
            screenUtils.changeTextViewColor(mBinding.titleText);
        }

        return mBinding.getRoot();
    }

    public void dialPhoneNumber(String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Dots and spaces are removed before building the tel: URI; for example "+1 23.45"
            // becomes "tel:+12345".
            intent.setData(Uri.parse("tel:" + phoneNumber.replace(".", "").replace(" ", "")));

            // ACTION_DIAL only opens the dialer with the number filled in, and the resolve check
            // skips the launch when no app can handle it.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sendEmail() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // SENDTO with a mailto: URI limits the choice to email apps; if none is installed the
            // exception is caught and logged.
            emailIntent.setData(Uri.parse("mailto:support@helpdesk.example"));
            startActivity(emailIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // For company 610 only: shows a field that overrides the stored system color
    private void setDeveloperMode() {
        String companyId = SessionManager.getCompanyId();

        if (companyId.equals("610")) {
            findViewById(R.id.content_developer).setVisibility(View.VISIBLE);

            final EditText etColorSystem = findViewById(R.id.et_color_system);
            etColorSystem.setText(SessionManager.getSystemColor());
            // Accepts the search or done IME action, or an Enter key press.
            etColorSystem.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The new color is only saved here; screens read it in onCreate, so it takes
                    // effect after a restart, as the snackbar says.
                    SessionManager.setSystemColor(etColorSystem.getText().toString());
                    MiscUtils.closeKeyboard(etColorSystem);
                    showSnackBar("Color changed, restart app");
                    return true;
                }
                return false;
            });
        }
    }
}
