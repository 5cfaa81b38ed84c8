package com.ralvivex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchFromPromptOpensChannelsAndKeepsLaunchPending() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent("com.ralvivex.app.START_RECORDING")).setup().get();
        assertNotNull(activity.channel);
        assertNotNull(activity.channels.get("ralvivex/recorder"));
        assertTrue(activity.active);
    }
}
