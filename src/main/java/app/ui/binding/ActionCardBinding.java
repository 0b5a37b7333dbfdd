/*
 * Holds the card's three views for subclasses, which find them in the inflated layout and pass
 * them in; this base class only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card screen with an image, a message and a continue button.
 */
public abstract class ActionCardBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;
    @NonNull
    public final ImageView surveyImage;
    @NonNull
    public final TextView surveyMessageText;

    /**
     * Each field is final and set once here, after ViewDataBinding has received the component, the
     * root and the count of observed fields.
     */
    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button continueButton
        , ImageView surveyImage
        , TextView surveyMessageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.surveyImage = surveyImage;
        this.surveyMessageText = surveyMessageText;
    }
}
