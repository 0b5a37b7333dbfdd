/*
 * Lists saved login emails in a data-bound row, showing the user name stored under each email and
 * an icon on the entry registered for biometric login. The base adapter reads
 * getLayoutIdForPosition and getObjForPosition while binding. onBindViewHolder then fills the row
 * and connects taps to select or delete an email.
 */
package br.com.rz2.checklistfacil.adapter;

import app.ui.binding.ItemRowBaseBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.utils.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import viewholder.BaseViewHolder;

public class LoginEmailAdapter extends BaseRecycleViewAdapter {

    /**
     * Same row layout for every position.
     */
    private final int mLayoutId;
    /**
     * Holds the list object given to the constructor, so updateData also changes the caller's
     * list.
     */
    private List<String> mEmailList = new ArrayList<>();
    private EmailItemClickListener mEmailItemClickListener;
    private EmailItemDeleteClickListener mEmailItemDeleteClickListener;
    /**
     * An entry matching either this value or the user name below shows the biometric icon.
     */
    private String biometricRegisteredEmail = "";
    private String biometricRegisteredUserName = "";

    public LoginEmailAdapter(List<String> emailList, int itemRowLayoutId,
                             String biometricRegisteredEmail, String biometricRegisteredUserName,
                             EmailItemClickListener emailItemClickListener,
                             EmailItemDeleteClickListener emailItemDeleteClickListener) {
        this.biometricRegisteredEmail = biometricRegisteredEmail;
        this.biometricRegisteredUserName = biometricRegisteredUserName;
        this.mEmailList = emailList;
        this.mLayoutId = itemRowLayoutId;
        this.mEmailItemClickListener = emailItemClickListener;
        this.mEmailItemDeleteClickListener = emailItemDeleteClickListener;
    }


    @Override
    public int getItemCount() {
        return mEmailList.size();
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return mLayoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mEmailList.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The base class binds first, and a row with no data binding keeps only what the base
        // bound.
        super.onBindViewHolder(holder, position);

        ItemRowBaseBinding binding = (ItemRowBaseBinding) DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) return;

        final String email = (String) getObjForPosition(position);
        binding.titleText.setText(email);

        // The user name is read from preferences, keyed by the email itself.
        final String userName = Preferences.getStringPreference(email);
        binding.subtitleText.setText(userName);

        binding.endPanel.setOnClickListener(v -> mEmailItemClickListener.onEmailClicked(email));
        // The position captured at bind time is passed, together with this adapter, to the delete
        // listener.
        binding.startPanel.setOnClickListener(v -> mEmailItemDeleteClickListener.onEmailDeleteClicked(email, position, this));

        // Objects.equals also handles a null entry or null registered value without throwing.
        if (Objects.equals(email, this.biometricRegisteredEmail)
                || Objects.equals(email, this.biometricRegisteredUserName)) {

            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the contents in place and redraws all rows. data must not be the held list itself,
     * because that list is emptied before copying.
     */
    public void updateData(List<String> data) {
        mEmailList.clear();
        mEmailList.addAll(data);

        notifyDataSetChanged();
    }

    public interface EmailItemDeleteClickListener {
        void onEmailDeleteClicked(String email, int index, LoginEmailAdapter adapter);
    }

    public interface EmailItemClickListener {
        void onEmailClicked(String email);
    }
}
