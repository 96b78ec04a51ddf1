package com.t20000.lvji.widget.dialog;

import android.content.Context;
import android.view.View;

import com.t20000.lvji.widget.ConfirmDialog;

/**
 * Tells the user that recording a video needs the camera and the microphone, after they were
 * refused; each button runs the listener it was given.
 */
public class RecordVideoPermRationaleDialog extends ConfirmDialog {
    private View.OnClickListener left;
    private View.OnClickListener right;

    public RecordVideoPermRationaleDialog(Context context) {
        super(context);
        // Back and outside taps cannot close it, so the user must pick one of the buttons.
        setCancelable(false);
    }

    public RecordVideoPermRationaleDialog setLeftButtonClick(View.OnClickListener listener) {
        left = listener;
        return this;
    }

    public RecordVideoPermRationaleDialog setRightButtonClick(View.OnClickListener listener) {
        right = listener;
        return this;
    }

    @Override
    public void show() {
        render("录制视频需要相机和麦克风权限", "取消", "去设置", left, right);
        setSecondMessage("请在系统设置中允许使用相机和麦克风");
        super.show();
    }
}
