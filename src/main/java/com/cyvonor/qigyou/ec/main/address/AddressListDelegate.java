/*
 * Shows the user's saved addresses, fetched from "query_address_list", and lets the user pick, set
 * as default, edit, delete or add one. The two arguments decide whether an empty list opens the
 * add screen at once, and which status bar colour is restored on destroy. Row actions come from
 * the adapter as positions and are looked up in mData, the last successful response. A successful
 * set-default or delete posts an AddressAddEvent, which this delegate receives while registered on
 * EventBus and answers by reloading the list. Picking an address or pressing back posts an
 * AddressSelectedEvent and leaves the screen.
 */
package com.cyvonor.qigyou.ec.main.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.address.AddressesListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.address.adapter.AddressListAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.AddressAddEvent;
import com.cyvonor.qigyou.event.AddressSelectedEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListDelegate extends AtmosDelegate {
    /**
     * Read from the "from" argument; when true and the loaded list is empty, the add-address
     * screen is pushed at once.
     */
    private boolean fromOrder;
    /**
     * Read from "parent_is_black"; in onDestroy it selects the status bar colour flag, true when
     * set and false otherwise.
     */
    private boolean mParentIsBlack;
    private AddressListAdapter mAdapter;
    /**
     * Holds the last response whose code was "1" and stays null until then; every row callback
     * indexes into its address list, so it must match the list given to the adapter.
     */
    private AddressesListEntity mData;

    @BindView(R2.id.rlv_address_list)
    RecyclerView rlvAddressList=null;
    /**
     * Empty-state view, shown in place of the list when no addresses come back.
     */
    @BindView(R2.id.lin_no_address)
    LinearLayoutCompat linNoAddress=null;


    /**
     * Posts an empty Bundle, with no "addressId" in it, which is how leaving without a choice
     * differs from a row tap.
     */
    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
        EventBus.getDefault().post(new AddressSelectedEvent(new Bundle()));
    }

    @OnClick(R2.id.lin_add_address)
    void onAddress(){
        getSupportDelegate().start(new AddressAddDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_address_list;
    }

    /**
     * Stores both flags in the arguments under "from" and "parent_is_black", the keys onCreate
     * reads back.
     */
    public static AddressListDelegate create(boolean from, boolean parentIsBlack){
        final Bundle args=new Bundle();
        args.putBoolean("from", from);
        args.putBoolean("parent_is_black", parentIsBlack);
        final AddressListDelegate delegate=new AddressListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, as with the plain constructor, both flags stay false.
        if (bundle!=null) {
            fromOrder= bundle.getBoolean("from");
            mParentIsBlack=bundle.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // initView must run before initAddressList because the load callback writes into mAdapter.
        initView();
        initAddressList();

    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new AddressListAdapter(getContext());

        rlvAddressList.setLayoutManager(linearLayoutManager);
        rlvAddressList.setAdapter(mAdapter);

        // Each callback gets an adapter position and reads mData at that index.
        mAdapter.setonItemClickListener(new AddressListAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle args=new Bundle();
                // The chosen id travels under "addressId"; the back press then closes this screen.
                args.putString("addressId",mData.getData().getAddressList().get(position).getAddressId());
                EventBus.getDefault().post(new AddressSelectedEvent(args));
                _mActivity.onBackPressed();
            }


            @Override
            public void onSelectClick(View v, int position) {
                AddressesListEntity.DataBean.AddressListBean bean =  mData.getData().getAddressList().get(position);
                // Only an address marked "0" sends a request, so tapping the current default does
                // nothing; the request resends every field with addressDefault set to "1".
                if (bean.getAddressDefault().equals("0")){
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("addressId",bean.getAddressId());
                    map.put("addressName",bean.getAddressName());
                    map.put("addressPhoneNum",bean.getAddressPhoneNum());
                    map.put("addressCity",bean.getAddressCity());
                    map.put("addressDetail",bean.getAddressDetail());
                    map.put("addressDefault","1");
                    // On code "1" the message is toasted and an AddressAddEvent with an empty but
                    // non-null Bundle is posted, which passes onMessageEvent's checks and reloads
                    // the list so the checkboxes follow the server. Errors are toasted and
                    // failures are silent.
                    HttpHelper.RestClientPost(map, "edit_address", getContext(), new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            Type type = new TypeToken<BaseEntity>(){}.getType();
                            BaseEntity mData =new Gson().fromJson(response,type);
                            if (mData.getCode().equals("1")){
                                showLongToast(mData.getMessage());
                                Bundle args2 = new Bundle();
                                EventBus.getDefault().post(new AddressAddEvent(args2));
                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            showLongToast(msg);
                        }
                    }, new IFailure() {
                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }

            @Override
            public void onEditClick(View v, int position) {
                getSupportDelegate().start(AddressEditDelegate.create(mData.getData().getAddressList().get(position)));
            }

            @Override
            public void onDeleteClick(final View v, final int position) {
                // The first listener (cancel) only closes the dialog; the second closes it and
                // sends the delete request.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                        getString(R.string.address_sure_delete), getString(R.string.sure), getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.cancel();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.cancel();
                                WeakHashMap<String, Object> map = new WeakHashMap<>();
                                // The id is read only when the user confirms, from mData at the
                                // position the row was bound with.
                                map.put("addressId",mData.getData().getAddressList().get(position).getAddressId());
                                HttpHelper.RestClientPost(map, "delete_address", getContext(), new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Type type = new TypeToken<BaseEntity>(){}.getType();
                                        BaseEntity mData =new Gson().fromJson(response,type);
                                        // A delete reloads the list the same way as set-default.
                                        if (mData.getCode().equals("1")){
                                            showLongToast(mData.getMessage());
                                            Bundle args = new Bundle();
                                            EventBus.getDefault().post(new AddressAddEvent(args));
                                        }
                                    }
                                }, new IError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        showLongToast(msg);
                                    }
                                }, new IFailure() {
                                    @Override
                                    public void onFailure() {

                                    }
                                });
                            }
                        });
            }
        });
    }

    private void initAddressList() {
        // Sends no parameters. Any code other than "1", and any error or failure, leaves the
        // screen as it was.
        HttpHelper.RestClientPost(null, "query_address_list",getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<AddressesListEntity>(){}.getType();
                Gson gson = new Gson();
                 final AddressesListEntity entity = gson.fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    // mData is replaced before the adapter gets the new list, so later row
                    // callbacks index the same data.
                    mData = entity;
                    // A null or empty list counts as no addresses; for example, a size of 0 hides
                    // the list, shows the empty view and, when fromOrder is set, pushes the add
                    // screen.
                    if (mData.getData().getAddressList() != null && mData.getData().getAddressList().size()>0) {
                        mAdapter.setData(mData.getData().getAddressList());
                        mAdapter.notifyDataSetChanged();
                        rlvAddressList.setVisibility(View.VISIBLE);
                        linNoAddress.setVisibility(View.GONE);
                    } else {
                        rlvAddressList.setVisibility(View.GONE);
                        linNoAddress.setVisibility(View.VISIBLE);
                        if(fromOrder){
                            getSupportDelegate().start(new AddressAddDelegate());
                        }
                    }
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Delivered on the main thread; any AddressAddEvent with non-null data triggers a full reload,
     * including the events this screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressAddEvent event){
        if (event !=null && event.getData()!=null ){
                initAddressList();
        }
    }

    /**
     * 在EventBus当中，注册一下当前的Delegate
     */
    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because EventBus throws when the same subscriber registers twice, and
        // onStart can run more than once. Registration lasts until onDestroy, so reloads still
        // happen while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Restores the status bar colour chosen by the parent flag as this screen goes away.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        }else{
            changeStatusBarTextImgColor(false);
        }
    }


}
