/*
 * Connects a PredictionDetailHeaderHolder to its layout using ButterKnife: each field is filled
 * from the view with the matching id, and lookup or cast failures throw with the quoted field
 * name. Only the two answer layouts are clickable, and both forward to the same target.onClick,
 * which must tell them apart by the view it receives, for example by id. unbind nulls all 21
 * fields and removes the two listeners. After unbind the binding cannot be reused, because the
 * cleared target makes any later unbind call throw.
 */
package com.t20000.lvji.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t20000.lvji.R;

public class PredictionDetailHeaderHolder_ViewBinding implements Unbinder {
  private PredictionDetailHeaderHolder target;

  /**
   * References kept apart from the holder's fields so the listeners can still be removed once
   * those fields are nulled in unbind.
   */
  private View boundAnswerOneLayoutView;

  private View boundAnswerTwoLayoutView;

  @UiThread
  public PredictionDetailHeaderHolder_ViewBinding(final PredictionDetailHeaderHolder target, View source) {
    this.target = target;

    View view;
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.firstTitleText = Utils.findRequiredViewAsType(source, R.id.firstTitleText, "field 'firstTitleText'", TextView.class);
    target.secondTitleText = Utils.findRequiredViewAsType(source, R.id.secondTitleText, "field 'secondTitleText'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.answerOneName = Utils.findRequiredViewAsType(source, R.id.answerOneName, "field 'answerOneName'", TextView.class);
    target.answerOneRate = Utils.findRequiredViewAsType(source, R.id.answerOneRate, "field 'answerOneRate'", TextView.class);
    // The description names both the field and the method, so a missing id reports that both
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.answerOneLayout, "field 'answerOneLayout' and method 'onClick'");
    // castView throws if the view with this id is not a LinearLayout, instead of failing later at
    // first use.
    target.answerOneLayout = Utils.castView(view, R.id.answerOneLayout, "field 'answerOneLayout'", LinearLayout.class);
    boundAnswerOneLayoutView = view;
    // Debounced listener: taps arriving right after another are dropped, which keeps a fast double
    // tap from choosing an answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTwoName = Utils.findRequiredViewAsType(source, R.id.answerTwoName, "field 'answerTwoName'", TextView.class);
    target.answerTwoRate = Utils.findRequiredViewAsType(source, R.id.answerTwoRate, "field 'answerTwoRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answerTwoLayout, "field 'answerTwoLayout' and method 'onClick'");
    target.answerTwoLayout = Utils.castView(view, R.id.answerTwoLayout, "field 'answerTwoLayout'", LinearLayout.class);
    boundAnswerTwoLayoutView = view;
    // Same handler as the first answer; the two layouts differ only in the view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vsSymbol = Utils.findRequiredViewAsType(source, R.id.vsSymbol, "field 'vsSymbol'", TextView.class);
    target.crownOne = Utils.findRequiredViewAsType(source, R.id.crownOne, "field 'crownOne'", ImageView.class);
    target.crownTwo = Utils.findRequiredViewAsType(source, R.id.crownTwo, "field 'crownTwo'", ImageView.class);
    target.bettingLayout = Utils.findRequiredViewAsType(source, R.id.bettingLayout, "field 'bettingLayout'", RelativeLayout.class);
    target.countDownHour = Utils.findRequiredViewAsType(source, R.id.countDownHour, "field 'countDownHour'", TextView.class);
    target.countDownMinute = Utils.findRequiredViewAsType(source, R.id.countDownMinute, "field 'countDownMinute'", TextView.class);
    target.countDownSecond = Utils.findRequiredViewAsType(source, R.id.countDownSecond, "field 'countDownSecond'", TextView.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.countDownLayout, "field 'countDownLayout'", LinearLayout.class);
    target.bettedOne = Utils.findRequiredViewAsType(source, R.id.bettedOne, "field 'bettedOne'", ImageView.class);
    target.bettedTwo = Utils.findRequiredViewAsType(source, R.id.bettedTwo, "field 'bettedTwo'", ImageView.class);
    target.countDownDesc = Utils.findRequiredViewAsType(source, R.id.countDownDesc, "field 'countDownDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionDetailHeaderHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked unbound even if a later step throws.
    this.target = null;

    target.state = null;
    target.firstTitleText = null;
    target.secondTitleText = null;
    target.subTitle = null;
    target.answerOneName = null;
    target.answerOneRate = null;
    target.answerOneLayout = null;
    target.answerTwoName = null;
    target.answerTwoRate = null;
    target.answerTwoLayout = null;
    target.vsSymbol = null;
    target.crownOne = null;
    target.crownTwo = null;
    target.bettingLayout = null;
    target.countDownHour = null;
    target.countDownMinute = null;
    target.countDownSecond = null;
    target.countDownLayout = null;
    target.bettedOne = null;
    target.bettedTwo = null;
    target.countDownDesc = null;

    // Removing these listeners drops the anonymous classes that capture target, so the views stop
    // holding the holder.
    boundAnswerOneLayoutView.setOnClickListener(null);
    boundAnswerOneLayoutView = null;
    boundAnswerTwoLayoutView.setOnClickListener(null);
    boundAnswerTwoLayoutView = null;
  }
}
