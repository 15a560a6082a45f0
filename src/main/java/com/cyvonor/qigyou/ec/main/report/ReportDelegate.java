/*
 * Shows a list of report reasons fetched from the server and submits the chosen reason for one
 * status. create stores the status id in the fragment arguments, and onCreate reads it back into
 * mStatusId. onBindView requests the reason list and then builds the RecyclerView with its
 * adapter. Tapping a row copies that row's text into Content through the adapter callback. The
 * submit button sends mStatusId and Content to edit_status. On code 1 the screen pops itself,
 * codes -1 and -2 show the server message, and 1011 opens a login dialog.
 */
package com.cyvonor.qigyou.ec.main.report;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.show.HotTopicEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.report.adapter.ReportAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

public class ReportDelegate extends AtmosDelegate {

    @BindView(R2.id.btn_submit)
    AppCompatButton btnSend = null;


    @BindView(R2.id.rlv_report)
    RecyclerView rlvReport = null;

    private ReportAdapter mReportAdapter;

    /**
     * Reason texts from the last successful reason request. It stays null until then, and adapter
     * positions index into this same list.
     */
    private List<String> Data;

    private String mStatusId;
    /**
     * Text of the most recently tapped reason. It is null until a row is tapped and is sent
     * unchanged when submitting.
     */
    private String Content;

    @OnClick(R2.id.iv_back)
        //返回按钮
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.btn_submit)
        //举报按钮
    void report() {
        // Submits whatever reason is selected at the moment of the click; if no row was tapped
        // yet, the reason sent is null.
        editStatus(mStatusId, Content);
    }

    /**
     * Builds the screen for one status by putting the id into the arguments Bundle under
     * show_status_id, the key onCreate reads back.
     */
    public  static  ReportDelegate create(String mStatusId) {
        final  Bundle args=new Bundle();
        args.putString("show_status_id", mStatusId);
        final ReportDelegate delegate=new ReportDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, mStatusId stays null and is later sent as null.
        if (args != null) {
            mStatusId = args.getString("show_status_id");

        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_report;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The reason request is started first and the list view is set up right after; the success
        // callback fills the adapter that initView creates.
        initReportData();
        initView();
    }

    private void initView() {
        mReportAdapter=new ReportAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rlvReport.setLayoutManager(linearLayoutManager);
        rlvReport.setAdapter(mReportAdapter);

        // The position comes from the tapped bound row and indexes the same list that was handed
        // to the adapter's setData, so Data and the adapter stay in step.
        mReportAdapter.setonItemClickListener(new ReportAdapter.OnClickListener() {
            @Override
            public void onReport(View view, int position) {
                Content = Data.get(position);
            }
        });
    }

    private void initReportData() {
        // Posts to selectReportType with no parameters; each of the three callbacks calls
        // removeProgressDialog.
        HttpHelper.RestClientPost(null, "selectReportType", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        removeProgressDialog();
                        final Type type = new TypeToken<HotTopicEntity>() {}.getType();
                        final HotTopicEntity entity = new Gson().fromJson(response, type);
                        // Only code "1" fills the list; any other code leaves the list as it was.
                        if (entity.getCode().equals("1")) {
                            Data = entity.getData();
                            // setData also resets every selection flag, so a reload clears the
                            // highlighted row; notifyDataSetChanged then redraws all rows.
                            mReportAdapter.setData(Data);
                            mReportAdapter.notifyDataSetChanged();
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        removeProgressDialog();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        removeProgressDialog();
                    }
                });
    }

    /**
     * Posts the report for one status with the chosen reason text. The type value is fixed at "1"
     * for this screen.
     */
    private void editStatus(String statusId, String repoetDesc) {
        // The dialog is closed in every callback below, whatever the outcome.
        showProgressDialog(getString(R.string.show_wait));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("statusId", statusId);
        params.put("repoetDesc", repoetDesc);
        params.put("type", "1");
        HttpHelper.RestClientPost(params, "edit_status", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        removeProgressDialog();
                        final Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        final BaseEntity entity = new Gson().fromJson(response, type);
                        // Code "1" confirms the report, then returns to the previous screen. Codes
                        // "-1" and "-2" show the server's own message. Code "1011" asks the user
                        // to log in again. Any other code only closes the dialog.
                        if (entity.getCode().equals("1")) {
                            BaseDelegate.showLongToast("举报成功");
                            getSupportDelegate().pop();
                        } else if (entity.getCode().equals("-1") || entity.getCode().equals("-2")) {
                            Toast.makeText(getActivity(), entity.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (entity.getCode().equals("1011")) {
                            // The refresh callback is empty, so nothing is resent automatically by
                            // this code after the login dialog.
                            LoginManager.showAgainLoginDialog(getContext(), ReportDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error and failure only close the dialog and show the user no message.
                        removeProgressDialog();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        removeProgressDialog();
                    }
                });
    }
}
