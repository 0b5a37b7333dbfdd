/*
 * Abstract holder for a screen with a header include, an action bar include, three LinearLayout
 * sections, a RecyclerView, a TextView for the empty case and two separator views. A concrete
 * subclass finds each view and passes it in; the constructor calls ViewDataBinding first and then
 * stores each one in a public final field marked @NonNull. Dirty tracking and rebinding belong to
 * the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    @NonNull
    public final app.ui.binding.SectionItemBinding headerBinding;
    @NonNull
    public final CommonActionBarBinding actionBar;
    @NonNull
    public final android.widget.LinearLayout firstSection;
    @NonNull
    public final android.widget.LinearLayout secondSection;
    @NonNull
    public final android.widget.LinearLayout thirdSection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The TextView for the empty case; showing it instead of recyclerView is left to the caller.
     */
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.view.View separatorTop;
    @NonNull
    public final android.view.View separatorBottom;

    /**
     * Parameter order must match what the subclass passes; the three LinearLayout and the two View
     * parameters share types, so a swap still compiles.
     */
    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding.SectionItemBinding headerBinding
        , CommonActionBarBinding actionBar
        , android.widget.LinearLayout firstSection
        , android.widget.LinearLayout secondSection
        , android.widget.LinearLayout thirdSection
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyText
        , android.view.View separatorTop
        , android.view.View separatorBottom
    ) {
        // Must run before the assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.actionBar = actionBar;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }
}
