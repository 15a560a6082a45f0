/*
 * Binds post search results into a RecyclerView. Each row shows the poster's avatar, name, an
 * optional status tag, the text, and a nested ShowSearchImgAdapter grid of attachment thumbnails.
 * Row taps go to the listener set through setonItemClickListener. A thumbnail tap opens a Diooto
 * full-screen viewer: a photo gallery when attachmentType is "1", or a video player when it is
 * "2". Opening a video also asks the AtmosDelegate passed to setData to change the status bar
 * colours.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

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
import com.cyvonor.qigyou.ec.entity.index.SearchShowResultEntity;
import com.cyvonor.qigyou.ec.main.index.holder.ShowSearchHolder;
import com.cyvonor.qigyou.ec.util.SimpleControlPanel;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

public class ShowSearchAdapter extends RecyclerView.Adapter<ShowSearchHolder> {
    private Context mContext;
    private List<SearchShowResultEntity.StatusBean> mData;
    /**
     * Holds only the most recently bound row's manager. A new GridLayoutManager is built on every
     * bind because each nested RecyclerView needs a layout manager that is not attached to another
     * one.
     */
    private GridLayoutManager manager;
    /**
     * Only used to change the status bar colours when a video is opened.
     */
    private AtmosDelegate mDelegate;
    private OnItemClickListener monItemClickListener = null;

    public ShowSearchAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list reference as given and does not notify the adapter, so the caller must
     * refresh the list itself.
     */
    public void setData(List<SearchShowResultEntity.StatusBean> data, AtmosDelegate delegate) {
        mData = data;
        this.mDelegate = delegate;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ShowSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_show_search, parent, false);
        return new ShowSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowSearchHolder holder, int position) {
        // Starts empty so the video branch can add a single cover image; the photo branch replaces
        // it with the entity's own URL list.
        List<String> imgs = new ArrayList<>();
        SearchShowResultEntity.StatusBean data = mData.get(position);
        // error covers a failed load and fallback covers a null URL; both show the default head
        // photo.
        Glide.with(mContext).load(data.getHyxxImg()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ivHead);
        holder.tvNickName.setText(data.getHyxx());
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                monItemClickListener.onItemClick(v, position);
            }
        });

        // Both branches set the visibility because holders are recycled; otherwise a row without a
        // tag could keep one shown for an earlier row.
        if (StringUtil.isEmpty(data.getStatusType())) {
            holder.tvTips.setVisibility(View.GONE);
        } else {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(data.getStatusType());
        }
        holder.tvShowContent.setText(data.getDescc());
        // More than one URL gives three columns, and zero or one gives a single column, so a lone
        // image or cover fills the row width. For example, five URLs produce two grid rows of
        // three and two. The count is read from statusImgUrls even when the post is a video.
        if (mData.get(position).getStatusImgUrls() != null && mData.get(position).getStatusImgUrls().size() > 1) {
            manager = new GridLayoutManager(mContext, 3);
        } else {
            manager = new GridLayoutManager(mContext, 1);
        }
        // Any attachmentType other than "1" takes the video branch here.
        if (data.getAttachmentType().equals("1")) {//图片
            imgs = data.getStatusImgUrls();
        } else {//视频
            imgs.add(data.getVideoImg());
        }

        // A new inner adapter is built on each bind, so the nested grid always shows the current
        // row's images.
        ShowSearchImgAdapter adapter = new ShowSearchImgAdapter(mContext);
        adapter.setData(imgs);
        holder.rlvShowImgs.setLayoutManager(manager);
        holder.rlvShowImgs.setAdapter(adapter);
        adapter.setonItemClickListener(new ShowSearchImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View view, int position) {
                if (data.getAttachmentType().equals("1")) {
                    // The viewer takes an array. The tapped index from the inner adapter matches
                    // this array because both come from statusImgUrls.
                    String[] array = data.getStatusImgUrls().toArray(new String[data.getStatusImgUrls().size()]);
                    new Diooto(mContext)
                            .indicatorVisibility(View.VISIBLE)
                            .urls(array)
                            .type(DiootoConfig.PHOTO)
                            .immersive(true)
                            .position(position, 0)
                            .views(holder.rlvShowImgs, view.getId())
                            .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                // Called by the viewer for each page. It loads that page's URL
                                // from the same list and adds a long-press toast that returns
                                // false, so the long press is not consumed.
                                @Override
                                public void loadView(SketchImageView photoView, int position) {
                                    photoView.displayImage(data.getStatusImgUrls().get(position));
                                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Toast.makeText(mContext, "Long click", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }
                                    });
                                }
                            })
                            .start();


                } else if (data.getAttachmentType().equals("2")) {

                    // Opens a single-page video viewer anchored to the tapped thumbnail. It shows
                    // the cover first and uses a new artplayer VideoView as its content.
                    new Diooto(mContext)
                            .urls(data.getVideoImg())
                            .position(0)
                            .views(view)
                            .type(DiootoConfig.VIDEO)
                            .onProvideVideoView(() -> new VideoView(mContext))
                            .loadPhotoBeforeShowBigImage((photoView, position1) -> photoView.displayImage(data.getVideoImg()))
                            .onVideoLoadEnd((diootoView, ivCover, indicatorView) -> {
                                // The content view is the VideoView supplied by
                                // onProvideVideoView, which makes the cast hold.
                                VideoView videoView = (VideoView) diootoView.getContentView();
                                SimpleControlPanel controlPanel = new SimpleControlPanel(mContext);
                                // Tapping the control panel shrinks the viewer back to the
                                // thumbnail.
                                controlPanel.setOnClickListener(view2 -> diootoView.backToMin());
                                // The cover and indicator stay visible until the player reports it
                                // is prepared.
                                controlPanel.setOnVideoPreparedListener(() -> {
                                    ivCover.setVisibility(View.GONE);
                                    indicatorView.setVisibility(View.GONE);
                                });
                                videoView.setControlPanel(controlPanel);
                                videoView.setUp(data.getVideoUrl());
                                videoView.start();
                                diootoView.notifySize(1080, 1920);
                                // The scale type is set on the shared MediaPlayerManager instance,
                                // not on this VideoView alone.
                                MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_CENTER_CROP);
                            })
                            .onFinish(diootoView -> MediaPlayerManager.instance().releasePlayerAndView(null))
                            .start();
                    mDelegate.changeStatusBarTextImgColor(false);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so onBindViewHolder is not reached before
        // setData supplies items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
