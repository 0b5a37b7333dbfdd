/*
 * Holds the screen's views as final public fields with no binding logic of its own: nine
 * ImageViews, three ImageButtons, three TextViews, two LinearLayouts, a FloatingActionButton, a
 * FragmentContainerView, a RelativeLayout and the root ConstraintLayout. MainLayoutBinding casts
 * each mapped view and hands them to the protected constructor, which stores each in the field of
 * the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the picture edit screen layout (activity_new_picture_edit): twenty-one public views,
 * each injected by the subclass constructor.
 */
public abstract class MainLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIconOne;
    @NonNull
    public final ImageView arrowBackScroll;
    @NonNull
    public final ImageView arrowForwardScroll;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FloatingActionButton addButton;
    /**
     * Only the container is exposed; nothing in this binding adds or manages the fragment it
     * hosts.
     */
    @NonNull
    public final FragmentContainerView bottomContainer;
    @NonNull
    public final ImageButton imageButtonColorPicker;
    @NonNull
    public final ImageButton imageButtonRotate;
    @NonNull
    public final ImageButton imageButtonUndo;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    /**
     * The layout root; MainLayoutBinding maps it from slot 0 and clears its tag.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final LinearLayout mainToolbarLayout2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView counterText;

    /**
     * Each parameter is assigned to the same-named field; a subclass that swaps two same-typed
     * arguments, for example two of the nine ImageViews, still compiles but wires the wrong view
     * to that field.
     */
    protected MainLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIconOne
        , ImageView arrowBackScroll
        , ImageView arrowForwardScroll
        , LinearLayout footerLayout
        , FloatingActionButton addButton
        , FragmentContainerView bottomContainer
        , ImageButton imageButtonColorPicker
        , ImageButton imageButtonRotate
        , ImageButton imageButtonUndo
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , ImageView iconFour
        , ImageView iconFive
        , ImageView iconSix
        , ConstraintLayout mainLayout
        , RelativeLayout toolbarLayout
        , LinearLayout mainToolbarLayout2
        , TextView titleText
        , TextView subtitleText
        , TextView counterText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIconOne = leftIconOne;
        this.arrowBackScroll = arrowBackScroll;
        this.arrowForwardScroll = arrowForwardScroll;
        this.footerLayout = footerLayout;
        this.addButton = addButton;
        this.bottomContainer = bottomContainer;
        this.imageButtonColorPicker = imageButtonColorPicker;
        this.imageButtonRotate = imageButtonRotate;
        this.imageButtonUndo = imageButtonUndo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.mainLayout = mainLayout;
        this.toolbarLayout = toolbarLayout;
        this.mainToolbarLayout2 = mainToolbarLayout2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }

}
