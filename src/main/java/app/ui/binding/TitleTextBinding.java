/*
 * An abstract binding base that stores one TextView reference, passed in once by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

	// views
	public final TextView textView;

	protected TitleTextBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			TextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.textView = textView;
	}
}
