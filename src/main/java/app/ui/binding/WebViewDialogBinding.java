/*
 * An abstract base that holds references to three nested bindings and four views, assigned once in
 * its constructor. Its static inflate methods create an instance without a parent view. They call
 * ViewDataBinding.inflateInternal with a fixed layout id, and the data-binding runtime builds
 * whichever concrete subclass is registered for that layout, which is then cast back to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class WebViewDialogBinding extends ViewDataBinding {

	// views
	public final CommonActionBarBinding includedActionBar;
	/**
	 * includedActionBar, includedHeader and includedFooter are nested bindings rather than views,
	 * so a concrete subclass has to drive their rebinds.
	 */
	public final CardRowBinding includedHeader;
	public final ContentLoadingBinding includedFooter;
	public final LinearLayout containerLayout;
	public final AppCompatSpinner spinnerSelect;
	public final TextView textMessage;
	public final WebView webView;

	protected WebViewDialogBinding(Object bindingComponent, View view, int variableCount,
			CommonActionBarBinding includedActionBar,
			CardRowBinding includedHeader,
			ContentLoadingBinding includedFooter,
			LinearLayout containerLayout,
			AppCompatSpinner spinnerSelect,
			TextView textMessage,
			WebView webView) {
		super(bindingComponent, view, variableCount);
		this.includedActionBar = includedActionBar;
		this.includedHeader = includedHeader;
		this.includedFooter = includedFooter;
		this.containerLayout = containerLayout;
		this.spinnerSelect = spinnerSelect;
		this.textMessage = textMessage;
		this.webView = webView;
	}

	// static methods
	public static WebViewDialogBinding inflate(LayoutInflater layoutInflater) {
		// Uses the global default binding component set through DataBindingUtil, which may be null
		// if none was set.
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewDialogBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
		// Parent is null and attachToParent is false, so the root comes back detached and the
		// caller must add it to a view hierarchy. The cast fails if the layout maps to a binding
		// of another type.
		return (WebViewDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558441, null, false, bindingComponent);
	}
}
