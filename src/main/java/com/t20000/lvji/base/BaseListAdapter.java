/*
 * Backs a list with an ArrayList and builds each row from a template class. For a new row view,
 * getView creates a BaseTpl by reflection and stores it in the view's tag; on reuse it takes the
 * template back from the tag, then hands it the row's item and position. The view type picks the
 * template: with more than one class, an ObjectWrapper item's own view type is the index into the
 * classes, and otherwise it is 0. The checked positions, mode, extra and filter are only stored
 * here, for templates and screens to read and set.
 */
package com.t20000.lvji.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.t20000.lvji.bean.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's adapter: each row is a BaseTpl of the given class, or, with several classes, of the
 * class at the index of the row's ObjectWrapper view type. It keeps the checked row (or rows, in
 * mode 1) and the filter a screen gives it.
 */
public class BaseListAdapter<T> extends BaseAdapter implements Filterable {
    private final AbsListView listView;
    private final BaseActivity activity;
    private ArrayList<T> listViewData;
    private final List<Class> tplClasses = new ArrayList<>();
    private final Object extra;
    /**
     * -1 means no row is checked.
     */
    private int checkedItemPosition = -1;
    /**
     * Returned as is, so callers change this same list; setMode empties it.
     */
    private final ArrayList<Integer> checkedItemPositions = new ArrayList<>();
    private int mode;
    private Filter filter;

    public BaseListAdapter(AbsListView listView, BaseActivity activity, ArrayList<T> data, Class tplClass, Object extra) {
        this.listView = listView;
        this.activity = activity;
        this.listViewData = data;
        this.tplClasses.add(tplClass);
        this.extra = extra;
    }

    public BaseListAdapter(AbsListView listView, BaseActivity activity, ArrayList<T> data, ArrayList<Class> tplClasses, Object extra) {
        this.listView = listView;
        this.activity = activity;
        this.listViewData = data;
        this.tplClasses.addAll(tplClasses);
        this.extra = extra;
    }

    public ArrayList<T> getListViewData() {
        return listViewData;
    }

    public void setListViewData(ArrayList<T> data) {
        this.listViewData = data;
        notifyDataSetChanged();
    }

    public AbsListView getListView() {
        return listView;
    }

    /** What the screen handed the adapter along with its rows (may be null). */
    public Object getExtra() {
        return extra;
    }

    public int getCheckedItemPosition() {
        return checkedItemPosition;
    }

    public void setCheckedItemPosition(int position) {
        checkedItemPosition = position;
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getCheckedItemPositions() {
        return checkedItemPositions;
    }

    /** 0 browses the rows, 1 chooses among them. */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        checkedItemPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty.
        return listViewData == null ? 0 : listViewData.size();
    }

    @Override
    public T getItem(int position) {
        return listViewData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return tplClasses.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // The type must lie from 0 to getViewTypeCount() - 1. For example, with two classes, an
        // ObjectWrapper of type 1 gets the second class and a plain item gets the first.
        return tplClasses.size() > 1 && item instanceof ObjectWrapper ? ((ObjectWrapper) item).getViewType() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseTpl tpl;
        if (convertView == null) {
            try {
                // Each template class needs a public no-argument constructor; a failure to create
                // one becomes an IllegalStateException naming the class.
                tpl = (BaseTpl) tplClasses.get(getItemViewType(position)).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("template " + tplClasses.get(getItemViewType(position)), e);
            }
            convertView = tpl.create(activity, this, parent);
            // The tag carries the template, so a recycled view reuses it instead of inflating
            // again.
            convertView.setTag(tpl);
        } else {
            tpl = (BaseTpl) convertView.getTag();
        }
        // Runs for new and reused views alike, so render must redraw every field for the item it
        // is given.
        tpl.setBean(getItem(position), position);
        return convertView;
    }
}
