/*
 * Shows one topic's detail screen: a blurred header image, the topic name, a description that can
 * fold and unfold, and two tabs of post lists for the same topic id. The topic arrives as a
 * Parcelable under the key "object" through creat, is read back in onCreate, and is used by
 * onBindView to fill the views, measure the description and build the pager. initTextView measures
 * the text once and stores the line count and two spanned variants. onClick swaps between those
 * variants, using the text view's selected flag as the collapsed marker, and resizes the header
 * each time through initFixedHeightImg or initExpandedImg.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.show.TopicList;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Also acts as the click listener for the description view, which initTextView registers only when
 * the text is long enough to fold.
 */
public class TopicDetaileDelegate extends AtmosDelegate implements View.OnClickListener{
    @Override
    public Object setLayout() {
        return R.layout.delegate_topic_detail;
    }
    @BindView(R2.id.tv_topic_detile)
    AppCompatTextView tvTopicDetaile;
    @BindView(R2.id.iv_bg)
    AppCompatImageView ivBg = null;
    @BindView(R2.id.tv_topic_title)

    AppCompatTextView tvTopicTitle = null;
    @BindView(R2.id.vp_topic_content)
    ViewPager vpContent = null;
    @BindView(R2.id.tl_types)
    TabLayout tlTypes = null;
    private TopicList.DataBean.StatuType mData;
    /**
     * Number of measured lines shown while collapsed; it is also the line index whose start offset
     * sets the cut point in initTextView.
     */
    private int maxLine = 3;
    /**
     * Tab titles, in the same order as the two pages built in initViewPage.
     */
    String[] titles = new String[]{"最新","最热"};
    @BindView(R2.id.head_layout)
    RelativeLayout rlvbg;


    /**
     * Width in pixels used to measure the description: the full screen width, since the subtracted
     * dp margin evaluates to 0.
     */
    private int width;
    private SpannableString notElipseString;
    private SpannableString elipseString;
    /**
     * Line count of the full description at that width; initExpandedImg multiplies it into the
     * header height.
     */
    private int lines;
    @OnClick(R2.id.iv_back)
    void onBack()
    {
        _mActivity.onBackPressed();
    }

    /**
     * Packs the topic under "object", the key onCreate reads back; onBindView expects mData to be
     * set, so the delegate should be built through this method.
     */
    public static TopicDetaileDelegate creat(TopicList.DataBean.StatuType mData)
    {
        Bundle args = new Bundle();
        args.putParcelable("object",mData);
        TopicDetaileDelegate delegate = new TopicDetaileDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mData = args.getParcelable("object");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvTopicTitle.setText(mData.getStatusTypeName());
        // Loads the header at once; initTextView below loads it again after resizing. Every load
        // uses the same blur and falls back to the same image when the URL is missing or fails.
        Glide.with(getContext())
                .load(mData.getStatusTypeImage())
                .error(R.mipmap.user_home_bg)
                .fallback(R.mipmap.user_home_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(ivBg);
        // This must run before any toggle, because it sets lines, elipseString and
        // notElipseString, which initExpandedImg and onClick read.
        initTextView(mData.getDynamicDesc(),tvTopicDetaile);
        // Requires the layout to give this view a background; alpha 0 hides the drawable while
        // keeping it.
        tvTopicDetaile.getBackground().setAlpha(0);
        initViewPage();
    }

    private void initViewPage()
    {
        List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same topic id and differ only in the source tag passed to
        // ShowPersonalDynamicDelegate.
        ShowPersonalDynamicDelegate fragment1 = ShowPersonalDynamicDelegate.create(mData.getStatusTypeId(),"from_topical");
        ShowPersonalDynamicDelegate fragment2   = ShowPersonalDynamicDelegate.create(mData.getStatusTypeId(),"from_topical_hot");
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The child fragment manager makes the pages owned by this delegate rather than by the
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments,titles);

        vpContent.setAdapter(adapter);
        vpContent.setOffscreenPageLimit(0);
        // Builds one tab per adapter page and takes the titles from the adapter.
        tlTypes.setupWithViewPager(vpContent);
    }

    private void initFixedHeightImg()
    {
        ViewGroup.LayoutParams caseIconParams =  ivBg.getLayoutParams();
        // The collapsed header is a fixed 270 dp; at density 3.0 dip2px gives (int)(810 + 0.5) =
        // 810 px.
        caseIconParams.height = TopicDetaileDelegate.dip2px(getContext(),270);
        caseIconParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivBg.setLayoutParams(caseIconParams);
        // Loads the image again after the size change so it is drawn at the new bounds.
        Glide.with(getContext())
                .load(mData.getStatusTypeImage())
                .error(R.mipmap.user_home_bg)
                .fallback(R.mipmap.user_home_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(ivBg);
    }
    private void initExpandedImg()
    {
        ViewGroup.LayoutParams caseIconParams =  ivBg.getLayoutParams();
        // The expanded height is twice the text height: 5 lines at a line height of 40 px give 5 *
        // 40 * 2 = 400 px, so it grows with the description.
        caseIconParams.height = lines * tvTopicDetaile.getLineHeight()*2;
        caseIconParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivBg.setLayoutParams(caseIconParams);
        Glide.with(getContext())
                .load(mData.getStatusTypeImage())
                .error(R.mipmap.user_home_bg)
                .fallback(R.mipmap.user_home_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(ivBg);
    }
    private void initTextView(String text, TextView tvContent) {
        // Measures with the description view's own paint so the line breaks match what that view
        // draws.
        TextPaint textPaint = tvTopicDetaile.getPaint();

        width = getResources().getDisplayMetrics().widthPixels - dip2px(getContext(), 2 * 0);
        // Line spacing multiplier 1 and extra 0 with no font padding, so the line count reflects
        // plain text wrapping at the given width.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_OPPOSITE, 1f, 0f, false);
         // Kept so initExpandedImg can size the expanded header from it.
         lines =  staticLayout.getLineCount();

        // Only text longer than maxLine lines gets the fold toggle; shorter text is set plain and
        // its click listener is removed.
        if (staticLayout.getLineCount() > maxLine) {
            //展开后的全文，末尾带"收起"
            String subText1 = text+"收起";

            notElipseString = new SpannableString(subText1);
            // Colours only the last two characters, the collapse suffix appended above.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")),   subText1.length() - 2, subText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //截取到第 maxLine 行开头前 3 个字符，末尾带"...更多"
            CharSequence subText = text.substring(0, staticLayout.getLineStart(maxLine)-3) + "...更多";

            // The colour span covers the last 5 characters, which is the whole suffix including
            // the three dots.
            elipseString = new SpannableString(subText);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), subText.length() - 5, subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContent.setText(elipseString);
            tvContent.setOnClickListener(this);
            // Selected marks the collapsed state; onClick reads this flag to choose which way to
            // toggle.
            tvContent.setSelected(true);

            // Both branches start with the fixed-height header, matching the collapsed or
            // unfoldable text.
            initFixedHeightImg();
        } else {
            tvContent.setText(text);
            tvContent.setOnClickListener(null);
            initFixedHeightImg();
        }
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 1 dp at
        // density 2.75 gives 3.25, which is cast to 3.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The reverse conversion uses the same rounding: 100 px at density 3.0 gives 33.33 + 0.5,
        // which is cast to 33.
        return (int) (pxValue / scale + 0.5f);

    }
    @Override
    public void onClick(View v) {
        // The id check limits the toggle to the description view; any other view routed to this
        // listener is ignored.
        if (v.getId() == R.id.tv_topic_detile) {
            // Selected means collapsed, so a click shows the full text with its collapse suffix
            // and enlarges the header; otherwise it folds back to the truncated text and the fixed
            // height.
            if (v.isSelected()) {
                tvTopicDetaile.setText(notElipseString);
                tvTopicDetaile.setSelected(false);
                initExpandedImg();
            } else {
                tvTopicDetaile.setText(elipseString);
                tvTopicDetaile.setSelected(true);
                initFixedHeightImg();
            }
        }
    }
}
