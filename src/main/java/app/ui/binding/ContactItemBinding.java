/*
 * Declares a contact list item binding: a close button handle plus a contact variable that
 * subclasses store and bind through setContact.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.entity.ContactResponse;

public abstract class ContactItemBinding extends ViewDataBinding {
   public final ImageButton closeButton;
   /**
    * Read by the subclass when binding, and null until setContact is called.
    */
   protected ContactResponse contact;

   protected ContactItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton) {
      super(bindingComponent, root, localFieldCount);
      this.closeButton = closeButton;
   }

   public abstract void setContact(ContactResponse contact);
}
