package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract holder for a search screen: an app bar, an input, a list, an empty-state text, a
 * preload layout, save and cancel buttons, and a completedChecklistButton.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

    public final CommonActionBarBinding toolbarInclude;

    public final LinearLayout emptyListView;

    public final Button cancelButton;

    public final Button syncButton;

    public final AutoCompleteTextView emailInput;

    public final FloatingActionButton completedChecklistButton;

    public final ImageView addEmailButton;

    public final LinearLayout addContactLayout;

    public final LinearLayout syncActionsLayout;

    public final RecyclerView contactsRecyclerView;

    public final TextView titleText;

    public final View noContactsSyncText;

    /**
     * The parameters come in the order of the layout's ids by name (add_email_layout,
     * buttonCancel, ..., linearLayout_buttons, the empty-list layout, recycler_view, ...): the
     * add_email_layout is the add-contact area, linearLayout_buttons holds the sync actions and
     * the layout after it is the empty list. All other parameters map to fields with the same names.
     */
    protected SearchFormBinding(Object bindingComponent,
                                View root, 
                                int localFieldCount, CommonActionBarBinding toolbarInclude,
                                LinearLayout addEmailLayout, Button cancelButton,
                                Button syncButton, AutoCompleteTextView emailInput,
                                FloatingActionButton completedChecklistButton, ImageView addEmailButton,
                                LinearLayout buttonsLayout, LinearLayout noContactLayout,
                                RecyclerView contactsRecyclerView, TextView titleText, View noContactsSyncText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbarInclude = toolbarInclude;
        emptyListView = noContactLayout;
        this.cancelButton = cancelButton;
        this.syncButton = syncButton;
        this.emailInput = emailInput;
        this.completedChecklistButton = completedChecklistButton;
        this.addEmailButton = addEmailButton;
        this.addContactLayout = addEmailLayout;
        this.syncActionsLayout = buttonsLayout;
        this.contactsRecyclerView = contactsRecyclerView;
        this.titleText = titleText;
        this.noContactsSyncText = noContactsSyncText;
    }
}
