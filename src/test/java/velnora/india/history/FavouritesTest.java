/*
 * Marks favourites from the reader and checks the Favourite tab of a freshly built MainActivity,
 * then opens the reader from that tab. The second test relies on each test starting with no marked
 * rows.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Favourite tab and the reader in favourites mode. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Fragment 1 of the main pager is the Favourite tab. A new MainActivity is built after
     * marking, so the tab lists what is stored now.
     */
    static FavouriteListFragment favouriteTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (FavouriteListFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void favouriteTabListsMarkedEntriesAndTheReaderWalksThem() {
        // Marks entries 1 and 2 of the first period: favourite, next page, then favourite again.
        StatusShow show = HistoryReaderTest.openEntry(0, 0);
        show.favouriteButton.performClick();
        show.nextButton.performClick();
        show.favouriteButton.performClick();

        FavouriteListFragment tab = favouriteTab();
        assertEquals(View.GONE, tab.emptyView.getVisibility());
        ListAdapter favourites = tab.listView.getAdapter();
        assertEquals(2, favourites.getCount());
        assertEquals(show.getIntent().getStringArrayListExtra("WHOLELIST").get(0), favourites.getItem(0));

        shadowOf(tab.listView).performItemClick(0);
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        StatusShow reader = Robolectric.buildActivity(StatusShow.class, intent).setup().get();
        // In this mode the first page shows a fixed title and page 2 shows its own heading. Each
        // end hides one arrow, and the favourite button is gone.
        assertEquals("Favourite History OF India", reader.headlineText.getText().toString());
        assertEquals("1/2", reader.counterText.getText().toString());
        assertEquals(View.INVISIBLE, reader.prevButton.getVisibility());
        assertEquals(View.GONE, reader.favouriteButton.getVisibility());

        reader.nextButton.performClick();
        assertEquals("2/2", reader.counterText.getText().toString());
        assertEquals("गौतम बुद्ध", reader.headlineText.getText().toString());
        assertEquals(favourites.getItem(1), intent.getStringArrayListExtra("WHOLELIST").get(1));
        assertEquals(View.INVISIBLE, reader.nextButton.getVisibility());
        assertEquals(View.VISIBLE, reader.prevButton.getVisibility());
    }

    @Test
    public void withNoFavouritesOnlyTheEmptyTextShows() {
        FavouriteListFragment tab = favouriteTab();
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        // With nothing marked, no adapter is set at all, not even an empty one.
        assertNull(tab.listView.getAdapter());
    }
}
