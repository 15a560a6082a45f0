/*
 * An EditText that puts a mention at the very start of its text and marks that range with three
 * spans sharing the same bounds: a marker span, a colour span and a click span. Either addAtSpan
 * overload builds the mention, and makeSpan attaches the spans. onTextChanged then treats the
 * marked range as one unit, so a single-character deletion at its end removes the whole range.
 * getContent returns what is left after the marked ranges are skipped.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.cyvonor.qigyou.ec.R;

public class CommEditText extends AppCompatEditText {

    public CommEditText(Context context) {
        super(context);
    }

    public CommEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addAtSpan(String tagName,String nickname) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());
        if (!TextUtils.isEmpty(tagName)) {
             builder.append(tagName).append(nickname).append(tagName).append(" ");
        }else{
            builder.append(nickname).append(" ");
        }
        // The insert goes into the live Editable, and the SpannableString below is built from that
        // result, so existing text keeps its place after the mention.
        getText().insert(0, builder.toString());
        SpannableString spannableString = new SpannableString(getText());
        int length = builder.toString().length();
        //定义一个UnSpanText，start值为0，end为插入文本的长度，returnText为插入的文本
        UnSpanText unAt = new UnSpanText(0, length, builder.toString());
        makeSpan(spannableString, unAt);
        setText(spannableString);
        setSelection(length);
        builder.setLength(0);
    }

    /**
     * Replaces the whole text with the prefix followed by ath, and marks only the prefix; for
     * example tag "#", nickname "Ann", ath "hi" gives "#Ann#hi", span 0..5, cursor 7. With a tag
     * there is no space before ath; without one the prefix is "Ann " and the span is 0..4.
     */
    public void addAtSpan(String tagName,String nickname, String ath) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());
        if (!TextUtils.isEmpty(tagName)) {
            builder.append(tagName).append(nickname).append(tagName);
        }else{
            builder.append(nickname).append(" ");
        }
        int prefixLength = builder.length();
        builder.append(ath);
        SpannableString spannableString = new SpannableString(builder);
        int length = builder.toString().length();
        //定义一个UnSpanText，start值为0，end为前缀长度，returnText为昵称
        UnSpanText unAt = new UnSpanText(0, prefixLength, nickname);
        makeSpan(spannableString, unAt);

        setText(spannableString);
        setSelection(length);
        builder.setLength(0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a single deleted character with nothing typed in its place triggers whole-mention
        // removal; pastes, replacements and multi-character deletes pass through.
        if (lengthBefore == 1 && lengthAfter == 0) {
            Editable editable = getText();
            int len = editable.length();
            PublishContentTextSpan[] spans = editable.getSpans(0, len, PublishContentTextSpan.class);
            for (PublishContentTextSpan span : spans) {
                int spanEnd = getText().getSpanEnd(span);
                // Because the spans are EXCLUSIVE_EXCLUSIVE, deleting the last marked character
                // shrinks the span so its end equals start; for example deleting the space in
                // "@Ann@ hi" leaves span 0..5 with start 5, the text no longer ends with "@Ann@ ",
                // so 0..5 is deleted and "hi" remains.
                if (spanEnd == start && !text.toString().endsWith(span.getShowText())) {
                    getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                    // Only the first matching span is removed per deletion.
                    break;
                }
            }
        }
    }

    /**
     * 获取当前编辑框的所有的@spans
     */
    public PublishContentTextSpan[] getSpans() {
        // Returns only the marker spans; the colour and click spans on the same ranges are not
        // included.
        return getText().getSpans(0, getText().length(), PublishContentTextSpan.class);
    }

    /**
     * 获取真正的文本内容
     */
    public String getContent() {
        PublishContentTextSpan[] spans = getText().getSpans(0, getText().length(), PublishContentTextSpan.class);
        int offset = 0;
        for (PublishContentTextSpan span : spans) {
            // Assumes the spans sit together at the start of the text, so each span's length is
            // skipped. With no spans, the whole text is returned.
            offset += getText().getSpanEnd(span) - getText().getSpanStart(span);
        }
        // For example "@Ann@ hi" with one span 0..6 gives offset 6 and returns "hi".
        return getText().toString().substring(offset);
    }

    /**
     * Carries one range to mark and the text makeSpan stores as the marker span's showText.
     */
    private class UnSpanText {

        UnSpanText(int start, int end, String returnText) {
             this.start = start;
             this.end = end;
             this.returnText = returnText;
        }

        int start;
        int end;
        String returnText;
    }

    /**
     * Draws nothing itself. It is a marker whose showText drives whole-mention deletion and whose
     * bounds give the getContent offset.
     */
    public class PublishContentTextSpan extends MetricAffectingSpan {

        public PublishContentTextSpan(String showText) {
            this.showText = showText;
        }

        private String showText;
        private long userId;

        @Override
        public void updateMeasureState(TextPaint p) {


        }

        @Override
        public void updateDrawState(TextPaint tp) {

        }

        public String getShowText() {
            return showText;
        }
    }

    /**
     * Adds nothing to ForegroundColorSpan; makeSpan fills it with colorAccent.
     */
    public class PublishContentTextColorSpan extends ForegroundColorSpan {

        public PublishContentTextColorSpan(int color) {
            super(color);
        }
    }

    public class PublishContentTextClickSpan extends ClickableSpan {
        private Context mContext;

        public PublishContentTextClickSpan(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onClick(View widget) {


            //这里是处理点击事件
            Toast.makeText(mContext, "点了可点击链接",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so neither the underline nor the default link colour is
            // applied, and the colour span decides the text colour.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 在指定区间上设置@span、颜色span和点击span
     *
     * @param s
     * @param unAt
     */
    private void makeSpan(Spannable s, UnSpanText unAt) {
        PublishContentTextSpan atSpan = new PublishContentTextSpan(unAt.returnText);
        PublishContentTextColorSpan colorSpan = new PublishContentTextColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));
        PublishContentTextClickSpan clickSpan = new PublishContentTextClickSpan(getContext());
        int start = unAt.start;
        int end = unAt.end;
        // All three spans use the same range and EXCLUSIVE_EXCLUSIVE flags, so text typed at
        // either edge stays outside the mention, and deleting an edge character shrinks the range,
        // which onTextChanged depends on.
        s.setSpan(atSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
