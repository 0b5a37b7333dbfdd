/*
 * Abstract holder for a form screen's views: a header include, an action bar include, several
 * LinearLayout sections and panels, labels, a divider and a set of floating action buttons. A
 * concrete subclass finds each view and passes all twenty-two into the constructor, which calls
 * ViewDataBinding first and then stores each reference in the public final field of the same name.
 * Every field is marked @NonNull except fabOne, fabTwo and fabThree, which are marked @Nullable,
 * so callers must be ready for those three to be null. Nothing here listens for changes; dirty
 * tracking and rebinding belong to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FormScreenBinding2 extends ViewDataBinding {

    /**
     * Nested binding for the header include; its own views are reached through it rather than
     * through fields on this class.
     */
    @NonNull
    public final app.ui.binding.SectionItemBinding headerBinding;
    @NonNull
    public final CommonActionBarBinding actionBar;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final app.ui.binding.TitleBinding sectionBinding;
    @NonNull
    public final android.widget.LinearLayout sectionOne;
    @NonNull
    public final android.widget.LinearLayout sectionTwo;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton editButton;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton deleteButton;
    /**
     * The five panels and the two sections are plain LinearLayout containers; showing or hiding
     * them is left to the code that owns the binding.
     */
    @NonNull
    public final android.widget.LinearLayout panelOne;
    @NonNull
    public final android.widget.LinearLayout panelTwo;
    @NonNull
    public final android.widget.LinearLayout panelThree;
    @NonNull
    public final android.widget.LinearLayout panelFour;
    @NonNull
    public final android.widget.LinearLayout panelFive;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @Nullable
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabOne;
    @Nullable
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabTwo;
    @Nullable
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabThree;

    /**
     * Parameter order must match the order in which the subclass passes its found views; because
     * several parameters share a type, a swapped argument still compiles and only shows up as the
     * wrong view on screen.
     */
    protected FormScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding.SectionItemBinding headerBinding
        , CommonActionBarBinding actionBar
        , android.widget.LinearLayout buttonRow
        , android.widget.TextView titleText
        , app.ui.binding.TitleBinding sectionBinding
        , android.widget.LinearLayout sectionOne
        , android.widget.LinearLayout sectionTwo
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , android.view.View dividerView
        , com.google.android.material.floatingactionbutton.FloatingActionButton editButton
        , com.google.android.material.floatingactionbutton.FloatingActionButton deleteButton
        , android.widget.LinearLayout panelOne
        , android.widget.LinearLayout panelTwo
        , android.widget.LinearLayout panelThree
        , android.widget.LinearLayout panelFour
        , android.widget.LinearLayout panelFive
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabOne
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabTwo
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabThree
    ) {
        // Must run before any assignment, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.actionBar = actionBar;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.sectionBinding = sectionBinding;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.addButton = addButton;
        this.dividerView = dividerView;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        // The three nullable buttons are stored as received, so a null from the subclass stays
        // null here.
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabThree = fabThree;
    }
}
