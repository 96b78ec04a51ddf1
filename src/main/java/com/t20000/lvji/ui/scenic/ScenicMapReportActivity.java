/*
 * A dialog-style screen that lists report categories. onLayoutBefore copies the "hasInScenic"
 * intent extra into hasUserInScenic, which every category click then passes unchanged to
 * UIHelper.showSubmitReport along with a category code. The contact item hands off to the
 * common-function manager to phone support, and the close icon hides the dialog. The activity
 * stays registered with the event bus from onCreate to onDestroy, so a CloseReportEvent finishes
 * it.
 */
package com.t20000.lvji.ui.scenic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseDialogActivity;
import com.t20000.lvji.event.CloseReportEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.UIHelper;

public class ScenicMapReportActivity extends BaseDialogActivity  {

	@BindView(R.id.closeReport)
	ImageView closeReport;
	@BindView(R.id.mapType)
	TextView mapType;
	@BindView(R.id.voiceType)
	TextView voiceType;
	@BindView(R.id.funcType)
	TextView funcType;
	@BindView(R.id.otherType)
	TextView otherType;
	@BindView(R.id.contactService)
	RelativeLayout contactService;
	@BindView(R.id.reportLayout)
	LinearLayout reportLayout;

	private boolean hasUserInScenic;

	@Override
	protected int onDialogLayoutId() {
		return R.layout.activity_scenic_map_report;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so events stop reaching this activity once it
		// is destroyed.
		EventBusUtil.registerSticky(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		// A missing extra gives false, so a caller that does not set "hasInScenic" is treated as a
		// user not in the scenic area.
		hasUserInScenic = _intent.getBooleanExtra("hasInScenic", false);
	}

	/**
	 * Each id listed here gets a listener that routes to this method, so a new category view needs
	 * both an entry here and a case below.
	 */
	@OnClick({R.id.closeReport, R.id.mapType, R.id.voiceType, R.id.funcType, R.id.otherType, R.id.contactService})
	public void clickOne(View view) {
		switch (view.getId()) {
			case R.id.closeReport:
				hide(true);
				break;
			case R.id.mapType:
				// Categories reach the submit screen as string codes, "1" for mapType through "4"
				// for otherType, with the same in-scenic flag each time.
				UIHelper.showSubmitReport(this, hasUserInScenic, "1");
				break;
			case R.id.voiceType:
				UIHelper.showSubmitReport(this, hasUserInScenic, "2");
				break;
			case R.id.funcType:
				UIHelper.showSubmitReport(this, hasUserInScenic, "3");
				break;
			case R.id.otherType:
				UIHelper.showSubmitReport(this, hasUserInScenic, "4");
				break;
			case R.id.contactService:
				AppContext.getInstance().getManagerFactory().getCommonFunManager().callServicePhone(_activity);
				break;
		}
	}

	/**
	 * Named for the event bus main-thread convention, so finish runs on the UI thread whenever any
	 * CloseReportEvent is posted.
	 */
	public void onEventMainThread(CloseReportEvent e) {
		finish();
	}
}
