/*
 * A search bar header placed above a list. Typing filters the list adapter and toggles a clear
 * button, and tapping an overlay turns the input into an editable full-width field. Scrolling the
 * list hides the keyboard; when the input is empty, it also restores the overlay and makes the
 * input unfocusable and content-wide again. bind must be called before any typing, because the
 * text listener reads the adapter through the stored list helper.
 */
package com.t20000.lvji.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleScrollAdapter;
import com.t20000.lvji.adapter.TextWatcherAdapter;
import com.t20000.lvji.base.BaseListAdapter;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.widget.pulltorefresh.helper.ListViewHelper;

public class SearchContactListHolder extends BaseListViewHeaderHolder {
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.clearInput)
    ImageView clearInput;
    @BindView(R.id.inputOverlay)
    ImageView inputOverlay;

    public SearchContactListHolder(Context contex) {
        super(contex);
    }

    public SearchContactListHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_select_contact_searchbar;
    }

    @Override
    public void onLayoutAfter() {

        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when the input has focus and holds text. Every
                // change is passed to the adapter's filter, which needs listViewHelper already set
                // by bind.
                clearInput.setVisibility(input.isFocused() && s.length()>0 ? View.VISIBLE : View.INVISIBLE);
                ((BaseListAdapter) listViewHelper.getAdapter()).getFilter().filter(s);
            }
        });

        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Applies the same visibility rule on focus change, so leaving the field hides the
                // button even when text remains.
                clearInput.setVisibility(input.isFocused() && input.length()>0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.clearInput, R.id.inputOverlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearInput:
                // Setting empty text fires onTextChanged, which hides the button and refilters
                // with an empty query.
                input.setText("");
                break;
            case R.id.inputOverlay:
                // The overlay is removed and the input made focusable before requestFocus, since
                // an unfocusable view can't take focus.
                inputOverlay.setVisibility(View.GONE);
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.setClickable(true);
                input.requestFocus();
                TDevice.showSoftKeyboard(input);
                input.setCursorVisible(true);
                input.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                input.requestLayout();
                break;
        }
    }

    private ListViewHelper listViewHelper;
    public void bind(ListViewHelper listViewHelper){
        this.listViewHelper = listViewHelper;
        listViewHelper.addOnScrollListener(new SimpleScrollAdapter(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only touch scrolling or flinging collapses the bar; the idle state does not.
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING){
                    TDevice.hideSoftKeyboard(input);
                    // An input that holds text stays expanded, so the query remains visible.
                    if(input.length()==0){
                        inputOverlay.setVisibility(View.VISIBLE);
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
}
