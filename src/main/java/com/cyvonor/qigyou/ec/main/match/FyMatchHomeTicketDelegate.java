/*
 * Displays the ticket entries handed to it as a vertical list and opens a detail screen when one
 * is tapped. create packs the entry list and match number into the arguments Bundle, onCreate
 * reads them back into mTickets and mMatchNum, and onBindView then builds the list from mTickets.
 * A tap sends the tapped entry's vote number plus mMatchNum to FyMatchTicketDetailDelegate.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchHomeEntity;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchHomeTicketAdapter;

import java.io.Serializable;
import java.util.List;

public class FyMatchHomeTicketDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_match_ticket)
    RecyclerView rlvMatchTicket = null;

    private MatchHomeTicketAdapter mAdapter;
    private List<FyMatchHomeEntity.ChildEntity> mTickets;
    private String mMatchNum;

    public static FyMatchHomeTicketDelegate create(List<FyMatchHomeEntity.ChildEntity> childs, String matchNum) {
        final Bundle args = new Bundle();
        // The cast means the caller's list must itself be Serializable; a list that is not fails
        // here with ClassCastException.
        args.putSerializable("fy_match_ticket", (Serializable) childs);
        args.putString("fy_match_num", matchNum);
        final FyMatchHomeTicketDelegate delegate = new FyMatchHomeTicketDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments both fields stay null, so mTickets is null when initRecycle runs.
        if (args != null) {
            mTickets = (List<FyMatchHomeEntity.ChildEntity>) args.getSerializable("fy_match_ticket");
            mMatchNum = args.getString("fy_match_num");
        }
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_mathc_home_ticket;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycle();
    }

    private void initRecycle() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MatchHomeTicketAdapter(getContext());
        mAdapter.setData(mTickets);
        mAdapter.notifyDataSetChanged();
        rlvMatchTicket.setLayoutManager(manager);
        rlvMatchTicket.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new MatchHomeTicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mTickets directly, so the adapter must show entries in list
                // order; the detail screen is started through the parent delegate's support
                // delegate, not this one.
                getParentDelegate().getSupportDelegate().start(
                        FyMatchTicketDetailDelegate.create(mTickets.get(position).getVoteNum(),mMatchNum)
                );
            }
        });
    }

}
