package com.t20000.lvji.ui.scenic.tpl;

import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.AreaMapDetail;
import com.t20000.lvji.util.MusicHelper;

/**
 * A voice style of the area's guide (the wrapper holds the style and the area id); choosing it
 * keeps it as the area's voice and plays its sample.
 */
public class AreaMapVoiceTypeTpl extends MapChoiceTpl {
    private AreaMapDetail.Style style() {
        return (AreaMapDetail.Style) bean.getObject();
    }

    @Override
    protected String name() {
        return style().name;
    }

    @Override
    protected String iconName() {
        return style().iconName;
    }

    @Override
    protected void onItemClick() {
        // object2 is the area id that both settings below are stored under.
        String areaId = (String) bean.getObject2();
        // The language and style are stored for the area before the sample plays. The sample is
        // played under the style id as its key.
        MusicHelper.getInstance().setAreaLanId(areaId, style().getLanId());
        MusicHelper.getInstance().setAreaStyleId(areaId, style().getId());
        listViewAdapter.setCheckedItemPosition(position);
        MusicHelper.getInstance().play(style().getId(), ApiClient.getFileUrl(style().audioName));
    }
}
