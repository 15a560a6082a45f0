/*
 * Connects NewsDetailDelegate to its layout: the constructor looks up each view by id, stores it
 * in the delegate's fields, and attaches click listeners that call onSend, onBack, onShare and
 * onCommetList. It keeps its own references to the clicked views so unbind can later detach their
 * listeners and null the delegate's fields. The constructor must run on the inflated root before
 * the delegate reads any bound field, and unbind may be called only once.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsDetailDelegate target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View sendView;
  private View ivBackView;
  private View ivBlackBackView;
  private View ivShareView;
  private View ivBlackShareView;
  private View rlCommentView;

  public NewsDetailDelegate_ViewBinding(NewsDetailDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type, so a layout change fails here rather
    // than as a later null.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivNewsPic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'ivNewsPic'", AppCompatImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", AppCompatTextView.class);
    target.tvNewsDesc = Utils.findRequiredViewAsType(source, R.id.tv_news_desc, "field 'tvNewsDesc'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rlvMoreNews = Utils.findRequiredViewAsType(source, R.id.rlv_more_news, "field 'rlvMoreNews'", RecyclerView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", AppCompatTextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tbNews = Utils.findRequiredViewAsType(source, R.id.tb_news, "field 'tbNews'", Toolbar.class);
    target.linDefaultBar = Utils.findRequiredViewAsType(source, R.id.lin_default_bar, "field 'linDefaultBar'", LinearLayoutCompat.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", AppCompatTextView.class);
    target.tvSayNum = Utils.findRequiredViewAsType(source, R.id.tv_say_num, "field 'tvSayNum'", AppCompatTextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", AppCompatEditText.class);
    target.linSeeViews = Utils.findRequiredViewAsType(source, R.id.lin_see_views, "field 'linSeeViews'", LinearLayoutCompat.class);
    // tv_send is both a field and a click target, so it is looked up once and then cast, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has run once more after a click, so a fast double tap reaches onSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    // Back and share each have two icons, and each icon gets its own listener calling the same
    // delegate method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_back, "method 'onBack'");
    ivBlackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_share, "method 'onShare'");
    ivBlackShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onCommetList'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommetList();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailDelegate target = this.target;
    // A second call throws because target is cleared first; the delegate's fields are then nulled
    // so it holds no views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.rlContent = null;
    target.ivNewsPic = null;
    target.tvNewsTitle = null;
    target.tvNewsDesc = null;
    target.ivHead = null;
    target.wvContent = null;
    target.rlvMoreNews = null;
    target.tvSendName = null;
    target.tvSendDate = null;
    target.tvTitle = null;
    target.tbNews = null;
    target.linDefaultBar = null;
    target.tvSeeNum = null;
    target.tvSayNum = null;
    target.etInfo = null;
    target.linSeeViews = null;
    target.tvSend = null;

    // The anonymous listeners capture the delegate, so removing them drops that hold before the
    // view references are released.
    sendView.setOnClickListener(null);
    sendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBlackBackView.setOnClickListener(null);
    ivBlackBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBlackShareView.setOnClickListener(null);
    ivBlackShareView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
