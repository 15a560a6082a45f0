/*
 * Scrollable editor whose content is a single vertical LinearLayout of text boxes and images, kept
 * in display order. Text boxes are inserted at an index, while images are always appended and
 * followed by a fresh empty text box. Each image carries its local and upload paths in its view
 * tag, and buildEditData reads those back to produce one EditData per child. Text appearance and
 * image size come from XML attributes read once in the constructor.
 */
package com.cyvonor.qigyou.ec.widget.xrichtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyvonor.qigyou.ec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：纵向排列的文字框与图片；buildEditData 按顺序给出每段文字或图片
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private final int rtImageHeight;
    private final int rtImageBottom;
    private final int rtTextSize;
    private final int rtTextColor;
    private final int rtTextLineSpace;
    private final String rtTextInitHint;
    private OnRtImageClickListener onRtImageClickListener;
    private OnImgLongClickListener onImgLongClickListener;

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    public interface OnImgLongClickListener {
        void onLongClick(View view, String imagePath);
    }

    /**
     * 一段内容：文字（inputStr）或图片（imagePath 本地路径，ossPath 上传路径）
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String ossPath;
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are raw pixels (500, 10, 16, 8), not dp, since getDimensionPixelSize returns
        // its default unchanged; the TypedArray is recycled once reading is done.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor);
        rtImageHeight = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_image_height, 500);
        rtImageBottom = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_image_bottom, 10);
        rtTextSize = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16);
        rtTextLineSpace = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_line_space, 8);
        rtTextColor = ta.getColor(R.styleable.RichTextEditor_rt_editor_text_color, 0xFF757575);
        String hint = ta.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint);
        // A missing hint becomes an empty string, so setHint never receives null from here.
        rtTextInitHint = hint == null ? "" : hint;
        ta.recycle();
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // ScrollView accepts only one direct child, so every content view goes into allLayout.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        this.onRtImageClickListener = listener;
    }

    public void setOnImgLongClickListener(OnImgLongClickListener listener) {
        this.onImgLongClickListener = listener;
    }

    /**
     * 子项数量（在末尾插入时的位置）
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * 清空全部内容
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /**
     * 在 index 处插入文字框
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        DeletableEditText editText = new DeletableEditText(getContext());
        editText.setBackground(null);
        // Size is applied in pixels because rtTextSize was read as a pixel dimension.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        editText.setTextColor(rtTextColor);
        editText.setLineSpacing(rtTextLineSpace, 1.0f);
        // Only a box inserted at index 0 shows the initial hint.
        editText.setHint(index == 0 ? rtTextInitHint : "");
        editText.setText(text);
        // The index is clamped to the child count, so any larger value appends.
        allLayout.addView(editText, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 在末尾插入图片，并在其后补一个文字框
     */
    public void insertImage(final String imagePath, String ossPath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both paths are kept as a two-element array; buildEditData casts the tag back and reads
        // elements 0 and 1.
        imageView.setTag(new String[]{imagePath, ossPath});
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rtImageHeight);
        lp.bottomMargin = rtImageBottom;
        IImageLoader loader = XRichText.getInstance().getImageLoader();
        // With no loader set on XRichText, the image view stays empty.
        if (loader != null) {
            loader.loadImage(imagePath, imageView, 0);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(v, imagePath);
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onImgLongClickListener != null) {
                    onImgLongClickListener.onLongClick(v, imagePath);
                }
                // Returning true consumes the long press so it does not also fire a click.
                return true;
            }
        });
        allLayout.addView(imageView, lp);
        // Appends a text box after the image so typing can continue below it.
        addEditTextAtIndex(allLayout.getChildCount(), "");
    }

    /**
     * 删除一张图片
     */
    public void removeImg(View view) {
        // Only the given view is removed; the text box added after an image stays.
        allLayout.removeView(view);
    }

    /**
     * 按顺序取出全部文字和图片
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View itemView = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            // EditText children fill inputStr and ImageView children fill both paths; any other
            // child still adds an entry with all fields null.
            if (itemView instanceof EditText) {
                itemData.inputStr = ((EditText) itemView).getText().toString();
            } else if (itemView instanceof ImageView) {
                String[] paths = (String[]) itemView.getTag();
                itemData.imagePath = paths[0];
                itemData.ossPath = paths[1];
            }
            dataList.add(itemData);
        }
        return dataList;
    }
}
