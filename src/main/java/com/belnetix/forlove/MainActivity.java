/*
 * Shows on the phone whether a nearby watch is connected, and offers two buttons: one opens a Play
 * Store developer page on the phone, the other asks every nearby connected watch to open this
 * app's store listing. Both the status check and the remote launch ask the Wearable node client
 * for connected nodes, and results arrive in task listeners. The status is checked once per
 * onCreate and is not refreshed afterwards.
 */
package com.belnetix.forlove;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.wear.remote.interactions.RemoteActivityHelper;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity {

    private Button insta;

    private TextView watchStatus;


    private Button openPlayStoreButton;

    /**
     * One executor per activity instance runs the remote-activity helper's work, and onDestroy
     * shuts it down, so the helper must not be used after that.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the TextView
        watchStatus = findViewById(R.id.watch_status);

        // Check if the watch is connected and update the UI accordingly
        checkWatchConnection();

        // Initialize the button
        insta = findViewById(R.id.insta);
        // A missing view is logged and left without a listener instead of failing on
        // setOnClickListener.
        if (insta == null) {
            Log.e("MainActivity", "Button insta is null");
        } else {
            insta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goLink("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                }
            });
        }

        // Initialize the openPlayStoreButton and set the click listener
        openPlayStoreButton = findViewById(R.id.open_play_store_button);
        openPlayStoreButton.setOnClickListener(v -> openPlayStoreOnWear());
    }

    /**
     * Opens the URL through an implicit ACTION_VIEW intent, so the system picks a browser or store
     * app; a null URL is logged and nothing starts.
     */
    private void goLink(String url) {
        if (url == null) {
            Log.e("MainActivity", "URL is null");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void openPlayStoreOnWear() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // The market scheme with this app's package asks the store app on the watch to show this
        // app's page.
        intent.setData(Uri.parse("market://details?id=com.belnetix.forlove"));

        // The helper runs on the screen's single-thread executor, shut down in onDestroy.
        RemoteActivityHelper remoteActivityHelper = new RemoteActivityHelper(getApplicationContext(), executor);
        // Listeners added without an executor run on the main thread.
        Wearable.getNodeClient(getApplicationContext()).getConnectedNodes()
                .addOnSuccessListener((List<Node> connectedNodes) -> {
                    for (Node connectedNode : connectedNodes) {
                        // Each nearby node gets its own launch request, so two nearby watches both
                        // open the listing, while an empty list or no nearby node does nothing.
                        if (connectedNode.isNearby()) {
                            remoteActivityHelper.startRemoteActivity(intent, connectedNode.getId());
                        }
                    }
                }).addOnFailureListener(e -> {
                    Log.e("MainActivity", "Failed to retrieve connected nodes", e);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After shutdown, already queued tasks still finish but new ones are rejected.
        executor.shutdown();
    }

    private void checkWatchConnection() {
        Wearable.getNodeClient(getApplicationContext()).getConnectedNodes()
                .addOnSuccessListener((List<Node> connectedNodes) -> {
                    // Stays false for an empty node list or when no node is nearby, which shows
                    // the not-connected state.
                    boolean isWatchConnected = false;
                    for (Node connectedNode : connectedNodes) {
                        if (connectedNode.isNearby()) {
                            isWatchConnected = true;
                            break;
                        }
                    }


                    if (isWatchConnected) {
                        // Watch is connected: Update UI to show "Watch is connected"
                        watchStatus.setText("Watch is connected");
                        watchStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.holo_green_light));
                    } else {
                        // Watch is not connected: Update UI to show "Watch is not connected"
                        watchStatus.setText("Watch is not connected");
                        watchStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.holo_orange_light));
                    }
                })
                .addOnFailureListener(e -> {
                    // Handle the error and update UI
                    watchStatus.setText("Failed to check connection");
                    // A failed lookup uses the same orange as the not-connected case and differs
                    // only in its text.
                    watchStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.holo_orange_light));
                });
    }
}
