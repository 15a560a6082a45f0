/*
 * Binds a list of post entries into feed cards, where each row is either a post card or a slot
 * that holds one shared ad view. For a post, onBindViewHolder fills in the author avatar and
 * frame, the like state and counts, the text, the city and the topic. It then shows a cover image
 * for attachment type 1, or a one-to-four thumbnail layout for any other type, with the image URLs
 * first reordered by the digit before their extension. The sorted URLs are frozen into an array
 * that the thumbnail click listeners pass to the Diooto viewer, together with the index of the
 * tapped thumbnail as the start position. Other taps push detail, video, topic or personal center
 * screens through the parent delegate. setData and setAdView only store references, so the caller
 * must set the data before the list binds, set the ad view before any ad row binds, and notify the
 * adapter itself.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.main.tribe.TribePersonalCenterDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowVideoDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeTopicDetaileDelegate;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeHomeSquareHolder;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * 部落主页部落广场适配器
 */
public class TribeHomeSquareAdapter extends RecyclerView.Adapter<TribeHomeSquareHolder>{
    /**
     * Used to inflate rows, load images through Glide, read colors and start login.
     */
    private Context mContext = null;
    /**
     * Single ad view shared by all ad rows; it is moved into whichever ad row binds last, so only
     * one ad row shows it at a time.
     */
    private View mAdView;
    /**
     * Host screen whose support delegate starts every detail, video, topic and personal center
     * screen opened from a row.
     */
    private AtmosDelegate mParentDelegate;

    public TribeHomeSquareAdapter(Context mContext, AtmosDelegate mParentDelegate) {
        this.mContext = mContext;
        this.mParentDelegate = mParentDelegate;
    }

    /**
     * Held by reference and never copied; setData does not call notifyDataSetChanged, so changes
     * only show after the caller notifies the adapter.
     */
    private List<TribeListEntity.BodyBean> mData;

    public void setData(List<TribeListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    @Override
    public TribeHomeSquareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; ad rows and post rows differ only in which of clContent
        // and flAd is visible.
        return new TribeHomeSquareHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_home_square,parent,false));
    }

    @Override
    public void onBindViewHolder(TribeHomeSquareHolder holder, int position) {
        // Sorted image URLs of this post; it stays empty for video posts and for posts without
        // attachments, so the click listeners below receive an empty array in those cases.
        List<String> newImgs = new ArrayList<>();
        TribeListEntity.BodyBean data = mData.get(position);
        if (!data.isAd()) {
            // Visibility is set on every bind because holders are recycled between ad rows and
            // post rows.
            holder.clContent.setVisibility(View.VISIBLE);
            holder.flAd.setVisibility(View.GONE);
            holder.tvName.setText(data.getHyxxInfo());
            if (StringUtil.isNotEmpty(data.getHyxxTx())){
                AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, holder.ivHead,data.getHyxxTx(),40);
            }else {
                Glide.with(mContext).load(R.mipmap.default_head_photo).into(holder.ivHead);
            }
            if (StringUtil.isNotEmpty(data.getTxFrame())){
                Glide.with(mContext).load(data.getTxFrame()).into(holder.ivHeadTop);
            }else {
                Glide.with(mContext).load("").into(holder.ivHeadTop);
            }
            // Liked posts get the theme color and the filled hand icon, others get the gray text
            // color and the outline icon; both branches set both values, so no state carries over
            // from a recycled row.
            if (data.isSupportInfo()) {
                holder.tvZan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                Glide.with(mContext).load(R.mipmap.icon_hand_zaned).into(holder.ivZan);
            } else {
                holder.tvZan.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                Glide.with(mContext).load(R.mipmap.icon_tribe_zan).into(holder.ivZan);
            }
            holder.tvZan.setText(String.valueOf(data.getSupportCount()));
            holder.tvComment.setText(String.valueOf(data.getCommentCount()));
            holder.tvDesc.setText(data.getInfo());
            holder.tvTime.setText(data.getTime());
            if (StringUtil.isNotEmpty(data.getCity())) {
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setText(data.getCity());
            } else {
                // INVISIBLE rather than GONE keeps the space of the address slot, so the row
                // layout does not shift when a post has no city.
                holder.tvAddress.setVisibility(View.INVISIBLE);
            }

            // Listeners are reassigned on every bind, so each one captures the data item of the
            // current position rather than one from a recycled row.
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mParentDelegate.getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(data.getTopId())));
                }
            });

            holder.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Attachment type 0 opens the post detail screen; every other type opens the
                    // video screen.
                    if (data.getAttachmentType() == 0) {
                        mParentDelegate.getSupportDelegate().start(TribeShowDetailDelegate.create("2",data.getId(),false));
                    } else {
                        mParentDelegate.getSupportDelegate().start(TribeShowVideoDelegate.create("2",data.getId(),false));
                    }
                }
            });

            holder.rlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginManager.getLoginStatus()){
                        mParentDelegate.getSupportDelegate().start(TribePersonalCenterDelegate.create(data.getHyxx()));
                    }else {
                        LoginManager.onOneKeyLogin(mContext,mParentDelegate);
                    }

                }
            });
            // The topic is shown wrapped in hash signs, so a topic "cats" shows as "#cats#"; a
            // null or empty topic hides the label.
            if (data.getTopic() != null && data.getTopic().length() > 0) {
                holder.tvTopic.setVisibility(View.VISIBLE);
                holder.tvTopic.setText("#" + data.getTopic() + "#");
            } else {
                holder.tvTopic.setVisibility(View.GONE);
            }


            // Every attachment type other than 1 is laid out as a picture post.
            if(data.getAttachmentType()!=1) {
                holder.clVideoPlay.setVisibility(View.GONE);
                //图文
                try {
                    // Any exception in this block is caught and ignored, for example from
                    // substring on a URL shorter than five characters, and the row keeps the views
                    // set up to that point.
                    if (mData.get(position).getAttachmentResultList() != null && mData.get(position).getAttachmentResultList().size() > 0) {
                        String[] ss = new String[mData.get(position).getAttachmentResultList().size()];
                        for (int k = 0; k < mData.get(position).getAttachmentResultList().size(); k++) {
                            ss[k] = mData.get(position).getAttachmentResultList().get(k).getAttachmentUrl();
                        }
                        // 按文件名扩展名前的最后一位数字排序
                        int count = ss.length;
                        // Bubble sort keyed on the single character at length minus 5, which is
                        // the last character before a four-character extension. For "x_3.jpg" and
                        // "x_1.jpg" the keys are 3 and 1, so the two swap. Only one character is
                        // read, so "x_12.jpg" sorts by its 2. A swap happens only when key >
                        // nextKey, so equal keys keep their original order.
                        for (int i = 0; i < count - 1; i++) {
                            for (int j = 0; j < count - 1 - i; j++) {
                                String keyText = ss[j].substring(ss[j].length() - 5, ss[j].length() - 4);
                                String nextKeyText = ss[j + 1].substring(ss[j + 1].length() - 5, ss[j + 1].length() - 4);
                                int key = StringUtil.IntegerValueOf(keyText, 0);
                                int nextKey = StringUtil.IntegerValueOf(nextKeyText, 0);
                                if (key > nextKey) {
                                    String t = "";
                                    t = ss[j];
                                    ss[j] = ss[j + 1];
                                    ss[j + 1] = t;
                                }
                            }
                        }
                        for (int i = 0; i < ss.length; i++) {
                            newImgs.add(ss[i]);
                        }


                        // The first sorted image always fills the left slot; what the right side
                        // shows depends on the image count.
                        holder.ivLeftImg.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(newImgs.get(0)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivLeftImg);
                        // One image: the right side is INVISIBLE, so it keeps its space in the
                        // layout but shows nothing.
                        if (newImgs.size() == 1) {
                            holder.clRightContent.setVisibility(View.INVISIBLE);

                        } else if (newImgs.size() == 2) {
                            holder.clRightContent.setVisibility(View.VISIBLE);
                            holder.clTwoPic.setVisibility(View.VISIBLE);
                            holder.clThirdPic.setVisibility(View.GONE);
                            holder.clFourPic.setVisibility(View.GONE);
                            Glide.with(mContext).load(newImgs.get(1)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivTwoPic);
                        } else if (newImgs.size() == 3) {
                            holder.clRightContent.setVisibility(View.VISIBLE);
                            holder.clTwoPic.setVisibility(View.GONE);
                            holder.clThirdPic.setVisibility(View.VISIBLE);
                            holder.clFourPic.setVisibility(View.GONE);
                            Glide.with(mContext).load(newImgs.get(1)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivThirdTopPic);
                            Glide.with(mContext).load(newImgs.get(2)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivThirdBottomPic);
                        } else if (newImgs.size() >= 4) {
                            if (newImgs.size() == 4) {
                                holder.tvMorePic.setVisibility(View.GONE);
                            } else {
                                holder.tvMorePic.setVisibility(View.VISIBLE);
                                holder.tvMorePic.setText("查看全部" + newImgs.size() + "张");
                            }
                            holder.clRightContent.setVisibility(View.VISIBLE);
                            holder.clTwoPic.setVisibility(View.GONE);
                            holder.clThirdPic.setVisibility(View.GONE);
                            holder.clFourPic.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(newImgs.get(1)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivFour1Pic);
                            Glide.with(mContext).load(newImgs.get(2)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivFour2Pic);
                            Glide.with(mContext).load(newImgs.get(3)).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivFour3Pic);
                        }
                    } else {
                        // No attachments: both image areas and the play overlay are hidden.
                        holder.clRightContent.setVisibility(View.INVISIBLE);
                        holder.ivLeftImg.setVisibility(View.GONE);
                        holder.clVideoPlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

            }else if (data.getAttachmentType()==1){//视频
                // Video: the cover image fills the left slot and the play overlay is shown;
                // newImgs stays empty.
                holder.clVideoPlay.setVisibility(View.VISIBLE);
                holder.ivLeftImg.setVisibility(View.VISIBLE);
                holder.clRightContent.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(data.getVideoImg()).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(holder.ivLeftImg);
            }


            // Snapshot of the sorted URLs, captured by every viewer listener. Its order matches
            // the thumbnail order, so a thumbnail's place in the views list is also its index in
            // this array.
            String[] array = new String[newImgs.size()];
            newImgs.toArray(array);
            holder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Left slot: video posts open the video screen, and picture posts open the viewer at
            // index 0 with the views of whichever layout is showing. With an empty array no branch
            // matches, and the tap does nothing.
            holder.ivLeftImg.setOnClickListener(new View.OnClickListener() {//点击左边图片

                @Override
                public void onClick(View v) {
                    if (data.getAttachmentType()==1){//视频
                        mParentDelegate.getSupportDelegate().start(TribeShowVideoDelegate.create("2",data.getId(),false));
                    }else {
                        if (newImgs.size() == 1) {

                            // position(0, 0) starts the viewer at the first URL; the views passed
                            // here list the visible thumbnails in array order.
                            new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(0,0).views(holder.ivLeftImg).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(SketchImageView v, int position) {
                                    v.displayResourceImage(R.mipmap.default_load_pic);
                                    v.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            return false;
                                        }
                                    });
                                }
                            }).start();
                        } else if (newImgs.size() == 2) {
                            new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(0, 0).views(holder.ivLeftImg, holder.ivTwoPic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(SketchImageView v, int position) {
                                    v.displayResourceImage(R.mipmap.default_load_pic);
                                    v.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            return false;
                                        }
                                    });
                                }
                            }).start();
                        } else if (newImgs.size() == 3) {
                            new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(0, 0).views(holder.ivLeftImg, holder.ivThirdTopPic, holder.ivThirdBottomPic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(SketchImageView v, int position) {
                                    v.displayResourceImage(R.mipmap.default_load_pic);
                                }
                            }).start();
                        } else if (newImgs.size() >= 4) {
                            // Only the four-or-more layout passes the post id to the viewer
                            // through setStatusId.
                            new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).setStatusId(data.getId()).position(0, 0).views(holder.ivLeftImg, holder.ivFour1Pic, holder.ivFour2Pic, holder.ivFour3Pic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(SketchImageView v, int position) {
                                    v.displayResourceImage(R.mipmap.default_load_pic);
                                }
                            }).start();
                        }
                    }

                }
            });
            // Second image of the two-image layout, so the viewer starts at index 1.
            holder.ivTwoPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击两图中的第二张
                    new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(1, 0).views(holder.ivLeftImg, holder.ivTwoPic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView v, int position) {
                            v.displayResourceImage(R.mipmap.default_load_pic);
                        }
                    }).start();
                }
            });
            // The top right thumbnail of the three-image layout shows array[1], so the viewer
            // starts at position 1.
            holder.ivThirdTopPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击右边第一张图片
                    new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(1, 0).views(holder.ivLeftImg, holder.ivThirdTopPic, holder.ivThirdBottomPic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView v, int position) {
                            v.displayResourceImage(R.mipmap.default_load_pic);
                        }
                    }).start();
                }
            });
            // The bottom right thumbnail shows array[2], so the viewer opens on the third sorted
            // URL.
            holder.ivThirdBottomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//右边第二张
                    new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).position(2, 0).views(holder.ivLeftImg, holder.ivThirdTopPic, holder.ivThirdBottomPic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView v, int position) {
                            v.displayResourceImage(R.mipmap.default_load_pic);
                        }
                    }).start();
                }
            });
            // The right thumbnails of the four-or-more layout map to indices 1, 2 and 3 of the
            // array.
            holder.ivFour1Pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//四图中的第二张
                    new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).setStatusId(data.getId()).position(1, 0).views(holder.ivLeftImg, holder.ivFour1Pic, holder.ivFour2Pic, holder.ivFour3Pic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView v, int position) {
                            v.displayResourceImage(R.mipmap.default_load_pic);
                        }
                    }).start();
                }
            });
            holder.ivFour2Pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//四图中的第三张
                    new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).setStatusId(data.getId()).position(2, 0).views(holder.ivLeftImg, holder.ivFour1Pic, holder.ivFour2Pic, holder.ivFour3Pic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView v, int position) {
                            v.displayResourceImage(R.mipmap.default_load_pic);
                        }
                    }).start();
                }
            });
            // With exactly four images, the last thumbnail opens the viewer at index 3; with more
            // than four, it opens the post detail screen instead.
            holder.ivFour3Pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//四图中的第四张，超过四张时进入详情
                    if (array.length == 4) {
                        new Diooto(mContext).indicatorVisibility(View.VISIBLE).urls(array).type(DiootoConfig.PHOTO).immersive(true).isList(true).setStatusId(data.getId()).position(3, 0).views(holder.ivLeftImg, holder.ivFour1Pic, holder.ivFour2Pic, holder.ivFour3Pic).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                            @Override
                            public void loadView(SketchImageView v, int position) {
                                v.displayResourceImage(R.mipmap.default_load_pic);
                            }
                        }).start();
                    } else if (array.length > 4) {
                        mParentDelegate.getSupportDelegate().start(TribeShowDetailDelegate.create("2",data.getId(),false));
                    }
                }
            });
        }else {
            // Ad rows require setAdView to have been called first; a null mAdView throws at the
            // getParent call below.
            holder.clContent.setVisibility(View.GONE);
            holder.flAd.setVisibility(View.VISIBLE);
            View v = mAdView;
            // Android refuses to add a view that still has a parent, so the shared ad view is
            // first detached from the container that showed it. removeAllViews also clears any
            // other children of that old container.
            if (v.getParent() != null)
            {
                ((ViewGroup) v.getParent()).removeAllViews();
            }
            holder.flAd.addView(v);
        }



    }


    public void setAdView(View adView){
        this.mAdView = adView;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so binding never runs before setData supplies
        // items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
