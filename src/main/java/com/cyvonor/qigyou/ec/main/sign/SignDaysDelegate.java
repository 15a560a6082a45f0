/*
 * Renders one day cell in the sign-in strip: the day count, a reward text or gift icon, and a
 * signed mark. create packs the three values into the arguments bundle, onCreate reads them back
 * into fields, and onBindView fills the bound views from those fields. setViewSelectBg and
 * setViewNormalBg switch the cell between highlighted and normal styling. They touch bound views,
 * so they need onBindView to have run and the delegate to have a context.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.util.string.StringUtil;

public class SignDaysDelegate extends AtmosDelegate {
    private String days;
    private String gift;
    private boolean isSigned;
    @BindView(R2.id.tv_day)
    AppCompatTextView tvDay;
    @BindView(R2.id.tv_point)
    AppCompatTextView tvPoint;
    @BindView(R2.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R2.id.iv_signed_flag)
    AppCompatImageView ivSignedFlag;
    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_days;
    }

    /**
     * The values travel through the arguments bundle rather than a constructor. The keys used here
     * must match the ones read in onCreate.
     */
    public static SignDaysDelegate create(String days, String gift, boolean isSigned){
        Bundle bundle = new Bundle();
        bundle.putString("sign_days", days);
        bundle.putString("sign_gift", gift);
        bundle.putBoolean("signed",  isSigned);
        SignDaysDelegate delegate = new SignDaysDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, days and gift stay null and isSigned stays false. The day text then
        // renders as "null" plus the suffix, and the gift branch shows the gift icon.
        if(bundle != null){
            this.days = bundle.getString("sign_days");
            this.gift = bundle.getString("sign_gift");
            this.isSigned = bundle.getBoolean("signed");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // String concatenation turns a null days into the literal text "null" before the suffix is
        // appended.
        tvDay.setText(days+"天");
        // A non-empty gift shows its text with the small point icon and a 3-pixel gap. Otherwise
        // the text is cleared and the gift icon is shown with no gap.
        if(StringUtil.isNotEmpty(gift)){
            tvPoint.setText(gift);
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_sign_small_point);
            tvPoint.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvPoint.setCompoundDrawablePadding(3);
        }else{
            tvPoint.setText("");
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_sign_info_gift);
            tvPoint.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvPoint.setCompoundDrawablePadding(0);
        }
        if(isSigned){
            ivSignedFlag.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the flag takes no layout space in unsigned cells.
            ivSignedFlag.setVisibility(View.GONE);
        }
    }

    public void setViewSelectBg(){
        ivBg.setImageResource(R.mipmap.icon_sign_select);
        ivSignedFlag.setImageResource(R.mipmap.icon_orga_signed);
        // getContext returns null when the delegate is detached, which would make this line throw.
        tvDay.setTextColor(getContext().getResources().getColor(R.color.white));
        tvPoint.setTextColor(getContext().getResources().getColor(R.color.white));
        tvDay.setTextSize(16.0f);
        tvPoint.setTextSize(16.0f);
        // setPadding takes raw pixels, so the flag's offset varies with screen density.
        ivSignedFlag.setPadding(0, 10, 20, 0);
    }

    public void setViewNormalBg(){
        ivBg.setImageResource(R.mipmap.icon_sign_normal);
        ivSignedFlag.setImageResource(R.mipmap.icon_gary_signed);
        tvDay.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
        tvPoint.setTextColor(getContext().getResources().getColor(R.color.black_text_color));
        tvDay.setTextSize(14.0f);
        tvPoint.setTextSize(14.0f);
        ivSignedFlag.setPadding(0, 0, 5, 0);
    }
}
