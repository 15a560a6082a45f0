/*
 * Attaches QgShowDelegate's six view fields to views found in the given layout and wires two
 * debounced clicks: the person area calls onPersonal and the message icon calls onShowSearch. The
 * two clicked views are kept here so that unbind, allowed once after construction, can detach
 * their listeners before dropping them along with the target's view references.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QgShowDelegate_ViewBinding implements Unbinder {
  private QgShowDelegate target;

  private View view2131297515;

  private View view2131297158;

  public QgShowDelegate_ViewBinding(final QgShowDelegate target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view's type differs, and
    // the quoted field name appears in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    View view;
    // lin_person is both the mLinearLayoutCompat field and the onPersonal click target. It is
    // looked up once and the same view serves both.
    view = Utils.findRequiredView(source, R.id.lin_person, "field 'mLinearLayoutCompat' and method 'onPersonal'");
    target.mLinearLayoutCompat = Utils.castView(view, R.id.lin_person, "field 'mLinearLayoutCompat'", LinearLayoutCompat.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    // iv_message has no field on the target. It is only a click target, so the view is held here
    // alone for unbind.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onShowSearch'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSearch();
      }
    });
  }

  @Override
  public void unbind() {
    QgShowDelegate target = this.target;
    // Nulling this.target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivHeadTop = null;
    target.tvNickName = null;
    target.vpContent = null;
    target.tlTypes = null;
    target.mLinearLayoutCompat = null;

    // Removing the listeners first keeps views that outlive the binding from calling onPersonal or
    // onShowSearch on a torn-down delegate.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
