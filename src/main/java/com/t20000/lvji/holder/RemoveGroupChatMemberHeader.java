/*
 * A list header used when removing members from a group chat: text typed into its search box
 * filters the list adapter, and a horizontal strip shows the members picked so far. Setup is
 * ordered: onLayoutAfter installs the text watcher and prepares the strip, and bind must then
 * supply the letter index layout and list helper before the user types or scrolls, since both
 * callbacks use them. Selection changes arrive as SelectRemoveGroupChatMemberEvent through the
 * event bus, and this header is registered only while attached to a window. Each event adjusts a
 * running count, resizes the strip and adds or removes the member in its adapter.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.RemoveChatMemberHeaderAdapter;
import com.t20000.lvji.adapter.SimpleScrollAdapter;
import com.t20000.lvji.adapter.TextWatcherAdapter;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.base.widget.HorizontalListView;
import com.t20000.lvji.event.SelectRemoveGroupChatMemberEvent;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.widget.pulltorefresh.helper.ListViewHelper;

/**
 * 编辑 去除聊天成员
 */

public class RemoveGroupChatMemberHeader extends BaseListViewHeaderHolder {

    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;

    /**
     * Supplied by bind; until then it is null, and a text change would fail when hiding or showing
     * it.
     */
    private LinearLayout letterLayout;

    private ListViewHelper listViewHelper;

    private RemoveChatMemberHeaderAdapter adapter;

    /**
     * The strip's own LayoutParams object, changed in place on each event and then set back on the
     * strip.
     */
    private LinearLayout.LayoutParams params;

    private float padding;
    private float imageWidth;
    private float height;
    private float minWidth;

    /**
     * Running count of selected members: plus one for an add event, minus one for a remove event.
     */
    private int size;

    private float spaceValue;

    public RemoveGroupChatMemberHeader(Context context) {
        super(context);
    }

    public RemoveGroupChatMemberHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_remove_group_chat_member_header;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered on attach and unregistered on detach, so selection events are handled only
        // while the header is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text brings back the hint text and letter index; any text hides them and
                // shows the search icon instead.
                if (s.length() == 0) {
                    searchText.setVisibility(View.VISIBLE);
                    letterLayout.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                } else {
                    searchText.setVisibility(View.GONE);
                    letterLayout.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
                ((BaseListAdapter) listViewHelper.getAdapter()).getFilter().filter(s);
            }
        });
        initHorizontalListView();
    }

    private void initHorizontalListView() {
        // The cast assumes the strip's parent is a LinearLayout; another parent type would throw
        // here.
        params = (LinearLayout.LayoutParams) horizontalListView.getLayoutParams();
        adapter = new RemoveChatMemberHeaderAdapter();
        horizontalListView.setAdapter(adapter);

        // Sizes are converted from dp to pixels once here and reused by every selection event.
        padding = TDevice.dpToPixel(12);
        imageWidth = TDevice.dpToPixel(40);
        spaceValue = TDevice.dpToPixel(8);
        minWidth = TDevice.dpToPixel(125);
        height = TDevice.dpToPixel(48);

        size = 0;

        horizontalListView.setScrollBarSize(0);
    }

    public void bind(LinearLayout letterLayout, ListViewHelper listViewHelper) {
        this.letterLayout = letterLayout;
        this.listViewHelper = listViewHelper;
        // Scrolling the list ends an empty search: the keyboard is hidden and the box goes back to
        // its narrow, non-focusable hint state.
        this.listViewHelper.addOnScrollListener(new SimpleScrollAdapter() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // FLING falls into TOUCH_SCROLL on purpose, so both kinds of scroll are
                    // handled the same way; idle is ignored.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        TDevice.hideSoftKeyboard(input);
                        // Typed text is kept on scroll; only an empty box is collapsed, so an
                        // active filter stays in place.
                        if (input.length() == 0) {
                            searchText.setVisibility(View.VISIBLE);
                            searchIcon.setVisibility(View.GONE);
                            input.setFocusable(false);
                            input.setFocusableInTouchMode(false);
                            input.setClickable(false);
                            input.setCursorVisible(false);
                            input.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            input.requestLayout();
                        }
                }
            }
        });
    }

    @OnClick(R.id.searchText)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchText:
                searchText.setVisibility(View.GONE);
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.setClickable(true);
                input.requestFocus();
                TDevice.showSoftKeyboard(input);
                input.setCursorVisible(true);
                // Widening the input to MATCH_PARENT reverses the WRAP_CONTENT collapse done when
                // a scroll starts with an empty box.
                input.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                input.requestLayout();
                break;
        }

    }

    /**
     * Resizes the selected-member strip and updates its adapter when a member
     * is selected or deselected.
     *
     * @param event of type {@link SelectRemoveGroupChatMemberEvent}
     */
    public void onEventMainThread(SelectRemoveGroupChatMemberEvent event) {
        if (event.isAdd()) {
            size += 1;
        } else {
            size -= 1;
        }
        // With nothing selected the strip takes no width, which leaves the search area the whole
        // row.
        if (size == 0) {
            params.width = 0;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // n avatars of width imageWidth with n-1 gaps, plus padding; for example 3 members
            // give 3*(8+40)-8+12 = 148 dp in pixels.
            float width = size * (spaceValue + imageWidth) - spaceValue + padding;
            // The search area must keep at least minWidth; for example on a 360 dp screen, 6
            // members need 292 dp and leave only 68, so the strip is capped at 360-125 = 235 dp
            // and scrolls.
            if (TDevice.getScreenWidth() - width >= minWidth) {
                params.width = (int) width;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = (int) (TDevice.getScreenWidth() - minWidth);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        horizontalListView.setLayoutParams(params);
        // The adapter is changed after the resize, so the strip already has its new width when the
        // item changes.
        if (event.isAdd()) {
            adapter.addItem(event.getBean());
        } else {
            adapter.removeItem(event.getBean());
        }

    }
}
