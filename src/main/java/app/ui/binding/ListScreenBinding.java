/*
 * Gives list screens typed fields for three included bindings and for the list widgets. A subclass
 * maps them from the inflated view tree and sets them once through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The three included bindings; BannerListBinding registers each as contained and cascades
     * invalidation and execution into them.
     */
    public final SectionItemBinding accordionDetails;

    public final CommonActionBarBinding actionBar;

    public final TitleBinding bannerInfo;

    public final FloatingActionButton addButton;

    public final FloatingActionButton removeButton;

    public final LinearLayout contentLayout;

    public final RecyclerView itemList;

    public final TextView titleText;

    /**
     * Parameters must line up by position with the subclass's slot casts; the two
     * FloatingActionButton parameters share a type, so a swap still compiles.
     */
    protected ListScreenBinding(
            Object component,
            View view,
            int version,
            SectionItemBinding accordionDetails,
            CommonActionBarBinding actionBar,
            TitleBinding bannerInfo,
            FloatingActionButton addButton,
            FloatingActionButton removeButton,
            LinearLayout contentLayout,
            RecyclerView itemList,
            TextView titleText
    ) {
        // The value passed as version becomes ViewDataBinding's local field count;
        // BannerListBinding passes 3, one per include.
        super(
                component,
                view,
                version
        );
        this.accordionDetails = accordionDetails;
        this.actionBar = actionBar;
        this.bannerInfo = bannerInfo;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
