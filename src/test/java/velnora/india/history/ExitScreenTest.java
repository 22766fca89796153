/*
 * Drives Exit_Activity, built through Robolectric: the native ad slot, the four-cell app grid with
 * its install dialog, the rate icon and the close icon. Each link is read back as the intent the
 * activity started after a dialog's positive button.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Test
    public void gridRateMoreAppsAndNativeAdWork() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        RelativeLayout nativeAd = (RelativeLayout) exit.findViewById(R.id.mainLayout1);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        // One child: the view the native ad rendered into the slot.
        assertEquals(1, nativeAd.getChildCount());

        GridView grid = (GridView) exit.findViewById(R.id.gridView1);
        assertEquals(4, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Hindi Shayri", ((TextView) cell.findViewById(R.id.dausg)).getText().toString());
        ImageView image = (ImageView) cell.findViewById(R.id.imageview1);
        assertEquals(R.drawable.app1, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The click passes position 1 with the view built for cell 2, and the dialog names the
        // jokes app. So the click handler picks the app by position, not by the view.
        grid.performItemClick(cell, 1, 1);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Install Hindi jokes Latest?? ", shadowOf(install).getMessage().toString());
        MainScreenJobsTest.click(install, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=offline.hindi.jokes.chutkule", MainScreenJobsTest.nextLink(exit).toString());

        // imageView5 is the rate icon; its dialog's positive button opens this app's own store
        // page.
        exit.findViewById(R.id.imageView5).performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Like This Application??", shadowOf(rate).getTitle().toString());
        MainScreenJobsTest.click(rate, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=velnora.india.history", MainScreenJobsTest.nextLink(exit).toString());

        // imageView3 closes the screen without a dialog.
        exit.findViewById(R.id.imageView3).performClick();
        assertTrue(exit.isFinishing());
    }
}
