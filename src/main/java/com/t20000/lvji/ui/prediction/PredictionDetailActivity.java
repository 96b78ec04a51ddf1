/*
 * Loads the signed-in user's prediction from the server and renders it in a header holder. The
 * header is hidden while the request runs and becomes visible only with a good reply, so an error
 * leaves the screen without it.
 */
package com.t20000.lvji.ui.prediction;

import android.view.View;
import android.view.ViewGroup;

import com.t20000.lvji.R;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.PredictionDetail;
import com.t20000.lvji.bean.Result;
import com.t20000.lvji.holder.PredictionDetailHeaderHolder;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.widget.TopBarView;

/**
 * 我的竞猜: the newest prediction, shown by its header, with the user's guess.
 */
public class PredictionDetailActivity extends BaseActivity {
    private PredictionDetailHeaderHolder header;

    @Override
    public int onLayoutId() {
        return R.layout.activity_prediction_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((TopBarView) findViewById(R.id.topBar)).setTitle("我的竞猜", true);
        header = new PredictionDetailHeaderHolder(this, (ViewGroup) findViewById(R.id.predictionLayout));
        // Hidden so that no empty header shows before the data arrives.
        header.getRoot().setVisibility(View.GONE);
        // The user id comes from AuthHelper, so the screen needs no extras.
        ApiClient.getApi().getPredictionDetail(this, AuthHelper.getInstance().getUserId());
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        if (result.isOK()) {
            // Made visible just before render, in the same step, so it never shows stale or empty
            // content.
            header.getRoot().setVisibility(View.VISIBLE);
            header.render(((PredictionDetail) result).content);
        } else {
            ac.handleErrorCode(_activity, result.status, result.msg);
        }
    }
}
