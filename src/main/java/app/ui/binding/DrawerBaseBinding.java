/*
 * Abstract base binding for a navigation drawer layout: sixteen views, eight ImageButtons, five
 * Buttons, the NavigationView, a Spinner and a Switch, held as final public fields. It has no
 * binding logic; DrawerBinding casts each mapped view and passes it through the protected
 * constructor, so the argument order a subclass uses decides which view each field gets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonBilling;
    @NonNull
    public final ImageButton buttonContact;
    @NonNull
    public final ImageButton buttonExit;
    @NonNull
    public final ImageButton buttonExports;
    @NonNull
    public final ImageButton buttonMessages;
    @NonNull
    public final ImageButton buttonOpen;
    @NonNull
    public final ImageButton buttonProfile;
    @NonNull
    public final Button buttonRelated;
    @NonNull
    public final Button buttonSend;
    @NonNull
    public final ImageButton buttonSync;
    @NonNull
    public final Button buttonTutorials;
    @NonNull
    public final Button itemDeviceSettings;
    @NonNull
    public final Button itemSettings;
    /**
     * DrawerBinding passes its root view, slot 0 of the mapped array, here.
     */
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final Spinner organizationSwitch;
    @NonNull
    public final Switch permissionScanqrcode;

    /**
     * Each argument is stored in the field of the same name; same-typed arguments, such as the
     * eight ImageButtons, can be swapped by a caller without a compile error and would then wire
     * the wrong view.
     */
    protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonBilling
        , ImageButton buttonContact
        , ImageButton buttonExit
        , ImageButton buttonExports
        , ImageButton buttonMessages
        , ImageButton buttonOpen
        , ImageButton buttonProfile
        , Button buttonRelated
        , Button buttonSend
        , ImageButton buttonSync
        , Button buttonTutorials
        , Button itemDeviceSettings
        , Button itemSettings
        , NavigationView navView
        , Spinner organizationSwitch
        , Switch permissionScanqrcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBilling = buttonBilling;
        this.buttonContact = buttonContact;
        this.buttonExit = buttonExit;
        this.buttonExports = buttonExports;
        this.buttonMessages = buttonMessages;
        this.buttonOpen = buttonOpen;
        this.buttonProfile = buttonProfile;
        this.buttonRelated = buttonRelated;
        this.buttonSend = buttonSend;
        this.buttonSync = buttonSync;
        this.buttonTutorials = buttonTutorials;
        this.itemDeviceSettings = itemDeviceSettings;
        this.itemSettings = itemSettings;
        this.navView = navView;
        this.organizationSwitch = organizationSwitch;
        this.permissionScanqrcode = permissionScanqrcode;
    }

}
