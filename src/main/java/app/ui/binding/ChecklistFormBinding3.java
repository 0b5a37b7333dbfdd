/*
 * Holds typed references to the views of a checklist form screen: an included action bar binding,
 * two buttons, five icons, six row layouts, five progress bars, a title, three value texts and
 * three labels. A concrete subclass finds each view in the inflated layout and passes them all to
 * the single constructor. The constructor stores them in public final fields, so callers read
 * views directly instead of looking them up by id. The class declares no variables and no binding
 * logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract, so only a subclass that resolves the layout's views can build it; callers can hold
 * this type and use its fields.
 */
public abstract class ChecklistFormBinding3 extends ViewDataBinding {
    /**
     * A binding object for the included action bar layout rather than a plain view; the subclass
     * drives its invalidation and rebinding.
     */
    @NonNull
    public final CommonActionBarBinding commonActionBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final LinearLayout rowFirst;
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final LinearLayout rowThird;
    @NonNull
    public final LinearLayout rowFourth;
    @NonNull
    public final LinearLayout rowFifth;
    @NonNull
    public final LinearLayout rowSixth;
    @NonNull
    public final ProgressBar progressFirst;
    @NonNull
    public final ProgressBar progressSecond;
    @NonNull
    public final ProgressBar progressThird;
    @NonNull
    public final ProgressBar progressFourth;
    @NonNull
    public final ProgressBar progressFifth;
    @NonNull
    public final TextView titleText;
    /**
     * The three value fields are typed as AppCompatTextView, so whatever the subclass casts into
     * them must be that class, or construction fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView valueFirst;
    @NonNull
    public final AppCompatTextView valueSecond;
    @NonNull
    public final AppCompatTextView valueThird;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;

    /**
     * Receives every view already resolved. Many parameters share a type, so the only thing tying
     * an argument to its field is its position; a swapped pair still compiles but stores the wrong
     * view.
     */
    protected ChecklistFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBarBinding commonActionBar, Button primaryButton, Button secondaryButton,
            ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
            ImageView iconFourth, ImageView iconFifth, LinearLayout rowFirst,
            LinearLayout rowSecond, LinearLayout rowThird, LinearLayout rowFourth,
            LinearLayout rowFifth, LinearLayout rowSixth, ProgressBar progressFirst,
            ProgressBar progressSecond, ProgressBar progressThird, ProgressBar progressFourth,
            ProgressBar progressFifth, TextView titleText, AppCompatTextView valueFirst,
            AppCompatTextView valueSecond, AppCompatTextView valueThird, TextView labelFirst,
            TextView labelSecond, TextView labelThird) {
        // Hands the binding component, root view and local field count to ViewDataBinding before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonActionBar = commonActionBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.progressFourth = progressFourth;
        this.progressFifth = progressFifth;
        this.titleText = titleText;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

}
