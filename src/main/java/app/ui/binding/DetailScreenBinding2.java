/*
 * Holds typed references for a detail screen: a constraint container, a header image, four section
 * layouts, a loading bar, a scroll view and two text views. A subclass finds these views and hands
 * them to the single constructor. The constructor keeps them in public final fields, so callers
 * can use them without id lookups. The class binds no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that supplies every view.
 */
public abstract class DetailScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LinearLayout sectionFirst;
    @NonNull
    public final LinearLayout sectionSecond;
    @NonNull
    public final LinearLayout sectionThird;
    @NonNull
    public final LinearLayout sectionFourth;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView footerText;

    /**
     * The four LinearLayout parameters share a type, so swapping two of them at the call site
     * still compiles but attaches the wrong section; position alone ties each one to its field.
     */
    protected DetailScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, ImageView headerImage, LinearLayout sectionFirst,
            LinearLayout sectionSecond, LinearLayout sectionThird, LinearLayout sectionFourth,
            ProgressBar loadingBar, ScrollView scrollView, TextView summaryText,
            TextView footerText) {
        // Passes the root and the local field count to ViewDataBinding before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.sectionFourth = sectionFourth;
        this.loadingBar = loadingBar;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

}
