/*
 * Lets the user choose whether a satisfaction survey is applied once or several times for a given
 * checklist. The choice is reported to the hosting activity together with the stored checklist,
 * latitude, longitude and address. The constructor captures those values, and onCreate inflates
 * the layout, tints the controls and wires the buttons.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import br.com.rz2.checklistfacil.databinding.DialogSelectSatisfactionSurveyBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ChecklistListActivity;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

public class SelectSatisfactionSurveyDialog extends BaseDialog {

    public interface SelectSatisfactionSurveyDelegate {
        void onSatisfactionSurveyMethod(int index, Checklist checklist, String checklistLatitude, String checklistLongitude, String checklistGeography);
    }

    SelectSatisfactionSurveyDelegate mDelegate;
    DialogSelectSatisfactionSurveyBinding mBinding;

    Checklist mChecklist;
    String mLatitude;
    String mLongitude;
    String mAddress;

    public SelectSatisfactionSurveyDialog(Context context, Checklist mChecklist, String mLatitude, String mLongitude, String address) {
        super(context);

        // The context must be a ChecklistListActivity, which receives the result; any other
        // context throws ClassCastException here.
        mDelegate = (ChecklistListActivity) context;
        this.mChecklist = mChecklist;
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.mAddress = address;
    }

    /**
     * Sets up click listeners on views
     */
    private void performClick() {
        mBinding.buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Apply once" reports index 1 and "apply several" reports index 2. With nothing
                // checked the id is -1, so the default branch returns without reporting. OK never
                // dismisses the dialog, leaving that to the delegate.
                switch (mBinding.rgMethod.getCheckedRadioButtonId()) {
                    case R.id.radio_apply_once:
                        mDelegate.onSatisfactionSurveyMethod(1, mChecklist, mLatitude, mLongitude, mAddress);
                        break;
                    case R.id.radio_apply_several:
                        mDelegate.onSatisfactionSurveyMethod(2, mChecklist, mLatitude, mLongitude, mAddress);
                        break;
                    default:
                        return;
                }
            }
        });

        mBinding.buttonClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_satisfaction_survey, null, false);

        setContentView(mBinding.getRoot());

        String mSystemColor = SessionManager.getSystemColor();

        // The session's system colour and this window are given to ScreenUtils, which is then
        // passed the OK button and both radio buttons.
        ScreenUtils utils = new ScreenUtils(mSystemColor, this.getWindow());
        utils.changeButtonColor(mBinding.buttonOk);
        utils.changeRadioButtonColor(mBinding.radioApplyOnce);
        utils.changeRadioButtonColor(mBinding.radioApplySeveral);

        // Must come after inflation, because the listeners are attached to views in mBinding.
        performClick();
    }
}
