/*
 * An abstract base that holds seventeen public view and nested-binding references for a layout
 * containing a refresh container, a list, buttons and an empty-state include. It has no binding
 * logic of its own. A concrete subclass maps the inflated views into an array and passes them to
 * the constructor in its parameter order, so that order and the subclass's casts must change
 * together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ChecklistListBinding2 extends ViewDataBinding {

	public final AppCompatButton reloadButton;
	public final LinearLayout sectionOne;
	public final LinearLayout sectionTwo;
	public final LinearLayout sectionThree;
	public final Button addButton;
	/**
	 * A nested binding rather than a view. ChecklistScreenBinding2 registers it with
	 * setContainedBinding so that it rebinds together with this binding.
	 */
	public final TwoTextBaseBinding contentNoChecklists;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final ConstraintLayout contentLayout;
	/**
	 * In ChecklistScreenBinding2 this is the root view, taken from slot 0.
	 */
	public final SwipeRefreshLayout swipeRefresh;
	public final TextView textTitle;
	public final TextView textMessage;
	public final LinearLayout sectionFour;
	public final Button secondaryButton;
	public final ImageButton menuButton;
	public final LinearLayout sectionFive;
	public final LinearLayout sectionSix;

	/**
	 * Each argument is stored as given, with no null checks. localFieldCount is passed on to
	 * ViewDataBinding, which sizes its per-field observer storage with it.
	 */
	protected ChecklistListBinding2(Object bindingComponent,
			View root,
			int localFieldCount,
			AppCompatButton reloadButton,
			LinearLayout sectionOne,
			LinearLayout sectionTwo,
			LinearLayout sectionThree,
			Button addButton,
			TwoTextBaseBinding contentNoChecklists,
			ProgressBar progressBar,
			RecyclerView recyclerView,
			ConstraintLayout contentLayout,
			SwipeRefreshLayout swipeRefresh,
			TextView textTitle,
			TextView textMessage,
			LinearLayout sectionFour,
			Button secondaryButton,
			ImageButton menuButton,
			LinearLayout sectionFive,
			LinearLayout sectionSix) {
		super(bindingComponent, root, localFieldCount);
		this.reloadButton = reloadButton;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.addButton = addButton;
		this.contentNoChecklists = contentNoChecklists;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.contentLayout = contentLayout;
		this.swipeRefresh = swipeRefresh;
		this.textTitle = textTitle;
		this.textMessage = textMessage;
		this.sectionFour = sectionFour;
		this.secondaryButton = secondaryButton;
		this.menuButton = menuButton;
		this.sectionFive = sectionFive;
		this.sectionSix = sectionSix;
	}
}
