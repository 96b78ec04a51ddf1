/*
 * Shows one circle post with its comments, likes and reposts. The Circle from the intent is drawn
 * at once, then getCircleDetail replaces it along with the comment and like lists and draws
 * everything again. The three pager pages (comments, likes, an empty repost page) are tied to the
 * tab holder, whose indicator follows the scroll. The comment bar swaps in for the bottom bar over
 * a mask, and a like shows at once before the server answers, with pendingLike allowing one like
 * request at a time. Replies are told apart by tag, and a failure hides the loading layout.
 */
package com.t20000.lvji.ui.circle;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.picker.ClickNineGridViewAdapter;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.Circle;
import com.t20000.lvji.bean.CircleDetail;
import com.t20000.lvji.bean.ImageInfo;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.event.AddCircleLikeEvent;
import com.t20000.lvji.event.CancelCircleLikeEvent;
import com.t20000.lvji.ui.circle.holder.CircleDetailAddCommentBar;
import com.t20000.lvji.ui.circle.holder.CircleDetailBottomBar;
import com.t20000.lvji.ui.circle.holder.CircleDetailTabHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.Func;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.TimeUtil;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.CircleShareDialog;
import com.t20000.lvji.widget.ExpandableTextView;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.picker.NineGridView;
import com.t20000.lvji.wrapper.RequestUserInfoWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A circle post (extra "circle") with its comments, likes and reposts in a pager under the tab
 * holder, the bottom bar (comment, like, share) and the comment input bar. The post is shown at
 * once and refreshed from the server with its comments and likes.
 */
public class PostDetailActivity extends BaseActivity {
    public static final String BUNDLE_KEY_CIRCLE = "circle";
    public static final String BUNDLE_KEY_SHOW_COMMENT = "showComment";
    /**
     * Each entry becomes a tappable item in the emoji panel that appends it to the input.
     */
    private static final String[] EMOJI = {"😀", "😂", "😍", "👍", "🎉", "🌸"};

    ViewPager pager;
    TopBarView topBar;
    View contentLayout;
    View detailArea;
    View addCommentBar;
    View bottomBar;
    ImageView avatar;
    TextView name;
    TextView date;
    ExpandableTextView expandableText;
    NineGridView nineGrid;
    View video;
    ImageView previewImage;
    ImageView play;
    TextView comment;
    TextView like;
    TextView repost;
    ImageView adddLikeIcon;
    TextView addLikeText;
    ImageView tabIndicator;
    EditText input;
    CheckBox toggleEmoji;
    TextView send;
    View emojiLayout;
    View loadLayout;
    View maskLayout;

    private Circle circle;
    /**
     * Both holders are created in setContentView and kept, because later calls pass them the new
     * circle and ask them to redraw.
     */
    private CircleDetailTabHolder tabHolder;
    private CircleDetailBottomBar bottomBarHolder;
    /**
     * Each entry reads "nickname：content", as onApiSuccess builds it.
     */
    private final ArrayList<String> comments = new ArrayList<>();
    private final ArrayList<String> likes = new ArrayList<>();
    private ArrayAdapter<String> commentAdapter;
    private ArrayAdapter<String> likeAdapter;
    /** The like type ("1" or "2") sent and not yet answered. */
    private String pendingLike;

    @Override
    public void onLayoutBefore() {
        // The circle must be present, because render and the detail request both use it.
        circle = (Circle) _intent.getSerializableExtra(BUNDLE_KEY_CIRCLE);
    }

    @Override
    public int onLayoutId() {
        return R.layout.activity_post_detail;
    }

    /** The holders join the layout before the views are bound, as the binding looks up their views. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        tabHolder = new CircleDetailTabHolder(this);
        bottomBarHolder = new CircleDetailBottomBar(this);
        CircleDetailAddCommentBar addCommentBarHolder = new CircleDetailAddCommentBar(this);
        // The three holders' roots fill the width of their containers and wrap their height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) findViewById(R.id.tabLayout)).addView(tabHolder.getRoot(), params);
        ((ViewGroup) findViewById(R.id.bottomBar)).addView(bottomBarHolder.getRoot(), params);
        ((ViewGroup) findViewById(R.id.addCommentBar)).addView(addCommentBarHolder.getRoot(), params);
    }

    @Override
    public void onLayoutAfter() {
        topBar.setTitle("详情", true);
        // The holders get the circle before the pager is attached and before render uses them.
        tabHolder.setCircle(circle);
        bottomBarHolder.setCircle(circle);
        tabHolder.attach(pager);
        commentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, comments);
        likeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, likes);
        // Page order follows tab order: 0 is comments, 1 is likes and 2 is reposts. A new comment
        // jumps back to page 0.
        final View[] pages = {page(R.id.commentList, commentAdapter), page(R.id.likeList, likeAdapter), emptyPage("暂无转发")};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same three views are reused, and destroyItem takes each out of the
                // container, so adding it back later is possible.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With position 0, offset 0.5 and an indicator 120 px wide, the indicator sits at
                // x = 60.
                tabHolder.setIndicatorX((position + positionOffset) * tabIndicator.getWidth());
            }

            @Override
            public void onPageSelected(int position) {
                tabHolder.setCurrentItem(position);
            }
        });
        // The first tab is marked here because onPageSelected does not fire for the starting page.
        tabHolder.setCurrentItem(0);
        for (final String emoji : EMOJI) {
            TextView item = new TextView(this);
            item.setText(emoji);
            item.setTextSize(24);
            item.setPadding(16, 8, 16, 8);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input.append(emoji);
                }
            });
            ((ViewGroup) emojiLayout).addView(item);
        }
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the mask closes the comment bar, just like finishing a comment does.
                hideCommentBar();
            }
        });
        // Drawing the intent's circle first shows the post before the server answers.
        render();
        // The showComment extra opens the comment bar at once, as long as the user is logged in.
        if (_intent.getBooleanExtra(BUNDLE_KEY_SHOW_COMMENT, false)) {
            clickAddComment();
        }
        ApiClient.getApi().getCircleDetail(this, circle.getId());
    }

    private ListView page(int id, ArrayAdapter<String> adapter) {
        ListView list = new ListView(this);
        list.setId(id);
        list.setAdapter(adapter);
        return list;
    }

    private TextView emptyPage(String text) {
        TextView empty = new TextView(this);
        empty.setText(text);
        empty.setPadding(32, 32, 32, 32);
        return empty;
    }

    private void render() {
        name.setText(circle.getNickname());
        date.setText(TimeUtil.getInstance().getTime(circle.getCreateTime()));
        expandableText.setText(circle.getText());
        ImageDisplayUtil.displayCircleAvatar(this, ApiClient.getFileUrl(circle.getHeadPicThumbName()), avatar);
        // Video counts only when there is a video object with a non-empty name, and the preview
        // follows that.
        boolean hasVideo = circle.getVideo() != null && !TextUtils.isEmpty(circle.getVideo().getVideoName());
        video.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            ImageDisplayUtil.displayCenterCrop(this, ApiClient.getFileUrl(circle.getVideo().getVideoPicName()), previewImage);
        }
        List<ImageInfo> images = new ArrayList<>();
        // A null picture list ends the loop at once and leaves the grid empty.
        for (int i = 0; circle.getPics() != null && i < circle.getPics().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(ApiClient.getFileUrl(circle.getPics().get(i).getPicThumbName()));
            info.setBigImageUrl(ApiClient.getFileUrl(circle.getPics().get(i).getPicName()));
            images.add(info);
        }
        // A single image takes 600/1080 of the screen width, so a 1080 px screen gives 600 and a
        // 720 px screen gives 400.
        nineGrid.setSingleImageSize((int) (TDevice.getScreenWidth() * 600 / 1080));
        nineGrid.setAdapter(new ClickNineGridViewAdapter(this, images));
        tabHolder.renderComment();
        tabHolder.renderLike();
        tabHolder.renderRepost();
        bottomBarHolder.renderLike();
    }

    public void showUserDetail(View view) {
        UIHelper.showUserDetail(this, RequestUserInfoWrapper.getBuilder().setOtherUserId(circle.getUserId()).build());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previewImage:
            case R.id.play:
                // This is reachable only through the video views, which render shows only when the
                // post has a video.
                UIHelper.showVideoPlay(this, circle.getVideo().getVideoName(), ApiClient.getFileUrl(circle.getVideo().getVideoPicName()));
                break;
            case R.id.comment:
            case R.id.like:
            case R.id.repost:
                // The three tab labels pass their clicks to the tab holder.
                tabHolder.onClick(view);
                break;
            case R.id.toggleEmoji:
                emojiLayout.setVisibility(toggleEmoji.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public void clickAddComment() {
        if (AuthHelper.getInstance().checkIsLogin(this)) {
            // The input bar takes the bottom bar's place, and the mask catches taps that close it.
            bottomBar.setVisibility(View.GONE);
            addCommentBar.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
            input.requestFocus();
            TDevice.showSoftKeyboard(input);
        }
    }

    private void hideCommentBar() {
        // Closing resets the emoji toggle and panel, so the next open starts without emoji.
        TDevice.hideSoftKeyboard(input);
        toggleEmoji.setChecked(false);
        emojiLayout.setVisibility(View.GONE);
        maskLayout.setVisibility(View.GONE);
        addCommentBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void clickSend() {
        if (AuthHelper.getInstance().checkIsLogin(this)) {
            // The input is trimmed before it is sent. The reply is handled under the
            // "addCircleComment" tag.
            ApiClient.getApi().addCircleComment(this, circle.getId(), input.getText().toString().trim());
        }
    }

    /** Shows the new like state at once; the server's refusal turns it back. */
    public void clickAddLike() {
        // Nothing happens when the user is not logged in or a like request is still open.
        if (!AuthHelper.getInstance().checkIsLogin(this) || pendingLike != null) {
            return;
        }
        // When isLike is "1", "2" (cancel) is sent; any other value sends "1" (like).
        pendingLike = "1".equals(circle.getIsLike()) ? "2" : "1";
        applyLike(pendingLike);
        ApiClient.getApi().toggleCircleLike(this, circle.getTopicId(), circle.getId(), pendingLike, AuthHelper.getInstance().getUserId());
    }

    private void applyLike(String isLike) {
        circle.setIsLike(isLike);
        // Liking a post with count "5" makes it "6". Cancelling at "0" stays at "0" because of the
        // max.
        circle.setLikeCount(String.valueOf(Math.max(0, Func.toInt(circle.getLikeCount()) + ("1".equals(isLike) ? 1 : -1))));
        tabHolder.renderLike();
        bottomBarHolder.renderLike();
    }

    public void clickAddShare() {
        // Without a share url, the dialog is not opened.
        if (!AuthHelper.getInstance().checkIsLogin(this) || TextUtils.isEmpty(circle.getShare_url())) {
            return;
        }
        // The picture is the video's cover if there is one, otherwise the first picture at full
        // size, otherwise "".
        String picUrl = "";
        if (circle.getVideo() != null && !TextUtils.isEmpty(circle.getVideo().getVideoPicName())) {
            picUrl = ApiClient.getFileUrl(circle.getVideo().getVideoPicName());
        } else if (circle.getPics() != null && !circle.getPics().isEmpty()) {
            picUrl = ApiClient.getFileUrl(circle.getPics().get(0).getPicName());
        }
        CircleShareDialog dialog = new CircleShareDialog(this);
        // Empty post text is replaced by a single space, so the share always has some text.
        dialog.initShareUtil(circle.getId(), circle.getTopicId(), picUrl, null, getString(R.string.str_circle_share_title),
                TextUtils.isEmpty(circle.getText()) ? " " : circle.getText(), "https://app.guide.example" + circle.getShare_url());
        dialog.show();
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if ("toggleCircleLike".equals(tag)) {
            // pendingLike is cleared first, so the next tap works whatever the reply says.
            String sent = pendingLike;
            pendingLike = null;
            if (result.isNotOK()) {
                // On a refusal, the opposite of what was sent is applied, which undoes both the
                // flag and the count.
                applyLike("1".equals(sent) ? "2" : "1");
                ac.handleErrorCode(this, result.status, result.msg);
                return;
            }
            if ("1".equals(sent)) {
                // A successful like posts an event for other screens, then the detail is fetched
                // again so the page shows the server's numbers.
                AddCircleLikeEvent.send(circle.getId());
            } else {
                CancelCircleLikeEvent.send(circle.getId());
            }
            ApiClient.getApi().getCircleDetail(this, circle.getId());
        } else if (result.isNotOK()) {
            // Any other failed reply still hides the loading layout, so it does not stay on
            // screen.
            loadLayout.setVisibility(View.GONE);
            ac.handleErrorCode(this, result.status, result.msg);
        } else if ("getCircleDetail".equals(tag)) {
            CircleDetail.Content content = ((CircleDetail) result).getContent();
            loadLayout.setVisibility(View.GONE);
            // The server's circle replaces the one from the intent, and both holders are pointed
            // at the new object.
            circle = content.getCircle();
            tabHolder.setCircle(circle);
            bottomBarHolder.setCircle(circle);
            comments.clear();
            for (CircleDetail.Comment item : content.getComments()) {
                comments.add(item.getNickname() + "：" + item.getContent());
            }
            likes.clear();
            likes.addAll(content.getLikes());
            commentAdapter.notifyDataSetChanged();
            likeAdapter.notifyDataSetChanged();
            render();
        } else if ("addCircleComment".equals(tag)) {
            CircleDetail.Comment item = ((CircleDetail.CommentReply) result).getContent();
            comments.add(item.getNickname() + "：" + item.getContent());
            commentAdapter.notifyDataSetChanged();
            // The comment count is raised locally rather than fetched again. A count of "3"
            // becomes "4".
            circle.setCommentCount(String.valueOf(Func.toInt(circle.getCommentCount()) + 1));
            tabHolder.renderComment();
            input.setText("");
            hideCommentBar();
            // The comments page is shown, so the new comment is in view.
            pager.setCurrentItem(0);
        }
    }

    @Override
    protected void onApiError(String tag) {
        super.onApiError(tag);
        loadLayout.setVisibility(View.GONE);
        if ("toggleCircleLike".equals(tag)) {
            // A request that fails outright is reverted using pendingLike before it is cleared, so
            // a "1" that was sent is undone by applying "2".
            applyLike("1".equals(pendingLike) ? "2" : "1");
            pendingLike = null;
        }
    }
}
