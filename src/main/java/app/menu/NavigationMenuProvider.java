package app.menu;

import kotlin.jvm.functions.Function0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the given menu resources and sends item clicks to actions keyed by item id.
 */
public final class NavigationMenuProvider implements MenuProvider {
    public final boolean clearExisting;
    public final List menuResIds;
    public final LinkedHashMap menuItemActions;

    public NavigationMenuProvider(LinkedHashMap menuItemActions, List menuResIds, boolean clearExisting) {
        this.clearExisting = clearExisting;
        this.menuResIds = menuResIds;
        this.menuItemActions = menuItemActions;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "menuInflater");
        // Without clearing, items are added to whatever the menu already holds.
        if (this.clearExisting) {
            menu.clear();
        }

        Iterator iterator = this.menuResIds.iterator();

        while(iterator.hasNext()) {
            // Resources inflate in list order, so later ones are added after earlier ones.
            inflater.inflate(((Number)iterator.next()).intValue(), menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "menuItem");
        // Boxed so the lookup matches the Integer keys in the map.
        Integer itemId = item.getItemId();
        LinkedHashMap actions = this.menuItemActions;
        Function0 action = (Function0)actions.get(itemId);
        if (action != null) {
            action.invoke();
        }

        // Reports the click as handled for any mapped id, even when its action is null.
        return actions.containsKey(item.getItemId());
    }
}
