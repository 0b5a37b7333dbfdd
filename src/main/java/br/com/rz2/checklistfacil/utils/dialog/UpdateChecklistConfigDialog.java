/*
 * Dialog that, on a button tap, asks the remote repository for the current configuration of one
 * checklist, saves the first returned checklist locally and reports the outcome both in its title
 * and through the listener. The constructor casts the listener to the started-list fragment, whose
 * resources supply every status string, so the listener passed in must be that fragment. onCreate
 * builds the view and tints the button with the session colour, then performClick wires the
 * request. The remote callback decides between success and error states.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import app.ui.binding.ButtonTextBaseBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.fragments.ListChecklistStartedListFragment;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import java.util.List;

public class UpdateChecklistConfigDialog extends BaseDialog {

    ListChecklistStartedListFragment mFragment;

    ButtonTextBaseBinding mBinding;

    Checklist mChecklist;

    UpdateChecklistConfigListner mListner;

    public UpdateChecklistConfigDialog(Context context, Checklist checklist, UpdateChecklistConfigListner listner) {
        super(context);
        this.mChecklist = checklist;
        this.mListner = listner;
        // The cast throws ClassCastException unless the listener is the fragment; mFragment is
        // then used only for getResources.
        this.mFragment = (ListChecklistStartedListFragment)listner;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.r_button_text_base, null, false);
        setContentView(mBinding.getRoot());

        String colorHex = SessionManager.getSystemColor();
        ScreenUtils screenUtils = new ScreenUtils(colorHex, this.getWindow());
        screenUtils.changeButtonColor(mBinding.button);

        // Only registers the click handler; no request is sent until the user taps.
        performClick();
    }

    protected void performClick()
    {
        mBinding.button.setOnClickListener(v -> {
            try {
                // Disabling the button blocks further taps while the request is pending;
                // setSuccess later hides it.
                mBinding.button.setEnabled(false);
                mBinding.button.setText(mFragment.getResources().getString(R.string.modify_config_one_second));
                ChecklistBL bl = new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository());
                bl.callUpdateChecklistConfiguration(this.mChecklist.getId(), new RemoteRepository.RemoteRepositoryCallback() {
                    @Override
                    public void onObjectResponse(EntityInterface object) {

                    }

                    @Override
                    public void onObjectResponse(List<EntityInterface> objects) throws Exception {
                        try {
                            // An empty list counts as failure: error title, then false to the
                            // listener.
                            if (objects.size() == 0) {
                                showErrorState(UpdateChecklistConfigDialog.this);
                                mListner.onUpdateChecklistConfig(false);
                                return;
                            }
                            // Only the first entity is used; if it is not a Checklist, the
                            // ClassCastException is caught below and reported as failure.
                            Checklist checklist = (Checklist)objects.get(0);
                            // The configuration is stored locally before the listener hears true,
                            // so a listener that reloads sees the new data.
                            bl.updateChecklistConfiguration(checklist);
                            mListner.onUpdateChecklistConfig(true);
                            showSuccessState(UpdateChecklistConfigDialog.this);
                        }
                        catch (Exception ex)
                        {
                            // Failures in saving or inside the listener's true call both end here,
                            // so the listener can receive true and then false.
                            ex.printStackTrace();
                            showErrorState(UpdateChecklistConfigDialog.this);
                            mListner.onUpdateChecklistConfig(false);
                        }
                    }



                    @Override
                    public void onErrorResponse(Exception ex) {
                        showErrorState(UpdateChecklistConfigDialog.this);
                        mListner.onUpdateChecklistConfig(false);
                    }
                });
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Static forwarders let the anonymous callback reach the private setters through an explicit
     * dialog reference.
     */
    static void showSuccessState(UpdateChecklistConfigDialog dialog) {
        dialog.setSuccess();
    }
    static void showErrorState(UpdateChecklistConfigDialog dialog) {
        dialog.setError();
    }

    private void setError()
    {
        mBinding.title.setText(mFragment.getResources().getString(R.string.modify_config_error));
    }
    private void setSuccess()
    {
        mBinding.title.setText(mFragment.getResources().getString(R.string.modify_config_done));
        // INVISIBLE hides the button but keeps its space in the layout.
        mBinding.button.setVisibility(View.INVISIBLE);
    }

    public interface UpdateChecklistConfigListner
    {
        /**
         * Receives true after the fetched configuration is stored locally, false on an empty
         * result, an error response or an exception.
         */
        void onUpdateChecklistConfig(boolean result);
    }
}
