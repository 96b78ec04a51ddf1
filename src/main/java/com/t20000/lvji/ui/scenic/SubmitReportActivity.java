/*
 * Builds a problem report form for the scenic held by ScenicMapConfigEvent and posts it.
 * onLayoutBefore reads the intent extras. onLayoutAfter turns the type into a title and a row of
 * toggle chips, and fills the spot picker from the scenic detail. submit joins the selected chips
 * and the description into one content string before the API call. The reply arrives in
 * onApiSuccess, which broadcasts CloseReportEvent and finishes. type and subScenicId are kept in
 * fields, so submit sends the same type that chose the title and the spot picked last.
 */
package com.t20000.lvji.ui.scenic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.CloseReportEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.widget.FlowLayout;
import com.t20000.lvji.widget.ObservableScrollView;
import com.t20000.lvji.widget.TopBarView;

/**
 * The report form of a type (extra "type": "1" map, "2" voice, "3" function, "4" other) on the
 * scenic map shown: the usual problems to tick, a description, the spot concerned (when the user
 * is in the scenic, extra "hasInScenic"), a note and a phone. Sent to the server; an empty report
 * is not sent.
 */
public class SubmitReportActivity extends BaseActivity {
    /**
     * Indexed by type minus one; FIELDS must keep the same order so a title and its chip labels
     * line up.
     */
    private static final String[] TITLES = {"地图问题", "语音问题", "功能问题", "其他问题"};
    private static final String[][] FIELDS = {
            {"位置不准", "景点缺失", "地图显示异常"},
            {"讲解有误", "音频无法播放", "讲解与景点不符"},
            {"闪退卡顿", "功能无法使用", "耗电耗流量"},
            {"其他"}};

    @BindView(R.id.topBar) TopBarView topBar;
    @BindView(R.id.reportFieldsLayout) FlowLayout reportFieldsLayout;
    @BindView(R.id.reportEdit) EditText reportEdit;
    @BindView(R.id.reportLayout) LinearLayout reportLayout;
    @BindView(R.id.selectScenic) TextView selectScenic;
    @BindView(R.id.selectScenicLayout) LinearLayout selectScenicLayout;
    @BindView(R.id.supplementEdit) EditText supplementEdit;
    @BindView(R.id.questionLayout) LinearLayout questionLayout;
    @BindView(R.id.phoneEdit) EditText phoneEdit;
    @BindView(R.id.phoneLayout) LinearLayout phoneLayout;
    @BindView(R.id.submit) TextView submit;
    @BindView(R.id.contentLayout) FrameLayout contentLayout;
    @BindView(R.id.scrollView) ObservableScrollView scrollView;
    @BindView(R.id.textBg) View textBg;
    @BindView(R.id.pickerViewBg) LinearLayout pickerViewBg;

    /**
     * The raw type extra, used both to pick the title index and as the type sent with the report.
     */
    private String type;
    private boolean hasInScenic;
    /**
     * Stays empty until a row of the spot picker is chosen and is sent as is, so a report without
     * a spot carries an empty id.
     */
    private String subScenicId = "";

    @Override
    public int onLayoutId() {
        return R.layout.activity_submit_report;
    }

    @Override
    public void onLayoutBefore() {
        type = intentStr("type");
        hasInScenic = _intent.getBooleanExtra("hasInScenic", false);
    }

    @Override
    public void onLayoutAfter() {
        // Clamps the type to a valid index: "2" gives min(4, 2) - 1 = 1, "9" gives min(4, 9) - 1 =
        // 3, and any value of 0 or below gives max(0, -1) = 0.
        int index = Math.max(0, Math.min(TITLES.length, Func.toInt(type)) - 1);
        topBar.setTitle(TITLES[index], true);
        for (String field : FIELDS[index]) {
            TextView chip = new TextView(this);
            chip.setText(field);
            chip.setPadding(24, 12, 24, 12);
            chip.setBackgroundResource(R.drawable.bg_report_field);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is the chip's only state; submit reads it back with isSelected, so
                    // no separate list of picked fields is kept.
                    v.setSelected(!v.isSelected());
                }
            });
            reportFieldsLayout.addView(chip);
        }
        ScenicDetail detail = ScenicMapConfigEvent.getEvent().getDetail();
        // The picker shows only when the user is in the scenic and a detail is loaded; the rows
        // below are still built when the user is outside, but they stay hidden.
        selectScenicLayout.setVisibility(hasInScenic && detail != null ? View.VISIBLE : View.GONE);
        if (detail != null) {
            for (final ScenicDetail.SubScenic spot : detail.getContent().subScenics) {
                TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, pickerViewBg, false);
                row.setText(spot.name);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final loop variable is captured per row, so each row sets its own
                        // spot's id and name.
                        subScenicId = spot.id;
                        selectScenic.setText(spot.name);
                        pickerViewBg.setVisibility(View.GONE);
                    }
                });
                pickerViewBg.addView(row);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectScenic:
                // Opens the list of spot rows built in onLayoutAfter; choosing a row hides it
                // again.
                pickerViewBg.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < reportFieldsLayout.getChildCount(); i++) {
            View chip = reportFieldsLayout.getChildAt(i);
            if (chip.isSelected()) {
                // Each selected chip is followed by a full-width semicolon, so chips "位置不准" and
                // "景点缺失" with the description "abc" give "位置不准；景点缺失；abc".
                content.append(((TextView) chip).getText()).append('；');
            }
        }
        content.append(reportEdit.getText().toString().trim());
        // Blocks only when no chip is selected and the trimmed description is empty; the
        // supplement and phone are optional.
        if (content.length() == 0) {
            AppContext.showToast("请选择或描述您遇到的问题");
            return;
        }
        // The dialog is hidden again in onApiSuccess or onApiError.
        showWaitDialog();
        ApiClient.getApi().submitReport(this, ScenicMapConfigEvent.getEvent().getScenicId(), type, content.toString(),
                subScenicId, supplementEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(), hasInScenic);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        hideWaitDialog();
        if (result.isOK()) {
            AppContext.showToast("提交成功，感谢您的反馈");
            CloseReportEvent.send();
            finish();
        } else {
            // A failed status keeps the form open with its input, so the user can try again.
            ac.handleErrorCode(this, result.status, result.msg);
        }
    }

    @Override
    protected void onApiError(String tag) {
        hideWaitDialog();
        super.onApiError(tag);
    }
}
