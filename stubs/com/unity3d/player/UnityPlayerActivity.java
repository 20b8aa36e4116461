// Stand-in for Unity's player: at start it passes the "unity" extra through
// updateUnityCommandLineArguments.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmdLine = getIntent().getStringExtra("unity");
        // Unlike Unity's activity, this stub creates no UnityPlayer view.
        getIntent().putExtra("unity", updateUnityCommandLineArguments(cmdLine));
    }

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
