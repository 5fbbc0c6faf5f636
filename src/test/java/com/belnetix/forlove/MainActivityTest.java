/*
 * Runs MainActivity under Robolectric with the watches and playservices system properties set
 * before each launch, and the stub NodeClient builds its node list from them. Each test then
 * checks one behaviour: the status label's text and colour, the store link opened by the insta
 * button, or the remote intents the other button broadcasts.
 */
package com.belnetix.forlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void clearWatches() {
        // System properties are JVM-wide, so without this the "unreachable" value set in one test
        // would make node lookups fail in every later test.
        System.clearProperty("watches");
        System.clearProperty("playservices");
    }

    private MainActivity launchWith(String watches) {
        // The value is a comma-separated list of node ids, where a "cloud:" prefix marks a node
        // that is not nearby and an empty string means no nodes; it is set before launch because
        // the status is read as soon as setupActivity returns.
        System.setProperty("watches", watches);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private void assertStatus(String text, int color, MainActivity activity) {
        TextView status = activity.findViewById(R.id.watch_status);
        assertEquals(text, status.getText().toString());
        // The colour resource is resolved to an ARGB int first, because getCurrentTextColor
        // returns the applied colour, not the resource id.
        assertEquals(ContextCompat.getColor(activity, color), status.getCurrentTextColor());
    }

    @Test
    public void launchedScreenHoldsTheLabelAndBothButtons() {
        MainActivity activity = launchWith("");
        assertTrue(activity.findViewById(R.id.watch_status) instanceof TextView);
        assertTrue(activity.findViewById(R.id.insta) instanceof Button);
        assertTrue(activity.findViewById(R.id.open_play_store_button) instanceof Button);
    }

    @Test
    public void statusTellsWhetherAWatchIsNearby() {
        // "cloud:far,near" gives one remote node and one nearby node, which counts as connected;
        // "cloud:far" alone shows the same status as no nodes at all.
        assertStatus("Watch is connected", android.R.color.holo_green_light, launchWith("cloud:far,near"));
        assertStatus("Watch is not connected", android.R.color.holo_orange_light, launchWith(""));
        assertStatus("Watch is not connected", android.R.color.holo_orange_light, launchWith("cloud:far"));
        // With this set, getConnectedNodes fails, so even the nearby node "near" yields the
        // failure text.
        System.setProperty("playservices", "unreachable");
        assertStatus("Failed to check connection", android.R.color.holo_orange_light, launchWith("near"));
    }

    @Test
    public void instaOpensTheStorePageOnThePhone() {
        MainActivity activity = launchWith("");
        activity.findViewById(R.id.insta).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", started.getDataString());
    }

    @Test
    public void openOnWatchSendsTheStorePageToTheNearbyWatchOnly() throws InterruptedException {
        MainActivity activity = launchWith("near,cloud:far");
        // The baseline thread count lets the check below catch taps that leave threads running.
        int threads = Thread.activeCount();
        for (int tap = 0; tap < 3; tap++) {
            activity.findViewById(R.id.open_play_store_button).performClick();
        }
        shadowOf(activity.getMainLooper()).idle();
        ShadowApplication app = shadowOf(activity.getApplication());
        // Polls for up to 100 × 50 ms = 5 s for the three broadcasts; the extra 500 ms wait then
        // lets any surplus broadcast arrive, so the exact count of 3 can catch it.
        for (int i = 0; i < 100 && app.getBroadcastIntents().size() < 3; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(500);
        assertEquals(3, app.getBroadcastIntents().size());
        // At most one more live thread than before the taps is allowed.
        assertTrue(Thread.activeCount() <= threads + 1);
        Intent remote = app.getBroadcastIntents().get(0);
        assertEquals("com.google.android.wearable.intent.action.REMOTE_INTENT", remote.getAction());
        assertEquals("com.google.android.wearable.app", remote.getPackage());
        // The first broadcast targets "near", the nearby node, not "far".
        assertEquals("near", remote.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"));
        Intent store = remote.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        assertEquals("market://details?id=com.belnetix.forlove", store.getDataString());
    }
}
