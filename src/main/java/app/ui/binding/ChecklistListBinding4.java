/*
 * Declares typed references for a list screen: an included action bar binding, an empty-state
 * image, a RecyclerView, three text views, a WebView, and two fields typed as other binding
 * classes. A subclass resolves these from the inflated layout and passes them to the constructor,
 * which stores each in a public final field. No variables or binding logic are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract holder; only a subclass that maps the layout's views can create it.
 */
public abstract class ChecklistListBinding4 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CommonActionBarBinding commonActionBar;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ContentLoadingBinding tabBar;
    @NonNull
    public final IconListBinding progressIndicator;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final WebView webContent;

    /**
     * Stores each argument exactly as given. Three parameters are TextView, so their position at
     * the call site alone decides which of titleText, subtitleText and footerText each view
     * becomes.
     */
    protected ChecklistListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBarBinding commonActionBar, ImageView emptyImage, ContentLoadingBinding tabBar,
            IconListBinding progressIndicator, RecyclerView itemList, TextView titleText,
            TextView subtitleText, TextView footerText, WebView webContent) {
        // The base class is set up with the root and field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonActionBar = commonActionBar;
        this.emptyImage = emptyImage;
        this.tabBar = tabBar;
        this.progressIndicator = progressIndicator;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.webContent = webContent;
    }

}
