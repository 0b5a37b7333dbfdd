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
 * Base for a form with an action bar, three text fields and a submit button. Subclasses map the
 * inflated views into these fields.
 */
public abstract class ActionBarFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * An included binding. Subclasses must register it with setContainedBinding so it is bound
     * along with the parent.
     */
    public final CommonActionBarBinding actionBar;

    public final AppCompatButton submitButton;

    public final FloatingActionButton addButton;

    public final FrameLayout contentFrame;

    public final ImageView iconImage;

    public final LinearLayout topLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout footerLayout;

    /**
     * Each input sits inside the TextInputLayout field of the same name. Both are kept, so a
     * caller can set text on the input and errors on the field.
     */
    public final TextInputEditText nameInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText emailInput;

    public final TextInputLayout nameField;

    public final TextInputLayout phoneField;

    public final TextInputLayout emailField;

    public final TextView label;

    /**
     * The parameter order is the contract. Subclasses pass the objects-array entries in exactly
     * this sequence, and a swap of two arguments of the same type compiles without error.
     */
    protected ActionBarFormBinding(
            Object component,
            View view,
            int version,
            CommonActionBarBinding actionBar,
            AppCompatButton submitButton,
            FloatingActionButton addButton,
            FrameLayout contentFrame,
            ImageView iconImage,
            LinearLayout topLayout,
            LinearLayout middleLayout,
            LinearLayout bottomLayout,
            LinearLayout footerLayout,
            TextInputEditText nameInput,
            TextInputEditText phoneInput,
            TextInputEditText emailInput,
            TextInputLayout nameField,
            TextInputLayout phoneField,
            TextInputLayout emailField,
            TextView label
    ) {
        // The version is passed up unchanged. The fields below are final, so they are assigned
        // only here.
        super(
                component,
                view,
                version
        );
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.addButton = addButton;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.label = label;
    }
}
