/*
 * Walks the app's path from the History tab through a period list into the StatusShow reader and
 * checks what the reader does. It covers the counter and headline per page, the edge buttons,
 * dragging, random jumps, favourites written to the database, the ad step counter, and copy and
 * share. The static helpers chain screens by taking each started intent and building the next
 * activity from it; FavouritesTest reuses them.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** History tab, period list and reader, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryReaderTest {

    /**
     * Clicks the row at index in the History tab and returns the intent MainActivity started. The
     * index is a list position, which need not equal the period number that is sent.
     */
    static Intent openPeriod(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AllHistoryFragment history = (AllHistoryFragment) main.getSupportFragmentManager().getFragments().get(0);
        shadowOf(history.listView).performItemClick(index);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds the period list, taps entry, and builds StatusShow from the intent that was started,
     * so the headline stored on the tap is in place too.
     */
    static StatusShow openEntry(int periodIndex, int entry) {
        SubStatusShowlist list = Robolectric.buildActivity(SubStatusShowlist.class, openPeriod(periodIndex)).setup().get();
        shadowOf(list.listView).performItemClick(entry);
        return Robolectric.buildActivity(StatusShow.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * The drawable resource the view's background was created from; used to tell fav from unfav.
     */
    static int iconOf(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /**
     * Reads the favourite column of row id as text. The row must exist, because the result of
     * moveToFirst is not checked.
     */
    static String favouriteColumn(int id) {
        Cursor c = HistoryDatabase.database.rawQuery("SELECT favourite FROM history WHERE id=?", new String[] { String.valueOf(id) });
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    @Test
    public void periodListShowsItsEntriesAndOpensTheReaderOnTheTappedOne() {
        Intent periodIntent = openPeriod(1);
        // List index 1 sends period 2.
        assertEquals(2, periodIntent.getIntExtra("MSG POSITION", 0));
        SubStatusShowlist list = Robolectric.buildActivity(SubStatusShowlist.class, periodIntent).setup().get();
        assertEquals("ईसवी (A.D.)", list.headingText.getText().toString());
        ListAdapter entries = list.listView.getAdapter();
        assertEquals(3, entries.getCount());
        assertTrue(((String) entries.getItem(0)).startsWith("78 ईसवी"));
        assertTrue(((String) entries.getItem(2)).startsWith("606 ईसवी"));

        shadowOf(list.listView).performItemClick(1);
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(StatusShow.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("MSG POSITION", -1));
        // 4 is the id of period 2's first row, not of the tapped row.
        assertEquals(4, reader.getIntExtra("FAVOURITE OFFSET", -1));
        assertEquals(0, reader.getIntExtra("FROM FAVOURITES", -1));
        ArrayList<String> texts = reader.getStringArrayListExtra("WHOLELIST");
        ArrayList<String> headings = reader.getStringArrayListExtra("HEADLINES");
        assertEquals(entries.getItem(1), texts.get(1));
        assertEquals("गुप्त साम्राज्य", headings.get(1));

        StatusShow show = Robolectric.buildActivity(StatusShow.class, reader).setup().get();
        // The counter shows position plus one over the list size: 1 + 1 = 2 of 3.
        assertEquals("2/3", show.counterText.getText().toString());
        assertEquals("गुप्त साम्राज्य", show.headlineText.getText().toString());
    }

    @Test
    public void counterHeadlineAndButtonsFollowThePageAtBothEnds() {
        StatusShow show = openEntry(0, 0);
        assertEquals("1/3", show.counterText.getText().toString());
        assertEquals("सिंधु घाटी सभ्यता", show.headlineText.getText().toString());
        // Page 0 hides prev, and the last page hides next.
        assertEquals(View.INVISIBLE, show.prevButton.getVisibility());
        assertEquals(View.VISIBLE, show.nextButton.getVisibility());

        show.nextButton.performClick();
        assertEquals("2/3", show.counterText.getText().toString());
        assertEquals("गौतम बुद्ध", show.headlineText.getText().toString());
        assertEquals(View.VISIBLE, show.prevButton.getVisibility());
        show.nextButton.performClick();
        assertEquals("3/3", show.counterText.getText().toString());
        assertEquals(View.INVISIBLE, show.nextButton.getVisibility());

        ViewPager pager = show.pager;
        pager.beginFakeDrag();
        // A positive drag of 0.6 widths goes back one page. Idling the looper lets the pager
        // settle before the counter and headline are read.
        pager.fakeDragBy(0.6f * pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", show.counterText.getText().toString());
        assertEquals("गौतम बुद्ध", show.headlineText.getText().toString());
        assertEquals(View.VISIBLE, show.nextButton.getVisibility());

        show.prevButton.performClick();
        assertEquals("1/3", show.counterText.getText().toString());
        assertEquals(View.INVISIBLE, show.prevButton.getVisibility());

        // Twenty random taps must each land on a page from 0 to 2, with the counter in step every
        // time.
        for (int i = 0; i < 20; i++) {
            show.randomButton.performClick();
            int page = pager.getCurrentItem();
            assertTrue(page >= 0 && page < 3);
            assertEquals((page + 1) + "/3", show.counterText.getText().toString());
        }

        show.onBackPressed();
        assertTrue(show.isFinishing());
    }

    @Test
    public void favouriteIsStoredAndReadBackByAFreshReader() {
        // Entry 1 of list index 2 marks row 8 and leaves row 7. This fits FAVOURITE OFFSET plus
        // position, 7 + 1 = 8. The column holds the text 1 or 0.
        StatusShow show = openEntry(2, 1);
        assertEquals(R.drawable.unfav, iconOf(show.favouriteButton));
        show.favouriteButton.performClick();
        assertEquals(R.drawable.fav, iconOf(show.favouriteButton));
        assertEquals("1", favouriteColumn(8));
        assertEquals("0", favouriteColumn(7));

        // A second reader built from the same intent reads the mark back from the database, and
        // unmarking writes 0.
        StatusShow again = Robolectric.buildActivity(StatusShow.class, show.getIntent()).setup().get();
        assertEquals(R.drawable.fav, iconOf(again.favouriteButton));
        again.favouriteButton.performClick();
        assertEquals(R.drawable.unfav, iconOf(again.favouriteButton));
        assertEquals("0", favouriteColumn(8));
    }

    @Test
    public void stepCounterCountsEachPageChangeAndResetsAtSeven() {
        StatusShow show = openEntry(0, 0);
        Context context = show;
        // A bare page change adds 1 to the stored counter.
        show.pager.setCurrentItem(1);
        assertEquals(1, AdTypeSelector.getInterstitialCounter(context));

        AdTypeSelector.setInterstitialCounter(context, 6);
        // Idling runs the stub interstitial's posted load, so the preloaded ad reports loaded
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Object preloaded = show.googleInterstitial;
        // From 6, one next tap ends at 0, and a new interstitial object replaces the preloaded
        // one.
        show.nextButton.performClick();
        assertEquals(0, AdTypeSelector.getInterstitialCounter(context));
        assertNotSame(preloaded, show.googleInterstitial);

        // A prev tap from 0 ends at 2, so one button tap moves the counter two steps.
        show.prevButton.performClick();
        assertEquals(2, AdTypeSelector.getInterstitialCounter(context));
    }

    @Test
    public void copyAndShareCarryThePageText() {
        // Opens the third entry of the last period in the list.
        StatusShow show = openEntry(6, 2);
        String text = "15 अगस्त 1947 को भारत स्वतंत्र हुआ।";
        show.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the page text on the clipboard.
        assertEquals(text, clipboard.getText().toString());

        show.shareButton.performClick();
        // Share starts a chooser wrapping an intent whose text holds the page text, the
        // R.string.wwww string and the app's store link.
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(text));
        assertTrue(shared.contains(show.getString(R.string.wwww)));
        assertTrue(shared.contains("https://play.google.com/store/apps/details?id=velnora.india.history"));
    }
}
