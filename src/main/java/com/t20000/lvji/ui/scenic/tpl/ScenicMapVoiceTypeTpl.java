package com.t20000.lvji.ui.scenic.tpl;

import android.text.TextUtils;

import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.ToggleScenicLanguageHolderEvent;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.MusicHelper;

/**
 * A voice style of a scenic's or an indoor map's guide (the wrapper holds the style, the scenic id
 * and the indoor id, null on a scenic); choosing it keeps it as the voice there and closes the
 * list. On a scenic, the style "-1" is the synthesised voice: free-flow mode.
 */
public class ScenicMapVoiceTypeTpl extends MapChoiceTpl {
    private ScenicDetail.LangStyle style() {
        return (ScenicDetail.LangStyle) bean.getObject();
    }

    @Override
    protected String name() {
        return style().name;
    }

    @Override
    protected String iconName() {
        // The suffix is appended only when there is an icon name. Otherwise null hides the icon.
        return TextUtils.isEmpty(style().iconName) ? null : style().iconName + style().iconSuffix;
    }

    @Override
    protected void onItemClick() {
        String scenicId = (String) bean.getObject2();
        // object3 is null on a scenic and holds the indoor id on an indoor map. This is what picks
        // the branch below.
        String indoorId = (String) bean.getObject3();
        MusicHelper music = MusicHelper.getInstance();
        if (indoorId == null) {
            music.setScenicLanId(scenicId, style().getLanId());
            music.setScenicStyleId(scenicId, style().getId());
            // Set on every scenic choice: on only for "-1", off for any other style. Indoor
            // choices leave it unchanged.
            ConfigHelper.getInstance().setFreeFlowOpen("-1".equals(style().getId()));
        } else {
            music.setIndoorScenicLanId(scenicId, indoorId, style().getLanId());
            music.setIndoorScenicStyleId(scenicId, indoorId, style().getId());
        }
        // The tick is set before the holder is hidden.
        listViewAdapter.setCheckedItemPosition(position);
        ToggleScenicLanguageHolderEvent.send(false);
    }
}
