/*
 * Shows a full-screen overlay: a dim layer with a card that lists each voice language and style of
 * an area map. The overlay is driven by event-bus events only while it is attached to a window.
 * Toggle events fade and scale it in or out. Render events rebuild the list from the current
 * AreaMapConfigEvent and mark the stored language and style as checked. onLayoutAfter must run
 * before any render event, because it creates the adapter that rendering fills.
 */
package com.t20000.lvji.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.anim.interpolator.ViscousFluidInterpolator;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.event.area.AreaMapVoiceTypeListRenderListEvent;
import com.t20000.lvji.event.area.ToggleAreaMapVoiceTypeListEvent;
import com.t20000.lvji.event.scenic.AreaMapConfigEvent;
import com.t20000.lvji.ui.scenic.tpl.AreaMapVoiceTypeTpl;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;

public class AreaMapVoiceTypeListHolder extends BaseHolder {
	@BindView(R.id.list) ListView list;
	@BindView(R.id.dim) ImageView dim;
	@BindView(R.id.contentLayout) CardView contentLayout;
	@BindView(R.id.close) ImageView close;

	private BaseListAdapter listAdapter;

	public AreaMapVoiceTypeListHolder(Context context) {
		super(context);
	}

	public AreaMapVoiceTypeListHolder(Context context, ViewGroup parent) {
		super(context, parent);
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		super.onViewAttachedToWindow(v);
		// Registering on attach and unregistering on detach means events are handled only while
		// the overlay is in a window.
		EventBusUtil.registerSticky(this);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		super.onViewDetachedFromWindow(v);
		EventBusUtil.unregister(this);
		// Cancelling pending animations (the root's, the dim's and the card's) stops a listener
		// from changing visibility after the view is detached.
		getRoot().animate().cancel();
		dim.animate().cancel();
		contentLayout.animate().cancel();
	}

	@Override
	protected ViewGroup.LayoutParams onGetLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();

		// Scale the card relative to a 414x736 design reference
		contentLayout.getLayoutParams().width = (int) (TDevice.getScreenWidth() * 298f / 414f);
		// For example, on a 1080x1920 screen the card is 1080*298/414 = 777 px wide and
		// 1920*360/736 = 939 px tall, after truncation.
		contentLayout.getLayoutParams().height = (int) (TDevice.getScreenHeight() * 360f / 736f);
		contentLayout.requestLayout();

		// The overlay starts hidden; show makes the root visible when the dim fade begins.
		getRoot().setVisibility(View.GONE);

		// The adapter starts empty; rows arrive only through the render event, and each one is
		// drawn by AreaMapVoiceTypeTpl.
		listAdapter = new BaseListAdapter(list, _activity, new ArrayList(), AreaMapVoiceTypeTpl.class, null);

		list.setAdapter(listAdapter);
	}

	/**
	 * contentLayout has no case below, so a tap on the card does nothing; only dim and close send
	 * the hide event.
	 */
	@OnClick({R.id.close, R.id.contentLayout, R.id.dim})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dim:
			case R.id.close:
				// Hiding goes through the event rather than calling hide directly, so the request
				// returns through onEventMainThread.
				ToggleAreaMapVoiceTypeListEvent.send(false);
				break;
		}
	}

	private void show() {
		// At the start of the dim fade the root becomes visible and the card is reset to 0.8
		// scale. Over 400 ms the card then grows back to full size and opacity.
		dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(400).alpha(1).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				getRoot().setVisibility(View.VISIBLE);
				contentLayout.setScaleX(0.8f);
				contentLayout.setScaleY(0.8f);
			}
		}).start();
		contentLayout.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(400).alpha(1).scaleX(1).scaleY(1).start();
	}

	private void hide() {
		// The root stays visible until the 300 ms dim fade ends, so the fade-out can be seen
		// before the view becomes GONE.
		dim.animate().setDuration(300).alpha(0).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				getRoot().setVisibility(View.GONE);
			}
		}).start();
		contentLayout.animate().setDuration(300).alpha(0).start();
	}

	public void onEventMainThread(ToggleAreaMapVoiceTypeListEvent event) {
		if (event.isShow()) {
			show();
		} else {
			hide();
		}
	}

	public void onEventMainThread(AreaMapVoiceTypeListRenderListEvent e) {
		// The area's data comes from the latest sticky config event; if none has been posted, the
		// list is left as it is.
		AreaMapConfigEvent event = EventBusUtil.getStickyEvent(AreaMapConfigEvent.class);
		if (event != null) {
			ArrayList<Object> newList = new ArrayList<>();

			listAdapter.getListViewData().clear();

			// These are the language and style ids stored for this area, and they pick the checked
			// row.
			String audioLan = MusicHelper.getInstance().getAreaLanId(event.getAreaId());
			String audioStyle = MusicHelper.getInstance().getAreaStyleId(event.getAreaId());

			int checkedItemPosition = -1;

			ArrayList<AreaMapDetail.Lan> list = event.getAreaMapDetail().getContent().getLans();

			for (int i = 0; i < list.size(); i++) {
				AreaMapDetail.Lan lan = list.get(i);

				ArrayList<AreaMapDetail.Style> styles = lan.getStyles();

				for (int k = 0; k < styles.size(); k++) {
					AreaMapDetail.Style style = styles.get(k);

					// Only the first style of each language takes the language's icon.
					if(k == 0){
						style.setIconName(lan.getIconName());
					}

					// Default to the first language and style when none is stored yet
					if(TextUtils.isEmpty(audioLan) && TextUtils.isEmpty(audioStyle) && i == 0 && k == 0){
						// Storing the defaults means later renders find a saved choice and skip
						// this branch.
						MusicHelper.getInstance().setAreaLanId(event.getAreaId(), lan.getLanId());
						MusicHelper.getInstance().setAreaStyleId(event.getAreaId(), style.getId());
						audioLan = lan.getLanId();
						audioStyle = style.getId();
					}

					// Each style is tagged with its language so that the same style id under two
					// languages gives two separate rows.
					style.setLanId(lan.getLanId());
					newList.add(new ObjectWrapper(style, event.getAreaId()));

					// A row matches only when both ids match, and its position is its index in the
					// flattened list. With two styles in language A and three in B, B's second
					// style is at position 3. When nothing matches, the position stays -1.
					if(style.getLanId().equals(audioLan) && style.getId().equals(audioStyle)){
						checkedItemPosition = newList.size() - 1;
					}
				}

			}

			listAdapter.getListViewData().addAll(newList);
			// The checked position is set after the data is replaced and before notifying, so the
			// redraw shows the new selection.
			listAdapter.setCheckedItemPosition(checkedItemPosition);
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public int onLayoutId() {
		return R.layout.view_area_map_voice_type_list;
	}
}
