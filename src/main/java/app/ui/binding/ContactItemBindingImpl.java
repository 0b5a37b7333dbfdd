/*
 * Binds a contact item by writing the contact's email into a text view. setContact, or setVariable
 * with id 2, stores the contact, sets dirty bit 0 and asks for a rebind; invalidateAll sets bit 1
 * instead. executeBindings takes and clears the bits under the lock, then writes the text when
 * either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.rz2.checklistfacil.entity.ContactResponse;

public class ContactItemBindingImpl extends ContactItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final TextView mEmailText;
   private final RelativeLayout mRootLayout;

   static {
      // Only the close button is found by id here. Slot 1, the email text, has no entry in this
      // table.
      sViewIds.put(2131362283, 2);
   }

   public ContactItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
   }

   private ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageButton)bindings[2]);
      this.mDirtyFlags = -1L;
      this.mRootLayout = (RelativeLayout)bindings[0];
      this.mRootLayout.setTag(null);
      this.mEmailText = (TextView)bindings[1];
      this.mEmailText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ContactResponse contact = this.contact;
      // bit 0: contact changed, bit 1: full invalidation
      long changed = dirtyFlags & 3L;
      // Example: after the constructor the flags are 2, so changed is 2 and the text is set to
      // null because no contact is stored yet. A null contact always clears the text.
      String email = null;
      if (changed != 0L) {
         if (contact != null) {
            email = contact.getEmail();
         }

         TextViewBindingAdapter.setText(this.mEmailText, email);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         pending = this.mDirtyFlags != 0L;
      }

      return pending;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Only variable id 2 is accepted. Any other id returns false and leaves the contact
      // unchanged.
      if (2 == variableId) {
         this.setContact((ContactResponse)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setContact(ContactResponse contact) {
      this.contact = contact;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Notifies listeners of property 2, the same id setVariable accepts, before scheduling the
      // rebind.
      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
