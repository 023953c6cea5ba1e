// Stand-in for AndroidX's core MenuProvider: adds items to the host's options menu and handles their clicks.
package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);
}
