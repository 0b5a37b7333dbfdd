/*
 * Declares an abstract data-binding base that holds direct references to the views of a checklist
 * screen: icons, row containers, a scroll container, three recycler lists, two buttons, a
 * pull-to-refresh layout, text views and one nested binding. A concrete subclass looks up the
 * views and passes them to the protected constructor. The constructor stores each one in a public
 * final field, so callers reach views through the binding instead of searching the tree.
 * Scheduling and running bindings is left to ViewDataBinding and the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractChecklistFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView checkIcon;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final LinearLayout headerRow;
    public final LinearLayout footerRow;
    public final LinearLayout contentRow;
    public final LinearLayout bottomRow;
    public final LinearLayout sideRow;
    public final LinearLayout actionRow;
    public final LinearLayout toolbarRow;
    public final LinearLayout statusRow;
    public final LinearLayout extraRow;
    public final NestedScrollView scrollContainer;
    /**
     * Holds another binding rather than a View; ChecklistDetailBinding registers it with
     * setContainedBinding and runs its bindings from its own executeBindings.
     */
    public final TwoTextBaseBinding noChecklistsContent;
    public final ProgressBar loadingIndicator;
    public final RecyclerView checklistRecycler;
    public final RecyclerView itemRecycler;
    public final RecyclerView tagRecycler;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView descriptionText;

    /**
     * Each view argument is stored unchanged in the field of the same name, and no argument is
     * checked, so a null passed by a subclass becomes a null field that stays null for the life of
     * the binding.
     */
    protected AbstractChecklistFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkIcon, ImageView editIcon, ImageView deleteIcon, ImageView shareIcon, ImageView moreIcon, LinearLayout headerRow, LinearLayout footerRow, LinearLayout contentRow, LinearLayout bottomRow, LinearLayout sideRow, LinearLayout actionRow, LinearLayout toolbarRow, LinearLayout statusRow, LinearLayout extraRow, NestedScrollView scrollContainer, TwoTextBaseBinding noChecklistsContent, ProgressBar loadingIndicator, RecyclerView checklistRecycler, RecyclerView itemRecycler, RecyclerView tagRecycler, Button primaryButton, Button secondaryButton, SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView countText, TextView dateText, TextView labelText, TextView valueText, TextView hintText, TextView descriptionText) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding first, as Java requires
        // before any field is set; localFieldCount is how many observable slots the subclass
        // tracks, 1 in ChecklistDetailBinding for its single include.
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.contentRow = contentRow;
        this.bottomRow = bottomRow;
        this.sideRow = sideRow;
        this.actionRow = actionRow;
        this.toolbarRow = toolbarRow;
        this.statusRow = statusRow;
        this.extraRow = extraRow;
        this.scrollContainer = scrollContainer;
        this.noChecklistsContent = noChecklistsContent;
        this.loadingIndicator = loadingIndicator;
        this.checklistRecycler = checklistRecycler;
        this.itemRecycler = itemRecycler;
        this.tagRecycler = tagRecycler;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
    }
}
