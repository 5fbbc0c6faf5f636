package com.belnetix.forlove;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric launches MainActivity, and the status label is printed. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        // No property is set here, so the stub sees no watches unless one is given to the JVM.
        TextView status = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.watch_status);
        System.out.println(status.getText());
    }
}
