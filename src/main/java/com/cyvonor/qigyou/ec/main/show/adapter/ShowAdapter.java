/*
 * Renders a feed of user posts in a RecyclerView: avatar and frame, a name coloured by level, a
 * topic tag, text, time, counters, location, and a nested grid of pictures or a video cover. Each
 * bind turns the small-image URLs into ImagesBean ids, sorts them, and passes the paths (or the
 * video cover) to a new ShowImgAdapter. A tap in that grid opens a Diooto viewer, either as a
 * photo gallery or as a fullscreen video player. Other taps go to one caller-set OnClickListener
 * with the row position, so setData must be called before binding and the listener must be set
 * before any tap.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.show.ImagesBean;
import com.cyvonor.qigyou.ec.main.show.holder.ShowHolder;
import com.cyvonor.qigyou.ec.util.SimpleControlPanel;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

public class ShowAdapter extends RecyclerView.Adapter<ShowHolder> {
    private Context mContext;
    private List<DynamicListEntity.DataBean.StatusListBean> mData ;
    private AtmosDelegate mDelegate;
    private OnClickListener monClickListener =null;
    /**
     * A shared field reassigned on every bind; each row gets the instance created during its own
     * bind.
     */
    private GridLayoutManager manager;

    public ShowAdapter(Context context)
    {
        mContext = context;
    }

    public void setonItemClickListener(OnClickListener onClickListener){
        monClickListener = onClickListener;
    }


    /**
     * Replaces the list reference and stores the delegate; neither call refreshes the adapter.
     */
    public void setData(List<DynamicListEntity.DataBean.StatusListBean> mData, AtmosDelegate mDelegate) {
        this.mData = mData;
        this.mDelegate  = mDelegate;
    }

    @Override
    public ShowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowHolder(LayoutInflater.
                from(mContext).inflate(R.layout.adapter_show, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowHolder holder, int position) {
        // Both lists are final because the grid's click handler below reads them after binding has
        // returned.
        final List<String> imagesStr = new ArrayList<>();
        final List<ImagesBean> images = new ArrayList<>();

        DynamicListEntity.DataBean.StatusListBean data = mData.get(position);
         if (data.getStatusSmallImgs()!=null&&data.getStatusSmallImgs().size()>0) {
             for (String value : data.getStatusSmallImgs()) {
                 ImagesBean img = new ImagesBean();
                 // The dot is escaped because split takes a regular expression.
                 String stringArray[] = value.split("\\.");
                 img.setPath(value);
                 if(stringArray.length>0){

                     // The id is the last character of the third dot-separated part: "a.b.c3.jpg"
                     // splits into a, b, c3, jpg, giving "c3" and then "3". A path with fewer than
                     // three parts throws on index 2 and is caught, which gives id 0.
                     try{
                         String newStr = stringArray[2];
                         String str2 = newStr.substring(newStr.length()-1);
                         int id = StringUtil.IntegerValueOf(str2,0) ;
                         img.setId(id);

                     }catch(Exception e){
                         img.setId(0);
                         Log.e("DynamicFragment","本地图片");
                     }
                 }else{
                     img.setId(0);
                 }
                 images.add(img);
             }
        }

        // Sorts ascending by id; because Collections.sort is stable, images with equal ids keep
        // their original order.
        Collections.sort(images, new Comparator<ImagesBean>() {
            @Override
            public int compare(ImagesBean o1, ImagesBean o2) {
                 int result = o1.getId() - o2.getId();
                   if (result > 0) {
                       return 1;
                   } else if (result < 0) {
                        return -1;
                   }
                     return 0;
             }
        });
        Glide.with(mContext)
                .load(data.getHeadUrl())
                .error(R.mipmap.default_head_photo)
                .fallback(R.mipmap.default_head_photo)
                .into(holder.ivHead);

        // The frame overlay has no fallback image, unlike the avatar.
        Glide.with(mContext)
                .load(data.getFrameUrl())
                .into(holder.ivHeadTop);

        holder.tvNickName.setText(data.getNickName());

        // Level "1" gets a distinct name colour; a null level or any other value uses the default
        // colour.
        if(data.getLevel()!=null&&data.getLevel().equals("1")){

            holder.tvNickName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
        }else {
            holder.tvNickName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
        }

        // Hides the topic tag when the type name is empty; getStatusType is expected to be
        // non-null here.
        if(StringUtil.isEmpty(data.getStatusType().getStatusTypeName())){
            holder.tvTips.setVisibility(View.GONE);
        }else{
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(data.getStatusType().getStatusTypeName());
        }
        holder.tvShowContent.setText(data.getStatusDescription());
        holder.tvTime.setText(TimeUtil.converTime(data.getStatusReleaseTimes()));
        holder.tvBrowse.setText(String.valueOf(data.getStatusViewNum()));
        holder.tvComment.setText(String.valueOf(data.getStatusCommentNum()));
        holder.tvPraise.setText(String.valueOf(data.getStatusSupportNum()));
        holder.tvShare.setText(String.valueOf(data.getStatusShareNum()));

        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPersonInfo(v,position);
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onShareClick(v,position);
            }
        });
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPraiseClick(v,position);
            }
        });
        holder.tvBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onDetailClick(v,position);
            }
        });
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onCommentClick(v,position);
            }
        });
        holder.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onTipsClick(v,position);
            }
        });
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              monClickListener.onDetailClick(v,position);
            }
        });


        // More than one small image gives a 3-column grid; one image or none gives a single
        // column, so a lone picture spans the row.
        if(mData.get(position).getStatusSmallImgs()!=null && mData.get(position).getStatusSmallImgs().size()>1){
            manager = new GridLayoutManager(mContext,3);
        }else{
            manager = new GridLayoutManager(mContext,1);
        }


        ShowImgAdapter showImgAdapter = new ShowImgAdapter(mContext);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the same for
        // pinned and unpinned posts.
        if(data.getStatusIsTop()==1){
            holder.tvIsTop.setVisibility(View.VISIBLE);
        }else{
            holder.tvIsTop.setVisibility(View.INVISIBLE);
        }
        String statusReleaseType = data.getStatusReleaseType(); /*发布类型 1为图片 2为视频*/
         //图片
        if(statusReleaseType.equals("1")){
            // For type "1" the grid shows the sorted picture paths; for any other type it shows
            // the single video cover.
            for (ImagesBean img:images)
            {
                imagesStr.add(img.getPath());
            }
           }else{
            imagesStr.add(data.getStatusVideoImg());
        }

        // Only an exact empty string shows the unknown label in gray; any other value, including
        // null, takes the red branch.
        if("".equals(data.getStatusGpsCity())){
            holder.tvShowAddress.setText(R.string.unknow);
            holder.tvShowAddress.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            holder.tvShowAddress.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.location_gary_icon), null, null, null);
        }else{
            holder.tvShowAddress.setText(data.getStatusGpsCity());
            holder.tvShowAddress.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.tvShowAddress.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.location_icon), null, null, null);
        }

        // Passes the release type along with the URLs so the image adapter knows which kind of
        // post it shows.
        showImgAdapter.setData(imagesStr,data.getStatusReleaseType());

        holder.rlvShowImgs.setLayoutManager(manager);
        holder.rlvShowImgs.setAdapter(showImgAdapter);

        //图片点击事件
        showImgAdapter.setonItemClickListener(new ShowImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View view, int position1) {

                // position1 is the tapped index in the sorted list, which is also the index into
                // imagesStr, so the gallery opens on the tapped picture.
                if(data.getStatusReleaseType().equals("1")){
                    // The array is built at click time from imagesStr, and the grid plus the
                    // tapped view's id are handed to the viewer with it.
                    final String[] arr = imagesStr.toArray(new String[imagesStr.size()]);
                    new Diooto(mContext)
                            .indicatorVisibility(View.VISIBLE)
                            .urls(arr)
                            .type(DiootoConfig.PHOTO)
                            .immersive(true)
                            .position(position1, 0)
                            .views(holder.rlvShowImgs,view.getId())
                            .loadPhotoBeforeShowBigImage(new  Diooto.OnLoadPhotoBeforeShowBigImageListener(){
                                @Override
                                public void loadView(SketchImageView loadingView, int index) {
                                    // Shows the thumbnail path for that index in the loading view.
                                    loadingView.displayImage(imagesStr.get(index));
                                    loadingView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                             // Returning false leaves the long press unconsumed.
                                             return false;
                                        }
                                    });
                                }
                            })
                            .start();
                }else if(data.getStatusReleaseType().equals("2")){

                    // Video posts open only the cover, then play getStatusVideoUrl once loading
                    // ends. The single cover is at position 0.
                    new Diooto(mContext)
                            .urls(data.getStatusVideoImg())
                            .position(0)
                            .views(view)
                            .type(DiootoConfig.VIDEO)
                            .fullscreen(true)
                            .onProvideVideoView(() -> new VideoView(mContext))
                            .loadPhotoBeforeShowBigImage((loadingView, index) -> loadingView.displayImage(data.getStatusVideoImg()))
                            .onVideoLoadEnd((diootoView, loadingView, indicatorView) -> {
                                //视频加载结束，初始化控制面板
                                VideoView videoView = (VideoView) diootoView.getContentView();
                                // A new panel is made for each video; tapping it shrinks the
                                // viewer back with backToMin.
                                SimpleControlPanel controlPanel = new SimpleControlPanel(mContext);
                                controlPanel.setOnClickListener(v -> diootoView.backToMin());    //设置控制面板的事件
                                // The loading view and the indicator stay visible until the panel
                                // reports that the video is prepared.
                                controlPanel.setOnVideoPreparedListener(() -> {
                                    loadingView.setVisibility(View.GONE);      //隐藏加载View
                                    indicatorView.setVisibility(View.GONE);    //隐藏底部指示标
                                });
                                videoView.setControlPanel(controlPanel);    //为`VideoView`添加控制面板，实现控制功能

                                // The panel and its prepared callback are attached before setUp
                                // and start, so the callback is in place when preparation
                                // completes.
                                videoView.setUp(data.getStatusVideoUrl());
                                videoView.start();

                                //设置当前视频的 Size
                                diootoView.notifySize(DimenUtil.getScreenWidth(), DimenUtil.getScreenHeight());

                                //视频全屏缩放至中心
                                MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_CENTER_CROP);

                            })
                            .onFinish(diootoView -> {
                                // Releases the shared player when the viewer closes, so playback
                                // does not outlive the viewer.
                                MediaPlayerManager.instance().releasePlayerAndView(null);
                            })
                            .start();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both produce 0 rows.
        if(mData == null || mData.size()<=0){
            return 0;
        }else{
            return mData.size();
        }

    }

    /**
     * Has one callback per tappable part of a row; both the view counter and the content area map
     * to onDetailClick.
     */
    public interface OnClickListener{
        void onPraiseClick(View view, int position);
        void onCommentClick(View view, int position);
        void onShareClick(View view, int position);
        void onDetailClick(View view, int position);
        void onTipsClick(View view, int position);
        void onPersonInfo(View view, int position);
    }

}
