/*
 * Lets the user pick one refund reason and sends it to the refund API with the order's id and the
 * signed-in user's id. The constructor fills a radio group with one button per fixed reason and
 * wires the cancel and submit buttons. showSelf must set the order before the dialog shows,
 * because submit reads that field. On success a toast appears and the dialog closes. A failed
 * result goes to the app's shared error handling and leaves the dialog open.
 */
package com.t20000.lvji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;

/**
 * Asks why an order is refunded, one reason of a list, and applies for the refund with it.
 */
public class RefundReasonsDialog extends Dialog {
    /**
     * The buttons appear in the group in this order.
     */
    private static final String[] REASONS = {"行程有变", "买错了", "景区暂停开放", "其他原因"};

    private final RadioGroup reasons;
    private String orderId;

    public RefundReasonsDialog(Context context) {
        super(context);
        setContentView(R.layout.view_refund_reasons_dialog);
        reasons = (RadioGroup) findViewById(R.id.refundReasons);
        for (String reason : REASONS) {
            RadioButton button = new RadioButton(context);
            button.setText(reason);
            reasons.addView(button);
        }
        findViewById(R.id.refundCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.refundSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void showSelf(String orderId) {
        this.orderId = orderId;
        show();
    }

    private void submit() {
        // With nothing checked the group returns -1 and findViewById returns null, so the toast
        // asks for a reason and no request is sent.
        RadioButton checked = (RadioButton) findViewById(reasons.getCheckedRadioButtonId());
        if (checked == null) {
            AppContext.showToast("请选择退款原因");
            return;
        }
        ApiClient.getApi().applyRefund(new SimpleApiCallback() {
            @Override
            public void onApiSuccess(Result result, String tag) {
                if (result.isOK()) {
                    AppContext.showToast("退款申请已提交");
                    dismiss();
                } else {
                    AppContext.getInstance().handleErrorCode(getContext(), result.status, result.msg);
                }
            }
        }, orderId, AuthHelper.getInstance().getUserId(), checked.getText().toString());
    }
}
