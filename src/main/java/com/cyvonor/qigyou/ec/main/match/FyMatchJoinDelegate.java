/*
 * Runs a match sign-up screen. On bind it fetches the entry form for the match number passed in
 * its arguments, loads a list of recent entrants into a flipper, and sets up a RecyclerView whose
 * rows edit mData's details in place. Choice rows open a select dialog. Image rows pass a camera
 * permission check, then a camera or gallery intent, then a background thread that writes a temp
 * file, then an asynchronous OSS upload whose success is relayed through mHandler to store the
 * object key as that row's value. The join button checks agreement, required fields and team
 * options, then posts the entry, either at once or after a team-leader lookup and confirmation
 * dialog.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.match.FyMatchJoinEntity;
import com.cyvonor.qigyou.ec.entity.match.FyMatchJoinPerson;
import com.cyvonor.qigyou.ec.entity.match.FyMatchJoinUploadEntity;
import com.cyvonor.qigyou.ec.entity.match.FyMatchTeamInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchJoinAdapter;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchJoinInfoBottomAdapter;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchTeamInfoAdapter;
import com.cyvonor.qigyou.ec.main.match.dialog.FyMatchSelectDialog;
import com.cyvonor.qigyou.ec.main.webfile.RichTextWebViewDelegate;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.JoinSuccessdEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FyMatchJoinDelegate extends AtmosDelegate {

    /**
     * Filled by Glide with the entry image URL once matchEntryInfo succeeds.
     */
    @BindView(R2.id.ec_sdv_avatar)
    AppCompatImageView ivJoinTopPic = null;

    /**
     * Extra team inputs, shown only after the first option is picked in the team-match dialog.
     */
    @BindView(R2.id.linIsRaidMatch)
    LinearLayoutCompat linIsRaidMatch;

    @BindView(R2.id.tv_check_raid)
    AppCompatTextView tvCheckRaid;

    /**
     * Prefilled with mTeamNum in initData; its text is sent as teamNum to the leader lookup and as
     * teamName in the entry post.
     */
    @BindView(R2.id.et_raid_num)
    AppCompatEditText etRaidNum;

    @BindView(R2.id.tv_join)
    AppCompatTextView tvJoin;

    @BindView(R2.id.cb_default)
    AppCompatCheckBox cbDefault;

    @BindView(R2.id.tv_match_join_count)
    AppCompatTextView tvMatchJoinCount;

    @BindView(R2.id.tv_match_tips)
    AppCompatTextView tvMatchTips;

    @BindView(R2.id.tv_match_title)
    AppCompatTextView tvMatchTitle;

    /**
     * Read from the "fy_match_num" argument and sent as matchNum by all three requests in this
     * class.
     */
    private String mMatchNum;

    /**
     * Stays null when the delegate was built with the one-argument create.
     */
    private String mTeamNum;

    /**
     * Null until initData succeeds, so every click handler that reads it returns early while it or
     * its data is null. Handlers write values into its details and then notify mAdapter, which was
     * given that same details list in initData.
     */
    private FyMatchJoinEntity mData;

    private MatchJoinAdapter mAdapter = null;

    @BindView(R2.id.rlv_input_info)
    RecyclerView rlvInputInfo;

    @BindView(R2.id.tv_check_raid_boss)
    AppCompatTextView tvCheckRaidBoss;

    /**
     * Rebuilt for each choice-row tap, so the listener always cancels the dialog for the row
     * tapped last.
     */
    private FyMatchSelectDialog mMatchDialog = null;

    private FyMatchSelectDialog mStoreDialog = null;

    /**
     * Adapter position of the row waiting for an image; mHandler reads it after the upload, so
     * starting a second upload before the first ends redirects the first result.
     */
    private int imgPosition;

    /**
     * The photo-source bottom sheet; the camera and album handlers dismiss it before launching
     * their intents.
     */
    private DialogPlus mDialog;

    /**
     * Request codes for the photo flow; onActivityResult routes by them, so they must stay
     * distinct from each other.
     */
    private static final int REQ_CODE_TAKE_PHOTO = 0x11;

    private static final int REQ_CODE_PICK_PHOTO = 0x22;

    private static final int REQ_CODE_CROP_PHOTO = 0x33;

    /**
     * File URI the camera writes into; processTakePhoto reads it and the upload step sets it back
     * to null.
     */
    private Uri tmpFileUri;

    /**
     * OSS object key, built on the UI thread just before the upload starts; mHandler copies it
     * into the row at imgPosition.
     */
    private String upLoadPath = "";

    /**
     * Set by the loop in onJoin: true when a filled value is seen, false when a required field is
     * empty.
     */
    private boolean isAllInput = false;

    /**
     * Built anew by each join attempt and sent as a JSON string under the "enrtyList" key.
     */
    private List<FyMatchJoinUploadEntity> mUpLoadData;

    /**
     * Set by the team-match dialog; when true, onJoin also demands a leader answer and a team
     * number.
     */
    private boolean isTeamMatch = false;

    /**
     * Empty for a non-team entry, otherwise "YES" or "NO" from the leader dialog; onJoin uses it
     * to choose between JoinMatch and CheckLeadInfo.
     */
    private String teamLeader = "";

    @OnClick(R2.id.ec_iv_back)
    void onBack() {
        // Pops this delegate off the fragment stack and returns to the previous screen.
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.lin_read)
    void onRead() {
        // Tapping the agreement row flips the checkbox, so the row and the box both toggle it.
        if (cbDefault.isChecked()) {
            cbDefault.setChecked(false);
        } else {
            cbDefault.setChecked(true);
        }
    }

    @OnClick(R2.id.tv_match_tips)
    void onMatchTips() {
        if (mData == null || mData.getData() == null) {
            return;
        }
        // Opens the entry agreement in a rich-text web view, using its content and name from the
        // loaded form.
        getSupportDelegate().start(RichTextWebViewDelegate.create(mData.getData().getEntryProtocoInfo(), mData.getData().getEntryProtocolName()));
    }

    @OnClick(R2.id.tv_join)
    void onJoin() {
        tvJoin.setFocusable(true);
        if (mData == null || mData.getData() == null) {
            return;
        }
        if (cbDefault.isChecked()) {
            mUpLoadData = new ArrayList<>();
            // Walks the form rows in order. For example, with rows A (required, "x") and B
            // (required, empty), A is added and isAllInput becomes true, then B sets it false and
            // breaks the loop, so the toast asks for complete details. An optional empty row is
            // still added, carrying only its id.
            for (FyMatchJoinEntity.Details details : mData.getData().getDetails()) {
                FyMatchJoinUploadEntity entity = new FyMatchJoinUploadEntity();
                entity.setEntryInfoId(details.getId());
                if (StringUtil.isNotEmpty(details.getValue())) {
                    entity.setValue(details.getValue());
                    isAllInput = true;
                }else {
                    if (details.isRequired()) {
                        isAllInput = false;
                        break;
                    }
                }
                mUpLoadData.add(entity);
            }
            // Team checks come before the completeness check, so a missing leader answer or team
            // number is reported first.
            if (isTeamMatch) {
                if (StringUtil.isEmpty(teamLeader)) {
                    showLongToast(getString(R.string.fy_match_check_raid_boss));
                    return;
                }
                if (StringUtil.isEmpty(etRaidNum.getText().toString())) {
                    showLongToast(getString(R.string.fy_match_input_raid_num));
                    return;
                }
            }
            // Leader "YES" posts at once. "NO" first verifies the team number through
            // CheckLeadInfo, which posts only after the user confirms. Empty (not a team match)
            // posts at once.
            if (isAllInput) {
                if (StringUtil.isNotEmpty(teamLeader)) {
                    if (teamLeader.equals("YES")) {
                        JoinMatch();
                    } else {
                        CheckLeadInfo();
                    }
                }else {
                    JoinMatch();
                }
            }else {
                showLongToast("请确认报名信息填写完整~");
            }
        }else {
            showLongToast("请确认已阅读协议~");
        }
    }

    /**
     * Looks up the team for the typed team number; code "200" opens the confirmation dialog, and
     * any other code shows a toast asking for a correct team number. The loader is stopped on
     * every outcome.
     */
    private void CheckLeadInfo() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("teamNum", etRaidNum.getText().toString());
        HttpHelper.RestClientMatchPost(map, "getTeamLeader",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<FyMatchTeamInfoEntity>() {
                        }.getType();
                        FyMatchTeamInfoEntity entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equals("200")) {
                            showRaidTeamInfo(entity);
                        } else {
                            showShortToast(getContext(), getString(R.string.fy_match_please_input_true_team_num));
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                        showShortToast(getContext(), msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                        showShortToast(getContext(), getString(R.string.unknow_error));
                    }
                }
        );
    }

    /**
     * Posts the entry: leader flag, team number field, serialized rows, match number, and user id
     * and city from preferences. On code "200" it clears the form, broadcasts JoinSuccessdEvent
     * and pops the screen; any other code shows the server message.
     */
    private void JoinMatch() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("teamLeader", teamLeader);
        map.put("teamName", etRaidNum.getText().toString());
        map.put("enrtyList", JSON.toJSONString(mUpLoadData));
        map.put("matchNum", mMatchNum);
        map.put("userMark", AtmosPreference.getCustomStringPre("user_id"));
        map.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientMatchPost(map, "matchEntryRecord",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        BaseEntity entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equals("200")) {
                            showLongToast("报名成功");
                            // Blanks every field value and refreshes the list, so the shared
                            // details no longer hold the submitted answers.
                            for (int i = 0; i < mData.getData().getDetails().size(); i++) {
                                mData.getData().getDetails().get(i).setValue("");
                            }
                            mAdapter.notifyDataSetChanged();
                            // Other subscribers learn of the successful entry through EventBus;
                            // the bundle carries no data.
                            EventBus.getDefault().post(new JoinSuccessdEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else {
                            showShortToast(getContext(), entity.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                        showShortToast(getContext(), msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                        showShortToast(getContext(), getString(R.string.unknow_error));
                    }
                }
        );
    }

    /**
     * Asks whether this is a team match. The local mDialog hides the DialogPlus field of the same
     * name, so the listener cancels this select dialog only.
     */
    @OnClick(R2.id.tv_check_raid)
    void onCheckRaid() {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        FyMatchSelectDialog mDialog = new FyMatchSelectDialog(getContext(), getString(R.string.fy_match_check_raid), list);
        mDialog.show();
        mDialog.setListener(new FyMatchSelectDialog.DialogClickListener() {
            @Override
            public void onOkClick(String value) {
                mDialog.cancel();
                tvCheckRaid.setText(value);
                // The first option shows the team inputs. Any other choice hides them and clears
                // teamLeader, so the entry posts an empty leader and skips the lookup.
                if (value.equals("是")) {
                    linIsRaidMatch.setVisibility(View.VISIBLE);
                    isTeamMatch = true;
                }else {
                    linIsRaidMatch.setVisibility(View.GONE);
                    isTeamMatch = false;
                    teamLeader = "";
                }
            }

            @Override
            public void onCancelClick() {
                mDialog.cancel();
            }
        });
    }

    /**
     * Asks whether the user leads the team and stores the answer as "YES" (first option) or "NO".
     */
    @OnClick(R2.id.tv_check_raid_boss)
    void onCheckRaidBoss() {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        FyMatchSelectDialog mDialog = new FyMatchSelectDialog(getContext(), getString(R.string.fy_match_check_raid_boss), list);
        mDialog.show();
        mDialog.setListener(new FyMatchSelectDialog.DialogClickListener() {
            @Override
            public void onOkClick(String value) {
                mDialog.cancel();
                tvCheckRaidBoss.setText(value);
                if (value.equals("是")) {
                    teamLeader = "YES";
                } else {
                    teamLeader = "NO";
                }
            }

            @Override
            public void onCancelClick() {
                mDialog.cancel();
            }
        });
    }

    /**
     * Builds the screen for a match with no preset team number.
     */
    public static FyMatchJoinDelegate create(String matchNum) {
        Bundle args = new Bundle();
        args.putString("fy_match_num", matchNum);
        final FyMatchJoinDelegate delegate = new FyMatchJoinDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Builds the screen with a team number that initData copies into etRaidNum.
     */
    public static FyMatchJoinDelegate create(String matchNum, String teamNum) {
        Bundle args = new Bundle();
        args.putString("fy_match_num", matchNum);
        args.putString("fy_team_num", teamNum);
        final FyMatchJoinDelegate delegate = new FyMatchJoinDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onBindView starts the requests that send mMatchNum.
        final Bundle args = getArguments();
        if (args != null) {
            mMatchNum = args.getString("fy_match_num");
            mTeamNum = args.getString("fy_team_num");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_match_join;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initData's success handler calls mAdapter, which is created only in initRecycle, so the
        // reply must arrive after this method returns.
        initData();
        initJoinInfo();
        initRecycle();
    }

    /**
     * Fetches recent entrants for the flipper; errors and failures are ignored and the flipper
     * keeps its layout state.
     */
    private void initJoinInfo() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("matchNum", mMatchNum);
        HttpHelper.RestClientMatchPost(map, "getMatchPromptRecord",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<FyMatchJoinPerson>() {
                        }.getType();
                        FyMatchJoinPerson entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equals("200")) {
                            initPersonVF(entity.getData());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }
        );
    }

    @BindView(R2.id.vf_match_join_info)
    ViewFlipper vfMatchJoinInfo;

    /**
     * Inflates one notice view per entrant, formatted with name and time, and starts
     * auto-flipping. A null or empty list hides the flipper.
     */
    private void initPersonVF(List<FyMatchJoinPerson.Data> list) {
        vfMatchJoinInfo.setInAnimation(getContext(), R.anim.in_bottomtop);
        vfMatchJoinInfo.setOutAnimation(getContext(), R.anim.out_topbottom);

        if (list != null && list.size() > 0) {
            vfMatchJoinInfo.setVisibility(View.VISIBLE);
            int length = list.size();
            for (int i = 0; i < length; i++) {
                FyMatchJoinPerson.Data info = list.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_person, null);
                TextView tvNotice = view.findViewById(R.id.tv_home_notice);
                tvNotice.setText(String.format(getString(R.string.fy_match_join_info), info.getName(), info.getTime()));
                vfMatchJoinInfo.addView(view);
            }
            vfMatchJoinInfo.startFlipping();
        }else {
            vfMatchJoinInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the form list: choice rows open a select dialog, add-image rows start the photo flow,
     * and image rows open a full-screen viewer.
     */
    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MatchJoinAdapter(getContext());
        rlvInputInfo.setLayoutManager(manager);
        rlvInputInfo.setAdapter(mAdapter);
        mAdapter.setonClickListener(new MatchJoinAdapter.OnClickListener() {
            @Override
            public void onCheckClick(View view, final int position) {
                // The dialog title and options come from the tapped row's name and input list; OK
                // stores the chosen value in that row.
                mMatchDialog = new FyMatchSelectDialog(getContext(), mData.getData().getDetails().get(position).getInfoName(), mData.getData().getDetails().get(position).getInputText());
                mMatchDialog.show();
                mMatchDialog.setListener(new FyMatchSelectDialog.DialogClickListener() {
                    @Override
                    public void onOkClick(String value) {
                        mMatchDialog.cancel();
                        mData.getData().getDetails().get(position).setValue(value);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelClick() {
                        mMatchDialog.cancel();
                    }
                });
            }

            @Override
            public void onAddImgClick(View view, int position) {
                // The row is saved before the permission check, because the uploaded key is
                // written back to it several callbacks later.
                imgPosition = position;
                // The generated method runs startCheckPhoto at once if CAMERA is granted,
                // otherwise it asks for it first.
                FyMatchJoinDelegatePermissionsDispatcher.startCheckPhotoWithCheck(FyMatchJoinDelegate.this);
            }

            @Override
            public void onImageClick(View view, final int position) {
                List<String> imgs = new ArrayList<>();
                // Only values containing "user" are treated as images; uploaded keys begin with
                // "user/", so chosen text values are normally skipped. Each key is prefixed with
                // the image host.
                for (FyMatchJoinEntity.Details details : mData.getData().getDetails()) {
                    if (StringUtil.isNotEmpty(details.getValue())) {
                        if (details.getValue().contains("user")) {
                            imgs.add("http://image.example/" + details.getValue());
                        }
                    }
                }

                String[] urlArray = imgs.toArray(new String[imgs.size()]);
                // An array of null views, sized to the image count, is handed to Diooto along with
                // the URLs.
                View[] views = new View[imgs.size()];
                new Diooto(getContext())
                        .indicatorVisibility(0)
                        .urls(urlArray)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .position(position, 0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                            @Override
                            public void loadView(SketchImageView sketchImageView, int position) {
                                sketchImageView.displayImage(imgs.get(position));
                                sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        // Long-pressing a shown image only shows a toast;
                                        // returning false leaves the event unconsumed.
                                        Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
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
     * Loads the entry form for the match and the city saved in preferences; on code "200" it fills
     * the header, team section, form rows and texts. Errors and failures only stop the loader,
     * leaving mData unusable for joining.
     */
    private void initData() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("matchNum", mMatchNum);
        map.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientMatchPost(map, "matchEntryInfo",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<FyMatchJoinEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        if (mData.getCode().equals("200")) {
                            Glide.with(getContext()).load(mData.getData().getEntryImg()).into(ivJoinTopPic);
                            // The team section appears only when the match is a team match; inside
                            // it, linIsRaidMatch is toggled separately by the team dialog.
                            if (mData.getData().isTeam()) {
                                linRaidContent.setVisibility(View.VISIBLE);
                            } else {
                                linRaidContent.setVisibility(View.GONE);
                            }
                            etRaidNum.setText(mTeamNum);
                            mAdapter.setData(mData.getData().getDetails());
                            mAdapter.notifyDataSetChanged();
                            tvMatchTips.setText(mData.getData().getEntryProtocolName());
                            tvMatchTitle.setText(mData.getData().getMatchTitle());
                            // The entry count is inserted into a format string resource.
                            tvMatchJoinCount.setText(String.format(getString(R.string.fy_match_join_count), mData.getData().getEntryCount()));
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                }
        );
    }

    @BindView(R2.id.linRaidContent)
    LinearLayoutCompat linRaidContent;

    @NeedsPermission(Manifest.permission.CAMERA)
    void startCheckPhoto() {
        // Runs only with CAMERA granted; it opens the source sheet, and the actual capture starts
        // from there.
        showTakePhotoDialog();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onCheckPhotoRational(PermissionRequest request) {
        // Shows the app's rationale dialog, which proceeds or cancels through the given request.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher so startCheckPhoto runs once the grant
        // arrives.
        FyMatchJoinDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Builds a bottom sheet offering camera or album and hides its video option, since only images
     * are accepted here.
     */
    private void showTakePhotoDialog() {
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .create();
        View view = mDialog.getHolderView();
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.camer_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
            }
        });
        view.findViewById(R.id.album_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromPick();
            }
        });
        view.findViewById(R.id.video_text).setVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Creates a temp file and passes its file URI as EXTRA_OUTPUT so the camera writes the full
     * image there. If the file cannot be created a toast is shown and nothing is launched; any
     * exception is logged and reported as a storage problem.
     */
    private void takePhotoFromCamera() {
        mDialog.dismiss();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File file = CommonUtils.getAppTmpFile(fileName, getContext());
            if (file == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kept in a field, since the camera result intent does not carry this URI back.
            tmpFileUri = Uri.fromFile(file);
            //调用系统相机
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
            startActivityForResult(cameraIntent, REQ_CODE_TAKE_PHOTO);

        } catch (Exception e) {
            Log.e("takePhoto", e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the gallery for any image type; the chosen URI comes back in the result intent.
     */
    private void takePhotoFromPick() {
        mDialog.dismiss();

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * The camera has already written the file, so photoProcess sees that it exists, skips decoding
     * and uploads it as is.
     */
    private void processTakePhoto() {
        if (tmpFileUri == null) {
            throw new RuntimeException("photo cannot be created.");
        }
        photoProcess(new File(tmpFileUri.getPath()), tmpFileUri);
    }

    /**
     * Creates a new temp path for the picked image; since the file does not exist yet,
     * photoProcess decodes the picked URI and writes it there before uploading.
     */
    private void processPickPhoto(Intent data) {
        final Uri uri = data.getData();
        String fileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File file = CommonUtils.getAppTmpFile(fileName, getContext());
            if (file == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            photoProcess(file, uri);
        } catch (Exception e) {
            Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decoding and writing run on a new thread; the OSS request is then started on the UI thread.
     * The progress dialog opened here is removed by mHandler on success or by an error path.
     */
    private void photoProcess(final File file, final Uri uri) {
        showProgressDialog("正在上传，请稍后...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {

                    //判断图片文件是否需要保存到sdcard
                    if (!file.exists()) {
                        // Only picked images reach this branch; the bitmap is decoded from the
                        // content URI and copied into the temp file.
                        bitmap = MediaStore.Images.Media.getBitmap(getProxyActivity().getContentResolver(), uri);
                        ImageUtils.writeToSdcard(bitmap, file);
                        bitmap.recycle();
                    }
                    final Uri resultUri = Uri.fromFile(file);
                    //上传至OSS
                    getProxyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            long time = System.currentTimeMillis();
                            // The key is "user/" plus a name built from the current time;
                            // upLoadPath must be set before the request, because mHandler reads it
                            // once the upload succeeds.
                            upLoadPath = "user/" + UploadFileManager.getFileName(time + "", 0);
                            PutObjectRequest request = new PutObjectRequest("qsmx-test", upLoadPath, resultUri.getPath());
                            CommonUtils.makeOSSService(getContext()).asyncPutObject(request, mSaveCallback);
                            // Cleared once the upload is queued, so a later capture must create a
                            // new file before processTakePhoto runs.
                            tmpFileUri = null;
                        }
                    });
                } catch (Exception e) {
                    // Any decode or write error ends on the UI thread with the dialog removed and
                    // a generic error toast; no upload starts.
                    Log.e("PersonalInfoActivity", e.getMessage(), e);
                    getProxyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            removeProgressDialog();
                            showShortToast(getContext(), getString(R.string.unknow_error));
                        }
                    });
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }).start();
    }

    /**
     * OSS calls this off the UI thread, so success is passed to mHandler instead of touching views
     * here. On any failure the progress dialog is removed on the UI thread.
     */
    OSSCompletedCallback mSaveCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        // Only logs on this thread; the empty message makes mHandler do the view work.
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            Log.d("PutObject", "UploadSuccess");

            Log.d("ETag", result.getETag());
            Log.d("RequestId", result.getRequestId());
            mHandler.sendEmptyMessage(0x00);
        }

        // Either exception may be null, so each is checked before logging.
        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            if (clientExcepion != null) {
                clientExcepion.printStackTrace();
            }
            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            getProxyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeProgressDialog();
                    showShortToast(getContext(), getString(R.string.unknow_error));
                }
            });
        }
    };

    /**
     * Shows the team found for the typed number in a dialog that is 90% of the screen wide (for
     * example 972 px on a 1080 px screen). The entry keys and values are passed to the adapter as
     * separate lists.
     */
    private void showRaidTeamInfo(FyMatchTeamInfoEntity teamInfo) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_match_leader_tips);
        int screenWidth = DimenUtil.getScreenWidth();
        window.setLayout((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvRaidName = window.findViewById(R.id.tv_raid_name);
        tvRaidName.setText("团队名称：" + teamInfo.getData().getTeamName());
        RecyclerView rlvRaidTeamInfo = window.findViewById(R.id.rlv_raid_team_info);
        MatchTeamInfoAdapter adapter = new MatchTeamInfoAdapter(getContext());
        adapter.setData(teamInfo.getData().getEntryKeys(), teamInfo.getData().getEntryValues());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvRaidTeamInfo.setAdapter(adapter);
        rlvRaidTeamInfo.setLayoutManager(manager);
        adapter.setonClickListener(new MatchJoinInfoBottomAdapter.OnClickListener() {
            @Override
            public void onImgClick(View view, final int position) {
                List<String> imgs = new ArrayList<>();
                for (String value : teamInfo.getData().getEntryValues()) {
                    if (value.contains("http://") || value.contains("https://")) {
                        imgs.add(value);
                    }
                }
                String[] urlArray = imgs.toArray(new String[imgs.size()]);
                View[] views = new View[imgs.size()];
                new Diooto(getContext())
                        .indicatorVisibility(0)
                        .urls(urlArray)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .position(position, 0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                            @Override
                            public void loadView(SketchImageView sketchImageView, int position) {
                                sketchImageView.displayImage(imgs.get(position));
                                sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                });
                            }
                        })
                        .start();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming posts the entry with the current teamLeader, which is "NO" on this path;
        // cancelling just closes the dialog and posts nothing.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                JoinMatch();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled capture leaves tmpFileUri set
        // and opens no progress dialog.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_TAKE_PHOTO) {//拍照返回
            processTakePhoto();
        } else if (requestCode == REQ_CODE_PICK_PHOTO) {//从相册返回
            processPickPhoto(data);
        }
    }

    /**
     * Constructed without an explicit Looper, so it posts to the looper of the thread that builds
     * the delegate. It ignores the message code: it removes the progress dialog, stores upLoadPath
     * as the value of row imgPosition and refreshes the list.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            removeProgressDialog();
            mData.getData().getDetails().get(imgPosition).setValue(upLoadPath);
            mAdapter.notifyDataSetChanged();
            return false;
        }
    });
}
