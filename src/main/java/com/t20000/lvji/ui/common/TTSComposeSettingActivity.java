/*
 * Shows and edits the text-to-speech composition settings held by the TTSComposeHelper singleton:
 * a background on/off toggle, start and end offsets in whole seconds, and two volume weights.
 * onLayoutAfter first reads each current value into the views, and only then attaches the
 * listeners that write changes back. The offset buttons go through onViewClicked, which reads the
 * stored value, steps it by one within 0 to 20, writes it back and then updates the label.
 */
package com.t20000.lvji.ui.common;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.util.TTSComposeHelper;
import com.t20000.lvji.widget.ToggleButton;
import com.t20000.lvji.widget.TopBarView;

public class TTSComposeSettingActivity extends BaseActivity {

	@BindView(R.id.topBar)
	TopBarView topBar;
	@BindView(R.id.bgOpenToggle)
	ToggleButton bgOpenToggle;
	@BindView(R.id.startOffset)
	TextView startOffset;
	@BindView(R.id.endOffset)
	TextView endOffset;
	@BindView(R.id.contentVolumeSeekBar)
	SeekBar contentVolumeSeekBar;
	@BindView(R.id.bgVolumeSeekBar)
	SeekBar bgVolumeSeekBar;

	@Override
	public int onLayoutId() {
		return R.layout.activity_tts_compose_setting;
	}
	
	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		topBar.setTitle("语音合成设置", true);
		// An empty listener is in place while the stored background state is applied below. The
		// listener that calls setBgOpen is attached only afterwards, so anything setToggleOn or
		// setToggleOff reports does not reach the helper.
		bgOpenToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean toggleOn) {

			}
		});
		int start = TTSComposeHelper.getInstance().getStartAudioOffset();
		startOffset.setText(start + "秒");
		int end = TTSComposeHelper.getInstance().getEndAudioOffset();
		endOffset.setText(end + "秒");
		if (TTSComposeHelper.getInstance().isBgOpen()) {
			bgOpenToggle.setToggleOn();
		} else {
			bgOpenToggle.setToggleOff();
		}
		bgOpenToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean toggleOn) {
				TTSComposeHelper.getInstance().setBgOpen(toggleOn);
			}
		});

		// A stored weight of 0.75 becomes progress 75, and the cast truncates any fraction of a
		// hundredth. setProgress runs before the listener is attached, so this initial value is
		// not written back.
		float contentWeight = TTSComposeHelper.getInstance().getContentAudioWeight();
		contentVolumeSeekBar.setProgress((int) (contentWeight * 100));
		contentVolumeSeekBar.setOnSeekBarChangeListener(new SimpleOnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress 40 is stored as weight 0.4; the 1f factor keeps the division in float.
				TTSComposeHelper.getInstance().setContentAudioWeight(1f * progress / 100f);
			}
		});
		float bgWeight = TTSComposeHelper.getInstance().getBgAudioWeight();
		bgVolumeSeekBar.setProgress((int) (bgWeight * 100));
		bgVolumeSeekBar.setOnSeekBarChangeListener(new SimpleOnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				TTSComposeHelper.getInstance().setBgAudioWeight(1f * progress / 100f);
			}
		});
	}

	/**
	 * Each offset case reads the current value from the helper, not from the label. Steps are one
	 * second within 0 to 20 inclusive. For example, plus at 20 keeps the value at 20 and shows a
	 * toast formatted with 20, and minus at 0 shows a toast formatted with 0.
	 */
	@OnClick({R.id.selectBg, R.id.plusStartOffset, R.id.minusStartOffset, R.id.plusEndOffset, R.id.minusEndOffset})
	public void onViewClicked(View view) {
		int val;
		switch (view.getId()) {
			// Choosing background music only shows a tip toast; nothing is stored.
			case R.id.selectBg:
				AppContext.showToast(R.string.tip_select_bg_music);
				break;
			case R.id.plusStartOffset:
				val = TTSComposeHelper.getInstance().getStartAudioOffset();
				if (val < 20) {
					++val;
					TTSComposeHelper.getInstance().setStartAudioOffset(val);
					startOffset.setText(val + "秒");
				} else {
					AppContext.showToast(String.format(AppContext.string(R.string.tip_max_plus_start_offset), 20));
				}
				break;
			case R.id.minusStartOffset:
				val = TTSComposeHelper.getInstance().getStartAudioOffset();
				if (val > 0) {
					--val;
					TTSComposeHelper.getInstance().setStartAudioOffset(val);
					startOffset.setText(val + "秒");
				} else {
					AppContext.showToast(String.format(AppContext.string(R.string.tip_min_start_offset), 0));
				}
				break;
			case R.id.plusEndOffset:
				val = TTSComposeHelper.getInstance().getEndAudioOffset();
				if (val < 20) {
					++val;
					TTSComposeHelper.getInstance().setEndAudioOffset(val);
					endOffset.setText(val + "秒");
				} else {
					AppContext.showToast(String.format(AppContext.string(R.string.tip_max_plus_end_offset), 20));
				}
				break;
			case R.id.minusEndOffset:
				val = TTSComposeHelper.getInstance().getEndAudioOffset();
				if (val > 0) {
					--val;
					TTSComposeHelper.getInstance().setEndAudioOffset(val);
					endOffset.setText(val + "秒");
				} else {
					AppContext.showToast(String.format(AppContext.string(R.string.tip_min_end_offset), 0));
				}
				break;
		}
	}

	/**
	 * No-op adapter, so each seek bar listener above overrides only onProgressChanged. It is an
	 * inner class, so each instance keeps a reference to the activity.
	 */
	public class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}
}
