/*
 * Abstract base binding that exposes two included-layout bindings, an action bar and support
 * content, as non-null public fields. A concrete subclass maps the views and passes both bindings
 * in through the protected constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;
import br.com.rz2.checklistfacil.databinding.ContentSupportBinding;

public abstract class ActionBarContentBinding extends ViewDataBinding {

    @NonNull
    public final CommonActionBarBinding commonActionBar;
    @NonNull
    public final ContentSupportBinding contentSupport;

    /**
     * _localFieldCount goes straight to ViewDataBinding; CoordinatorBinding passes 2, one per
     * include.
     */
    protected ActionBarContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding commonActionBar
        , ContentSupportBinding contentSupport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonActionBar = commonActionBar;
        this.contentSupport = contentSupport;
    }

}
