/*
 * Shows a match's live entries as a vertical list and opens the tapped entry's attachment URL in a
 * web page. The entries arrive as a Serializable argument from create, are read back in onCreate,
 * and are handed to MatchHomeLiveAdapter once the view is bound. Its layout and list id are the
 * ones named with "ticket".
 */
package com.cyvonor.qigyou.ec.main.match;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchHomeEntity;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchHomeLiveAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;

import java.io.Serializable;
import java.util.List;

public class FyMatchHomeLiveDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_match_ticket)
    RecyclerView rlvMatchLive = null;
    /**
     * Shared by the adapter and the click handler, which indexes it by the adapter position.
     */
    private List<FyMatchHomeEntity.ChildEntity> mLives = null;
    private MatchHomeLiveAdapter mAdapter = null;


    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_mathc_home_ticket;
    }

    public static FyMatchHomeLiveDelegate create(List<FyMatchHomeEntity.ChildEntity> lives) {
        final Bundle args = new Bundle();
        // The cast requires the passed List implementation to be Serializable; one that is not
        // throws ClassCastException here, while null passes through.
        args.putSerializable("fy_match_live", (Serializable) lives);
        final FyMatchHomeLiveDelegate delegate = new FyMatchHomeLiveDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast: the argument is trusted to be the list stored by create under
            // "fy_match_live".
            mLives = (List<FyMatchHomeEntity.ChildEntity>) args.getSerializable("fy_match_live");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MatchHomeLiveAdapter(getContext());
        mAdapter.setData(mLives);
        mAdapter.notifyDataSetChanged();
        rlvMatchLive.setLayoutManager(manager);
        rlvMatchLive.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new MatchHomeLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Started through the parent delegate's support delegate, so the web page is
                // pushed on the parent's stack and covers the whole match home screen, not just
                // this tab.
                getParentDelegate().getSupportDelegate()
                        .start(WebViewDelegate.create(mLives.get(position).getAttachUrl(), mLives.get(position).getAttachTitle(), true));
            }
        });
    }

}
