/*
 * Shows a checklist's contacts as data-bound rows and reports row taps and delete taps to a
 * listener. The base adapter takes each row's layout and object from the two hook methods.
 * onBindViewHolder then adds the contact, the delete button's visibility and the click handlers.
 * swap replaces the contents in place and redraws every row.
 */
package br.com.rz2.checklistfacil.adapter;

import app.ui.binding.ContactItemBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ContactResponse;

import java.util.List;

import viewholder.BaseViewHolder;

public class ContactAdapter extends BaseRecycleViewAdapter {

    /**
     * The adapter owns this list: swap clears and refills it, so the list passed in must be
     * mutable.
     */
    private List<ContactResponse> mContactResponseList;
    private ChecklistResponse mChecklistResponse;
    private ContactAdapterListener mContactAdapterListener;

    public ContactAdapter(List<ContactResponse> contactResponseList,
                          ChecklistResponse checklistResponse,
                          ContactAdapterListener contactAdapterListener) {
        mContactResponseList = contactResponseList;
        mChecklistResponse = checklistResponse;
        mContactAdapterListener = contactAdapterListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ContactItemBinding binding = (ContactItemBinding) DataBindingUtil.getBinding(viewHolder.itemView);
        if (binding != null) {
            ContactResponse currentContact = mContactResponseList.get(position);
            binding.setContact(currentContact);
            // Completed checklists hide the delete button, so their contacts can be opened but not
            // removed.
            binding.closeButton.setVisibility(mChecklistResponse.isCompleted() ? View.GONE : View.VISIBLE);
            // Both handlers capture the contact object rather than the position, so a later tap
            // reports the contact this row was bound to.
            binding.closeButton.setOnClickListener(v -> mContactAdapterListener.onDeleteItemClicked(currentContact));
            binding.getRoot().setOnClickListener(v -> mContactAdapterListener.onItemClicked(currentContact));
        }
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.contact_item;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mContactResponseList.get(position);
    }

    @Override
    public int getItemCount() {
        return mContactResponseList.size();
    }

    public interface ContactAdapterListener {
        void onItemClicked(ContactResponse contactResponse);
        void onDeleteItemClicked(ContactResponse contactResponse);
    }

    public void swap(List<ContactResponse> contactResponseList) {
        // A null argument leaves the adapter empty.
        mContactResponseList.clear();

        if (contactResponseList != null) {
            mContactResponseList.addAll(contactResponseList);
        }

        notifyDataSetChanged();
    }

}
