/*
 * Renders one post in a feed list: author avatar and name, relative time, collapsible text, an
 * image grid and the like state. It also handles taps on these. Liking updates the shared list
 * entry at once and sends the change to the server, restoring the old value if the request fails
 * or returns a not-OK result. Sharing needs a login and a share URL, and may first load a picture
 * before opening the share dialog. Delete and like events posted elsewhere reach the row through
 * the event bus while its view is attached. The handlers edit listViewData and notify
 * listViewAdapter so that all rows redraw.
 */
package com.t20000.lvji.tpl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.ApiCallbackAdapter;
import com.t20000.lvji.adapter.picker.ClickNineGridViewAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.bean.ImageInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.event.AddCircleLikeEvent;
import com.t20000.lvji.event.CancelCircleLikeEvent;
import com.t20000.lvji.event.CircleDeleteEvent;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.TimeUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.CircleShareDialog;
import com.t20000.lvji.widget.ExpandableTextView;
import com.t20000.lvji.widget.picker.NineGridView;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

import java.util.ArrayList;
import java.util.List;

public class CircleImageTpl extends BaseTpl<Circle> {

    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.expandableText) ExpandableTextView expandableText;

    @BindView(R.id.nineGrid) NineGridView nineGrid;

    @BindView(R.id.comment) TextView comment;
    @BindView(R.id.share) TextView share;
    @BindView(R.id.like) TextView like;
    @BindView(R.id.likeIcon) ImageView likeIcon;

    /**
     * Per-position collapsed flags that ExpandableTextView reads and writes. It is created in
     * onLayoutAfter, which must run before the first render.
     */
    private SparseBooleanArray mCollapsedStatus;

    @Override
    public int onLayoutId() {
        return R.layout.item_circle_image;
    }

    /**
     * Registers for events here and again each time the row is attached; the matching unregister is
     * in onViewDetachedFromWindow.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        EventBusUtil.register(this);
        mCollapsedStatus = new SparseBooleanArray();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nineGrid.getLayoutParams();
        float width = TDevice.getScreenWidth();
        // Only screens wider than 720 px get a right margin of 250/1080 of the screen width. For
        // example, 1440 px gives 1440 * 250 / 1080 = 333 px. Narrower screens keep the margin from
        // the layout.
        if(width > 720){
            float rightMargin = width * 250 / 1080;
            params.rightMargin = (int) rightMargin;
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        EventBusUtil.unregister(this);
    }

    @Override
    public void render() {
        name.setText(bean.getNickname());
        date.setText(TimeUtil.getInstance().getTime(bean.getCreateTime()));
        expandableText.setText(bean.getText(), mCollapsedStatus, position);

        ImageDisplayUtil.displayCircleAvatar(_activity, ApiClient.getFileUrl(bean.getHeadPicThumbName()), avatar);

        List<ImageInfo> list = new ArrayList<>();
        ImageInfo info;
        // A null picture list gives a count of 0 and an empty grid adapter.
        int count = bean.getPics() != null ? bean.getPics().size() : 0;
        for (int i = 0; bean.getPics()!=null && i<count; i++){
            Circle.Pic pic = bean.getPics().get(i);
            info = new ImageInfo();
            info.setThumbnailUrl(ApiClient.getFileUrl(pic.getPicThumbName()));
            info.setBigImageUrl(ApiClient.getFileUrl(pic.getPicName()));
            list.add(info);
        }


        // With exactly one picture, its width divided by its height becomes the grid's
        // single-image ratio, so 800 by 600 gives 1.333. If either value is 0, the call is skipped
        // to avoid dividing by zero. Zero or several pictures force a ratio of 1.
        if ( bean.getPics()!= null && bean.getPics().size() == 1){
            int width = Func.toInt(bean.getPics().get(0).getWidth());
            int height = Func.toInt(bean.getPics().get(0).getHeight());
            if( width != 0 && height != 0){
                float ratio = width * 1.0f / height;
                nineGrid.setSingleImageRatio(ratio);
            }
        }
        else{
            nineGrid.setSingleImageRatio(1.0f);
        }

        float width = TDevice.getScreenWidth();
        // The single-image size is 600/1080 of the screen width, which is 600 px on a 1080 px
        // screen and 400 px on 720 px.
        int iconSize = (int) (width * 600 / 1080);
        nineGrid.setSingleImageSize(iconSize);
        nineGrid.setAdapter(new ClickNineGridViewAdapter(_activity, list));

        // Only "1" shows the liked state. toggleLike reacts only to "1" or "2", and any other
        // value is drawn here as not liked.
        if("1".equals(bean.getIsLike())){
            likeIcon.setImageResource(R.mipmap.ic_circle_like);
            like.setText("已赞");
        }
        else{
            likeIcon.setImageResource(R.mipmap.ic_circle_unlike);
            like.setText("点赞");
        }
    }

    @OnClick({R.id.avatar, R.id.name, R.id.circleImageItem, R.id.comment, R.id.like, R.id.likeIcon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.name:
                UIHelper.showUserDetail(_activity,
                        RequestUserInfoWrapper.getBuilder().setOtherUserId(bean.getUserId()).build());
                break;
            case R.id.comment:
                if (AuthHelper.getInstance().checkIsLogin(_activity)) {
                    UIHelper.showPostDetail(_activity, bean, true);
                }
                break;
            case R.id.like:
            case R.id.likeIcon:
                toggleLike();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.share)
    public void clickShare() {
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
            // Without a share URL, the tap does nothing.
            if (TextUtils.isEmpty(bean.getShare_url())) {
                return;
            }
            boolean hasText = !TextUtils.isEmpty(bean.getText());
            boolean hasPic = bean.getPics() != null && !bean.getPics().isEmpty();
            boolean hasVideo = bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().getVideoName());
            String picUrl = "";
            Bitmap bitmap = null;
            final String fTitle = _activity.getString(R.string.str_circle_share_title);
            String content = hasText ? bean.getText() : " ";
            // The share picture is chosen in this order: the video cover, then the first image at
            // full size, then a bundled mipmap. The mipmap is decoded with inSampleSize 2, which
            // halves each dimension, and is used for text posts or videos without a cover. A post
            // with no text, pictures or video gets neither a URL nor a bitmap.
            if (hasVideo) {
                if( bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().getVideoPicName()) ){
                    picUrl = ApiClient.getFileUrl(bean.getVideo().getVideoPicName());
                }
                else{
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeResource(_activity.getResources(), R.mipmap._xxxhdpi, options);
                }
            } else if (hasPic) {
                if(bean.getPics() != null && bean.getPics().size() > 0){
                    picUrl = ApiClient.getFileUrl(bean.getPics().get(0).getPicName());
                }
                else{
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeResource(_activity.getResources(), R.mipmap._xxxhdpi, options);
                }

            } else if (hasText) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeResource(_activity.getResources(), R.mipmap._xxxhdpi, options);
            }

            // With a picture URL, the image is loaded at 200 by 200 behind a wait dialog. The
            // share dialog then opens in the callback with that bitmap and a null URL. Otherwise
            // the dialog opens at once with the empty URL and the decoded bitmap, which may be
            // null.
            if( !TextUtils.isEmpty(picUrl) ){
                _activity.showWaitDialog();
                final String fContent = content;
                ImageDisplayUtil.loadImage(_activity, picUrl, 200, 200, new ImageDisplayUtil.LoadCallback() {
                    @Override
                    public void onLoad(final Bitmap bitmap) {
                        // The load may finish after the activity has closed, and then no dialog is
                        // built.
                        if (_activity == null || _activity.isFinishing()) {
                            return;
                        }
                        CircleShareDialog dialog = new CircleShareDialog(_activity);
                        // The share link is the post's share_url appended to a fixed host prefix.
                        dialog.initShareUtil(bean.getId(), bean.getTopicId(), null, bitmap, fTitle, fContent, "https://app.guide.example" + bean.getShare_url());
                        dialog.show();
                        _activity.hideWaitDialog();
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        _activity.hideWaitDialog();
                    }
                });
            } else{
                CircleShareDialog dialog = new CircleShareDialog(_activity);
                dialog.initShareUtil(bean.getId(), bean.getTopicId(), picUrl, bitmap, fTitle, content, "https://app.guide.example" + bean.getShare_url());
                dialog.show();
            }
        }
    }

    /**
     * Flips the like state of this post optimistically and sends the new value to the server. A
     * failed or not-OK reply writes the previous value back into the list.
     */
    private void toggleLike() {
        if (AuthHelper.getInstance().checkIsLogin(_activity)) {
            String topic = intentStr("topic");
            // The position is captured because a recycled row may show another post by the time
            // the request returns. Rollback writes to listViewData at the captured index, and
            // re-renders only if this row still shows that index.
            final int index = position;
            // "1" (liked) sends "2" to unlike. "2" plays the animation and sends "1" to like.
            if ("1".equals(bean.getIsLike())) {
                bean.setIsLike("2");
                ApiClient.getApi().toggleCircleLike(new ApiCallbackAdapter() {

                    @Override
                    public void onApiStart(String url) {
                        // The icon stays unclickable until the request ends, so it cannot start a
                        // second toggle while one is pending.
                        likeIcon.setClickable(false);
                    }

                    @Override
                    protected void onApiError(String tag) {
                        likeIcon.setClickable(true);
                        listViewData.get(index).setIsLike("1");
                        if (index == position) {
                            render();
                        }
                    }

                    @Override
                    public void onApiSuccess(Result result, String url) {
                        likeIcon.setClickable(true);
                        // A reply that is not OK is rolled back the same way as a transport error.
                        if (result.isNotOK()) {
                            listViewData.get(index).setIsLike("1");
                            if (index == position) {
                                render();
                            }
                        }
                    }
                }, topic, bean.getId(), "2", AuthHelper.getInstance().getUserId());

            } else if ("2".equals(bean.getIsLike())) {
                playLikeAnim();
                bean.setIsLike("1");
                ApiClient.getApi().toggleCircleLike(new ApiCallbackAdapter() {

                    @Override
                    public void onApiStart(String url) {
                        likeIcon.setClickable(false);
                    }

                    @Override
                    protected void onApiError(String tag) {
                        likeIcon.setClickable(true);
                        listViewData.get(index).setIsLike("2");
                        if (index == position) {
                            render();
                        }
                    }

                    @Override
                    public void onApiSuccess(Result result, String url) {
                        likeIcon.setClickable(true);
                        if (result.isNotOK()) {
                            listViewData.get(index).setIsLike("2");
                            if (index == position) {
                                render();
                            }
                        }
                    }
                }, topic, bean.getId(), "1", AuthHelper.getInstance().getUserId());
            }
            // Draws the new state immediately, before the server answers. A rollback later
            // triggers its own render.
            render();
        }
    }

    /**
     * Each axis scales from 1 to 2 and, with one REVERSE repeat, back to 1. At 250 ms per pass,
     * one pulse takes about 500 ms.
     */
    private void playLikeAnim() {
        //缩放比例1-2
        ObjectAnimator animator = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 2.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 2.0f);

        //设置重复次数
        animator.setRepeatMode(ValueAnimator.REVERSE);//重复模式
        animator.setRepeatCount(1);
        animator2.setRepeatMode(ValueAnimator.REVERSE);//重复模式
        animator2.setRepeatCount(1);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(animator,animator2);

        animSet.setDuration(250).start();
    }

    @Override
    protected void onItemClick() {
        // Opens the post detail without the comment flag that the comment button passes.
        super.onItemClick();
        UIHelper.showPostDetail(_activity, bean);
    }

    /**
     * Every attached row receives this event, and only the row showing the matching post removes
     * its own position from the shared list.
     */
    public void onEventMainThread(CircleDeleteEvent event){
        if(event.getId().equals(bean.getId())){
            listViewData.remove(position);
            listViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the shared bean and notifies the adapter, so any row showing this post redraws with
     * the new state.
     */
    public void onEventMainThread(AddCircleLikeEvent event){
        if(event.getId().equals(bean.getId())){
            bean.setIsLike("1");
            listViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors the like event, setting "2" so the post shows as not liked.
     */
    public void onEventMainThread(CancelCircleLikeEvent event){
        if(event.getId().equals(bean.getId())){
            bean.setIsLike("2");
            listViewAdapter.notifyDataSetChanged();
        }
    }

}
