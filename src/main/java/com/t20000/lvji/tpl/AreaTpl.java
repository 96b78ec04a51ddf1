/*
 * Renders one list row holding up to two area cells, taken from the first and second objects of an
 * ObjectWrapper. render casts both objects to AreaList.Content and fills each present cell with a
 * rounded thumbnail, name and pinyin. It also keeps both entries in fields, and onClick reads
 * those fields to open the map for the tapped cell's id. The view fields are filled by the
 * companion binding class from the item_area layout before render runs.
 */
package com.t20000.lvji.tpl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.AreaList;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

public class AreaTpl extends BaseTpl<ObjectWrapper>{

    @BindView(R.id.areaPicOne) ImageView areaPicOne;
    @BindView(R.id.areaNameOne) TextView areaNameOne;
    @BindView(R.id.pinyinOne) TextView pinyinOne;

    @BindView(R.id.areaPicTwo) ImageView areaPicTwo;
    @BindView(R.id.areaNameTwo) TextView areaNameTwo;
    @BindView(R.id.pinyinTwo) TextView pinyinTwo;

    @BindView(R.id.areaItemOne) FrameLayout areaItemOne;
    @BindView(R.id.areaItemTwo) FrameLayout areaItemTwo;

    /**
     * Written by every render and read by onClick. Either entry is null when the row holds fewer
     * than two areas, for example the last row of an odd-length list.
     */
    private AreaList.Content itemOne;
    private AreaList.Content itemTwo;

    /**
     * A missing item hides its cell with INVISIBLE rather than GONE, so the other cell keeps its
     * half of the row; a present one shows it again, as a reused row may have hidden it.
     */
    @Override
    public void render() {
        // Both casts fail with ClassCastException if the wrapper carries any other type.
        itemOne = (AreaList.Content) bean.getObject();
        itemTwo = (AreaList.Content) bean.getObject2();
        if(itemOne != null){
            areaItemOne.setVisibility(View.VISIBLE);
            // The thumbnail is drawn with a 4 dp corner radius converted to pixels, so it rounds
            // the same on every screen density.
            ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(itemOne.getPicThumbName()), areaPicOne, (int) TDevice.dpToPixel(4));
            areaNameOne.setText(itemOne.getName());
            pinyinOne.setText(itemOne.getPinyin());
        }
        else{
            areaItemOne.setVisibility(View.INVISIBLE);
        }
        if(itemTwo != null){
            areaItemTwo.setVisibility(View.VISIBLE);
            ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(itemTwo.getPicThumbName()), areaPicTwo, (int) TDevice.dpToPixel(4));
            areaNameTwo.setText(itemTwo.getName());
            pinyinTwo.setText(itemTwo.getPinyin());
        }
        else{
            areaItemTwo.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.areaItemOne, R.id.areaItemTwo})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.areaItemOne:
                // The null check matters because a cell left INVISIBLE still belongs to a row
                // whose entry is null.
                if(itemOne != null)
                    UIHelper.showAreaMap(_activity, itemOne.getId());
                break;
            case R.id.areaItemTwo:
                if(itemTwo != null)
                    UIHelper.showAreaMap(_activity, itemTwo.getId());
                break;
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.item_area;
    }
}
