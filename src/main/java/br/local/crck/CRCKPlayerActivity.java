/*
 * Extends the Unity player activity to report the device's thermal status and to store a renderer
 * choice in private preferences. That choice is read when Unity's command line is built, so a
 * stored 1 or 2 forces Vulkan or GLES 3.1 at startup.
 */
package br.local.crck;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class CRCKPlayerActivity extends UnityPlayerActivity {

    public int getThermalStatus() {
        // The thermal status call exists only from Android Q onward; -1 marks it unavailable, as
        // does a missing PowerManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return -1;
        }

        PowerManager powerManager = getSystemService(PowerManager.class);
        return powerManager == null ? -1 : powerManager.getCurrentThermalStatus();
    }

    private SharedPreferences rendererSettings() {
        return getSharedPreferences("crck_android_renderer", MODE_PRIVATE);
    }

    public int getRendererPreference() {
        return rendererSettings().getInt("mode", 0);
    }

    public boolean setRendererPreference(int mode) {
        // Accepted modes are 0 (default), 1 (Vulkan) and 2 (GLES 3.1); commit writes synchronously
        // and reports success.
        if (mode < 0 || mode > 2) {
            return false;
        }

        return rendererSettings().edit().putInt("mode", mode).commit();
    }

    @Override
    protected String updateUnityCommandLineArguments(String cmdLine) {
        int mode = getRendererPreference();
        String currentArgs = cmdLine == null ? "" : cmdLine;
        // With mode 0, any renderer flag already in the arguments is kept.
        if (mode == 0) {
            return currentArgs;
        }

        // Drop any renderer flag already present before appending the chosen one.
        currentArgs = currentArgs.replaceAll("(^|\\s)-force-(vulkan|gles(?:30|31|32)?)\\b", " ").trim();
        // For example, mode 2 with "-force-vulkan -x" becomes "-x -force-gles31".
        String rendererArg = mode == 1 ? "-force-vulkan" : "-force-gles31";
        Log.i("CRCKRenderer", "Starting with " + rendererArg);
        if (currentArgs.isEmpty()) {
            return rendererArg;
        }
        return currentArgs + " " + rendererArg;
    }
}
