/*
 * Abstract base binding for a layout with an included action bar, two SwitchCompat toggles, three
 * TextViews, an ImageView and two LinearLayouts, all stored as non-null public fields by the
 * protected constructor. The static inflate methods create an instance directly from a layout
 * resource, the one-argument form falling back to the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {

    /**
     * Binding of an included action bar layout, not a plain view.
     */
    @NonNull
    public final CommonActionBarBinding include;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final LinearLayout biometricLoginLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final SwitchCompat switchBiometricLogin;
    @NonNull
    public final SwitchCompat switchConfirmCredentials;
    @NonNull
    public final TextView textBiometrySubtitle;
    @NonNull
    public final TextView textBiometryTitle;
    @NonNull
    public final TextView tvTitleOne;

    /**
     * Each argument goes to the field of the same name; same-typed arguments, the two switches,
     * the two LinearLayouts or the three TextViews, can be swapped by a caller without a compile
     * error.
     */
    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding include
        , ImageView imageView20
        , LinearLayout biometricLoginLayout
        , LinearLayout infoLayout
        , SwitchCompat switchBiometricLogin
        , SwitchCompat switchConfirmCredentials
        , TextView textBiometrySubtitle
        , TextView textBiometryTitle
        , TextView tvTitleOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.imageView20 = imageView20;
        this.biometricLoginLayout = biometricLoginLayout;
        this.infoLayout = infoLayout;
        this.switchBiometricLogin = switchBiometricLogin;
        this.switchConfirmCredentials = switchConfirmCredentials;
        this.textBiometrySubtitle = textBiometrySubtitle;
        this.textBiometryTitle = textBiometryTitle;
        this.tvTitleOne = tvTitleOne;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches DataBindingUtil.getDefaultComponent() and passes it to the two-argument method.
        Object component = DataBindingUtil.getDefaultComponent();
        // The default component is handed on to inflateInternal.
        return inflate(inflater, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root view itself;
     * the cast requires the binding made for that layout to extend this class.
     */
    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return (SwitchItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558445, null, false
            , component);
    }

}
