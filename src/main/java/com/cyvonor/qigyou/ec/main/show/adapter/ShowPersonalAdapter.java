/*
 * Binds a list of status posts into rows that show the poster's avatar and frame, nickname, an
 * optional type tag, the text, the release time and four counters, and each row holds a nested
 * RecyclerView of thumbnails. setData must supply the list and the delegate before rows bind. The
 * listener set through setonItemClickListener gets taps on a row's content area along with the row
 * position. The nested ShowImgAdapter reports thumbnail taps back here. A release type of "1"
 * opens a Diooto photo viewer over the small images, and "2" opens a Diooto video viewer that
 * builds its own VideoView and control panel.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowHolder;
import com.cyvonor.qigyou.ec.util.SimpleControlPanel;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

public class ShowPersonalAdapter extends RecyclerView.Adapter<ShowHolder> {
    /**
     * Posts to bind, read directly by position, so setData must have set this list before the
     * RecyclerView binds rows.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> mData;
    private Context mContext;
    /**
     * Used only to switch the status bar text and icon colors when the video viewer opens.
     */
    private AtmosDelegate mDelegate;
    /**
     * Receives row-content taps; it starts as null and is called inside the click handler, so set
     * it before rows can be tapped.
     */
    private ShowPersonalAdapter.OnClickListener monClickListener = null;
    /**
     * Rebuilt on every bind and then handed to that row's nested RecyclerView, so each row gets
     * the instance created during its own bind.
     */
    private GridLayoutManager manager;

    public ShowPersonalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }


    /**
     * Only swaps the references and calls no notify method, so the caller has to refresh the
     * RecyclerView for a new list to show.
     */
    public void setData(List<DynamicListEntity.DataBean.StatusListBean> list, AtmosDelegate mDelegate) {
        this.mData = list;
        this.mDelegate = mDelegate;
    }

    @NonNull
    @Override
    public ShowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_personal_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowHolder holder, int position) {
        // Starts as an empty list so the video branch can add its single cover URL; the photo
        // branch replaces it with the post's own small image list.
        List<String> templist = new ArrayList<>();
        DynamicListEntity.DataBean.StatusListBean dataBean = mData.get(position);
        // Error and fallback both use the default head photo, so a failed load and a null URL end
        // up with the same placeholder.
        Glide.with(mContext).load(dataBean.getHeadUrl()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ivHead);
        Glide.with(mContext).load(dataBean.getFrameUrl()).into(holder.ivHeadTop);

        holder.tvNickName.setText(mData.get(position).getNickName());

        // A blank type name hides the tag, so a recycled row does not keep the previous post's tag
        // text.
        if (StringUtil.isEmpty(dataBean.getStatusType().getStatusTypeName())) {
            holder.tvTips.setVisibility(View.GONE);
        } else {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(dataBean.getStatusType().getStatusTypeName());
        }

        holder.tvShowContent.setText(dataBean.getStatusDescription());
        // The release time goes through TimeUtil.converTime before it is shown.
        holder.tvTime.setText(TimeUtil.converTime(dataBean.getStatusReleaseTimes()));
        holder.tvBrowse.setText(String.valueOf(dataBean.getStatusViewNum()));
        holder.tvComment.setText(String.valueOf(dataBean.getStatusCommentNum()));
        holder.tvPraise.setText(String.valueOf(dataBean.getStatusSupportNum()));
        holder.tvShare.setText(String.valueOf(dataBean.getStatusShareNum()));

        // The handler keeps the position from this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onDetailClick(v, position);

            }
        });
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onDetailClick(v, position);

            }
        });
        // More than one small image gives a three-column grid, and anything else gives one column.
        // For example, two images sit in one row of three cells, while one image or a null list
        // fills a single full-width column. The count comes from the small images even for video
        // posts.
        if (mData.get(position).getStatusSmallImgs() != null && mData.get(position).getStatusSmallImgs().size() > 1) {
            manager = new GridLayoutManager(mContext, 3);
        } else {
            manager = new GridLayoutManager(mContext, 1);
        }
        ShowImgAdapter showImgAdapter = new ShowImgAdapter(mContext);
        // Type "1" binds the small image list; any other type binds a one-item list that holds the
        // video cover URL.
        if (dataBean.getStatusReleaseType().equals("1")) {
            templist = dataBean.getStatusSmallImgs();
        } else {
            templist.add(dataBean.getStatusVideoImg());
        }
        // The release type is passed on so the thumbnail adapter can bind according to it.
        showImgAdapter.setData(templist, dataBean.getStatusReleaseType());
        holder.rlvShowImgs.setLayoutManager(manager);
        holder.rlvShowImgs.setAdapter(showImgAdapter);
        showImgAdapter.setonItemClickListener(new ShowImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View v, int position) {
                if (dataBean.getStatusReleaseType().equals("1")) {
                    // The small image list becomes an array for Diooto's urls. The viewer opens at
                    // the tapped index, with its indicator visible and immersive mode on.
                    final String[] imgList = dataBean.getStatusSmallImgs().toArray(new String[dataBean.getStatusSmallImgs().size()]);
                    new Diooto(mContext)
                            .indicatorVisibility(View.VISIBLE)
                            .urls(imgList)
                            .type(DiootoConfig.PHOTO)
                            .immersive(true)
                            .position(position, 0)
                            .views(holder.rlvShowImgs, v.getId())
                            .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(@NonNull SketchImageView sketchImageView, final int position) {
                                    // This position is the index the viewer asks for, not the
                                    // outer tapped one, and the image for it is loaded straight
                                    // from the post's small image list.
                                    sketchImageView.displayImage(dataBean.getStatusSmallImgs().get(position));
                                    sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            // A long press only shows a short toast and returns
                                            // false, so the event is not marked as consumed.
                                            Toast.makeText(mContext, "Long click", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }
                                    });
                                }
                            })
                            .start();
                } else if (dataBean.getStatusReleaseType().equals("2")) {
                    // The single cover is at position 0, and the tapped view itself is used as the
                    // shared view.
                    new Diooto(mContext)
                            .urls(dataBean.getStatusVideoImg())//视频封面地址
                            .position(0)//视频封面对应的位置
                            .views(v)//视频封面对应的view
                            .type(DiootoConfig.VIDEO)//Diooto类型
                            .onProvideVideoView(() -> new VideoView(mContext))
                            //在Diooto加载视频封面前回调该方法
                            .loadPhotoBeforeShowBigImage((sketchImageView, index) ->
                                    sketchImageView.displayImage(dataBean.getStatusVideoImg()))
                            //在视频布局完成后回调该方法
                            .onVideoLoadEnd((diooto, topMenuView, bottomMenuView) -> {
                                // The cast holds because onProvideVideoView above supplies a
                                // VideoView as the content view.
                                VideoView videoView = (VideoView) diooto.getContentView();
                                SimpleControlPanel simpleControlPanel = new SimpleControlPanel(mContext);
                                // Tapping the control panel shrinks the viewer back through
                                // backToMin.
                                simpleControlPanel.setOnClickListener(v1 -> diooto.backToMin());
                                // When the video is prepared, the top and bottom menus are hidden.
                                simpleControlPanel.setOnVideoPreparedListener(() -> {
                                    topMenuView.setVisibility(View.GONE);
                                    bottomMenuView.setVisibility(View.GONE);
                                });
                                videoView.setControlPanel(simpleControlPanel);
                                // The control panel is attached first, then the post's video URL
                                // is set and playback starts.
                                videoView.setUp(dataBean.getStatusVideoUrl());
                                videoView.start();
                                // Reports a fixed 1080 by 1920 size to Diooto, then sets
                                // center-crop scaling on the shared player manager.
                                diooto.notifySize(1080, 1920);
                                MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_CENTER_CROP);
                            })
                            .onFinish(diooto -> MediaPlayerManager.instance().releasePlayerAndView(null))
                            .start();
                    // Runs right after the video viewer starts and passes false to the delegate's
                    // status bar color switch.
                    mDelegate.changeStatusBarTextImgColor(false);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }


    /**
     * Callback for row-content taps; the int is the adapter position kept from bind time.
     */
    public interface OnClickListener {
        void onDetailClick(View view, int postion);

    }
}
