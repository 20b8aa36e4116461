/*
 * Robolectric tests that build CRCKPlayerActivity with a "unity" command-line extra, let create()
 * run onCreate, and read the extra back to see how it was rewritten. A preference set on one
 * activity is seen by the next one built, so the stored renderer choice outlasts the instance.
 */
package br.local.crck;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CRCKPlayerActivityTest {

    private CRCKPlayerActivity start(String cmdLine) {
        return Robolectric.buildActivity(CRCKPlayerActivity.class,
                new Intent().putExtra("unity", cmdLine)).create().get();
    }

    private String args(CRCKPlayerActivity activity) {
        return activity.getIntent().getStringExtra("unity");
    }

    @Test
    public void startAppliesStoredRenderer() {
        // With the default preference 0, the arguments pass through unchanged.
        assertEquals("-force-gles30", args(start("-force-gles30")));
        start(null).setRendererPreference(1);
        // Preference 1 swaps the existing renderer flag for -force-vulkan and keeps the other
        // arguments.
        assertEquals("-logFile out.log -force-vulkan", args(start("-logFile out.log -force-gles30")));
        start(null).setRendererPreference(2);
        // With no arguments at all, preference 2 yields just -force-gles31.
        assertEquals("-force-gles31", args(start(null)));
    }

    @Test
    public void rendererChoiceIsStoredAndRangeChecked() {
        CRCKPlayerActivity activity = start(null);
        assertEquals(0, activity.getRendererPreference());
        assertTrue(activity.setRendererPreference(1));
        assertEquals(1, activity.getRendererPreference());
        assertTrue(activity.setRendererPreference(2));
        // Out-of-range values return false and leave the stored 2 in place.
        assertFalse(activity.setRendererPreference(3));
        assertFalse(activity.setRendererPreference(-1));
        assertEquals(2, activity.getRendererPreference());
    }

    @Test
    public void thermalStatusComesFromPowerManager() {
        CRCKPlayerActivity activity = start(null);
        Shadows.shadowOf(activity.getSystemService(PowerManager.class)).setCurrentThermalStatus(4);
        assertEquals(4, activity.getThermalStatus());
    }
}
