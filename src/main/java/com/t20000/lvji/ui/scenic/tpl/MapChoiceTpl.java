/*
 * Shared row view for the map choice lists. Subclasses give the label through name() and,
 * optionally, an icon file through iconName(); render paints both plus a tick on the adapter's
 * checked position.
 */
package com.t20000.lvji.ui.scenic.tpl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.ObjectWrapper;
import com.t20000.lvji.util.ImageDisplayUtil;

/**
 * A row of a map's choice list (a route, a voice): its icon when it has one, its name, and a tick
 * on the list's checked row.
 */
public abstract class MapChoiceTpl extends BaseTpl<ObjectWrapper> {
    private ImageView icon;
    private TextView name;
    private View checked;

    @Override
    public int onLayoutId() {
        return R.layout.item_map_choice;
    }

    @Override
    public void onLayoutAfter() {
        // Looked up once here; render reuses these views on every bind.
        icon = (ImageView) getRoot().findViewById(R.id.choiceIcon);
        name = (TextView) getRoot().findViewById(R.id.choiceName);
        checked = getRoot().findViewById(R.id.choiceChecked);
    }

    protected abstract String name();

    /**
     * Null by default, which hides the icon, so subclasses override it only when their item has
     * one.
     */
    protected String iconName() {
        return null;
    }

    @Override
    public void render() {
        name.setText(name());
        String iconName = iconName();
        icon.setVisibility(TextUtils.isEmpty(iconName) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(iconName)) {
            ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(iconName), icon, 0);
        }
        // INVISIBLE rather than GONE keeps the tick's space on unchecked rows as well as on the
        // checked one.
        checked.setVisibility(position == listViewAdapter.getCheckedItemPosition() ? View.VISIBLE : View.INVISIBLE);
    }
}
