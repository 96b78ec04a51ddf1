/*
 * Renders and handles one row of an ObjectWrapper list. row() picks the wrapper the row shows, and
 * that wrapper counts as a group only when it is the bean's own object. A group row shows its open
 * state and spot count and toggles open on tap. Any other row shows the spot's playback state and
 * toggles its audio on tap when AuthHelper's check passes for the current scenic id.
 */
package com.t20000.lvji.tpl;

import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.IndoorScenic;
import com.t20000.lvji.bean.IndoorScenicGroup;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.event.MusicEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.wrapper.IndoorSubScenicWrapper;

/**
 * A row of the indoor spot list: a spot group, which a tap opens or closes, or an ungrouped spot,
 * whose guide a tap plays or stops (when the scenic is free or held).
 */
public class IndoorSubScenicTpl extends BaseTpl<ObjectWrapper> {
    private TextView name;
    private TextView state;

    @Override
    public int onLayoutId() {
        return R.layout.item_indoor_sub_scenic;
    }

    @Override
    public void onLayoutAfter() {
        // Looked up once after layout, so render and clicks reuse them.
        name = (TextView) getRoot().findViewById(R.id.indoorName);
        state = (TextView) getRoot().findViewById(R.id.indoorState);
    }

    /** The row's own wrapper: the group or spot it shows. */
    protected IndoorSubScenicWrapper row() {
        return (IndoorSubScenicWrapper) bean.getObject();
    }

    @Override
    public void render() {
        IndoorSubScenicWrapper row = row();
        name.setText(row.getName());
        // The identity check keeps a subclass whose row() returns a different object on the spot
        // branch; a closed group with three spots shows 展开（3）.
        if (row.isSubScenicGroup() && row == bean.getObject()) {
            IndoorScenicGroup group = (IndoorScenicGroup) row.getDetail();
            // A group with a null spot list counts as 0.
            int count = group.getIndoorScenics() == null ? 0 : group.getIndoorScenics().size();
            state.setText((row.isOpen() ? "收起" : "展开") + "（" + count + "）");
        } else {
            int music = MusicEvent.getInstance().getState(((IndoorScenic) row.getDetail()).id);
            state.setText(music == MusicEvent.STATE_PLAYING ? "播放中" : music == MusicEvent.STATE_LOADING ? "加载中" : "收听");
        }
    }

    @Override
    protected void onItemClick() {
        IndoorSubScenicWrapper row = row();
        if (row.isSubScenicGroup() && row == bean.getObject()) {
            row.setOpen(!row.isOpen());
            // After flipping the flag, re-runs the adapter's filter with an empty constraint.
            listViewAdapter.getFilter().filter("");
        } else if (AuthHelper.getInstance().checkIsUserAuthScenic(ScenicMapConfigEvent.getEvent().getScenicId())) {
            IndoorScenic spot = (IndoorScenic) row.getDetail();
            MusicHelper.getInstance().toggle(spot.id, ApiClient.getFileUrl(spot.audioName));
        }
    }
}
