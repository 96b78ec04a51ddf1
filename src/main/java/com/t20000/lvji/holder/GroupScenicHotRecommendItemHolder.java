/*
 * Builds one recommendation cell. It is made without a parent, so its root is not attached; the
 * caller adds it to the row and then calls bindData with the item.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.bean.ScenicRecommendInfo;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;

import butterknife.BindView;

/**
 * One recommended scenic spot in the group scenic header's row: its picture and name.
 */
public class GroupScenicHotRecommendItemHolder extends BaseHolder {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;

    public GroupScenicHotRecommendItemHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_group_scenic_hot_recommend;
    }

    public void bindData(ScenicRecommendInfo info) {
        name.setText(info.getName());
        // ApiClient turns the picture's name into a full URL, and the image is shown with corners
        // rounded by 5 dp, converted to pixels for this screen.
        ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(info.getPicName()), image, (int) TDevice.dpToPixel(5));
    }
}
