package com.ralvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RecorderPrefs;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Before
    public void recording() throws Exception {
        // FileProvider keeps the roots of the first context; each test here has new directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map) cache.get(null)).clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("ralvivex_recorder", 0).edit()
                .putBoolean("recording", true).apply();
    }

    PhotoActivity open(String action) {
        return Robolectric.buildActivity(PhotoActivity.class, new Intent(action)).setup().get();
    }

    String lastEvent() throws Exception {
        List<String> events = (List<String>) RecorderPrefs.read(RuntimeEnvironment.getApplication()).get("events");
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    @Test
    public void cameraShotIsKeptAndReported() throws Exception {
        PhotoActivity activity = open("com.ralvivex.app.photo.CAMERA");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.ralvivex.app.photos", out.getAuthority());
        try (FileOutputStream f = new FileOutputStream(activity.pendingPhoto)) { f.write(1); }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(lastEvent().startsWith("P|"));
        assertTrue(lastEvent().endsWith(activity.pendingPhoto.getAbsolutePath() + "||"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPickIsCopiedIntoTheRoute() throws Exception {
        PhotoActivity activity = open("com.ralvivex.app.photo.GALLERY");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://gallery/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        File copy = new File(lastEvent().split("\\|")[2]);
        assertEquals(3, copy.length());
    }

    @Test
    public void cancelledShotReportsNothing() throws Exception {
        PhotoActivity activity = open("com.ralvivex.app.photo.CAMERA");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(null, lastEvent());
        assertFalse(activity.pendingPhoto.exists());
        assertTrue(activity.isFinishing());
    }
}
