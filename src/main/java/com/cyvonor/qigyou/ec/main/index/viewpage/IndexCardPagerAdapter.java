/*
 * Feeds banner entries into a ViewPager as rounded-corner image cards. The constructor inflates
 * one page view per entry up front and keeps them in an array. instantiateItem and destroyItem map
 * the pager position onto that array with modulo. Each time a page is instantiated, Glide loads
 * the entry's picture into its image view, and a tap reports the entry's index through the
 * registered callback. State saving is turned off.
 */
package com.cyvonor.qigyou.ec.main.index.viewpage;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexCardPagerAdapter extends PagerAdapter implements IndexCardAdapter {

    private List<BannerEntity.BodyBean> mCardList = new ArrayList<>();
    RequestOptions options ;
    /**
     * Not assigned anywhere in this class, so getBaseElevation returns 0.
     */
    private float mBaseElevation;
    private View[] mViews;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    RoundedCorners roundedCorners ;

    public IndexCardPagerAdapter(Context context, List cardList) {
        roundedCorners= new RoundedCorners(15);
        // Radius 15 is in pixels, and each picture is resized to 300x300 before rounding.
        options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        mContext = context;
        // The caller's list is kept by reference, and views are built from its size only once
        // here, so it should not change size afterwards.
        mCardList = cardList;
        initView();
    }


    private void initView() {
        mViews = new View[mCardList.size()];
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mCardList.size(); i++) {
            // Inflated without a parent, because instantiateItem attaches each view to the pager
            // later.
            mViews[i] = layoutInflater.inflate(R.layout.adapter_index_activity, null, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // The cast works only while the layout's root view is a CardView.
        return (CardView) mViews[position];
    }

    @Override
    public int getCount() {
        return mCardList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object is the view that instantiateItem returned.
        return view == (o);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    /**
     * @param container 容器
     * @param position　位置
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // For example, with 3 entries position 4 maps to view 1, and an empty list makes the
        // modulo throw ArithmeticException.
        position %= mCardList.size();
        container.removeView(mViews[position]);
    }

    /**
     * @param container 容器，这里就是 viewpage
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final int realPosition = position % mCardList.size();
        AppCompatImageView appCompatImageView = mViews[realPosition].findViewById(R.id.iv_item);
        Glide.with(mContext).load(mCardList.get(realPosition).getPicture()).apply(options).into(appCompatImageView);
        try {
            // A view still attached elsewhere must be detached before addView, or addView throws,
            // so the else branch clears the old parent's children first.
            if (mViews[realPosition].getParent() == null) {
                container.addView(mViews[realPosition], 0);
            }else {
                ((ViewGroup) mViews[realPosition].getParent()).removeAllViews();
                container.addView(mViews[realPosition], 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here, so setOnItemClickLitener must be called before any
                // tap.
                mOnItemClickLitener.onItemClick(v,realPosition);
            }
        });
        return mViews[realPosition];
    }



    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null, together with the empty restoreState, means no pager state is saved or
        // restored.
        return null;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }
}
