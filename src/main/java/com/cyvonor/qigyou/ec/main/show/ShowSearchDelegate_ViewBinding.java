/*
 * Binds the search screen's views to fields of its delegate and sends six clicks to delegate
 * methods: the dynamics, news and topics entries, cancel, back and clear history. The constructor
 * finds each view by id under source, casts it to the field's type and assigns it. For clickable
 * views it also keeps a private reference so that unbind can remove the listener. The delegate may
 * touch its view fields only after construction, and unbind may run only once.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ShowSearchDelegate_ViewBinding implements Unbinder {
  private ShowSearchDelegate target;

  private View viewLinDynamics;

  private View viewLinNews;

  private View viewLinTopics;

  private View viewTvCancle;

  private View viewLinBack;

  private View viewTvCleanHistory;

  /**
   * Each Butter Knife Utils lookup throws if its id is absent under source or the view has another
   * type, so the layout must provide all twenty ids. The quoted strings appear only in that error
   * message.
   */
  public ShowSearchDelegate_ViewBinding(final ShowSearchDelegate target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rlvHotSearch = Utils.findRequiredViewAsType(source, R.id.rlv_hot_search, "field 'rlvHotSearch'", RecyclerView.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.linSearchHistory = Utils.findRequiredViewAsType(source, R.id.lin_search_history, "field 'linSearchHistory'", LinearLayoutCompat.class);
    target.linHotSearch = Utils.findRequiredViewAsType(source, R.id.lin_hot_search, "field 'linHotSearch'", LinearLayoutCompat.class);
    target.rlvSearchResult = Utils.findRequiredViewAsType(source, R.id.rlv_search_result, "field 'rlvSearchResult'", RecyclerView.class);
    target.linSearchResult = Utils.findRequiredViewAsType(source, R.id.lin_search_result, "field 'linSearchResult'", LinearLayoutCompat.class);
    target.tvSearchDynamic = Utils.findRequiredViewAsType(source, R.id.tv_search_dyanmic, "field 'tvSearchDynamic'", AppCompatTextView.class);
    target.tvSearchDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_search_dyanmics_num, "field 'tvSearchDynamicNum'", AppCompatTextView.class);
    target.tvSearchNews = Utils.findRequiredViewAsType(source, R.id.tv_search_news, "field 'tvSearchNews'", AppCompatTextView.class);
    target.tvSearchNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_search_news_num, "field 'tvSearchNewsNum'", AppCompatTextView.class);
    target.tvSearchTopic = Utils.findRequiredViewAsType(source, R.id.tv_search_topic, "field 'tvSearchTopic'", AppCompatTextView.class);
    target.tvSearchTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_search_topic_num, "field 'tvSearchTopicNum'", AppCompatTextView.class);
    View view;
    // These six views are bound for clicks only and fill no field on the target. Each is kept in a
    // private field so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lin_dynamics, "method 'onDynamics'");
    viewLinDynamics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamics();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_news, "method 'onNews'");
    viewLinNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_topics, "method 'onTopics'");
    viewLinTopics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopics();
      }
    });
    // The cancel view calls cancleSearch, which clears the search box and so also triggers the
    // delegate's text watcher.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancleSearch'");
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "method 'onCleanHistory'");
    viewTvCleanHistory = view;
    // Clicks on each bound view go through DebouncingOnClickListener, which ignores a repeated
    // click that arrives before it re-enables itself. Only then is the delegate method called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanHistory();
      }
    });
  }

  /**
   * Nulls the target first, so a second call throws instead of touching a released delegate. It
   * then clears all fourteen view fields so the delegate holds no views once its layout is gone.
   */
  @Override
  public void unbind() {
    ShowSearchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvHotSearch = null;
    target.rlvHistory = null;
    target.linContent = null;
    target.linSearchHistory = null;
    target.linHotSearch = null;
    target.rlvSearchResult = null;
    target.linSearchResult = null;
    target.tvSearchDynamic = null;
    target.tvSearchDynamicNum = null;
    target.tvSearchNews = null;
    target.tvSearchNewsNum = null;
    target.tvSearchTopic = null;
    target.tvSearchTopicNum = null;

    // Each anonymous listener holds the target, so it is removed from its view before the view
    // reference is dropped.
    viewLinDynamics.setOnClickListener(null);
    viewLinDynamics = null;
    viewLinNews.setOnClickListener(null);
    viewLinNews = null;
    viewLinTopics.setOnClickListener(null);
    viewLinTopics = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvCleanHistory.setOnClickListener(null);
    viewTvCleanHistory = null;
  }
}
