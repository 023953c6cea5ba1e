package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tests.AppTestSupport.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.SearchView;

import com.garmerix.core.controls.ListView;
import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void homeListsRecordsSortedWithIcons() {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MainActivity activity = startMain(record("beta", null), record("Alpha", icon), record("gamma", null));
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), shownNames(activity));
        ImageView first = rows(activity).getChildAt(0).findViewById(R.id.record_image);
        assertSame(icon, ((BitmapDrawable) first.getDrawable()).getBitmap());
        ImageView second = rows(activity).getChildAt(1).findViewById(R.id.record_image);
        assertEquals(R.drawable.ic_placeholder, shadowOf(second.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeSaysWhenThereAreNoRecords() {
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.records_list);
        assertTrue(visible(list.messageView));
        assertEquals(activity.getString(R.string.no_records), list.messageView.getText().toString());
        assertFalse(visible(list.recyclerView));
    }

    @Test
    public void searchFiltersByName() {
        MainActivity activity = startMain(record("beta", null), record("Alpha", null), record("Salt", null));
        Menu menu = optionsMenu(activity);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        search.setQuery("al", false);
        assertEquals(Arrays.asList("Alpha", "Salt"), shownNames(activity));
        search.setQuery("zz", false);
        assertEquals(Collections.emptyList(), shownNames(activity));
        search.setQuery("", false);
        assertEquals(Arrays.asList("Alpha", "beta", "Salt"), shownNames(activity));
    }
}
