/*
 * An abstract base that exposes thirty-five public, final references to the views and one nested
 * binding of a drawer-based main screen, set once in the constructor. It contains no binding
 * logic. A subclass such as MainNavigationBinding maps the inflated tree into slots and passes
 * them in this constructor's parameter order, so any added or reordered parameter must be mirrored
 * in that subclass's casts. Several parameter names differ from the fields they fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public abstract class MainScreenBinding2 extends ViewDataBinding {

	// views
	public final AppBarLayout appBarLayout;
	public final Button actionButton;
	/**
	 * In MainNavigationBinding this is the root view, from slot 0.
	 */
	public final DrawerLayout drawerLayout;
	public final TextView titleText;
	public final FloatingActionButton addFab;
	public final Flow flow;
	public final FloatingActionButton secondaryFab;
	/**
	 * Typed as a plain View, so any view class in the layout can fill it.
	 */
	public final View divider;
	public final LinearLayout sectionLayout1;
	public final LinearLayout sectionLayout2;
	public final LinearLayout sectionLayout3;
	public final LinearLayout sectionLayout4;
	public final LinearLayout sectionLayout5;
	public final LinearLayout sectionLayout6;
	public final LinearLayout sectionLayout7;
	public final LinearLayout updateDataWarning;
	public final FragmentContainerView fragmentContainer;
	public final BottomNavigationView bottomNavigation;
	// navigation
	public final NavigationView navigationView;
	/**
	 * A nested binding rather than a view. The subclass registers it with setContainedBinding and
	 * forwards rebinds, invalidation and pending checks to it.
	 */
	public final DrawerFormBinding includedNavigation;
	/**
	 * fabAction1 to fabAction5 each pair with the TextView of the same number that follows it.
	 */
	public final FloatingActionButton fabAction1;
	public final TextView textAction1;
	public final FloatingActionButton fabAction2;
	public final TextView textAction2;
	public final FloatingActionButton fabAction3;
	public final TextView textAction3;
	public final FloatingActionButton fabAction4;
	public final TextView textAction4;
	public final FloatingActionButton fabAction5;
	public final TextView textAction5;
	public final TextView textBadge;
	public final TextView textSubtitle;
	public final Toolbar toolbar;
	public final TextView updateDataWarningText;
	public final ProgressBar progressBar;

	/**
	 * variableCount is passed to ViewDataBinding as its local field count. Parameters named
	 * button, layout and fab are stored as actionButton, drawerLayout and addFab, and the others
	 * keep their names. Every reference is stored as given, with no null checks.
	 */
	protected MainScreenBinding2(Object bindingComponent, View view, int variableCount,
			AppBarLayout appBarLayout,
			Button button,
			DrawerLayout layout,
			TextView titleText,
			FloatingActionButton fab,
			Flow flow,
			FloatingActionButton secondaryFab,
			View divider,
			LinearLayout sectionLayout1,
			LinearLayout sectionLayout2,
			LinearLayout sectionLayout3,
			LinearLayout sectionLayout4,
			LinearLayout sectionLayout5,
			LinearLayout sectionLayout6,
			LinearLayout sectionLayout7,
			LinearLayout updateDataWarning,
			FragmentContainerView fragmentContainer,
			BottomNavigationView bottomNavigation,
			NavigationView navigationView,
			DrawerFormBinding includedNavigation,
			FloatingActionButton fabAction1,
			TextView textAction1,
			FloatingActionButton fabAction2,
			TextView textAction2,
			FloatingActionButton fabAction3,
			TextView textAction3,
			FloatingActionButton fabAction4,
			TextView textAction4,
			FloatingActionButton fabAction5,
			TextView textAction5,
			TextView textBadge,
			TextView textSubtitle,
			Toolbar toolbar,
			TextView updateDataWarningText,
			ProgressBar progressBar) {
		super(bindingComponent, view, variableCount);
		this.appBarLayout = appBarLayout;
		this.actionButton = button;
		this.drawerLayout = layout;
		this.titleText = titleText;
		this.addFab = fab;
		this.flow = flow;
		this.secondaryFab = secondaryFab;
		this.divider = divider;
		this.sectionLayout1 = sectionLayout1;
		this.sectionLayout2 = sectionLayout2;
		this.sectionLayout3 = sectionLayout3;
		this.sectionLayout4 = sectionLayout4;
		this.sectionLayout5 = sectionLayout5;
		this.sectionLayout6 = sectionLayout6;
		this.sectionLayout7 = sectionLayout7;
		this.updateDataWarning = updateDataWarning;
		this.fragmentContainer = fragmentContainer;
		this.bottomNavigation = bottomNavigation;
		this.navigationView = navigationView;
		this.includedNavigation = includedNavigation;
		this.fabAction1 = fabAction1;
		this.textAction1 = textAction1;
		this.fabAction2 = fabAction2;
		this.textAction2 = textAction2;
		this.fabAction3 = fabAction3;
		this.textAction3 = textAction3;
		this.fabAction4 = fabAction4;
		this.textAction4 = textAction4;
		this.fabAction5 = fabAction5;
		this.textAction5 = textAction5;
		this.textBadge = textBadge;
		this.textSubtitle = textSubtitle;
		this.toolbar = toolbar;
		this.updateDataWarningText = updateDataWarningText;
		this.progressBar = progressBar;
	}
}
