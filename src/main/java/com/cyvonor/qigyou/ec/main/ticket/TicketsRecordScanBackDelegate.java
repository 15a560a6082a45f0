/*
 * Write-off page opened after a successful scan. create packs the scan entity, the ticket number
 * and the project id into arguments, onCreate reads them back, and onBindView shows the project
 * name and the remaining count. The plus and minus buttons keep tvNum between 1 and that count,
 * and the sure button posts the shown number to project_ticket_use. Each outcome opens a dialog
 * whose button pops back to TicketsRecordDelegate.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsQrProjectInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class TicketsRecordScanBackDelegate extends AtmosDelegate {
    /**
     * Scan result taken from the arguments; its data gives the project name, the remaining count
     * and the upper bound used by onPlus.
     */
    private TicketsQrProjectInfoEntity mData;

    @BindView(R2.id.tv_project_name)
    AppCompatTextView tvProjectName;

    @BindView(R2.id.tv_last_num)
    AppCompatTextView tvLastNum;

    @BindView(R2.id.tv_minus)
    AppCompatTextView tvMinus;

    @BindView(R2.id.tv_plus)
    AppCompatTextView tvPlus;

    @BindView(R2.id.tv_num)
    AppCompatTextView tvNum;

    @OnClick(R2.id.tv_minus)
    void onMinus(){
        // The lowest allowed count is 1; at 1 this tap does nothing.
        if(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)>1){
            tvNum.setText(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)-1+"");
        }
    }

    @OnClick(R2.id.tv_plus)
    void onPlus(){
        // The upper bound is the remaining count, so a count of "2" lets tvNum go from 1 to 2
        // only.
        if(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)<StringUtil.IntegerValueOf(mData.getData().getCount(),0)){
            tvNum.setText(StringUtil.IntegerValueOf(tvNum.getText().toString(),0)+1+"");
        }
    }

    @OnClick(R2.id.tv_sure)
    void onSure(){
        //按选择的次数执行核销
        doSureRecord(tvNum.getText().toString());
    }

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    /**
     * Both values come from the arguments as text, and the project id is sent as it is in the
     * projectId parameter.
     */
    private String mTicketNo,mSelectProjectId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_record_scan_back;
    }

    /**
     * The only place these arguments are set; its three keys must match the ones onCreate reads.
     */
    public static TicketsRecordScanBackDelegate create(TicketsQrProjectInfoEntity mData,String ticketNo,String projectId) {
        Bundle args = new Bundle();
        args.putSerializable("scan_data", mData);
        args.putString("ticket_no", ticketNo);
        args.putString("project_id", projectId);
        TicketsRecordScanBackDelegate delegate = new TicketsRecordScanBackDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments from create are required, because onBindView reads mData without a check.
        Bundle args = getArguments();
        if (args != null) {
            mData = (TicketsQrProjectInfoEntity) args.getSerializable("scan_data");
            mTicketNo = args.getString("ticket_no");
            mSelectProjectId = args.getString("project_id");
        }
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvProjectName.setText(mData.getData().getProjectName());
        tvLastNum.setText(mData.getData().getCount());
    }


    /**
     * Sends the same request as TicketsRecordDelegate does, but on success it opens the success
     * dialog with the project name and the chosen count, so "2" is shown as 2次.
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
                    showRecordSuccessDialog("核销成功",mData.getData().getProjectName(),projectNum);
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

    /**
     * The dialog is cancelable, and dismissing it with back skips the popTo, leaving this page
     * open. The button both dismisses the dialog and returns to TicketsRecordDelegate, keeping
     * that screen on the stack.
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
                getSupportDelegate().popTo(TicketsRecordDelegate.class,false);
            }
        });
    }

    /**
     * Uses the same width and return behaviour as the tips dialog, and adds the project name and
     * the count with the 次 suffix.
     */
    private void showRecordSuccessDialog(String tips,String projectName,String projectNum){
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_recode_success);
        int width = DimenUtil.getScreenWidth();
        window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView tvRecordInfo = window.findViewById(R.id.tv_record_info);
        final AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        final AppCompatTextView tvRecordDesc = window.findViewById(R.id.tv_record_desc);
        final AppCompatTextView tvRecordNum = window.findViewById(R.id.tv_record_num);

        tvRecordInfo.setText(tips);

        tvRecordDesc.setText(projectName);

        tvRecordNum.setText(projectNum+"次");

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getSupportDelegate().popTo(TicketsRecordDelegate.class,false);
            }
        });
    }
}
