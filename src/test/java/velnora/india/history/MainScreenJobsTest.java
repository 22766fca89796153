/*
 * Checks the main screen's options menu dialogs, its back behaviour online and offline, the banner
 * chosen by the stored ad type on both MainActivity and StatusShow, and how FetchConfigTask
 * results update that type. The helpers open a menu item's dialog and press a button. They then
 * idle the main looper so posted work runs, and read the link of the activity that was started as
 * a result.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Options menu, back, ads by stored type and the remote config of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Feeds a bare menu item with that id to onOptionsItemSelected and returns the dialog it
     * showed.
     */
    static AlertDialog choose(MainActivity main, int itemId) {
        main.onOptionsItemSelected(new RoboMenuItem(itemId));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent from the queue. Each link is therefore read once,
     * and a later null means nothing new was started.
     */
    static Uri nextLink(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void menuDialogsOpenTheirLinksOrClose() {
        MainActivity main = start();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // Three menu items: privacy, rate and more apps.
        assertEquals(3, menu.size());

        // action_settings opens the privacy policy dialog.
        AlertDialog privacy = choose(main, R.id.action_settings);
        assertEquals("Want To See Privacy Policy??", shadowOf(privacy).getTitle().toString());
        click(privacy, AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://privacy-policy.example/", nextLink(main).toString());

        click(choose(main, R.id.action_Rate), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=velnora.india.history", nextLink(main).toString());

        AlertDialog more = choose(main, R.id.action_More_Apps);
        click(more, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://search?q=pub:Example+Publisher", nextLink(main).toString());

        AlertDialog no = choose(main, R.id.action_Rate);
        // The negative button only dismisses. The null below relies on nextLink having consumed
        // the three earlier intents.
        click(no, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(no.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAStoreAppRateFallsBackToTheWebAndPrivacyToasts() {
        MainActivity main = start();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web store link is given a resolver here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=velnora.india.history";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        // Rate's market link fails, so it falls back to the web link.
        click(choose(main, R.id.action_Rate), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web, nextLink(main).toString());

        // The privacy link has no resolver, so a toast is shown instead.
        click(choose(main, R.id.action_settings), AlertDialog.BUTTON_POSITIVE);
        assertEquals("You don't Valid Browser Or Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitScreenOnlineAndTheExitDialogOffline() {
        MainActivity main = start();
        // The device is online by default, so back starts the exit screen and leaves main running.
        main.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so back shows the custom exit dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do You Want To Exit?", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
        View rate = dialog.findViewById(R.id.mar_rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        assertEquals("market://details?id=velnora.india.history", nextLink(main).toString());

        // From here on no activity resolves the market link, so rate shows the not-installed
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals(main.getString(R.string.you_don_t_have_google_play_installed), ShadowToast.getTextOfLatestToast());

        // No dismisses the dialog, and main stays open.
        dialog.findViewById(R.id.mar_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void bannerFollowsTheStoredAdTypeOnMainAndReader() {
        // The array index is the stored type: 0 gives the Facebook banner, 1 the Google one, and 2
        // none, with the container gone.
        Class<?>[] banners = { com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class, null };
        for (int type = 0; type < 3; type++) {
            // The type is stored on the application before either screen is built, so both screens
            // read the same type.
            AdTypeSelector.setWhichAdvertise(RuntimeEnvironment.getApplication(), type);
            MainActivity main = start();
            StatusShow reader = HistoryReaderTest.openEntry(0, 0);
            for (android.app.Activity screen : new android.app.Activity[] { main, reader }) {
                RelativeLayout container = (RelativeLayout) screen.findViewById(R.id.mainLayout);
                if (banners[type] == null) {
                    assertEquals(0, container.getChildCount());
                    assertEquals(View.GONE, container.getVisibility());
                } else {
                    assertEquals(banners[type], container.getChildAt(0).getClass());
                    assertEquals(View.VISIBLE, container.getVisibility());
                }
            }
        }
    }

    @Test
    public void remoteConfigStoresTheAdTypeAndIgnoresEmptyResults() {
        MainActivity main = start();
        // 1 is the type before any config arrives.
        assertEquals(1, AdTypeSelector.getWhichAdvertise(main));
        // onPostExecute is called directly, without running the task, with a JSON body like the
        // one CryptoTest serves.
        main.new FetchConfigTask().onPostExecute("{\"res\":{\"Value\":\"0\"}}");
        assertEquals(0, AdTypeSelector.getWhichAdvertise(main));
        // Empty, -1 and blank results leave the stored type at 0.
        for (String ignored : new String[] { "", "-1", "   " }) {
            main.new FetchConfigTask().onPostExecute(ignored);
            assertEquals(0, AdTypeSelector.getWhichAdvertise(main));
        }
        main.new FetchConfigTask().onPostExecute("{\"res\":{\"Value\":\"2\"}}");
        assertEquals(2, AdTypeSelector.getWhichAdvertise(main));
    }
}
