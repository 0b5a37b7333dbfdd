/*
 * Holds references for a unit list screen: an included action bar binding, an action button, a
 * content layout, an empty-state text and a RecyclerView. It also declares a bindable activity
 * property that only subclasses can set. The constructor stores the views, and setActivity is left
 * abstract for the concrete binding to supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.activity.UnitListActivity;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class UnitListBinding extends ViewDataBinding {
    @Bindable
    protected UnitListActivity activity;
    @NonNull
    public final CommonActionBarBinding commonActionBar;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView unitRecycler;

    /**
     * The views arrive already resolved and are stored unchanged, with position deciding which
     * field each one fills.
     */
    protected UnitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBarBinding commonActionBar, AppCompatButton actionButton, LinearLayout contentLayout,
            TextView emptyText, RecyclerView unitRecycler) {
        // ViewDataBinding is set up with the root and field count before the view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonActionBar = commonActionBar;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.unitRecycler = unitRecycler;
    }

    /**
     * The entry point for supplying the activity; the subclass decides how the value is kept.
     */
    public abstract void setActivity(@Nullable UnitListActivity activity);

}
