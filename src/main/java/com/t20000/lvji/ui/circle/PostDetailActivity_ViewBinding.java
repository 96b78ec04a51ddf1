/*
 * Connects a PostDetailActivity to the views in its layout. The constructor looks up each required
 * view by id, casts it to its field's type and assigns it to the activity. For clickable views it
 * also attaches debounced listeners that forward to the activity's showUserDetail, onClick,
 * clickSend, clickAddShare, clickAddComment or clickAddLike. The clickable views are kept in this
 * binder's own fields so that unbind can detach their listeners. unbind is meant to run once after
 * construction, and a second call throws.
 */
package com.t20000.lvji.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.ExpandableTextView;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.picker.NineGridView;

public class PostDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; null means the bindings were already cleared, which unbind
	 * checks before doing anything.
	 */
	private PostDetailActivity target;

	@UiThread
	public PostDetailActivity_ViewBinding(PostDetailActivity target) {
		// Uses the window's decor view as the lookup root, so a view with a matching id anywhere
		// in the activity's window can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has another class. The
		// quoted text names the field in that error.
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarView.class);
		target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
		target.detailArea = Utils.findRequiredView(source, R.id.detailArea, "field 'detailArea'");
		target.addCommentBar = Utils.findRequiredView(source, R.id.addCommentBar, "field 'addCommentBar'");
		target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
		View view;
		// A view that has both a field and a click method is found once as a plain View. castView
		// then checks its type for the field, and the uncast view is kept in avatarView so unbind
		// can remove the listener.
		view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showUserDetail'");
		target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
		avatarView = view;
		// The debouncing listener drops rapid repeat clicks before calling doClick, which passes
		// the clicked view on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.showUserDetail(p0);
			}
		});
		// The name and the avatar both lead to showUserDetail; the clicked view is the only thing
		// telling them apart.
		view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'showUserDetail'");
		target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
		nameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.showUserDetail(p0);
			}
		});
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandableText, "field 'expandableText'", ExpandableTextView.class);
		target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
		target.video = Utils.findRequiredView(source, R.id.video, "field 'video'");
		// previewImage, play, comment, like, repost and toggleEmoji all share target.onClick, so
		// the activity must branch on the view id.
		view = Utils.findRequiredView(source, R.id.previewImage, "field 'previewImage' and method 'onClick'");
		target.previewImage = Utils.castView(view, R.id.previewImage, "field 'previewImage'", ImageView.class);
		previewImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
		target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
		playView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
		target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
		commentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
		target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
		likeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.repost, "field 'repost' and method 'onClick'");
		target.repost = Utils.castView(view, R.id.repost, "field 'repost'", TextView.class);
		repostView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The field name and the resource id are spelled differently, so renaming either one needs
		// the other kept in step.
		target.adddLikeIcon = Utils.findRequiredViewAsType(source, R.id.addLikeIcon, "field 'adddLikeIcon'", ImageView.class);
		target.addLikeText = Utils.findRequiredViewAsType(source, R.id.addLikeText, "field 'addLikeText'", TextView.class);
		// The tabIndicator field is bound to the id indicator, not to an id of the same name.
		target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabIndicator'", ImageView.class);
		target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
		view = Utils.findRequiredView(source, R.id.toggleEmoji, "field 'toggleEmoji' and method 'onClick'");
		target.toggleEmoji = Utils.castView(view, R.id.toggleEmoji, "field 'toggleEmoji'", CheckBox.class);
		toggleEmojiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// send calls clickSend with no argument, unlike the onClick handlers, which receive the
		// view.
		view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'clickSend'");
		target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
		sendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickSend();
			}
		});
		target.emojiLayout = Utils.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout'");
		target.loadLayout = Utils.findRequiredView(source, R.id.loadLayout, "field 'loadLayout'");
		target.maskLayout = Utils.findRequiredView(source, R.id.maskLayout, "field 'maskLayout'");
		// addShare, addComment and addLike have click methods but no field on the activity, so
		// only this binder holds a reference to them.
		view = Utils.findRequiredView(source, R.id.addShare, "method 'clickAddShare'");
		addShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickAddShare();
			}
		});
		view = Utils.findRequiredView(source, R.id.addComment, "method 'clickAddComment'");
		addCommentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickAddComment();
			}
		});
		view = Utils.findRequiredView(source, R.id.addLike, "method 'clickAddLike'");
		addLikeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickAddLike();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PostDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is cleared first, so a repeated call fails the null check above.
		this.target = null;

		// Nulling every bound field drops the activity's references to the views of its layout.
		target.pager = null;
		target.topBar = null;
		target.contentLayout = null;
		target.detailArea = null;
		target.addCommentBar = null;
		target.bottomBar = null;
		target.avatar = null;
		target.name = null;
		target.date = null;
		target.expandableText = null;
		target.nineGrid = null;
		target.video = null;
		target.previewImage = null;
		target.play = null;
		target.comment = null;
		target.like = null;
		target.repost = null;
		target.adddLikeIcon = null;
		target.addLikeText = null;
		target.tabIndicator = null;
		target.input = null;
		target.toggleEmoji = null;
		target.send = null;
		target.emojiLayout = null;
		target.loadLayout = null;
		target.maskLayout = null;

		// Each anonymous listener captures the final target. Removing it breaks the link from the
		// view back to the activity.
		avatarView.setOnClickListener(null);
		avatarView = null;
		nameView.setOnClickListener(null);
		nameView = null;
		previewImageView.setOnClickListener(null);
		previewImageView = null;
		playView.setOnClickListener(null);
		playView = null;
		commentView.setOnClickListener(null);
		commentView = null;
		likeView.setOnClickListener(null);
		likeView = null;
		repostView.setOnClickListener(null);
		repostView = null;
		toggleEmojiView.setOnClickListener(null);
		toggleEmojiView = null;
		sendView.setOnClickListener(null);
		sendView = null;
		addShareView.setOnClickListener(null);
		addShareView = null;
		addCommentView.setOnClickListener(null);
		addCommentView = null;
		addLikeView.setOnClickListener(null);
		addLikeView = null;
	}

	/**
	 * These twelve fields are set in the constructor only for views that received a listener, and
	 * they are cleared in unbind.
	 */
	private View avatarView;

	private View nameView;

	private View previewImageView;

	private View playView;

	private View commentView;

	private View likeView;

	private View repostView;

	private View toggleEmojiView;

	private View sendView;

	private View addShareView;

	private View addCommentView;

	private View addLikeView;
}
