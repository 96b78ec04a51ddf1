/*
 * Lists the indoor map's floors from the sticky IndoorMapConfigEvent, which it receives while its
 * root is attached. Tapping a floor posts a new config with the same detail and the tapped index,
 * then asks the spot list to render. This holder receives that new config too and checks the
 * tapped row. The floors list backs the adapter, so the handler refills it in place and notifies.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.bean.IndoorDetail;
import com.t20000.lvji.event.indoor.IndoorMapConfigEvent;
import com.t20000.lvji.event.indoor.IndoorSubScenicRenderListEvent;
import com.t20000.lvji.util.EventBusUtil;

import java.util.ArrayList;

/**
 * The indoor map's areas (floors): choosing one shows its spots; a first tip over a dim explains
 * it until closed; "back up" leaves the indoor map for the scenic.
 */
public class IndoorScenicGroupListHolder extends BaseHolder {
    @BindView(R.id.list) ListView list;
    @BindView(R.id.backUp) RelativeLayout backUp;
    @BindView(R.id.content) LinearLayout content;
    @BindView(R.id.dim) View dim;
    @BindView(R.id.tip) TextView tip;
    @BindView(R.id.close) TextView close;
    @BindView(R.id.tipContent) RelativeLayout tipContent;

    /**
     * Created in onLayoutAfter, which BaseHolder's constructor runs before field initialisers, so
     * this field must have none.
     */
    private ArrayList<String> floors;
    private IndoorDetail detail;

    public IndoorScenicGroupListHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_indoor_group_list;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutAfter() {
        floors = new ArrayList<>();
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // With single choice mode, simple_list_item_activated_1 draws the checked floor as
        // activated.
        list.setAdapter(new ArrayAdapter<>(_activity, android.R.layout.simple_list_item_activated_1, floors));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The config is posted before the render request so that the spot list reads the
                // new floor index.
                IndoorMapConfigEvent.send(detail, position);
                IndoorSubScenicRenderListEvent.send();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBusUtil.unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backUp:
                _activity.finish();
                break;
            case R.id.dim:
            case R.id.close:
                // Tapping the dim or the close button hides both the dim and the tip; nothing in
                // this holder shows them again.
                dim.setVisibility(View.GONE);
                tipContent.setVisibility(View.GONE);
                break;
        }
    }

    public void onEventMainThread(IndoorMapConfigEvent event) {
        detail = event.getDetail();
        floors.clear();
        for (IndoorDetail.Area area : detail.getContent().getAreas()) {
            floors.add(area.name);
        }
        ((ArrayAdapter) list.getAdapter()).notifyDataSetChanged();
        // Checks the config's floor, and the tip states the floor count: a detail with three areas
        // gives a tip for 3 floors.
        list.setItemChecked(event.getAreaIndex(), true);
        tip.setText("共" + floors.size() + "层，点选楼层查看该层景点");
    }
}
