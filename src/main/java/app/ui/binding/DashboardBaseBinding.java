package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Abstract holder for the dashboard views: an app bar, a body, and a five-item bottom menu where
 * each item has a card, an icon and a text view.
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {

    public final CommonActionBarBinding commonActionBar;

    public final Button actionButton;

    public final CardView layoutBottomMenuItem1;

    public final CardView layoutBottomMenuItem2;

    public final CardView layoutBottomMenuItem3;

    public final CardView layoutBottomMenuItem4;

    public final CardView layoutBottomMenuItem5;

    public final ImageView layoutBottomMenuItem1IconIImage;

    public final ImageView layoutBottomMenuItem2IconIImage;

    public final ImageView layoutBottomMenuItem3IconIImage;

    public final ImageView layoutBottomMenuItem4IconIImage;

    public final ImageView layoutBottomMenuItem5IconIImage;

    public final LinearLayout layoutContentHome1;

    public final LinearLayout layoutBody;

    public final View headerContentView;

    public final TextView layoutBottomMenuItem1IconTextView;

    public final TextView layoutBottomMenuItem2IconTextView;

    public final TextView layoutBottomMenuItem3IconTextView;

    public final TextView layoutBottomMenuItem4IconTextView;

    public final TextView layoutBottomMenuItem5IconTextView;

    public final TextView layoutBodyText;

    public final TextView labelText;

    /**
     * Constructor parameters are not in field order: layoutContentHome comes second but is stored
     * as layoutContentHome1, and layoutBodyText precedes the item 5 text view. Subclasses must
     * pass views in this parameter order, not the field order.
     */
    protected DashboardBaseBinding(Object bindingComponent,
                                   View root, int localFieldCount, 
                                   CommonActionBarBinding commonActionBar, LinearLayout layoutContentHome, 
                                   TextView labelText, Button actionButton,
                                    CardView layoutBottomMenuItem1, CardView layoutBottomMenuItem2,
                                    CardView layoutBottomMenuItem3, CardView layoutBottomMenuItem4,
                                    CardView layoutBottomMenuItem5, ImageView layoutBottomMenuItem1IconIImage,
                                    ImageView layoutBottomMenuItem2IconIImage, ImageView layoutBottomMenuItem3IconIImage,
                                    ImageView layoutBottomMenuItem4IconIImage, ImageView layoutBottomMenuItem5IconIImage,
                                    LinearLayout layoutBody, View headerContentView,
                                    TextView layoutBottomMenuItem1IconTextView, TextView layoutBottomMenuItem2IconTextView, 
                                    TextView layoutBottomMenuItem3IconTextView, TextView layoutBottomMenuItem4IconTextView, 
                                    TextView layoutBodyText, TextView layoutBottomMenuItem5IconTextView) {
        super(bindingComponent, root, localFieldCount);
        this.commonActionBar = commonActionBar;
        // The parameter layoutContentHome is stored in the field named layoutContentHome1.
        layoutContentHome1 = layoutContentHome;
        this.headerContentView = headerContentView;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.layoutBottomMenuItem1 = layoutBottomMenuItem1;
        this.layoutBottomMenuItem2 = layoutBottomMenuItem2;
        this.layoutBottomMenuItem3 = layoutBottomMenuItem3;
        this.layoutBottomMenuItem4 = layoutBottomMenuItem4;
        this.layoutBottomMenuItem5 = layoutBottomMenuItem5;
        this.layoutBottomMenuItem1IconIImage = layoutBottomMenuItem1IconIImage;
        this.layoutBottomMenuItem2IconIImage = layoutBottomMenuItem2IconIImage;
        this.layoutBottomMenuItem3IconIImage = layoutBottomMenuItem3IconIImage;
        this.layoutBottomMenuItem4IconIImage = layoutBottomMenuItem4IconIImage;
        this.layoutBottomMenuItem5IconIImage = layoutBottomMenuItem5IconIImage;
        this.layoutBody = layoutBody;
        this.layoutBottomMenuItem1IconTextView = layoutBottomMenuItem1IconTextView;
        this.layoutBottomMenuItem2IconTextView = layoutBottomMenuItem2IconTextView;
        this.layoutBottomMenuItem3IconTextView = layoutBottomMenuItem3IconTextView;
        this.layoutBottomMenuItem4IconTextView = layoutBottomMenuItem4IconTextView;
        this.layoutBodyText = layoutBodyText;
        this.layoutBottomMenuItem5IconTextView = layoutBottomMenuItem5IconTextView;
    }
}
