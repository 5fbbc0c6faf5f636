// Stand-in for Google Play services' Wearable entry point (play-services-wearable), which needs Google
// Play services and a paired watch.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {

    /**
     * The context is ignored here, unlike Play services.
     */
    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
