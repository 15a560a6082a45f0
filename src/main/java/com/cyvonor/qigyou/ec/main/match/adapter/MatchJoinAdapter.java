/*
 * Builds a sign-up form in a RecyclerView from a list of FyMatchJoinEntity.Details, one field per
 * row. getItemViewType picks a layout from each detail's input type: free text, a selectable
 * value, or an image. Text rows write what the user types back into the detail's value, so the
 * list itself holds the form's answers. Select and image rows only report taps through the
 * three-method OnClickListener and show whatever value the detail holds when bound. Each row shows
 * its prompt as a hint while the value is empty and a required marker when the detail is required.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchJoinEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.match.holder.MatchJoinCheckHolder;
import com.cyvonor.qigyou.ec.main.match.holder.MatchJoinImageHolder;
import com.cyvonor.qigyou.ec.main.match.holder.MatchJoinInputHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MatchJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    /**
     * Shared with the owner by reference: edits from text rows land in these same Details objects,
     * and setData alone does not redraw the rows.
     */
    private List<FyMatchJoinEntity.Details> mData;

    /**
     * These are the view type codes returned by getItemViewType. onBindViewHolder compares against
     * the literals 0, 1 and 2, so these values must stay in step with those branches.
     */
    private static int INPUT_TYPE = 0;
    private static int CHECK_TYPE = 1;
    private static int IMAGE_TYPE = 2;

    public MatchJoinAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<FyMatchJoinEntity.Details> data) {
        mData = data;
    }

    //实现item中的点击回调
    public interface OnClickListener{
        void onAddImgClick(View v,int position);
        void onImageClick(View v,int position);
        void onCheckClick(View v,int position);
    }

    private OnClickListener monClickListener = null;

    public void setonClickListener(MatchJoinAdapter.OnClickListener listener){
        monClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType == INPUT_TYPE){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_input,parent,false);
            holder = new MatchJoinInputHolder(view);
        }else if(viewType == CHECK_TYPE){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_check,parent,false);
            holder = new MatchJoinCheckHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_img,parent,false);
            holder = new MatchJoinImageHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // COMMON_INPUT maps to a text field, COMMON_SELECT or STORE_RADIO to a check row, and
        // every other input type, including an unknown one, to an image row.
        if(mData.get(position).getInputType().equals(FusionCode.COMMON_INPUT)){
            return INPUT_TYPE;
        }else if (mData.get(position).getInputType().equals(FusionCode.COMMON_SELECT) || mData.get(position).getInputType().equals(FusionCode.STORE_RADIO)){
            return CHECK_TYPE;
        }else {
            return IMAGE_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == 0){
            final MatchJoinInputHolder inputHolder = (MatchJoinInputHolder) holder;
            // A recycled EditText still carries the watcher from its previous row in its tag. It
            // is removed first because the setText calls below would otherwise fire it and copy
            // this row's text into the old row's detail.
            if (inputHolder.etInput.getTag() instanceof TextWatcher) {
                inputHolder.etInput.removeTextChangedListener((TextWatcher) inputHolder.etInput.getTag());
            }
            if (StringUtil.isEmpty(mData.get(position).getValue())){
                inputHolder.etInput.setHint(mData.get(position).getPromptText());
                // Clearing the text matters on a recycled view, which may still show another row's
                // entry.
                inputHolder.etInput.setText("");
            }else {
                inputHolder.etInput.setText(mData.get(position).getValue());
            }
            if (mData.get(position).isRequired()){
                inputHolder.tvMust.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the marker's space, so labels line up whether
                // or not the field is required.
                inputHolder.tvMust.setVisibility(View.INVISIBLE);
            }
            // Typed text is stored into the detail on each keystroke and again when the field
            // gains or loses focus.
            inputHolder.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    mData.get(position).setValue(inputHolder.etInput.getText().toString());
                }
            });
            // Registered after the text is set, so filling the field during bind does not write
            // back; from here on, each edit replaces the value at this position.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mData.get(position).setValue(s.toString());
                }
            };
            inputHolder.etInput.addTextChangedListener(watcher);
            // Stored in the tag so the next bind of this holder can find and detach it.
            inputHolder.etInput.setTag(watcher);

        }else if (type == 1){
            MatchJoinCheckHolder checkHolder = (MatchJoinCheckHolder) holder;
            if (StringUtil.isEmpty(mData.get(position).getValue())){
                // The displayed choice is whatever value the detail holds at bind time; this row
                // never edits it itself.
                checkHolder.tvCheck.setHint(mData.get(position).getPromptText());
                checkHolder.tvCheck.setText("");
            }else {
                checkHolder.tvCheck.setText(mData.get(position).getValue());
            }
            if (mData.get(position).isRequired()){
                checkHolder.tvMust.setVisibility(View.VISIBLE);
            }else {
                checkHolder.tvMust.setVisibility(View.INVISIBLE);
            }
            checkHolder.tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCheckClick(v, position);
                }
            });
        }else if (type == 2){
            MatchJoinImageHolder imageHolder = (MatchJoinImageHolder) holder;
            // An empty value shows the prompt text in place of the image. A non-empty value is
            // treated as a relative image path and appended to a fixed host before loading.
            if (StringUtil.isEmpty(mData.get(position).getValue())){
                imageHolder.tvImg.setHint(mData.get(position).getPromptText());
                imageHolder.tvImg.setText("");
                imageHolder.tvImg.setVisibility(View.VISIBLE);
                imageHolder.ivImg.setVisibility(View.GONE);
            }else {
                imageHolder.tvImg.setVisibility(View.GONE);
                imageHolder.ivImg.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load("http://image.example/" + mData.get(position).getValue())
                        .into(imageHolder.ivImg);
            }

            if (mData.get(position).isRequired()){
                imageHolder.tvMust.setVisibility(View.VISIBLE);
            }else {
                imageHolder.tvMust.setVisibility(View.INVISIBLE);
            }
            // tvSelectImg asks the owner to add an image, and tapping the loaded picture reports
            // onImageClick; both pass the position from this bind.
            imageHolder.tvSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onAddImgClick(v, position);
                }
            });

            imageHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onImageClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData !=null && mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }
}
