// Stand-in for AndroidX Navigation UI's NavigationUI (androidx.navigation:navigation-ui, not served here at the
// navigation version the build uses, 2.8.5): only what the app calls, binding a bottom navigation bar to a NavController.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

public final class NavigationUI {

    private NavigationUI() {
    }

    /**
     * Selecting an item navigates to the destination whose id is the item's id; the item of the
     * current destination (or of a graph holding it) is shown checked.
     */
    public static void setupWithNavController(@NonNull NavigationBarView navigationBarView,
                                              @NonNull final NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        final WeakReference<NavigationBarView> weakReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                                             Bundle arguments) {
                NavigationBarView view = weakReference.get();
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this);
                    return;
                }
                if (destination instanceof FloatingWindow) {
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (matchDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

    private static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            // Tabs keep one back stack each: going to a tab pops back to the graph's start, saving the state.
            builder.setPopUpTo(NavGraph.findStartDestination(navController.getGraph()).getId(), false, true);
        }
        try {
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination current = navController.getCurrentDestination();
            return current != null && matchDestination(current, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean matchDestination(NavDestination destination, int destId) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
