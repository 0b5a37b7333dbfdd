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
 * Base for the main screen layout: twenty-one public views, each injected by the subclass
 * constructor.
 */
public abstract class MainLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView addFormButton;
    @NonNull
    public final ImageView addFormIcon;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final FloatingActionButton bottomButton;
    @NonNull
    public final FragmentContainerView bottomContainer;
    @NonNull
    public final ImageButton bottomDrawerBack;
    @NonNull
    public final ImageButton bottomDrawerForward;
    @NonNull
    public final ImageButton bottomDrawerMenu;
    @NonNull
    public final ImageView footerButton1;
    @NonNull
    public final ImageView footerButton2;
    @NonNull
    public final ImageView footerButton3;
    @NonNull
    public final ImageView footerButton4;
    @NonNull
    public final ImageView footerButton5;
    @NonNull
    public final ImageView footerButton6;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final RelativeLayout mainToolbarLayout;
    @NonNull
    public final LinearLayout mainToolbarLayout2;
    @NonNull
    public final TextView mainToolbarLink;
    @NonNull
    public final TextView mainToolbarRight;
    @NonNull
    public final TextView mainToolbarRight2;

    /**
     * The parameter order is fixed; subclasses pass views positionally, so reordering these
     * parameters silently swaps which view each field holds.
     */
    protected MainLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addButton
        , ImageView addFormButton
        , ImageView addFormIcon
        , LinearLayout backButton
        , FloatingActionButton bottomButton
        , FragmentContainerView bottomContainer
        , ImageButton bottomDrawerBack
        , ImageButton bottomDrawerForward
        , ImageButton bottomDrawerMenu
        , ImageView footerButton1
        , ImageView footerButton2
        , ImageView footerButton3
        , ImageView footerButton4
        , ImageView footerButton5
        , ImageView footerButton6
        , ConstraintLayout mainLayout
        , RelativeLayout mainToolbarLayout
        , LinearLayout mainToolbarLayout2
        , TextView mainToolbarLink
        , TextView mainToolbarRight
        , TextView mainToolbarRight2
    ) {
        // The local field count goes to ViewDataBinding; subclasses with no observable variables
        // pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addFormButton = addFormButton;
        this.addFormIcon = addFormIcon;
        this.backButton = backButton;
        this.bottomButton = bottomButton;
        this.bottomContainer = bottomContainer;
        this.bottomDrawerBack = bottomDrawerBack;
        this.bottomDrawerForward = bottomDrawerForward;
        this.bottomDrawerMenu = bottomDrawerMenu;
        this.footerButton1 = footerButton1;
        this.footerButton2 = footerButton2;
        this.footerButton3 = footerButton3;
        this.footerButton4 = footerButton4;
        this.footerButton5 = footerButton5;
        this.footerButton6 = footerButton6;
        this.mainLayout = mainLayout;
        this.mainToolbarLayout = mainToolbarLayout;
        this.mainToolbarLayout2 = mainToolbarLayout2;
        this.mainToolbarLink = mainToolbarLink;
        this.mainToolbarRight = mainToolbarRight;
        this.mainToolbarRight2 = mainToolbarRight2;
    }

}
