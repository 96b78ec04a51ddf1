/*
 * Shows the signed-in user's golden pea records as a paged list, with a top area holding the
 * balance and three buttons that open the shop, earning and exchange-history screens. The base
 * list activity calls the on...Ready hooks to get the layout, the data source, the row template
 * class and the load-view factory. Each page is fetched from ApiClient with a page size of 14. A
 * successful response also updates the balance text. When a refresh ends, an event is sent, and a
 * list header is added if rows came back.
 */
package com.t20000.lvji.ui.user.peas;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseListActivity;
import com.t20000.lvji.base.BaseListDataSource;
import com.t20000.lvji.bean.MyGoldenPeaList;
import com.t20000.lvji.bean.wrapper.MyGoldenPeaWrapper;
import com.t20000.lvji.event.HasGainGoldenPeasEvent;
import com.t20000.lvji.holder.MyGoldenPeasListHeaderHolder;
import com.t20000.lvji.loadview.MyGoldenPeasLoadViewFactory;
import com.t20000.lvji.ui.user.tpl.MyGoldenPeasTpl;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;
import com.t20000.lvji.widget.TopBarView;
import com.t20000.lvji.widget.pulltorefresh.helper.IDataAdapter;
import com.t20000.lvji.widget.pulltorefresh.helper.IDataSource;
import com.t20000.lvji.widget.pulltorefresh.helper.ILoadViewFactory;

import java.util.ArrayList;

public class MyGoldenPeasActivity extends BaseListActivity {

    @BindView(R.id.topLayout) View topLayout;
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.hasPeaCount) TextView hasPeaCount;

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_golden_peas;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Before Lollipop the top area is made shorter by the status bar height; for example, if
        // dpToPixel(144) returns 288 and the status bar height is 50, the height becomes 238.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            topLayout.getLayoutParams().height = (int) TDevice.dpToPixel(144);
            // requestLayout is needed because only the existing params object was changed, and
            // that alone does not trigger a new layout pass.
            topLayout.requestLayout();
        } else {
            topLayout.getLayoutParams().height = (int) (TDevice.dpToPixel(144)-TDevice.getStatusBarHeight());
            topLayout.requestLayout();
        }
        topBar.setTitle("我的金豆", true).setBgResource(android.R.color.transparent);
    }

    @OnClick({R.id.goldenPeaShop, R.id.earnGoldenPea, R.id.goldenPeaExchangeHistory})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goldenPeaShop:
                UIHelper.showGoldenPeaShop(_activity);
                break;
            case R.id.earnGoldenPea:
                UIHelper.showEarnGoldenPea(_activity);
                break;
            case R.id.goldenPeaExchangeHistory:
                UIHelper.showGoldenPeaExchangeHistory(_activity);
                break;
        }
    }

    @Override
    public void onListViewReady() {
        super.onListViewReady();
        // Pull-to-refresh is turned off here, so more data arrives only through the data source's
        // paging.
        pulltoRefreshListView.setPullRefreshEnabled(false);
        listView.setHeaderDividersEnabled(true);
    }

    @Override
    public IDataSource onListViewDataSourceReady() {
        return new BaseListDataSource(_activity) {
            @Override
            protected ArrayList load(int page) throws Exception {
                ArrayList list = new ArrayList<>();
                // The page number and the page size 14 are sent as strings; the size must match
                // the hasMore check below.
                final MyGoldenPeaList res = ApiClient.getApi().getMyGoldenPeas(AuthHelper.getInstance().getUserId(), ""+page, ""+14);
                if(res.isOK()) {
                    // The balance view is changed only inside the posted Runnable, not directly
                    // within load.
                    AppContext.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            hasPeaCount.setText(res.getContent().getHaveBeans());
                        }
                    });
                    ArrayList<MyGoldenPeaList.MyGoldenPea> data = res.getContent().getBeanDetails();
                    // A null detail list gives an empty page rather than an exception.
                    if(data!=null) {
                        for(int i=0; i<data.size(); i++) {
                            MyGoldenPeaList.MyGoldenPea bean = data.get(i);
                            list.add(new MyGoldenPeaWrapper(bean));
                        }
                    }
                } else {
                    // On a failed status the error is passed to ac and an empty list is returned,
                    // so hasMore becomes false.
                    ac.handleErrorCode(_activity, res.status, res.msg);
                }
                this.page = page;
                // A full page is taken to mean another may exist: 14 rows set hasMore to true and
                // 9 rows set it to false, so a last page of exactly 14 rows costs one more request
                // that returns nothing.
                this.hasMore = list.size()==14;
                return list;
            }
        };
    }

    @Override
    public ArrayList<Class> onListViewTypeClassesReady() {
        ArrayList<Class> list = new ArrayList<>();
        list.add(MyGoldenPeasTpl.class);
        return list;
    }

    @Override
    public ILoadViewFactory onLoadViewFactoryReady() {
        return new MyGoldenPeasLoadViewFactory();
    }

    @Override
    public void onEndRefresh(IDataAdapter adapter, ArrayList list) {
        // Sends the event with 0 every time a refresh ends, whether or not any rows were loaded.
        HasGainGoldenPeasEvent.send(0);
        if(list!=null && list.size()>0) {
            // The header is added only when the refresh returned at least one row.
            listView.addHeaderView(new MyGoldenPeasListHeaderHolder(this).getRoot());
        }
    }

}
