// Stand-in for Google Play services' NodeClient (play-services-wearable): the watches come from the
// system properties that the README names.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class NodeClient {

    /**
     * Unlike the real client, which asks Google Play services for the paired nodes, this stub
     * reads them from system properties and returns a task that has already finished.
     */
    public Task<List<Node>> getConnectedNodes() {
        if ("unreachable".equals(System.getProperty("playservices"))) {
            return Tasks.forException(new IllegalStateException("Google Play services is unreachable"));
        }
        List<Node> nodes = new ArrayList<>();
        for (String watch : System.getProperty("watches", "").split(",")) {
            if (watch.isEmpty()) {
                continue;
            }
            boolean nearby = !watch.startsWith("cloud:");
            String id = nearby ? watch : watch.substring("cloud:".length());
            nodes.add(new Node() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public boolean isNearby() {
                    return nearby;
                }
            });
        }
        return Tasks.forResult(nodes);
    }

    public Task<String> getCompanionPackageForNode(String nodeId) {
        Task<List<Node>> nodes = getConnectedNodes();
        if (nodes.isSuccessful()) {
            for (Node node : nodes.getResult()) {
                if (node.getId().equals(nodeId)) {
                    return Tasks.forResult("com.google.android.wearable.app");
                }
            }
        }
        return Tasks.forException(new IllegalArgumentException("Unknown node " + nodeId));
    }
}
