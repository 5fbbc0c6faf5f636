// Stand-in for Google Play services' wearable Node (play-services-wearable): a watch that the phone knows of.
package com.google.android.gms.wearable;

public interface Node {

    String getId();

    boolean isNearby();
}
