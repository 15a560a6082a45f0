/*
 * Pages a fixed array of image resources as cards in a ViewPager. The constructor inflates one
 * page view per entry, and those views are reused for the adapter's whole life. instantiateItem
 * wraps the pager position into the array range, loads the image with Glide and attaches the
 * cached view to the container. It then wires the image click to the listener with the wrapped
 * index. destroyItem detaches the same cached view, and isViewFromObject matches by identity
 * because instantiateItem returns the view itself.
 */
package com.cyvonor.qigyou.ec.main.equity.viewpage;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;

public class CardPagerAdapter extends PagerAdapter implements
        CardAdapter {

    private Integer[] mCardList;

    private OnItemClickLitener mOnItemClickLitener;

    private float mBaseElevation;
    private View[] mViews;
    private Context mContext;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CardPagerAdapter(Context context, Integer[] imgList) {
        mContext = context;
        mCardList = imgList;
        initView();
    }

    private void initView() {
        // One view per entry, created once, so the page count and the views are fixed at
        // construction.
        mViews = new View[mCardList.length];
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        for (int i = 0, len = mCardList.length; i < len; i++) {
            // Inflated with a null parent and not attached, so each view stays detached until
            // instantiateItem adds it.
            mViews[i] = layoutInflater.inflate(R.layout.adapter_equity_mem_pro_reward, null, false);
        }
    }

    /**
     * Keeps PagerAdapter's default result, so existing pages are not re-created on
     * notifyDataSetChanged.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Requires the inflated layout's root to be a CardView; otherwise this cast throws
        // ClassCastException.
        return (CardView) mViews[position];
    }

    @Override
    public int getCount() {
        return mCardList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so reference identity is the match.
        return view == o;
    }

    /**
     * Page state is neither saved nor restored; the pages come from the cached view array instead.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Wraps the position into the array range, e.g. with 3 cards position 4 maps to view 1,
        // the same mapping instantiateItem uses.
        position = position % mCardList.length;
        container.removeView(mViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        i = i % mCardList.length;
        // Captured for the click lambda, so the listener reports the wrapped array index, not the
        // raw pager position.
        final int position = i;
        View view = mViews[i];
        AppCompatImageView img = view.findViewById(R.id.iv_item);
        // Glide treats the Integer entry as a resource id and loads it into the page's image view.
        Glide.with(mContext).load(mCardList[i]).into(img);
        // A cached page view may still be attached to an old parent
        try {
            if (view.getParent() == null) {
                container.addView(mViews[i], 0);
            } else {
                ((ViewGroup) view.getParent()).removeAllViews();
                container.addView(mViews[i], 0);
            }
        } catch (Exception e) {
            // A failed attach is only logged; the view is still returned and its click listener
            // still set.
            e.printStackTrace();
        }
        img.setOnClickListener(v->{
            mOnItemClickLitener.onItemClick(v,position);
        });

        return mViews[i];
    }

    /**
     * Image click callback; position is the index into the image array.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
