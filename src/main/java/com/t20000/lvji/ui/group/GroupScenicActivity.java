/*
 * Shows a group's scenic header and fills it from the server's recommendations for the group named
 * by the "groupId" extra. The header holder is built before the request goes out, so it exists
 * when the reply comes in.
 */
package com.t20000.lvji.ui.group;

import android.view.ViewGroup;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.GroupScenicRecommend;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.holder.group.GroupScenicHeaderHolder;
import com.t20000.lvji.widget.TopBarView;

/**
 * A group's scenic page: the group scenic header with the recommendations of the group's city.
 */
public class GroupScenicActivity extends BaseActivity {
    private GroupScenicHeaderHolder header;

    @Override
    public int onLayoutId() {
        return R.layout.activity_group_scenic;
    }

    @Override
    public void onLayoutAfter() {
        ((TopBarView) findViewById(R.id.topBar)).setTitle("景区", true);
        header = new GroupScenicHeaderHolder(this, (ViewGroup) findViewById(R.id.container));
        ApiClient.getApi().getGroupScenicRecommend(this, intentStr("groupId"));
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        // On a good reply the header gets the whole result cast to GroupScenicRecommend; on any
        // other reply the shared error handler gets its status and message.
        if (result.isOK()) {
            header.bindData((GroupScenicRecommend) result);
        } else {
            ac.handleErrorCode(this, result.status, result.msg);
        }
    }
}
