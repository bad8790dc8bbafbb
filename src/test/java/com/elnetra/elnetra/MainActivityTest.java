/*
 * Runs MainActivity under Robolectric and checks through its real views that typed text reaches
 * the rendered rows. It also checks that the option chips swap lists and move the highlight, and
 * what copy, row tap, send and share do for unlocked and locked rows. The helpers type into the
 * input, fetch laid-out rows and read the clipboard, and each idles the main looper so posted
 * layout and listener work has run before any assertion.
 */
package com.elnetra.elnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a phone does and drives it through its views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, start and resume, so onCreate has filled the
        // lists and created the ads before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null for a row that is not laid out, so positions off screen would throw;
        // the tests only use positions 0 and 1.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position) {
        return ((TextView) row(R.id.list, position).findViewById(R.id.text)).getText().toString();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing has been copied, which lockedRowOnlyToasts relies on.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void typedTextShowsInEachLetterStyle() {
        type("Hi 7!");
        assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD5!", rowText(0));
        // On row 0 the counter reads 0 and the image is hidden, while row 1, the locked row in
        // lockedRowOnlyToasts, shows the image.
        assertEquals("0", ((TextView) row(R.id.list, 0).findViewById(R.id.counter)).getText().toString());
        assertEquals(View.GONE, row(R.id.list, 0).findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.list, 1).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void artOptionShowsTemplatesAndMovesTheCheck() {
        type("Hi");
        // Tapping chip 1 puts the art adapter on the list, so rowText(0) now reads the first art
        // template filled with the typed text.
        row(R.id.options, 1).performClick();
        assertEquals("★彡 Hi 彡★", rowText(0));
        // The checked chip is drawn in white and the unchecked one in purple_A400.
        assertEquals(Color.WHITE, ((TextView) row(R.id.options, 1)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.purple_A400), ((TextView) row(R.id.options, 0)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(R.id.list, 0).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void copyAndRowTapCopyAnUnlockedRow() {
        type("ab");
        row(R.id.list, 0).findViewById(R.id.copy).performClick();
        assertEquals(rowText(0), clipboard());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        // New text makes the second copy differ from the first, so the assertion proves that the
        // row tap copied again.
        type("cd");
        // The row tap goes through MainActivity.onItemClick, which clicks the row's copy view.
        row(R.id.list, 0).performClick();
        assertEquals(rowText(0), clipboard());
    }

    @Test
    public void whatsappSendsToItsPackageOrSaysItIsMissing() throws Exception {
        type("ab");
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and the app answers it with its not-installed toast.
        shadowOf(app).checkActivities(true);
        row(R.id.list, 0).findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        // Registers an activity in com.whatsapp with a SEND text/plain filter, so the second click
        // resolves and is recorded.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        row(R.id.list, 0).findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(rowText(0), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOffersAChooserAroundSend() {
        type("ab");
        row(R.id.list, 0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(rowText(0), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void lockedRowOnlyToasts() {
        type("ab");
        row(R.id.list, 1).findViewById(R.id.copy).performClick();
        row(R.id.list, 1).performClick();
        row(R.id.list, 1).findViewById(R.id.whatsapp).performClick();
        row(R.id.list, 1).findViewById(R.id.share).performClick();
        // After all four taps on the locked row, the clipboard is empty, no activity has started,
        // and the latest toast is the locked one.
        assertNull(clipboard());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.locked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startCreatesTheAds() {
        assertNotNull(AdManager.getAd1());
        assertNotNull(AdManager.getAd2());
        assertNotNull(AdManager.getAd3());
    }
}
