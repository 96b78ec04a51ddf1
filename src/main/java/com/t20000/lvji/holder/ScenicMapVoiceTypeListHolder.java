/*
 * Shows a full-screen overlay with a dimmed backdrop and a card listing the voice styles that can
 * be picked for a scenic spot or an indoor venue. Event-bus registration follows the view's window
 * attachment. Toggle events run the fade and scale animations. Config events rebuild the list rows
 * and the checked row, and write the chosen language and style ids back through MusicHelper.
 * onLayoutAfter must run before any config event, because that is where the list adapter is
 * created.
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
import com.t20000.lvji.bean.IndoorDetail;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.bean.ScenicDetail;
import com.t20000.lvji.event.ToggleScenicLanguageHolderEvent;
import com.t20000.lvji.event.scenic.ScenicMapConfigEvent;
import com.t20000.lvji.ui.scenic.tpl.ScenicMapVoiceTypeTpl;
import com.t20000.lvji.util.ConfigHelper;
import com.t20000.lvji.util.Const;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.MusicHelper;
import com.t20000.lvji.util.TDevice;

import java.util.ArrayList;

public class ScenicMapVoiceTypeListHolder extends BaseHolder{

    @BindView(R.id.dim)
    ImageView dim;
    @BindView(R.id.contentLayout)
    CardView contentLayout;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.close)
    ImageView close;

    public ScenicMapVoiceTypeListHolder(Context contex) {
        super(contex);
    }

    public ScenicMapVoiceTypeListHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_scenic_map_voicetype_list;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Subscription lasts only while the view is attached, so toggle and config events are
        // handled only while the overlay is in a window; registration is done in sticky mode.
        EventBusUtil.registerSticky(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
        // Cancels any animation still running on the root view once it leaves the window.
        getRoot().animate().cancel();
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }



    /**
     * Created in onLayoutAfter. It must exist before any ScenicMapConfigEvent is handled, since
     * that handler clears and refills its data.
     */
    private BaseListAdapter listAdapter;
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The card is sized as a fraction of the screen. On a 1080x1920 screen the width is
        // (int)(1080*298/414)=777 and the height is (int)(1920*360/736)=939.
        contentLayout.getLayoutParams().width = (int) (TDevice.getScreenWidth()*298f/414f);
        contentLayout.getLayoutParams().height = (int) (TDevice.getScreenHeight()*360f/736f);
        contentLayout.requestLayout();
        // The overlay starts hidden; show() makes it visible only when its dim fade starts.
        getRoot().setVisibility(View.GONE);
        // The list starts empty; only the config event handler fills it, and each row is rendered
        // through ScenicMapVoiceTypeTpl.
        listAdapter = new BaseListAdapter(list,_activity,new ArrayList(), ScenicMapVoiceTypeTpl.class,null);
        list.setAdapter(listAdapter);
    }

    @OnClick({R.id.dim, R.id.contentLayout, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
            case R.id.close:
                // Closing goes through the toggle event rather than calling hide() directly; this
                // holder receives that event in onEventMainThread and answers with hide().
                ToggleScenicLanguageHolderEvent.send(false);
                break;
            case R.id.contentLayout:
                // Card taps land here and do nothing, so tapping the card does not close the
                // overlay.
                break;
        }
    }

    private void show(){
        // The root becomes visible only once the dim fade starts. The card is reset to 80% scale
        // at that moment, so it grows back to full size alongside the 400 ms fade.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(400).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                getRoot().setVisibility(View.VISIBLE);
                contentLayout.setScaleX(0.8f);
                contentLayout.setScaleY(0.8f);
            }
        }).start();
        contentLayout.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(400).alpha(1f).scaleX(1f).scaleY(1f).start();
    }

    private void hide(){
        // The root is set to GONE only after the 300 ms dim fade ends, so the fade-out stays
        // visible. This listener replaces the one set by show().
        dim.animate().setDuration(300).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                getRoot().setVisibility(View.GONE);
            }
        }).start();
        contentLayout.animate().setDuration(300).alpha(0f).start();
    }

    public void onEventMainThread(ToggleScenicLanguageHolderEvent event){
        // Null events are ignored.
        if(event!=null){
            if(event.isShow()){
                show();
            }else{
                hide();
            }
        }
    }

    public void onEventMainThread(ScenicMapConfigEvent event){
        if(event!=null){
            ArrayList items = new ArrayList();
            // The checked position stays -1 when the event is neither indoor nor scenic; in that
            // case the list is left empty.
            int checkPos = -1;
            // Old rows are cleared before building, so each config event fully replaces the list.
            listAdapter.getListViewData().clear();
            if(event.isIndoor()){
                String lanId = MusicHelper.getInstance().getIndoorScenicLanId(event.getScenicId(),event.getIndoorId());
                String styleId = MusicHelper.getInstance().getIndoorScenicStyleId(event.getScenicId(),event.getIndoorId());
                ArrayList<IndoorDetail.Lang> langs = event.getIndoorDetail().getContent().getLans();
                // Flattens each language's styles into one row per style, in language order and
                // then style order.
                for (int i=0;i<langs.size();i++) {
                    IndoorDetail.Lang lang = langs.get(i);
                    ArrayList<IndoorDetail.LangStyle> styles = lang.getStyles();
                    for (int j=0;j<styles.size();j++) {
                        IndoorDetail.LangStyle style = styles.get(j);
                        // Only the first style of each language carries the language's icon.
                        if(j==0){
                            style.setIconName(lang.getIconName());
                            style.setIconSuffix(lang.getIconSuffix());
                        }
                        //如果是store里面没有保存有，则默认第一个为首选
                        if(TextUtils.isEmpty(lanId) && TextUtils.isEmpty(styleId) && i==0 && j==0){
                            // The locals are updated too, so the match check below marks this
                            // first row as checked.
                            MusicHelper.getInstance().setIndoorScenicLanId(event.getScenicId(),event.getIndoorId(),lang.getLanId());
                            MusicHelper.getInstance().setIndoorScenicStyleId(event.getScenicId(),event.getIndoorId(),style.getId());
                            lanId = lang.getLanId();
                            styleId = style.getId();
                        }
                        // Each style is tagged with its language id so the stored (language,
                        // style) pair can be matched against it.
                        style.setLanId(lang.getLanId());
                        items.add(new ObjectWrapper(style,event.getScenicId(),event.getIndoorId()));
                        // A row matches only when both ids equal the stored pair; if several rows
                        // match, the last one wins.
                        if(style.getLanId().equals(lanId) && style.getId().equals(styleId)){
                            checkPos=items.size()-1;
                        }
                    }
                }
            }else if(event.isScenic()){
                String lanId = MusicHelper.getInstance().getScenicLanId(event.getScenicId());
                String styleId = MusicHelper.getInstance().getScenicStyleId(event.getScenicId());
                ArrayList<ScenicDetail.Lang> langs = event.getDetail().getContent().getLans();
                // A synthetic composition-voice row with ids "-1" is always put at index 0 of the
                // scenic list, ahead of the real styles.
                ScenicDetail.LangStyle langStyle = new ScenicDetail.LangStyle();
                langStyle.setIconName(_activity.getString(R.string.str_composition_voice_name));
                langStyle.setName(_activity.getString(R.string.str_composition_voice_name));
                langStyle.setId("-1");
                langStyle.setLanId("-1");
                langStyle.setIconSuffix(".png");
                items.add(0, new ObjectWrapper(langStyle,event.getScenicId(),event.getIndoorId()));
                // Default checked row: 1 (the first real style) when the first language has at
                // least one style and the stored pair is not "-1"/"-1"; otherwise 0. The loop
                // below overrides this when a row matches the stored pair.
                checkPos = langs.size()>0 && langs.get(0).getStyles().size()>0
                        && (!langStyle.getLanId().equals(lanId) || !langStyle.getId().equals(styleId)) ? 1 : 0;
                // For example, languages A(a1,a2) and B(b1) give rows [composition, a1, a2, b1]. A
                // stored pair (B, b1) sets checkPos to 3, and an empty store keeps it at 1.
                for (int i=0;i<langs.size();i++) {
                    ScenicDetail.Lang lang = langs.get(i);
                    ArrayList<ScenicDetail.LangStyle> styles = lang.getStyles();
                    for (int j=0;j<styles.size();j++) {
                        ScenicDetail.LangStyle style = styles.get(j);
                        if(j==0){
                            style.setIconName(lang.getIconName());
                            style.setIconSuffix(lang.getIconSuffix());
                        }
                        //如果是store里面没有保存有，则默认第一个为首选
                        if(TextUtils.isEmpty(lanId) && TextUtils.isEmpty(styleId) && i==0 && j==0){
                            // Unlike the indoor branch, the locals are not updated here; the
                            // default checkPos of 1 already points to this first real row.
                            MusicHelper.getInstance().setScenicLanId(event.getScenicId(),lang.getLanId());
                            MusicHelper.getInstance().setScenicStyleId(event.getScenicId(),style.getId());
                        }
                        style.setLanId(lang.getLanId());
                        items.add(new ObjectWrapper(style,event.getScenicId(),event.getIndoorId()));
                        if(style.getLanId().equals(lanId) && style.getId().equals(styleId)){
                            checkPos=items.size()-1;
                        }
                    }
                }


                /*
                =================免费流量模式===============
                 */
                if( (Const.FreeFlow.isTiped && Const.FreeFlow.isFreeFlowMode) || checkPos==0){
                    MusicHelper.getInstance().setScenicLanId(event.getScenicId(),langStyle.getLanId());
                    MusicHelper.getInstance().setScenicStyleId(event.getScenicId(),langStyle.getId());
                    ConfigHelper.getInstance().setFreeFlowOpen(true);
                    checkPos=0;
                }else {
                    ConfigHelper.getInstance().setFreeFlowOpen(false);
                }
            }
            // Rows are added, the checked position is set and the list is refreshed in this order,
            // so the adapter redraws with both the new data and the new check.
            listAdapter.getListViewData().addAll(items);
            listAdapter.setCheckedItemPosition(checkPos);
            listAdapter.notifyDataSetChanged();
        }
    }
}
