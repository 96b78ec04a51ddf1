/*
 * Shows one owned right as a list row and acts on taps. render picks the icon, the validity line
 * and the renew button from the right's type and expiry flag, both compared as strings such as
 * "1". clickReNew opens the VIP plan for type 1 or a web payment for type 3, and a row tap opens
 * the scenic page for type 3. getType() and getIsExpired() must not be null, since equals is
 * called on them.
 */
package com.t20000.lvji.ui.user.tpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.t20000.lvji.AppContext;
import com.t20000.lvji.R;
import com.t20000.lvji.adapter.SimpleApiCallback;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.MyRightList;
import com.t20000.lvji.bean.NewWebPayParams;
import com.t20000.lvji.bean.PreOrderDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.ImageDisplayUtil;
import com.t20000.lvji.util.TDevice;
import com.t20000.lvji.util.UIHelper;

public class MyRightsTpl extends BaseTpl<MyRightList.MyRight> {


    @BindView(R.id.symbol)
    ImageView symbol;
    @BindView(R.id.rightName)
    TextView rightName;
    @BindView(R.id.validDateDesc)
    TextView validDateDesc;
    @BindView(R.id.reNew)
    TextView reNew;

    @Override
    public int onLayoutId() {
        return R.layout.item_my_rights;
    }

    @Override
    public void render() {

        String pic = bean.getPic();

        // Type "1" uses the bundled VIP icon. Any other type loads its picture from the server,
        // with corners rounded by 4 dp converted to pixels.
        if (!bean.getType().equals("1")) {
            ImageDisplayUtil.displayCorner(_activity, ApiClient.getFileUrl(pic),
                    symbol, (int) TDevice.dpToPixel(4));
        } else {
            ImageDisplayUtil.displayResource(R.mipmap.ic_my_rights_vip, symbol);
        }
        rightName.setText(bean.getTitle());

        if (bean.getIsExpired().equals("1")) {
            //过期
            validDateDesc.setText("已于" + bean.getTime() + "到期");
        } else {
            validDateDesc.setText("有效期至：" + bean.getTime());
        }
        // Traced button rules: type 2 or 4 is always hidden. Any other type that is expired shows
        // the buy-again text. Type 1 that is not expired shows the renew text. Type 3 that is not
        // expired stays hidden. INVISIBLE, unlike GONE, keeps the button's space in the row.
        if (bean.getType().equals("2") || bean.getType().equals("4")) {
            //类型2、4隐藏续费按钮
            reNew.setVisibility(View.INVISIBLE);
        } else {
            if (bean.getIsExpired().equals("1")) {
                //过期后按钮变为再购按钮
                reNew.setVisibility(View.VISIBLE);
                reNew.setText("再买一次");
            } else {
                if (bean.getType().equals("1")) {
                    // VIP续费
                    reNew.setVisibility(View.VISIBLE);
                    reNew.setText("立即续费");
                } else {
                    reNew.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.reNew})
    public void clickReNew(View v) {
        // Types other than 1 and 3 do nothing here. Type 3 ends in payNowByWeb with the right's
        // id, which is treated as a scenic id.
        if (bean.getType().equals("1")) {
            UIHelper.showVipPlan(_activity, true);
        } else if (bean.getType().equals("3")) {

            switch (2) {
                case 0:
                    getPreOrderDetail(bean.getId());
                    break;
                case 1:
                case 2:
                case 3:
                    payNowByWeb(bean.getId());
                    break;
            }
        }
    }

    @Override
    protected void onItemClick() {
        // Only type 3 rows open a page; rows of other types ignore the tap.
        if (bean.getType().equals("3")) {
            UIHelper.showScenic(_activity, bean.getId());
        }
    }

    private void getPreOrderDetail(String id) {
        ApiClient.getApi().getPreOrderDetail(new SimpleApiCallback() {
            @Override
            public void onApiStart(String id) {
                _activity.showWaitDialog();
            }

            @Override
            protected void onApiError(String id) {
                _activity.hideWaitDialog();
            }

            @Override
            public void onApiSuccess(Result resultBean, String id) {
                _activity.hideWaitDialog();
                if (resultBean.isOK()) {
                    PreOrderDetail preOrderDetail = (PreOrderDetail) resultBean;
                    UIHelper.showPrePayInfo(_activity, preOrderDetail,
                            true);
                } else {
                    ac.handleErrorCode(_activity, resultBean.status,
                            resultBean.msg);
                }
            }

        }, id);
    }

    /**
     * Packs the scenic id with the user's id and stored phone and nickname into NewWebPayParams;
     * phone and nickname fall back to empty strings when not stored. The params are serialized
     * with fastjson and the JSON is handed to the web pay screen under the "pay" action.
     */
    private void payNowByWeb(String scenicId) {
        NewWebPayParams params = new NewWebPayParams();
        params.setScenicId(scenicId);
        params.setPhone(AppContext.getProperty("User.phone", ""));
        params.setUserId(AuthHelper.getInstance().getUserId());
        params.setUserName(AppContext.getProperty("User.nickname", ""));
        String string = JSON.toJSONString(params);
        UIHelper.showWebPay(_activity, "pay", string, params.getScenicId());
    }
}
