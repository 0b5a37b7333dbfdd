/*
 * Exposes the views of a unit filter screen as final fields, together with a bindable
 * UnitFilterActivity reference. The views are an included action bar binding, two buttons, a
 * search field, three spinners, a list, an empty-state layout, labels and several containers. A
 * subclass passes the located views into the protected constructor and implements setActivity to
 * store the activity and update whatever depends on it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.activity.UnitFilterActivity;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class UnitFilterBinding extends ViewDataBinding {

    /**
     * A binding for an included layout rather than a view, so the action bar's views are reached
     * through its own fields.
     */
    @NonNull
    public final CommonActionBarBinding toolbarBinding;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final CardView summaryCard;

    /**
     * An AutoCompleteTextView, so suggestions need an adapter; nothing in this class sets one.
     */
    @NonNull
    public final AutoCompleteTextView searchField;

    @NonNull
    public final LinearLayout unitLayout;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final LinearLayout ownerLayout;

    @NonNull
    public final ConstraintLayout detailContainer;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final Spinner regionSpinner;

    @NonNull
    public final RelativeLayout emptyState;

    /**
     * Nothing in this class sets an adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView unitList;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Spinner sortSpinner;

    @Bindable
    protected UnitFilterActivity activity;

    /**
     * Stores each view as given. Several Spinners, LinearLayouts and ConstraintLayouts share a
     * type, so a subclass that swaps two same-typed arguments compiles but fills the wrong fields.
     */
    protected UnitFilterBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                CommonActionBarBinding toolbarBinding,
                                AppCompatButton primaryButton,
                                AppCompatButton secondaryButton,
                                ConstraintLayout filterContainer,
                                CardView summaryCard,
                                AutoCompleteTextView searchField,
                                LinearLayout unitLayout,
                                LinearLayout statusLayout,
                                LinearLayout dateLayout,
                                LinearLayout ownerLayout,
                                ConstraintLayout detailContainer,
                                LinearLayout actionLayout,
                                Spinner regionSpinner,
                                RelativeLayout emptyState,
                                RecyclerView unitList,
                                Spinner typeSpinner,
                                TextView countLabel,
                                TextView totalLabel,
                                LinearLayout footerLayout,
                                Spinner sortSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.filterContainer = filterContainer;
        this.summaryCard = summaryCard;
        this.searchField = searchField;
        this.unitLayout = unitLayout;
        this.statusLayout = statusLayout;
        this.dateLayout = dateLayout;
        this.ownerLayout = ownerLayout;
        this.detailContainer = detailContainer;
        this.actionLayout = actionLayout;
        this.regionSpinner = regionSpinner;
        this.emptyState = emptyState;
        this.unitList = unitList;
        this.typeSpinner = typeSpinner;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.footerLayout = footerLayout;
        this.sortSpinner = sortSpinner;
    }

    /**
     * Abstract so the subclass decides how storing the activity triggers a rebind; the annotation
     * allows null.
     */
    public abstract void setActivity(@Nullable UnitFilterActivity activity);
}
