/*
 * Bottom dialog that shows a title and a list of strings as single-choice chips, and reports the
 * chosen string through DialogClickListener. The constructor wraps each string in an unselected
 * FyMatchSelectEntity and then calls initView. initView lays the chips out with ChipsLayoutManager
 * and installs the tap handler. The tap handler and the OK button both read and change the same
 * mData list. onCreate inflates the layout and binds the views, and setListener must be called
 * before OK or Cancel is tapped.
 */
package com.cyvonor.qigyou.ec.main.match.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.cyvonor.qigyou.dialog.BottomDialogBase;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchSelectEntity;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class FyMatchSelectDialog extends BottomDialogBase {

    @BindView(R2.id.tv_select_title)
    AppCompatTextView tvSelectTitle;
    @BindView(R2.id.rlv_select)
    RecyclerView rlvSelect;

    private Context mContext;
    private String mSelectType;
    private DialogClickListener mListener;

    private MatchSelectAdapter mAdapter;
    /**
     * Holds one entry per constructor string, in the same order, so an adapter position indexes
     * straight into this list.
     */
    private List<FyMatchSelectEntity> mData = null;

    @OnClick(R2.id.tv_dialog_ok)
    void onOkClick() {
        // Reports the text of every selected entry. The tap handler keeps at most one entry
        // selected, so this calls back once, or not at all when nothing is selected.
        for (FyMatchSelectEntity entity : mData) {
            if (entity.isSelect())
                mListener.onOkClick(entity.getText());
        }
    }

    @OnClick(R2.id.tv_dialog_cancel)
    void onCancelClick() {
        mListener.onCancelClick();
    }

    public FyMatchSelectDialog(Context context, String type, List<String> data) {
        super(context);
        mContext = context;
        mSelectType = type;
        mData = new ArrayList<>();
        for (String str: data) {
            FyMatchSelectEntity entity = new FyMatchSelectEntity(false);
            entity.setText(str);
            mData.add(entity);
        }
        // initView dereferences tvSelectTitle and rlvSelect, and only ButterKnife.bind in onCreate
        // assigns them, so those views must already be bound when this call runs.
        initView();
    }

    private void initView() {
        tvSelectTitle.setText(mSelectType);

        final ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(6)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
        mAdapter = new MatchSelectAdapter(mContext, mData);
        rlvSelect.setLayoutManager(chipsLayoutManager);
        rlvSelect.setAdapter(mAdapter);
        // single choice: tapping a selected item clears it, otherwise it becomes the only selected one
        mAdapter.setonClickListener(new MatchSelectAdapter.OnClickListener() {
            @Override
            public void onSelectClick(View view, int position) {
                if (mData.get(position).isSelect()) {
                    mData.get(position).setSelect(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (FyMatchSelectEntity entity: mData) {
                        entity.setSelect(false);
                    }
                    mData.get(position).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(DialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_match_select);
        ButterKnife.bind(this);
    }

    public interface DialogClickListener {
        void onOkClick(String data);
        void onCancelClick();
    }

}
