/*
 * Shows a fixed list of five report reasons for a tribe item, lets the user pick one, and posts
 * the choice to the community report endpoint. The relate id and type arrive through create's
 * argument bundle and are read in onCreate. onBindView builds the hidden loading dialog and the
 * reason list, whose click handler records the chosen reason type. onSave sends the request only
 * after a reason is chosen. The reply's header code then decides between closing the screen,
 * opening the re-login dialog, marking the tribe feature closed, or showing the server message.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeReportListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeShowReportAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @explain：动态举报
 */

public class TribeShowReportDelegate extends AtmosDelegate {

    /**
     * Filled by the matching binding class from the layout ids rlv_report and lin_save.
     */
    @BindView(R2.id.rlv_report)
    RecyclerView rlvReport;
    @BindView(R2.id.lin_save)
    LinearLayoutCompat linSave;

    /**
     * Read from the arguments in onCreate; both stay null if the delegate was built without
     * create's bundle.
     */
    private String mRelateId;
    private String mRelateType;
    private TribeShowReportAdapter mAdapter;
    private List<TribeReportListEntity> mReportData;
    private Dialog mLoadingDialog;//loading
    /**
     * Type string of the chosen reason, "1" to "5". It stays null until a row is tapped, and
     * onSave checks it before sending.
     */
    private String mSelectReasonType;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.lin_save)
    void onSave(){
        // Without a chosen reason, a toast asks the user to pick one and no request is sent.
        if(StringUtil.isNotEmpty(mSelectReasonType)){
            // mRelateType is passed as the parameter, so relatedType and relatedId both come from
            // create's arguments.
            TribeInfoReport(mRelateType);
        }else{
            showLongToast("请选择举报原因");
        }
    }

    /**
     * Stores the ids under the same keys that onCreate reads back.
     */
    public static TribeShowReportDelegate create(String relateId,String relateType) {
        final Bundle args = new Bundle();
        args.putString("relate_id", relateId);
        args.putString("relate_type", relateType);
        final TribeShowReportDelegate delegate = new TribeShowReportDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mRelateId = args.getString("relate_id");
            mRelateType = args.getString("relate_type");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_show_report;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The dialog is created hidden and shown only while the report request is in flight.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initRecycler();
    }

    /**
     * 初始化举报理由列表
     *
     */
    private void initRecycler() {
        initReportData();
        mAdapter = new TribeShowReportAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is given mReportData; the click handler below changes check flags on that
        // list and then calls notifyDataSetChanged to redraw the rows.
        mAdapter.setData(mReportData);
        rlvReport.setLayoutManager(mLayoutManager);
        rlvReport.setAdapter(mAdapter);

        mAdapter.setonItemClickListener(new TribeShowReportAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Every flag is cleared first so that exactly one row ends up checked. Example:
                // tapping position 2 after position 0 leaves only the third entry checked and sets
                // mSelectReasonType to "3".
                for(TribeReportListEntity entity : mReportData){
                    entity.setCheck(false);
                }
                mReportData.get(position).setCheck(true);
                mSelectReasonType = mReportData.get(position).getType();
                mAdapter.notifyDataSetChanged();
                // The save button takes the theme background on the first pick, and nothing here
                // changes it back.
                linSave.setBackgroundResource(R.drawable.round_corner_theme_bg);
            }
        });
    }

    /**
     * 初始化举报理由
     */
    private void initReportData() {
        // The reasons are built locally rather than fetched, in type order "1" to "5", and the
        // list position equals the type minus one.
        mReportData = new ArrayList<>();
        TribeReportListEntity entity1 = new TribeReportListEntity();
        entity1.setCheck(false);
        entity1.setReason("发表内容低俗");
        entity1.setType("1");
        TribeReportListEntity entity2 = new TribeReportListEntity();
        entity2.setCheck(false);
        entity2.setType("2");
        entity2.setReason("辱骂攻击他人");
        TribeReportListEntity entity3 = new TribeReportListEntity();
        entity3.setCheck(false);
        entity3.setType("3");
        entity3.setReason("传播垃圾广告");
        TribeReportListEntity entity4 = new TribeReportListEntity();
        entity4.setCheck(false);
        entity4.setType("4");
        entity4.setReason("抄袭搬运");
        TribeReportListEntity entity5 = new TribeReportListEntity();
        entity5.setCheck(false);
        entity5.setType("5");
        entity5.setReason("其他违法信息");
        mReportData.add(entity1);
        mReportData.add(entity2);
        mReportData.add(entity3);
        mReportData.add(entity4);
        mReportData.add(entity5);
    }

    /**
     * 奇聚部落-举报接口
     * @param relateType
     */
    private void TribeInfoReport(String relateType) {
        // Shown before the request; each of the three callbacks dismisses it.
        mLoadingDialog.show();

        JSONObject paramObj = new JSONObject();
        paramObj.put("relatedType", relateType);
        paramObj.put("relatedId", mRelateId);
        paramObj.put("supportType", mSelectReasonType);
        // Fields are sent as a raw JSON body; supportType carries the chosen reason's type string.
        HttpHelper.RestClientPostRaw(paramObj, "/min/min-community/community_info_report", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                // Gson parses the whole reply into BaseOrderEntity, but only the header code and
                // message are used.
                BaseOrderEntity  tribeEntity = gson.fromJson(response, type);
                if (tribeEntity != null) {
                    // Code 0 shows the success toast and pops this screen.
                    if (tribeEntity.getHeader().getCode() == 0){
                        showLongToast(getString(R.string.report_success));
                        //退出界面
                        getSupportDelegate().pop();
                    }else if(tribeEntity.getHeader().getCode() == -1011){
                        // For -1011 the server message is shown and the re-login dialog is opened,
                        // with a callback that pops this screen when refreshView is called.
                        showLongToast(tribeEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(),TribeShowReportDelegate.this,new ViewCallback(){
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();//退出界面
                            }
                        });
                    }else if(tribeEntity.getHeader().getCode() == -107){
                        // 部落功能已关闭
                        FusionCode.TRIBE_IS_OPEN = false;
                        // For -107 the shared FusionCode.TRIBE_IS_OPEN flag has just been set to
                        // false, and a TribeCloseCheckEvent with an empty bundle is posted for
                        // subscribers. This screen itself stays open.
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    }else{
                        // Any other code shows the server's message and leaves the screen open, so
                        // the user can send again.
                        showLongToast(tribeEntity.getHeader().getMessage());
                    }

                }else{
                    // A null parse result, as Gson returns for an empty body, gets a generic
                    // data-error toast.
                    showLongToast("数据异常");
                }
            }

        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure only dismiss the dialog; no toast is shown and the screen
                // stays open.
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }
}
