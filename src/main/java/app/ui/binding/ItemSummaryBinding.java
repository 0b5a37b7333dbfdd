/*
 * An abstract base that holds six public view references for a row layout and assigns them once in
 * the constructor, with no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {

	// views
	public final LinearLayout rootRow;
	public final ImageView iconImage;
	public final TextView textLabel;
	public final TextView textValue;
	public final TextView textSecondary;
	public final TextView textExtra;

	/**
	 * Parameter order differs from field order: iconImage comes first and root2, stored as
	 * rootRow, comes second. Subclass arguments must follow this order.
	 */
	protected ItemSummaryBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			ImageView iconImage,
			LinearLayout root2,
			TextView textLabel,
			TextView textValue,
			TextView textSecondary,
			TextView textExtra) {
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		this.rootRow = root2;
		this.textLabel = textLabel;
		this.textValue = textValue;
		this.textSecondary = textSecondary;
		this.textExtra = textExtra;
	}
}
