/*
 * Fetches the list of areas from the server and shows it two areas to a row, each row drawn by
 * AreaTpl. onLayoutAfter builds an empty adapter and sends the request. onApiSuccess rebuilds the
 * rows from the reply, with each ObjectWrapper holding one or two areas.
 */
package com.t20000.lvji.ui.area;

import android.widget.ListView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.bean.AreaList;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.tpl.AreaTpl;
import com.t20000.lvji.widget.TopBarView;

import java.util.ArrayList;

/**
 * The areas the guide covers, two to a row; an area opens its map.
 */
public class AreaListActivity extends BaseActivity {
    private BaseListAdapter<ObjectWrapper> adapter;

    @Override
    public int onLayoutId() {
        return R.layout.activity_area_list;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("选择区域", true);
        ListView list = (ListView) findViewById(R.id.list);
        // The adapter starts with an empty list and has no extra; the rows appear once
        // onApiSuccess fills its data.
        adapter = new BaseListAdapter<>(list, this, new ArrayList<ObjectWrapper>(), AreaTpl.class, null);
        list.setAdapter(adapter);
        ApiClient.getApi().getAreaList(this);
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isNotOK()) {
            ac.handleErrorCode(this, result.status, result.msg);
            return;
        }
        ArrayList<AreaList.Content> areas = ((AreaList) result).getContent();
        // Clearing before refilling means a repeated reply replaces the rows instead of adding to
        // them.
        adapter.getListViewData().clear();
        // Areas are paired by stepping two at a time: with 5 areas, i = 0, 2, 4 gives rows (0,1),
        // (2,3) and (4,null). An odd count therefore leaves the second slot of the last row null.
        for (int i = 0; i < areas.size(); i += 2) {
            adapter.getListViewData().add(new ObjectWrapper(areas.get(i), i + 1 < areas.size() ? areas.get(i + 1) : null));
        }
        adapter.notifyDataSetChanged();
    }
}
