/*
 * Starts the app under Robolectric and checks that its application is an AppContext. It checks
 * that the util manager holds that application and three non-null utilities, and that a successful
 * text-to-speech init logs the expected message under the lvji tag. It also checks that the main
 * activity's layout contains the main container.
 */
package com.t20000.lvji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;

import com.t20000.lvji.manager.UtilManager;
import com.t20000.lvji.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchSetsUpManagersAndOpensLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppContext);
        UtilManager utilManager = AppContext.getInstance().getManagerFactory().getUtilManager();
        assertSame(app, utilManager.getApplication());
        assertNotNull(utilManager.getToastUtil());
        assertNotNull(utilManager.getClickUtil());
        assertNotNull(utilManager.getCheckProgressUtil());

        // the speech engine answers the asynchronous init
        Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Every log entry under the tag is checked, and one matching message is enough.
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("lvji")) {
            reported |= item.msg.equals("TTS语音合成初始化成功");
        }
        assertTrue(reported);

        // setup drives the activity through create, start and resume, so its content view is set
        // before the lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.mainContainer));
    }
}
