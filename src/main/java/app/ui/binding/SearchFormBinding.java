package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract holder for a search screen: an app bar, an input, a list, an empty-state text, a
 * preload layout, save and cancel buttons, and a fab.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

    public final CommonActionBarBinding commonActionBar;

    public final LinearLayout layoutContentHome;

    public final Button btnCancel;

    public final Button btnSave;

    public final AutoCompleteTextView searchInput;

    public final FloatingActionButton fab;

    public final ImageView ivManatee;

    public final LinearLayout layoutFrame;

    public final LinearLayout layoutPreload;

    public final RecyclerView recyclerList;

    public final TextView tvEmptyText;

    public final View vDivider;

    /**
     * The mainLayout parameter is stored as layoutContentHome. All other parameters map to fields
     * with the same names.
     */
    protected SearchFormBinding(Object bindingComponent,
                                View root, 
                                int localFieldCount, CommonActionBarBinding commonActionBar,
                                LinearLayout mainLayout, Button btnCancel,
                                Button btnSave, AutoCompleteTextView searchInput,
                                FloatingActionButton fab, ImageView ivManatee,
                                LinearLayout layoutFrame, LinearLayout layoutPreload,
                                RecyclerView recyclerList, TextView tvEmptyText, View vDivider) {
        super(bindingComponent, root, localFieldCount);

        this.commonActionBar = commonActionBar;
        layoutContentHome = mainLayout;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.searchInput = searchInput;
        this.fab = fab;
        this.ivManatee = ivManatee;
        this.layoutFrame = layoutFrame;
        this.layoutPreload = layoutPreload;
        this.recyclerList = recyclerList;
        this.tvEmptyText = tvEmptyText;
        this.vDivider = vDivider;
    }
}
