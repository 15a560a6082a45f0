/*
 * Main ticket write-off screen. When the view binds, it loads the project list from
 * get_project_list, preselects the project whose name matches the saved preference, and opens the
 * project picker at once when no name is saved. The chosen project's name and id are kept in
 * mSelectProjectName and mSelectProjectId; the picker changes them and its OK button saves them to
 * AtmosPreference. Scanning opens QrCodeDelegate with that id. The scan result comes back as a
 * TicketsProjectEvent over EventBus, registered in onStart and unregistered in onDestroy, and a
 * good result opens TicketsRecordScanBackDelegate. Write-off requests post to project_ticket_use
 * and report their outcome in a tips dialog.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsQrProjectInfoEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsScanProjectListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsScanProjectListAdapter;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.TicketsProjectEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//门票核销主界面
public class TicketsRecordDelegate extends AtmosDelegate {

    /**
     * Shows the current project name; it is set after the list loads and after OK in the project
     * picker.
     */
    @BindView(R2.id.tv_project_name)
    AppCompatTextView tvProjectName;

    /**
     * Parsed project list; it stays null until get_project_list succeeds, so tapping the project
     * row does nothing before then.
     */
    private TicketsScanProjectListEntity mData;
    /**
     * Stays 0 until a project is known, which keeps the scan button inert. It is set from the
     * saved match or a picker tap, and restored on cancel.
     */
    private int mSelectProjectId;
    private String mSelectProjectName;
    private String mTicketNo;

    @OnClick(R2.id.lin_project_name)
    void onChangeProject(){
        if(mData!=null&&mData.getData().size()>0){
            showChangePojectDialog(mData.getData());
        }
    }

    @OnClick(R2.id.iv_start_scan)
    void onStartScan(){
        // With the default id of 0, no scanner opens. The id is passed as text, so 12 becomes
        // "12".
        if(mSelectProjectId>0){
            getSupportDelegate().start(QrCodeDelegate.create(String.valueOf(mSelectProjectId)));
        }
    }

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Set back to false in onDestroy.
        changeStatusBarTextImgColor(true);
        initProjectData();
    }


    private void initProjectData(){
        HttpHelper.RestClientPost(null, "get_project_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<TicketsScanProjectListEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Marks as selected each item whose name equals the saved preference and clears
                // every other item. The flags live on the list items themselves, so the adapter
                // shows them. When names repeat, the last match sets the fields and the label.
                // Example: saved "B" with list A, B, C leaves only B selected and takes the id and
                // label from B.
                for(int i=0;i<mData.getData().size();i++){
                    if(mData.getData().get(i).getProjectName().equals(AtmosPreference.getCustomStringPre(FusionCode.ProjectSelectName))){
                        mData.getData().get(i).setSelected(true);
                        mSelectProjectName = mData.getData().get(i).getProjectName();
                        mSelectProjectId = mData.getData().get(i).getProjectId();
                        tvProjectName.setText(mSelectProjectName);
                    }else{
                        mData.getData().get(i).setSelected(false);
                    }
                }
                // An empty saved name means no project was ever confirmed, so the picker opens at
                // once; its cancel button then pops this screen.
                if(StringUtil.isEmpty(AtmosPreference.getCustomStringPre(FusionCode.ProjectSelectName))){
                    showChangePojectDialog(mData.getData());
                }
            }
        }, new IError() {
            // Errors and failures do nothing here, so mData stays null, the label stays unset and
            // the picker cannot be opened.
            @Override
            public void onError(int code, String msg) {
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    private void showChangePojectDialog(List<TicketsScanProjectListEntity.Data> data){
        // Not cancelable, so only its two buttons close it. The window size is applied after
        // show(); the width is 80% of the screen, so 1080 px gives 864.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scan_project_change);
        int width = DimenUtil.getScreenWidth();
        window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView tvDialogCancel = window.findViewById(R.id.tv_dialog_cancel);
        final AppCompatTextView tvDialogOk = window.findViewById(R.id.tv_dialog_ok);
        final RecyclerView rlvProject = window.findViewById(R.id.rlv_project);


        final TicketsScanProjectListAdapter mAdapter = new TicketsScanProjectListAdapter(getContext());
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter gets the same list object as mData, so selection flags changed here are what
        // the next opening shows.
        mAdapter.setData(data);
        rlvProject.setAdapter(mAdapter);
        rlvProject.setLayoutManager(manager);
        // Snapshot taken before any item tap, because taps write the fields directly and cancel
        // must be able to undo them.
        final String prevProjectName = mSelectProjectName;
        final int prevProjectId = mSelectProjectId;

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mSelectProjectName = prevProjectName;
                mSelectProjectId = prevProjectId;
                // This checks the saved preference, not mSelectProjectName. Tapping an item and
                // then cancelling still pops the screen if nothing was ever saved. The fields go
                // back to the project held before the dialog opened.
                if(StringUtil.isEmpty(AtmosPreference.getCustomStringPre(FusionCode.ProjectSelectName))){
                    getSupportDelegate().pop();
                }
            }
        });
        tvDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name means nothing has been picked in this or any earlier session, so
                // the dialog stays open and a toast is shown.
                if(StringUtil.isEmpty(mSelectProjectName)){
                    showLongToast("请选择游戏项目！");
                }else{
                    dialog.dismiss();
                    // Both name and id are saved; initProjectData matches on the saved name at the
                    // next load.
                    AtmosPreference.addCustomStringPre(FusionCode.ProjectSelectName,mSelectProjectName);
                    AtmosPreference.addCustomIntPre(FusionCode.ProjectSelectId,mSelectProjectId);
                    tvProjectName.setText(mSelectProjectName);
                }
            }
        });
        mAdapter.setonItemClickListener(new TicketsScanProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped project goes into the fields at once, before OK. All flags are then
                // reset so that only the tapped row is highlighted.
                mSelectProjectName = data.get(position).getProjectName();
                mSelectProjectId = data.get(position).getProjectId();
                for(TicketsScanProjectListEntity.Data data1:data){
                    data1.setSelected(false);
                }
                data.get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stepper dialog that picks how many uses to write off, kept between 1 and projectNum.
     * Example: with projectNum "3" and a start of 1, plus goes to 2, then 3, then stops; minus
     * stops at 1. Confirming closes the dialog and posts the shown number through doSureRecord.
     */
    private void showSelectNumDialog(final String projectNum){
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_select_num);
        int width = DimenUtil.getScreenWidth();
        window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView tvProjectsNum = window.findViewById(R.id.tv_projects_num);
        final AppCompatTextView tvMinus = window.findViewById(R.id.tv_minus);
        final AppCompatTextView tvPlus = window.findViewById(R.id.tv_plus);
        final AppCompatTextView tvNum = window.findViewById(R.id.tv_num);

        final AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);

        // Fills the ticket_last_num format string with the remaining count.
        tvProjectsNum.setText(String.format(getString(R.string.ticket_last_num),projectNum));

        tvNum.setText("1");

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)>1){
                    tvNum.setText(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)-1+"");
                }
            }
        });

        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // If projectNum parses to 1 or less, the check 1 < limit fails and plus does
                 // nothing.
                 if(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)<StringUtil.IntegerValueOf(projectNum,0)){
                     tvNum.setText(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)+1+"");
                 }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                //按选择的次数执行核销
                doSureRecord(tvNum.getText().toString());

            }
        });
    }

    /**
     * Cancelable one-button message dialog; its button only dismisses, so this screen stays in
     * place.
     */
    private void showRecordTipsDialog(String tips){
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_recode_tips);
        int width = DimenUtil.getScreenWidth();
        window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView tvRecordInfo = window.findViewById(R.id.tv_record_info);
        final AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);

        tvRecordInfo.setText(tips);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts codeQr, projectId and count to project_ticket_use. Response code "1" shows a success
     * tip and any other code shows the server message. IError shows its msg and IFailure shows the
     * unknow_error string. The keys are string literals and therefore interned, so the WeakHashMap
     * keeps its entries.
     */
    private void doSureRecord(final String projectNum){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("codeQr", mTicketNo);
        params.put("projectId",String.valueOf(mSelectProjectId));
        params.put("count",projectNum);
        HttpHelper.RestClientPost(params, "project_ticket_use", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseEntity data = gson.fromJson(response, type);
                if(data.getCode().equals("1")){
                    showRecordTipsDialog("核销成功");
                }else{
                    showRecordTipsDialog(data.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                showRecordTipsDialog(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

                showRecordTipsDialog(getString(R.string.unknow_error));
            }
        });
    }

    //获取二维码扫描返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrScanBackEvent(TicketsProjectEvent event) {
        if (event == null) {
            return;
        }
        // The event's Bundle holds the parsed scan entity under qrScanBackEntity and the order
        // number under ticketOrderNo. Any exception while reading or using them, such as a missing
        // entity, is caught and the event is dropped.
        if (event.getData() != null) {
            try {
                TicketsQrProjectInfoEntity backEntity = (TicketsQrProjectInfoEntity) event.getData().getSerializable("qrScanBackEntity");
                if(backEntity.getCode().equals("1")){
                    // Passes the entity, the order number and the current project id as text to
                    // the write-off page; when the code is not "1", the server message is shown
                    // here instead.
                    getSupportDelegate().start(TicketsRecordScanBackDelegate.create(backEntity,event.getData().getString("ticketOrderNo"),mSelectProjectId+""));
                }else{
                    showRecordTipsDialog(backEntity.getMessage());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sends a scan result with code "1" to the count stepper with its remaining count; any other
     * code goes to the tips dialog.
     */
    private void setResultData(TicketsQrProjectInfoEntity qrScanBackEntity){
        if(qrScanBackEntity.getCode().equals("1")){
            showSelectNumDialog(qrScanBackEntity.getData().getCount());
        }else{
            showRecordTipsDialog(qrScanBackEntity.getMessage());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again after the scanner is popped, and EventBus rejects a second
        // register of the same subscriber, so this check is needed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }



    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps the subscriber live while QrCodeDelegate
        // sits above this screen, so the scan event still arrives.
        super.onDestroy();
        changeStatusBarTextImgColor(false);
        EventBus.getDefault().unregister(this);
    }
}
