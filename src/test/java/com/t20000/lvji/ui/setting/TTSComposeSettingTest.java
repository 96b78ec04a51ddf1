/*
 * Checks that the speech settings screen writes each change to the TTSComposeHelper singleton and
 * that a newly opened screen shows the stored values. No server is started and no controller kept;
 * values set through one activity are read back by a second one opened in the same test. The
 * offset tests also check that plus and minus clicks stop at the bounds 0 and 20 with a toast.
 */
package com.t20000.lvji.ui.setting;

import static com.t20000.lvji.ui.setting.AboutScreensTest.click;
import static com.t20000.lvji.ui.setting.AboutScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.t20000.lvji.R;
import com.t20000.lvji.ui.common.TTSComposeSettingActivity;
import com.t20000.lvji.util.TTSComposeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The speech settings: offsets, background audio and volumes are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class TTSComposeSettingTest {
    private static TTSComposeSettingActivity open() {
        return Robolectric.buildActivity(TTSComposeSettingActivity.class).setup().get();
    }

    @Test
    public void settingsAreKeptAndShownOnReopen() {
        TTSComposeSettingActivity screen = open();
        // The start offset begins at 0; two plus clicks make it 2 and one end plus makes the end
        // offset 1, as the reopened screen shows.
        assertEquals("0秒", text(screen, R.id.startOffset));
        click(screen, R.id.plusStartOffset);
        click(screen, R.id.plusStartOffset);
        click(screen, R.id.plusEndOffset);
        click(screen, R.id.bgOpenToggle);
        ((SeekBar) screen.findViewById(R.id.contentVolumeSeekBar)).setProgress(40);
        ((SeekBar) screen.findViewById(R.id.bgVolumeSeekBar)).setProgress(75);
        assertEquals("2秒", text(screen, R.id.startOffset));

        TTSComposeHelper helper = TTSComposeHelper.getInstance();
        assertEquals(2, helper.getStartAudioOffset());
        assertEquals(0.4f, helper.getContentAudioWeight(), 1e-6);
        assertTrue(helper.isBgOpen());

        TTSComposeSettingActivity again = open();
        assertEquals("2秒", text(again, R.id.startOffset));
        assertEquals("1秒", text(again, R.id.endOffset));
        assertEquals(40, ((SeekBar) again.findViewById(R.id.contentVolumeSeekBar)).getProgress());
        assertEquals(75, ((SeekBar) again.findViewById(R.id.bgVolumeSeekBar)).getProgress());
        // Clicking the toggle again on the reopened screen turns background audio off, so each
        // click flips the stored value.
        click(again, R.id.bgOpenToggle);
        assertFalse(helper.isBgOpen());
    }

    @Test
    public void offsetsStayBetweenZeroAndTwenty() {
        // The end offset is set to the upper bound 20 before opening and the start offset is
        // expected at 0, so both clicks are refused with a toast and leave the values unchanged.
        TTSComposeHelper.getInstance().setEndAudioOffset(20);
        TTSComposeSettingActivity screen = open();
        click(screen, R.id.minusStartOffset);
        assertEquals("开始偏移最少0秒", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.plusEndOffset);
        assertEquals("结束偏移最多20秒", ShadowToast.getTextOfLatestToast());
        assertEquals("0秒", text(screen, R.id.startOffset));
        assertEquals("20秒", text(screen, R.id.endOffset));
        assertEquals(20, TTSComposeHelper.getInstance().getEndAudioOffset());
    }
}
