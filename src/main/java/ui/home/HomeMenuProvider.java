/*
 * Configures the home screen's search menu entry. When the menu holds a search item whose action
 * view is a SearchView, the provider sets its hint and routes query text events to the
 * HomeFragment. Item selections are reported as not handled.
 */
package ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.menu.MenuProvider;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.home.HomeFragment;

public final class HomeMenuProvider implements MenuProvider {

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        final SearchView searchView;
        View actionView = null;
        // findItem returns null when the menu has no search item.
        MenuItem item = menu.findItem(R.id.action_search);
        if(item != null) {
            actionView = item.getActionView();
        }
        // instanceof is false for null, so a missing item or a different view type leaves the
        // search view unconfigured.
        if(actionView instanceof SearchView) {
            searchView = (SearchView) actionView;
        }
        else {
            searchView = null;
        }
        if (searchView != null) {
            HomeFragment fragment = homeFragment;
            // The hint is the localized search_hint text followed by "...".
            searchView.setQueryHint(fragment.getString(R.string.search_hint) + "...");
            // The fragment acts as the query listener and receives text changes and submits.
            searchView.setOnQueryTextListener(fragment);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false lets other handlers process the selected item.
        return false;
    }

    /**
     * Supplies the hint string and the query listener.
     */
    public final HomeFragment homeFragment;

    public HomeMenuProvider(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


}
