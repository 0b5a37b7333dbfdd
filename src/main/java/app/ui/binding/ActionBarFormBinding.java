/*
 * Holds final references to the views of the action bar form layout and to its included action bar
 * binding, so code using the layout reaches each widget by field. A concrete subclass finds the
 * views, passes each to the protected constructor, and the constructor stores them once; the
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract because it computes no bindings; a subclass supplies invalidateAll, executeBindings,
 * hasPendingBindings, setVariable and onFieldChange.
 */
public abstract class ActionBarFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass registers this binding as contained and cascades invalidation and execution
     * into it.
     */
    public final CommonActionBarBinding includeToolbar;

    public final AppCompatButton buttonClearSign;

    public final FloatingActionButton fabReadOnly;

    public final FrameLayout contentFrame;

    public final ImageView imageViewSign;

    public final LinearLayout layoutSign;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout footerLayout;

    public final TextInputEditText editTextName;

    public final TextInputEditText editTextJob;

    public final TextInputEditText editTextFieldExtra;

    public final TextInputLayout textInputLayoutName;

    public final TextInputLayout textInputLayoutJob;

    public final TextInputLayout textInputLayoutFieldExtra;

    public final TextView textViewSign;

    /**
     * Views arrive in this parameter order, and a subclass casts its mapped slots to match it by
     * position, so reordering parameters means updating every caller's casts; several share a
     * type, so a swap still compiles.
     */
    protected ActionBarFormBinding(
            Object component,
            View view,
            int version,
            CommonActionBarBinding includeToolbar,
            AppCompatButton buttonClearSign,
            FloatingActionButton fabReadOnly,
            FrameLayout contentFrame,
            ImageView imageViewSign,
            LinearLayout layoutSign,
            LinearLayout middleLayout,
            LinearLayout bottomLayout,
            LinearLayout footerLayout,
            TextInputEditText editTextName,
            TextInputEditText editTextJob,
            TextInputEditText editTextFieldExtra,
            TextInputLayout textInputLayoutName,
            TextInputLayout textInputLayoutJob,
            TextInputLayout textInputLayoutFieldExtra,
            TextView textViewSign
    ) {
        // The value passed as version is taken by ViewDataBinding as its local field count;
        // ActionBarButtonFormBinding passes 1.
        super(
                component,
                view,
                version
        );
        // References are stored as given with no null check, so a view that was not found leaves
        // its field null.
        this.includeToolbar = includeToolbar;
        this.buttonClearSign = buttonClearSign;
        this.fabReadOnly = fabReadOnly;
        this.contentFrame = contentFrame;
        this.imageViewSign = imageViewSign;
        this.layoutSign = layoutSign;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.editTextName = editTextName;
        this.editTextJob = editTextJob;
        this.editTextFieldExtra = editTextFieldExtra;
        this.textInputLayoutName = textInputLayoutName;
        this.textInputLayoutJob = textInputLayoutJob;
        this.textInputLayoutFieldExtra = textInputLayoutFieldExtra;
        this.textViewSign = textViewSign;
    }
}
