/*
 * Holds the views of a list-and-edit layout: the included action bar, loading and empty-message
 * bindings, two images, two panels, two lists and a text input. Each is set once by a subclass
 * constructor after ViewDataBinding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ListEditBinding extends ViewDataBinding {

    public final CommonActionBarBinding actionBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ContentLoadingBinding loadingState;
    public final br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding emptyState;
    public final RecyclerView itemList;
    public final RecyclerView secondList;
    public final EditText messageInput;

    /**
     * Several parameters share a type (two ImageViews, two LinearLayouts, two RecyclerViews), so a
     * subclass that swaps two of them still compiles but binds the wrong views; each argument must
     * follow this order.
     */
    protected ListEditBinding(Object bindingRefs, View view, int localFieldCount,
                              CommonActionBarBinding actionBar, ImageView firstImage, ImageView secondImage,
                              LinearLayout leftPanel, LinearLayout rightPanel,
                              ContentLoadingBinding loadingState, br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding emptyState,
                              RecyclerView itemList, RecyclerView secondList, EditText messageInput) {
        super(bindingRefs, view, localFieldCount);
        this.actionBar = actionBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.itemList = itemList;
        this.secondList = secondList;
        this.messageInput = messageInput;
    }
}
