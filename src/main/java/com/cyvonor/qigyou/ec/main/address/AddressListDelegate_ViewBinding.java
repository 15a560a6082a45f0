/*
 * Connects AddressListDelegate to its inflated layout. The constructor finds the list and
 * empty-state views and sends taps on the back and add-address views to onBack and onAddress
 * through debouncing listeners. unbind undoes all of it.
 */
package com.cyvonor.qigyou.ec.main.address;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AddressListDelegate_ViewBinding implements Unbinder {
  private AddressListDelegate target;

  private View viewIvBack;

  private View viewLinAddAddress;

  public AddressListDelegate_ViewBinding(final AddressListDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method given, if the id is missing or the view has
    // the wrong type.
    target.rlvAddressList = Utils.findRequiredViewAsType(source, R.id.rlv_address_list, "field 'rlvAddressList'", RecyclerView.class);
    target.linNoAddress = Utils.findRequiredViewAsType(source, R.id.lin_no_address, "field 'linNoAddress'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_address, "method 'onAddress'");
    viewLinAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListDelegate target = this.target;
    // unbind works once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAddressList = null;
    target.linNoAddress = null;

    // Clearing the listeners drops their references to the delegate.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLinAddAddress.setOnClickListener(null);
    viewLinAddAddress = null;
  }
}
