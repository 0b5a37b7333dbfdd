/*
 * Holds view references for a form screen: a title, a NestedScrollView, an EditText input, a
 * CardView, two row layouts, and hint and error texts. A subclass resolves the views and passes
 * them to the constructor, which keeps each one in a public final field. No variables or binding
 * logic are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; only a subclass that maps the layout can supply these views.
 */
public abstract class NestedFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final CardView inputCard;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final LinearLayout bottomRow;

    /**
     * Three TextView and two LinearLayout parameters share types, so the order of the call alone
     * decides which field receives which view.
     */
    protected NestedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, NestedScrollView scrollContainer, EditText inputField,
            CardView inputCard, LinearLayout actionRow, TextView hintText, TextView errorText,
            LinearLayout bottomRow) {
        // Base class setup with the root and field count happens before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.inputField = inputField;
        this.inputCard = inputCard;
        this.actionRow = actionRow;
        this.hintText = hintText;
        this.errorText = errorText;
        this.bottomRow = bottomRow;
    }

}
