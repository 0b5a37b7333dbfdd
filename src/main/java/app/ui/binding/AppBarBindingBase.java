/*
 * Abstract base that exposes the app-bar layout's views as public final fields, so callers reach
 * the toolbar, progress bar, scroll and content areas without lookups. The subclass constructor
 * supplies each view already cast, in the parameter order here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ComposeView composeView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final LinearLayout footerLayout;

    /**
     * The two LinearLayout parameters differ only by position, so a subclass must pass content
     * before footer or the names point at the wrong views.
     */
    protected AppBarBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ComposeView composeView, LinearLayout contentLayout, ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }
}
