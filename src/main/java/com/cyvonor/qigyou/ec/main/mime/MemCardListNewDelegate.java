/*
 * Shows the member cards the user holds as an overlapping stack in a recycler list, and the stores
 * where a card can still be claimed as pages of a ViewPager. initData posts query_card_list with
 * the selected city and stored coordinates, then fills both sections and switches between them and
 * an empty-state layout. Claiming a card from a store page posts get_member_card and reloads the
 * whole screen. EventBus events from other screens trigger reloads or navigation. Each card row,
 * when bound, sends its own query_card_one request to fill in its coin count, ticket count and
 * bind status.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coin.CoinListDelegate;
import com.cyvonor.qigyou.ec.main.daycoin.event.DayCoinGetMemCardEvent;
import com.cyvonor.qigyou.ec.main.mime.activity.MemCardDetailActivity;
import com.cyvonor.qigyou.ec.main.mime.adapter.CardStoreListAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DensityUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.CardBindEvent;
import com.cyvonor.qigyou.event.CardCoinsEvent;
import com.cyvonor.qigyou.event.CardGetEvent;
import com.cyvonor.qigyou.event.CardQrCodeEvent;
import com.cyvonor.qigyou.event.CardSelectEvent;
import com.cyvonor.qigyou.event.CardTicketsEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.PullSeparateRecyclerView;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemCardListNewDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_have_card_count)
    AppCompatTextView tvHaveCardCount = null;
    @BindView(R2.id.lin_card_list)
    LinearLayoutCompat linCardList = null;
    @BindView(R2.id.lin_can_get_card_list)
    LinearLayoutCompat linCanGetCardList = null;
    @BindView(R2.id.rlv_mem_card_list)
    PullSeparateRecyclerView rlvMemCardList = null;
    @BindView(R2.id.vp_store_list)
    ViewPager vpStoreList = null;
    @BindView(R2.id.lin_has_no_card)
    LinearLayoutCompat linHasNoCard = null;

    /**
     * Created in onBindView before initData runs, because initData shows it at once. It is shown
     * before each request and dismissed in that request's callbacks.
     */
    private Dialog mLoadingDialog;

    /**
     * The last query_card_list response whose code was "1"; each successful reload replaces it.
     * The item decoration and every ItemViewHolder read cards from it by position, so it must be
     * assigned before the adapter receives the card list.
     */
    private CardListEntity mData;

    private MyAdapter adapter;
    /**
     * One MemCardStoreDelegate page per store. The same list is cleared and refilled on each
     * successful load, then handed to cardStoreAdapter.
     */
    private List<Fragment> fragmentList;
    private CardStoreListAdapter cardStoreAdapter;

    @OnClick(R2.id.iv_back_icon)
    void onBack(){
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_must_read)
    void onMustRead(){
        showMustReadDialog();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_card_list_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Sets the status bar style for this screen; onBackPressedSupport sets it back with false
        // on the way out.
        changeStatusBarTextImgColor(true);
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rlvMemCardList.setLayoutManager(manager);
        adapter = new MyAdapter();
        // Two animation adapters wrap MyAdapter: rows slide up from the bottom over 500 ms and
        // scale in over 200 ms. setFirstOnly(false) replays the animation on every bind, not only
        // when a row first appears.
        SlideInBottomAnimationAdapter animatorAdapter = new SlideInBottomAnimationAdapter(adapter);
        animatorAdapter.setDuration(500);
        animatorAdapter.setFirstOnly(false);
        animatorAdapter.setInterpolator(new DecelerateInterpolator());

        ScaleInAnimationAdapter alphaAdapter = new ScaleInAnimationAdapter(animatorAdapter);
        alphaAdapter.setDuration(200);
        alphaAdapter.setFirstOnly(false);
        alphaAdapter.setInterpolator(new DecelerateInterpolator());

        rlvMemCardList.setAdapter(alphaAdapter);
        // A negative bottom offset pulls the next card 170dp up over the one before it, so the
        // cards overlap like a stack. The last position gets no offset, so the final card shows at
        // full height. With 3 cards, positions 0 and 1 get -170dp and position 2 gets 0. Rows
        // exist only after mData has been set, because the adapter counts 0 items until then.
        rlvMemCardList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // cards overlap each other, except the last one
                if(parent.getChildPosition(view)!=mData.getData().getCardList().size()-1){
                    outRect.bottom = -DensityUtils.dip2px(getContext(),170.0F);
                }
            }
        });
        rlvMemCardList.setItemAnimator(new FlipInBottomXAnimator());

        fragmentList = new ArrayList<>();
        // Uses the child fragment manager because the store pages are fragments nested inside this
        // one.
        cardStoreAdapter = new CardStoreListAdapter(getChildFragmentManager());
        vpStoreList.setAdapter(cardStoreAdapter);

        initData();
    }

    private void initData(){
        String longitude = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String latitude = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));

        mLoadingDialog.show();
        WeakHashMap<String,Object> param = new WeakHashMap<>();
        param.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        param.put("jd", longitude);
        param.put("wd", latitude);

        // Any exception in the try block below is caught and ignored. That includes a response
        // that parses to null or lacks a code, and it leaves the views as they were.
        HttpHelper.RestClientPost(param, "query_card_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before parsing, so the -1 and 1011 branches below also leave the
                // dialog closed.
                mLoadingDialog.dismiss();
                Type type = new TypeToken<CardListEntity>(){}.getType();
                Gson gson = new Gson();
                CardListEntity entity = gson.fromJson(response, type);
                try {
                    if (entity.getCode().equals("1")) {
                        mData = entity;
                        if(mData.getData().getCardList()!=null&&mData.getData().getCardList().size()>0) {
                            // Fills the count placeholder in mem_card_num with the list size; for
                            // example, 3 cards put "3" into the string.
                            tvHaveCardCount.setText(String.format(getString(R.string.mem_card_num), String.valueOf(mData.getData().getCardList().size())));
                            linCardList.setVisibility(View.VISIBLE);
                            // The adapter keeps a reference to this list only for its item count;
                            // rows read their data through mData.
                            adapter.setData(mData.getData().getCardList());
                            adapter.notifyDataSetChanged();
                        }else {
                            linCardList.setVisibility(View.GONE);
                        }

                        if(mData.getData().getStoreList()!=null&&mData.getData().getStoreList().size()>0){
                            linCanGetCardList.setVisibility(View.VISIBLE);
                            // Cleared first so a reload rebuilds exactly one page per store, with
                            // no pages left over from the previous load.
                            fragmentList.clear();
                            for (CardListEntity.DataBean.StoreListBean storeListBean : mData.getData().getStoreList()) {
                                MemCardStoreDelegate memCardStoreDelegate = MemCardStoreDelegate.create(storeListBean);
                                // Each page gets its own listener. A claim posts get_member_card
                                // with that page's storeId.
                                memCardStoreDelegate.setonGetClickListener(new MemCardStoreDelegate.OnGetClickListener() {
                                    @Override
                                    public void onGetClick(String storeId) {
                                        mLoadingDialog.show();
                                        WeakHashMap<String,Object> param = new WeakHashMap<>();
                                        param.put("storeId",storeId);
                                        HttpHelper.RestClientPost(param, "get_member_card", getContext(), new ISuccess() {
                                            @Override
                                            public void onSuccess(String response) {
                                                Type type = new TypeToken<BaseEntity>(){}.getType();
                                                Gson gson = new Gson();
                                                BaseEntity baseEntity = gson.fromJson(response, type);
                                                // This endpoint reports success as status "10000",
                                                // unlike the code "1" that query_card_list uses.
                                                // Both branches call initData, which shows the
                                                // dialog again and dismisses it in its own callback.
                                                // On success, an empty CardSelectEvent tells other
                                                // screens the cards have changed. On failure, the
                                                // server message is shown as a toast.
                                                if(baseEntity.getStatus().equals("10000")){
                                                    initData();

                                                    Bundle bundle = new Bundle();
                                                    EventBus.getDefault().post(new CardSelectEvent(bundle));
                                                }else {
                                                    initData();
                                                    mLoadingDialog.dismiss();
                                                    showLongToast(baseEntity.getMsg());
                                                }
                                            }
                                        }, new IError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                mLoadingDialog.dismiss();
                                            }
                                        }, new IFailure() {
                                            @Override
                                            public void onFailure() {
                                                mLoadingDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                                fragmentList.add(memCardStoreDelegate);
                            }
                            // The adapter is given the refilled list and then notified, so the
                            // ViewPager rebuilds its pages.
                            cardStoreAdapter.setFragmentList(fragmentList);
                            cardStoreAdapter.notifyDataSetChanged();
                        }else {
                            linCanGetCardList.setVisibility(View.GONE);
                        }



                        // Runs after the two blocks above, so when both lists are null or empty,
                        // the empty-state layout is shown and both sections are forced to GONE.
                        if((mData.getData().getCardList()==null||mData.getData().getCardList().size()<=0)
                                &&(mData.getData().getStoreList()==null||mData.getData().getStoreList().size()<=0)){
                            linHasNoCard.setVisibility(View.VISIBLE);
                            linCardList.setVisibility(View.GONE);
                            linCanGetCardList.setVisibility(View.GONE);
                        }


                    } else if("-1".equals(entity.getCode())) {
                        showLongToast(entity.getMessage());
                    } else if("1011".equals(entity.getCode())){
                        LoginManager.showAgainLoginDialog(getProxyActivity(), MemCardListNewDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                _mActivity.onBackPressed();
                            }
                        });
                    }
                }catch (Exception e){

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * A login event that carries data reloads the lists under the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event){
        if(event!=null) {
            if(event.getData()!=null){
                initData();
            }
        }
    }

    /**
     * A card-claimed event that carries data reloads both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardGetEvent event){
        if(event!=null) {
            if(event.getData()!=null){
                initData();
            }
        }
    }

    /**
     * Opens the QR code screen for any non-null event; the event's data is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardQrCodeEvent event){
        if(event!=null) {
            getSupportDelegate().start(new MemQrCodeDelegate());
        }
    }

    /**
     * Reads the "cardInfo" entry from the event bundle as a CardListBean. It opens the coin list
     * only when that entry is present, passing the store name, card number and card id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardCoinsEvent event){
        if(event!=null) {
            if(event.getData()!=null){
                CardListEntity.DataBean.CardListBean cardInfo = (CardListEntity.DataBean.CardListBean) event.getData().getSerializable("cardInfo");
                if(cardInfo!=null) {
                    getSupportDelegate().start(CoinListDelegate.create(cardInfo.getCardStoreName(), cardInfo.getCardNum(), cardInfo.getCardId()));
                }
            }
        }
    }

    /**
     * Same "cardInfo" lookup as the coin handler; it opens the ticket-to-point screen for that
     * card id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardTicketsEvent event){
        if(event!=null) {
            if(event.getData()!=null){
                CardListEntity.DataBean.CardListBean cardInfo = (CardListEntity.DataBean.CardListBean) event.getData().getSerializable("cardInfo");
                if(cardInfo!=null) {
                    getSupportDelegate().start(MemTicketToPointDelegate.create(cardInfo.getCardId()));
                }
            }
        }
    }

    /**
     * With data, it opens the bind screen for the card in "cardInfo", but does nothing if that
     * entry is missing. With a null event or null data, it posts CardSelectEvent and HomeEvent
     * with position 4, then leaves this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardBindEvent event){
        if(event!=null && event.getData()!=null) {
            CardListEntity.DataBean.CardListBean cardInfo = (CardListEntity.DataBean.CardListBean) event.getData().getSerializable("cardInfo");
            if(cardInfo!=null) {
                getSupportDelegate().start(MemCardBindDelegate.create(cardInfo.getCardId(),cardInfo.getCardStoreName(),cardInfo.getCardType(),cardInfo.getCardNum(),true));
            }
        }else {
            Bundle bundle = new Bundle();
            EventBus.getDefault().post(new CardSelectEvent(bundle));

            Bundle bundle2 = new Bundle();
            bundle2.putInt("position",4);
            EventBus.getDefault().post(new HomeEvent(bundle2));

            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check. Unregistering happens only in onDestroy, so
        // events are still delivered while the fragment is stopped.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Restores the status bar style and posts DayCoinGetMemCardEvent before the default back
        // handling runs.
        changeStatusBarTextImgColor(false);
        EventBus.getDefault().post(new DayCoinGetMemCardEvent(new Bundle()));
        return super.onBackPressedSupport();
    }

    /**
     * Supplies only the item count and the holder type. Binding hands the position to
     * ItemViewHolder, which reads the card from the delegate's mData.
     */
    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Shadows the delegate's mData inside this adapter, and is set by setData to the card list
         * from the last load.
         */
        private List<CardListEntity.DataBean.CardListBean> mData;

        public void setData(List<CardListEntity.DataBean.CardListBean> adapterData){
            this.mData = adapterData;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_card_detail,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.setPosition(position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows, so no holder binds before data arrives.
            if(mData!=null&&mData.size()>0){
                return mData.size();
            }else {
                return 0;
            }
        }

    }

    /**
     * An inner class of the delegate, not of MyAdapter, so mData inside it means the delegate's
     * CardListEntity. The views are looked up once, in the constructor, and reused across binds.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        LinearLayoutCompat linCardBg;
        AppCompatImageView ivCardIcon;
        AppCompatTextView tvChangeCard;
        AppCompatImageView ivQrCode;
        AppCompatTextView tvCardStore;
        AppCompatTextView tvCardNum;
        AppCompatTextView tvCardCoinNum;
        AppCompatTextView tvCardPointNum;
        AppCompatTextView tvCardBindStatus;
        LinearLayoutCompat linBindCard;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            linCardBg = itemView.findViewById(R.id.lin_card_bg);
            ivCardIcon = itemView.findViewById(R.id.iv_card_icon);
            tvChangeCard = itemView.findViewById(R.id.tv_change_card);
            ivQrCode = itemView.findViewById(R.id.iv_show_qr_code);
            tvCardStore = itemView.findViewById(R.id.tv_card_store);
            tvCardNum = itemView.findViewById(R.id.tv_card_num);
            tvCardCoinNum = itemView.findViewById(R.id.tv_coin_num);
            tvCardPointNum = itemView.findViewById(R.id.tv_point_num);
            tvCardBindStatus = itemView.findViewById(R.id.tv_card_type);
            linBindCard = itemView.findViewById(R.id.lin_bind_card);
        }

        /**
         * Runs on every bind. It fills the static fields from the card at this position, replaces
         * all click listeners, and sends a fresh query_card_one request, so rebinding the same row
         * repeats that request.
         */
        public void setPosition(int position){
            CardListEntity.DataBean.CardListBean datum = mData.getData().getCardList().get(position);

            // Loads into a CustomTarget so the drawable becomes the layout's background rather
            // than an image source. onLoadCleared does nothing, so the last background stays in
            // place.
            Glide.with(getContext()).load(datum.getCardListBackground()).into(
                    new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            linCardBg.setBackground(resource);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            Glide.with(getContext()).load(datum.getCardLogo()).into(ivCardIcon);
            tvCardStore.setText(datum.getCardStoreName());
            tvCardNum.setText(datum.getCardNum());

            tvChangeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the chosen card id locally before the request, whatever the server
                    // answers.
                    AtmosPreference.addCustomStringPre("user_select_mem_card",datum.getCardId());

                    WeakHashMap<String,Object> param = new WeakHashMap<>();
                    // Reads the id through position from mData at click time. That is the same
                    // card as datum as long as the list has not been replaced since the bind.
                    param.put("cardId",mData.getData().getCardList().get(position).getCardId());
                    param.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
                    param.put("isDefault","1");
                    HttpHelper.RestClientPost(param, "set_default_card", getContext(), new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            BaseEntity result = new Gson().fromJson(response, new TypeToken<BaseEntity>(){}.getType());
                            // Only code "1" continues. A null result just returns, and any other
                            // code shows the server message first.
                            if (result == null || !"1".equals(result.getCode())) {
                                if (result != null) {
                                    showLongToast(result.getMessage());
                                }
                                return;
                            }
                            // On success, notifies other screens through CardSelectEvent and then
                            // closes this screen.
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new CardSelectEvent(bundle));

                            _mActivity.onBackPressed();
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
            });

            linBindCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the bind screen with the same arguments, including the true flag, that
                    // the CardBindEvent handler passes.
                    getSupportDelegate().start(MemCardBindDelegate.create(mData.getData().getCardList().get(position).getCardId(),
                            mData.getData().getCardList().get(position).getCardStoreName(),
                            mData.getData().getCardList().get(position).getCardType(),
                            mData.getData().getCardList().get(position).getCardNum(),
                            true));
                }
            });

            ivQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportDelegate().start(new MemQrCodeDelegate());
                }
            });

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped card view, the card and the full store list from the last
                    // load to the detail activity.
                    MemCardDetailActivity.show(getProxyActivity(),cardView,datum,mData.getData().getStoreList());
                }
            });

            // The counts and bind status come from this per-card request rather than from the list
            // response.
            HttpHelper.RestClientPost("cardId", datum.getCardId(), "query_card_one", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<CardDetailEntity>(){}.getType();
                    Gson gson = new Gson();
                    // This local variable shadows the delegate's mData for the rest of the
                    // callback.
                    CardDetailEntity mData = gson.fromJson(response,type);
                    try {
                        // With code "1", the coin and ticket counts are shown, and the bind label
                        // is chosen by cardType: one text for 1, the other for any other value.
                        // Other codes show "--" in both counts. An exception leaves the previous
                        // text in place.
                        if (mData.getCode().equals("1")) {
                            tvCardCoinNum.setText(String.valueOf(mData.getData().getCardInfo().getCardGameCurrency()));
                            tvCardPointNum.setText(String.valueOf(mData.getData().getCardInfo().getCardTicketCount()));
                            if(mData.getData().getCardInfo().getCardType()==1){
                                tvCardBindStatus.setText("已绑定");
                            }else {
                                tvCardBindStatus.setText("未绑定");
                            }
                        }else {
                            tvCardCoinNum.setText("--");
                            tvCardPointNum.setText("--");
                        }
                    }catch (Exception e){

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
    }

    /**
     * Shows the must-read text in a cancelable dialog. The window is taken after show(), and its
     * content is set before its size. The width is 80% of the screen, so a 1080px-wide screen
     * gives 864px, and the height wraps the content. The cancel icon dismisses it.
     */
    private void showMustReadDialog(){
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_code_how_use);
        window.setLayout((int)(DimenUtil.getScreenWidth()*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv = window.findViewById(R.id.tv_info);
        ImageView iv = window.findViewById(R.id.iv_cancel);
        tv.setText(getString(R.string.mem_card_must_read));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
