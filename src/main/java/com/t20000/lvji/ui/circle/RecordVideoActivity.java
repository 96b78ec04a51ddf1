/*
 * Records a short video while the user holds the record button. Once camera and audio permissions
 * are granted, it opens the camera and sets up a recorder capped at 10 s. It also starts a thread
 * that checks the recorder every 10 ms while recording, grows a progress bar on the main thread
 * and stops at the cap. Lifting the finger stops recording, while sliding outside the button marks
 * the clip to be thrown away. A kept clip is checked by reading its duration and a frame. OK then
 * returns the file path and a JPEG thumbnail in the result, and delete discards the clip. Pausing
 * stops the recorder, deletes a clip still being recorded and closes the screen, except while the
 * permission request is pending.
 */
package com.t20000.lvji.ui.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.manager.delegate.listener.PermissionCallback;
import com.t20000.lvji.util.ClickUtil;
import com.t20000.lvji.util.FileUtils;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.dialog.RecordVideoPermRationaleDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sz.itguy.utils.FileUtil;
import sz.itguy.wxlikevideo.camera.CameraHelper;
import sz.itguy.wxlikevideo.recorder.WXLikeVideoRecorder;
import sz.itguy.wxlikevideo.views.CameraPreviewView;

public class RecordVideoActivity extends BaseActivity implements View.OnTouchListener {
	
	/**
	 * Keys of the extras that a caller reads from the RESULT_OK intent: the video file path and
	 * the thumbnail path.
	 */
	public static final String BUNDLE_KEY_PATH  = "path";
	public static final String BUNDLE_KEY_THUMB_PATH  = "thumbPath";
	public static final int    REQUEST_CODE     = 2000;
	/**
	 * Cap in milliseconds passed to the recorder; the progress bar reaches the full screen width
	 * at this value.
	 */
	private static final int   MAX_RECORD_TIME  = 10000;
	/**
	 * Used only to place the minDurationSpot marker on the progress track.
	 */
	private static final int   MIN_RECORD_TIME  = 2000;
	private static final int   OUTPUT_WIDTH     = 320;
	private static final int   OUTPUT_HEIGHT    = 240;
	@BindView(R.id.topBar) TopBarView topBar;
	@BindView(R.id.camera_preview) CameraPreviewView preview;
	private Camera              mCamera;
	private WXLikeVideoRecorder mRecorder;
	/**
	 * True from the permission request until the camera is ready. While it is true, onPause does
	 * not release the camera or finish, since the permission prompt itself pauses the activity.
	 */
	boolean isShowPermissionDialog = false;
	@BindView(R.id.progressView) ImageView progressView;
	@BindView(R.id.record) ImageView record;
	@BindView(R.id.cancelTip) TextView cancelTip;
	@BindView(R.id.ok) ImageView ok;
	@BindView(R.id.delete) ImageView delete;
	@BindView(R.id.minDurationSpot) ImageView minDurationSpot;
	/**
	 * Polls the recorder and posts progress updates; its loop runs until isBreak is set.
	 */
	private Thread detectProgressThread;
	private boolean isCancelRecord = false;
	/**
	 * Volatile because onDestroy writes it on the main thread while the polling thread reads it.
	 */
	private volatile boolean isBreak = false;
	private String  time;
	/**
	 * Frame read from the last accepted clip; getVideoThumbnail compresses it into the thumbnail
	 * file.
	 */
	private Bitmap  bitmap;
	/**
	 * Set between startRecord and stopRecord. Progress updates check it on the main thread, so
	 * updates posted just before a stop do not grow the bar again.
	 */
	private boolean isRecord;
	private ClickUtil clickUtil;
	
	@Override protected void onResume() {
		super.onResume();
	}
	
	@Override protected void onPause() {
		super.onPause();
		if (mRecorder != null) {
			// Read before stopRecording, because afterwards the recorder no longer reports
			// recording; only a clip interrupted mid-recording is deleted.
			boolean isRecording = mRecorder.isRecording();
			mRecorder.stopRecording();
			if (isRecording) {
				FileUtil.deleteFile(mRecorder.getFilePath());
			}
		}
		// Outside the permission request, any pause closes the screen and releases the camera.
		if (!isShowPermissionDialog) {
			this.releaseCamera();
			this.finish();
		}
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		// Ends the polling loop within about one 10 ms sleep.
		isBreak = true;
	}
	
	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		clickUtil=ac.getManagerFactory().getUtilManager().getClickUtil();
	}
	
	@Override
	public void onLayoutAfter() {
		topBar.setBgColor(Color.BLACK).setLeftText("关闭", UIHelper.finish(_activity));
		topBar.getLeft_tv().setTextColor(Color.WHITE);
		CameraHelper.getFrontCameraID();

		isShowPermissionDialog = true;
		// If granted, the camera and recorder are set up. If denied, a rationale dialog opens, and
		// both of its buttons finish the activity.
		ac.getManagerFactory().getPermissionManager().request(_activity, new PermissionCallback() {
			@Override public void onGranted() {
				initCameraAndRecorder();
			}
			
			@Override public void onDenied(List<String> permissionsFailure) {
				new RecordVideoPermRationaleDialog(_activity)
						.setLeftButtonClick(clickUtil.finishClick(_activity))
						.setRightButtonClick(clickUtil.finishClick(_activity))
						.show();
			}
		}, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
		
	}
	
	//释放相机资源
	private void releaseCamera() {
		if (mCamera != null) {
			// The preview callback is cleared before the preview stops and the camera is released.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
	
	//初始化摄像头和录制器
	protected void initCameraAndRecorder() {
		try {
			int cameraId = CameraHelper.getDefaultCameraID();
			mCamera = CameraHelper.getCameraInstance(cameraId);
			// When no camera instance is returned, setup stops here and isShowPermissionDialog
			// stays true.
			if (mCamera == null) {
				return;
			}
			mRecorder = new WXLikeVideoRecorder(this, "/t20000/Media", MAX_RECORD_TIME);
			mRecorder.setOutputSize(OUTPUT_WIDTH, OUTPUT_HEIGHT);

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) minDurationSpot.getLayoutParams();
			// Places the marker at the minimum-duration fraction of the screen width. For example,
			// a 1080 px screen gives 1080 × 2000 / 10000 = 216 px.
			params.leftMargin = (int) (TDevice.getScreenWidth() * MIN_RECORD_TIME / ((float) MAX_RECORD_TIME));
			minDurationSpot.requestLayout();

			preview.setCamera(mCamera, cameraId);
			mRecorder.setCameraPreviewView(preview);
			// The touch listener is attached only after the recorder exists, because onTouch calls
			// mRecorder directly.
			record.setOnTouchListener(this);
			isShowPermissionDialog = false;
			startDetectProgress();
		} catch (Exception e) {
			e.printStackTrace();
			AppContext.showToast(R.string.tip_check_camera_permission);
		}
	}
	
	private void startRecord() {
		isRecord = true;
		cancelTip.setVisibility(View.VISIBLE);
		// A second press while already recording only shows a toast.
		if (mRecorder.isRecording()) {
			AppContext.showToast(R.string.tip_video_recording);
		} else {
			// The recording toast appears only when the SD card check passes and the recorder then
			// fails to start.
			if (prepareVideoRecorder()) {
				if (mRecorder.startRecording()) {
				} else {
					AppContext.showToast(R.string.tip_video_record_failure);
				}
			}
		}
	}
	
	private boolean prepareVideoRecorder() {
		// The only check made before recording is whether the SD card is mounted.
		if (!FileUtil.isSDCardMounted()) {
			AppContext.showToast(R.string.tip_sd_card_mounted);
			return false;
		}
		return true;
	}
	
	private void stopRecord() {
		isRecord = false;
		CameraHelper.getFrontCameraID();
		cancelTip.setVisibility(View.INVISIBLE);
		LogUtil.d("停止录制");
		
		mRecorder.stopRecording();
		String videoPath = mRecorder.getFilePath();
		LogUtil.d("videoPath:" + videoPath);
		// A null path returns before any button or progress state is reset.
		if (videoPath == null) { return; }
		// A cancelled clip is deleted, and the UI goes back to its ready state with an empty bar
		// and recording enabled.
		if (isCancelRecord) {
			FileUtil.deleteFile(videoPath);
			ok.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			record.setEnabled(true);
			progressView.getLayoutParams().width = 0;
			progressView.requestLayout();
			
		} else {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			// Cleared first, so a clip that can't be read is not judged by the one before.
			time = null;
			bitmap = null;
			try {
				retriever.setDataSource(videoPath);
				time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				// The frame at 1 ms (1000 µs) becomes the thumbnail source.
				bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				try {
					// Release errors are printed, so they cannot cover up the result of the reads
					// above.
					retriever.release();
				} catch (RuntimeException | IOException e) {
					e.printStackTrace();
				}
			}
			
			// The clip is rejected when its duration text is empty, converts to 0, or no frame
			// could be read. It is then deleted and the UI reset.
			if (TextUtils.isEmpty(time) || Func.toLong(time) == 0 || bitmap == null) {
				AppContext.showToast(R.string.tip_video_record_time_longer);
				FileUtil.deleteFile(videoPath);
				ok.setVisibility(View.GONE);
				delete.setVisibility(View.GONE);
				record.setEnabled(true);
				progressView.getLayoutParams().width = 0;
				progressView.requestLayout();
			} else {
				ok.setVisibility(View.VISIBLE);
				delete.setVisibility(View.VISIBLE);
				// Recording stays disabled until the user taps OK or delete.
				record.setEnabled(false);
			}
		}
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each new press starts out not cancelled, with the default hint shown.
				isCancelRecord = false;
				cancelTip.setText("向上滑动可取消");
				cancelTip.setTextColor(Color.parseColor("#666D73"));
				startRecord();
				break;
			case MotionEvent.ACTION_UP:
			// A cancelled gesture is handled like a release, so the clip stops and is kept unless
			// it was marked for cancel.
			case MotionEvent.ACTION_CANCEL:
				stopRecord();
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves are ignored until the recorder is actually recording.
				if (!mRecorder.isRecording()) {//没开始录制,啥都别处理
					return false;
				}
				float x = event.getX();
				float y = event.getY();
				// Coordinates are relative to the record button. Leaving its bounds in any
				// direction, not only upward, marks the clip for cancel.
				if (x < 0 || y < 0 || x > record.getWidth() || y > record.getHeight()) {
					//取消录制
					if (!isCancelRecord) {
						isCancelRecord = true;
						cancelTip.setText("松手即可取消");
						cancelTip.setTextColor(Color.parseColor("#FF5722"));
					}
				} else {
					if (isCancelRecord) {//如果上次取消了,则相反取消状态
						cancelTip.setText("向上滑动可取消");
						cancelTip.setTextColor(Color.parseColor("#666D73"));
						isCancelRecord = false;
					}
				}
				break;
		}
		return true;
	}
	
	private void startDetectProgress() {
		// The thread is built only once, while start is called on each setup.
		if (detectProgressThread == null) {
			detectProgressThread = new Thread(new Runnable() {
				@Override public void run() {
					
					while (!isBreak) {
						try {
							// An interrupt is printed and the loop goes on; only isBreak ends it.
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (mRecorder.isRecording()) {
							// View changes are posted to the main thread, because this loop runs
							// on a background thread.
							ac.post(new Runnable() {
								@Override public void run() {
									if (isRecord) {
										long elapsed = System.currentTimeMillis() - mRecorder.getStartTime();
										// The bar width is a fraction of the screen width. For
										// example, 5000 ms elapsed on a 1080 px screen gives 1080
										// × 5000 / 10000 = 540 px.
										int width = (int) (TDevice.getScreenWidth() * elapsed / ((float) MAX_RECORD_TIME));
										progressView.getLayoutParams().width = width;
										progressView.requestLayout();
										if (elapsed >= MAX_RECORD_TIME) {
											// stopRecord runs on the main thread here and clears
											// isRecord, so later posts leave the bar alone.
											stopRecord();
										}
									}
								}
							});
						}
					}
					
				}
			});
		}
		detectProgressThread.start();
	}
	
	@OnClick({R.id.ok, R.id.delete})
	public void click(View view) {
		// The path is read before the switch because both branches use it.
		String videoPath = mRecorder.getFilePath();
		switch (view.getId()) {
			case R.id.ok:
				Intent intent = new Intent();
				intent.putExtra(BUNDLE_KEY_PATH, videoPath);
				// The thumbnail is written now from the bitmap kept by the last stopRecord.
				intent.putExtra(BUNDLE_KEY_THUMB_PATH, getVideoThumbnail());
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			case R.id.delete:
				ok.setVisibility(View.GONE);
				delete.setVisibility(View.GONE);
				record.setEnabled(true);
				progressView.getLayoutParams().width = 0;
				progressView.requestLayout();
				
				CameraHelper.getFrontCameraID();
				// The delete branch removes the file only when the recorder gave a non-empty path.
				if (!TextUtils.isEmpty(videoPath)) {
					FileUtil.deleteFile(videoPath);
				}
				break;
		}
		
	}
	
	private String getVideoThumbnail() {
		// The file is named by the current time in milliseconds inside the video preview directory
		// and written as JPEG at quality 100.
		File file = new File(FileUtils.getVideoPreviewDir(_activity) + File.separator + System.currentTimeMillis() + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
	}
	
	@Override protected void onSetStatusBarBlack() {
	
	}
	
	@Override public void finish() {
		super.finish();
		// Passes 0 as the enter animation and plays activity_close as the exit animation on every
		// finish.
		overridePendingTransition(0, R.anim.activity_close);
	}
	
	@Override
	public int onLayoutId() {
		return R.layout.activity_record_video;
	}
	
	
}
