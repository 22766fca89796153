/*
 * Starts MainActivity and checks the action bar title and its two tabs, the notifier's publisher
 * and icon, and the seven periods of the History tab. It also checks that the pager and the tabs
 * follow each other in both directions.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabsInStepWithPagerAndTheSevenPeriods() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals("Bharat Ka Itihas", bar.getTitle().toString());
        assertEquals(2, bar.getTabCount());
        assertEquals("History", bar.getTabAt(0).getText());
        assertEquals("Favourite", bar.getTabAt(1).getText());
        assertEquals("Example Publisher", activity.notifier.publisher);
        assertEquals(R.drawable.appicon, activity.notifier.iconResId);

        AllHistoryFragment history = (AllHistoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListAdapter periods = history.listView.getAdapter();
        // Seven periods, from B.C. up to the 1900s and independence.
        assertEquals(7, periods.getCount());
        assertEquals("ईसा पूर्व (B.C.)", periods.getItem(0));
        assertEquals("1900 से भारत की स्वतंत्रतता तक", periods.getItem(6));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.beginFakeDrag();
        // A negative drag of 0.6 widths moves forward to page 1. Idling lets the pager settle, and
        // the tab selection follows.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getSelectedNavigationIndex());

        // Selecting tab 0 moves the pager back, which checks the link in the other direction.
        bar.selectTab(bar.getTabAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
