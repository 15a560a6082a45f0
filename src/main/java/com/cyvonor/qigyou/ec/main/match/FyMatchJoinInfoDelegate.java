/*
 * Shows the details of one match registration. onCreate reads the record number and header image
 * from the arguments. onBindView creates both list adapters and then posts the record number to
 * "getSignUpDeatil". A response with code "200" is parsed into mData, and setJoinInfo fills the
 * entry list and, when a team number is present, the team block. mData is shared by the image
 * viewer, the share button and the share dialog, so they depend on that request having filled it.
 * Tapping the status text opens a share popup; each grid item opens a dialog that builds an
 * invitation text, copies it to the clipboard and offers to launch a chat app.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.adapter.MainMenuGridViewAdapter;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.match.FyMatchJoinInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchJoinInfoBottomAdapter;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchJoinInfoTopAdapter;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.entity.ShareMenu;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 已报名赛事详情
 */
public class FyMatchJoinInfoDelegate extends AtmosDelegate {
    /**
     * Parsed detail response. It stays null until onSuccess runs, and each successful parse
     * replaces it, even when the code is not "200".
     */
    private FyMatchJoinInfoEntity mData;
    /**
     * mRecordNumber is the only request parameter and mTopImage is loaded into the header image;
     * both stay null when the delegate has no arguments.
     */
    private String mRecordNumber, mTopImage;

    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent;
    @BindView(R2.id.lin_raid_content)
    LinearLayoutCompat linRaidContent;
    @BindView(R2.id.tv_leader_mame)
    AppCompatTextView tvLeaderNmae;
    @BindView(R2.id.tv_leader_phone)
    AppCompatTextView tvLeaderPhone;
    @BindView(R2.id.rlv_match_join_info)
    RecyclerView rlvMatchJoinInfo;
    @BindView(R2.id.rlv_match_join_info_top)
    RecyclerView rlvMatchJoinInfoTop;
    @BindView(R2.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R2.id.iv_join_top_pic)
    AppCompatImageView ivJoinTopPic;
    @BindView(R2.id.lin_raid_num_info)
    LinearLayoutCompat linRaidNumInfo;
    @BindView(R2.id.tv_raid_name)
    AppCompatTextView tvRaidName;
    @BindView(R2.id.tv_raid_num)
    AppCompatTextView tvRaidNum;

    /**
     * Both adapters are created in initRecyclerView before initData starts the request, so
     * setJoinInfo can always hand them data.
     */
    private MatchJoinInfoBottomAdapter mBottomAdapter;
    private MatchJoinInfoTopAdapter mTopAdapter;

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }
    /**
     * The popup opens only for a team registration whose record status equals the fy_match_joined
     * string, so taps before the response or on single entries do nothing.
     */
    @OnClick(R2.id.tv_status)
    void onShare(){
        // 数据尚未加载完成时不处理点击
        if (mData != null && mData.getData() != null
                && StringUtil.isNotEmpty(mData.getData().getTeamNum()) && getString(R.string.fy_match_joined).equals(mData.getData().getRecordStatus())){
            //转发给好友
            showMatchPopup(linContent);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_match_join_info;
    }

    /**
     * The keys written here must match the ones onCreate reads; a mismatch leaves the record
     * number null and the request has no usable key.
     */
    public static FyMatchJoinInfoDelegate create(String recordNumber,String topImage,String matchName) {
        Bundle bundle = new Bundle();
        bundle.putString("fy_match_name",matchName);
        bundle.putString("fy_match_recordNumber",recordNumber);
        bundle.putString("fy_match_join_top_image",topImage);
        final FyMatchJoinInfoDelegate delegate = new FyMatchJoinInfoDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mRecordNumber = args.getString("fy_match_recordNumber");
            mTopImage = args.getString("fy_match_join_top_image");
        }
    }

    /**
     * The order matters: the adapters must exist before initData, because the response callback
     * calls setData on them.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        initData();
    }

    /**
     * Posts a HomeEvent with position 0 and pops back to EcBottomDelegate, keeping that delegate
     * (false), so the user lands on its first tab.
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);
    }

    private void initData() {
        WeakHashMap<String,Object> params =new WeakHashMap<>();
        params.put("recordNumber",mRecordNumber);
        // The error and failure callbacks are empty, so on those paths mData stays null and the
        // views keep their layout defaults.
        HttpHelper.RestClientMatchPost(params, "getSignUpDeatil",new ISuccess(){

            @Override
            public void onSuccess(String response) {
                // Stops when the delegate has lost its context, for example when the user left the
                // page before the response arrived; setJoinInfo needs getContext() for Glide.
                if (getContext() == null) {
                    return;
                }
                //解析数据
                final Type type = new TypeToken<FyMatchJoinInfoEntity>() {
                }.getType();
                final Gson gson = new Gson();
                mData = gson.fromJson(response,type);
                // Only code "200" updates the views; any other code still leaves the parsed entity
                // in mData.
                if (mData.getCode().equals("200")){
                    setJoinInfo();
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
     * A non-empty teamNum marks a team registration: the team section, member list and team name
     * and number are shown, and the status text becomes the share label. Otherwise the status text
     * shows the raw recordStatus and the team views keep their layout visibility.
     */
    private void setJoinInfo() {
        Glide.with(getContext()).load(mTopImage).into(ivJoinTopPic);
        mBottomAdapter.setData(mData.getData().getEntryKeys(),mData.getData().getEntryValues());
        mBottomAdapter.notifyDataSetChanged();
        if (StringUtil.isNotEmpty(mData.getData().getTeamNum())){
            linRaidContent.setVisibility(View.VISIBLE);
            rlvMatchJoinInfoTop.setVisibility(View.VISIBLE);
            tvLeaderNmae.setText("队长："+mData.getData().getLeaderName());
            tvLeaderPhone.setText("手机号："+mData.getData().getLeaderPhone());
            mTopAdapter.setData(mData.getData().getMemberName(),mData.getData().getMemberPhone());
            mTopAdapter.notifyDataSetChanged();
            tvStatus.setText(getString(R.string.fy_match_join_shared_friend));
            linRaidNumInfo.setVisibility(View.VISIBLE);
            tvRaidName.setText(mData.getData().getTeamName());
            tvRaidNum.setText(mData.getData().getTeamNum());
        }else {
            tvStatus.setText(mData.getData().getRecordStatus());
        }
    }

    private void initRecyclerView(){
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mBottomAdapter= new MatchJoinInfoBottomAdapter(getContext());
        rlvMatchJoinInfo.setLayoutManager(manager);
        rlvMatchJoinInfo.setAdapter(mBottomAdapter);
        final LinearLayoutManager managerTop = new LinearLayoutManager(getContext());
        mTopAdapter= new MatchJoinInfoTopAdapter(getContext());
        rlvMatchJoinInfoTop.setLayoutManager(managerTop);
        rlvMatchJoinInfoTop.setAdapter(mTopAdapter);
        mBottomAdapter.setonClickListener(new MatchJoinInfoBottomAdapter.OnClickListener() {
            @Override
            public void onImgClick( View view,int position) {
                List<String> imgs = new ArrayList<>();
                for (String value: mData.getData().getEntryValues()){
                    if (value.contains("http://") || value.contains("https://")){
                        imgs.add(value);
                    }
                }
                String[] urls = new String[imgs.size()];
                imgs.toArray(urls);
                //点击查看大图
                View[] views= new View[imgs.size()];
                new Diooto(getContext())
                        .indicatorVisibility(0)
                        .urls(urls)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .position(position,0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                            @Override
                            public void loadView(SketchImageView imageView, int position) {
                                // Each page of the viewer loads the URL at its own index in imgs,
                                // the same list the urls array was built from.
                                imageView.displayImage(imgs.get(position));
                                // 设置长按监听
                                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
                                        // Returning false leaves the long press unconsumed, so
                                        // other handlers still receive it.
                                        return false;
                                    }
                                });
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * A single PopupWindow is created lazily and reused; every call replaces its content view and
     * listeners.
     */
    private PopupWindow mPopupWindow;
    //我的赛事分享到好友
    public void showMatchPopup(View view) {

        // Three share targets in grid order. The item click handler below maps positions 0 and 1
        // to "wx" and position 2 to "qq".
        List<ShareMenu> mainMenus = new ArrayList<>();
        ShareMenu mainMenu = new ShareMenu();
        mainMenu.setIcon(com.cyvonor.qigyou.R.mipmap.logo_wechat);
        mainMenu.setTitle("微信好友");
        ShareMenu mainMenu1 = new ShareMenu();
        mainMenu1.setIcon(com.cyvonor.qigyou.R.mipmap.logo_wechatmoments);
        mainMenu1.setTitle("微信朋友圈");
        ShareMenu mainMenu2 = new ShareMenu();
        mainMenu2.setIcon(com.cyvonor.qigyou.R.mipmap.logo_qq);
        mainMenu2.setTitle("QQ好友");
        mainMenus.add(mainMenu);
        mainMenus.add(mainMenu1);
        mainMenus.add(mainMenu2);

        LayoutInflater mLayoutInflater = (LayoutInflater) Atmos.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(com.cyvonor.qigyou.R.layout.popup_share_main_view, null);

        final GridView gridViewMenu = (GridView) contentView.findViewById(com.cyvonor.qigyou.R.id.share_menu_gv);
        gridViewMenu.setAdapter(new MainMenuGridViewAdapter(Atmos.getApplicationContext(), mainMenus));

        Button mBtnCancelShare = (Button) contentView.findViewById(com.cyvonor.qigyou.R.id.popup_cancel_share_btn);

        if (mPopupWindow == null) {
            this.mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setContentView(contentView);
        // A background drawable is needed on older platform versions for the outside-touch
        // dismissal set below to take effect.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(com.cyvonor.qigyou.R.style.pw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
        // closePopup checks isShowing, so the dismiss listener running after a cancel or item tap
        // does not dismiss twice.
        mPopupWindow.setOnDismissListener(() -> closePopup(mPopupWindow));
        mBtnCancelShare.setOnClickListener(v -> closePopup(mPopupWindow));
        try {
            // showAtLocation throws when the anchor's window is not ready; the exception is only
            // printed, and the popup then stays hidden.
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each item first opens the share dialog and then closes the popup.
        gridViewMenu.setOnItemClickListener((parent, view1, position, id) -> {
            switch (position) {
                case 0:
                    showShareInfo("wx");
                    closePopup(mPopupWindow);
                    break;
                case 1:
                    showShareInfo("wx");
                    closePopup(mPopupWindow);
                    break;
                case 2:
                    showShareInfo("qq");
                    closePopup(mPopupWindow);
                break;
                default:
                    break;
            }
        });
    }

    /**
     * Switching to the pw_in style before dismiss makes the exit use that animation; a null or
     * hidden window is left alone.
     */
    private void closePopup(PopupWindow popupWindow){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setAnimationStyle(com.cyvonor.qigyou.R.style.pw_in);
            popupWindow.dismiss();
        }
    }
    /**
     * Fills the share dialog, which is 90% of the screen width (1080 px gives 972). The text is
     * copied to the clipboard right away, before the user chooses anything. toWhere "wx" picks one
     * button background and launch path; any other value picks the other.
     */
    private void showShareInfo(String toWhere) {
        final Dialog dialog= new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_match_share_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatImageView btnCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        AppCompatTextView btncon = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvShareContent = (AppCompatTextView) window.findViewById(R.id.tv_share_content);
        if (toWhere.equals("wx")){
            btncon.setBackgroundResource(R.mipmap.bg_go_wx);
        }else {
            btncon.setBackgroundResource(R.mipmap.bg_go_qq);
        }
        // The format string gets two arguments. The first is a pipe-delimited code of match
        // number, team number and the first six characters of Md5Util.md5 of the stored user_id.
        // The second is an invitation address with two random characters and mt=match-team-hash.
        // For example, matchNum "M1", teamNum "7" and hash prefix "abc123" give "|M1|7|abc123|"
        // and mt=M1-7-abc123.
        tvShareContent.setText(String.format(getString(R.string.fy_match_share_tips_content),
                "|"+mData.getData().getMatchNum()+"|"+mData.getData().getTeamNum()+"|"+ Md5Util.md5(AtmosPreference.getCustomStringPre("user_id")).substring(0,6)+"|",
                "https://share.example/app."+ StringUtil.getRandomString(2)+"/invitationApply?mt="+mData.getData().getMatchNum()+"-"+mData.getData().getTeamNum()+"-"+Md5Util.md5(AtmosPreference.getCustomStringPre("user_id")).substring(0,6)));
        StringUtil.copyToClipboard(tvShareContent.getText().toString(),getProxyActivity());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btncon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "wx" starts the app's launcher activity by explicit component and catches
                // ActivityNotFoundException when it is absent. The other path asks PackageManager
                // for a launch intent and uses a broad catch, which also covers a package that
                // returns no intent. Both show a toast on failure.
                if (toWhere.equals("wx")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    try {
                        PackageManager pm = getProxyActivity().getPackageManager();
                        Intent intent = pm.getLaunchIntentForPackage("com.tencent.mobileqq");
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(getContext(), "检查到您手机没有安装QQ，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes after either launch attempt, whether or not it succeeded.
                dialog.dismiss();
            }
        });
    }
}
