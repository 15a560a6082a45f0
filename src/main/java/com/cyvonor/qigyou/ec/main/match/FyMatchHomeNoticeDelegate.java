/*
 * Shows a match's notices as a vertical list, and a tap opens the notice's content. The list comes
 * in as a Serializable argument from create, is read back in onCreate, and is passed to
 * MatchHomeNoticeAdapter when the view is bound. A tap opens the attachment URL in a web page if
 * the notice has one, or else its bulletin text as rich text. Both pages are pushed on the parent
 * delegate's stack.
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
import com.cyvonor.qigyou.ec.main.match.adapter.MatchHomeNoticeAdapter;
import com.cyvonor.qigyou.ec.main.webfile.RichTextWebViewDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.io.Serializable;
import java.util.List;

public class FyMatchHomeNoticeDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_match_notice)
    RecyclerView rlvMatchNotice = null;
    private MatchHomeNoticeAdapter mAdapter = null;
    /**
     * Shared by the adapter and the click handler, which indexes it with the adapter position.
     */
    private List<FyMatchHomeEntity.ChildEntity> mNotices = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_mathc_home_notice;
    }

    public static FyMatchHomeNoticeDelegate create(List<FyMatchHomeEntity.ChildEntity> notices) {
        final Bundle args = new Bundle();
        // The cast requires a Serializable List implementation, or it throws ClassCastException;
        // null passes through and is read back as null.
        args.putSerializable("fy_match_notice", (Serializable) notices);
        final FyMatchHomeNoticeDelegate delegate = new FyMatchHomeNoticeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast: relies on create having stored this list under "fy_match_notice".
            mNotices = (List<FyMatchHomeEntity.ChildEntity>) args.getSerializable("fy_match_notice");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MatchHomeNoticeAdapter(getContext());
        mAdapter.setData(mNotices);
        mAdapter.notifyDataSetChanged();
        rlvMatchNotice.setLayoutManager(manager);
        rlvMatchNotice.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new MatchHomeNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The URL takes priority: a notice with both an attachment URL and bulletin text
                // opens the web page, one with only bulletin text opens the rich-text page, and
                // one with neither does nothing on tap.
                if (StringUtil.isNotEmpty(mNotices.get(position).getAttachUrl())) {
                    // 跳转网页
                    getParentDelegate().getSupportDelegate()
                            .start(WebViewDelegate.create(mNotices.get(position).getAttachUrl(), mNotices.get(position).getAttachTitle(), true));
                } else if (StringUtil.isNotEmpty(mNotices.get(position).getBulletinInfo())){
                    // 跳转富文本
                    getParentDelegate().getSupportDelegate()
                            .start(RichTextWebViewDelegate.create(mNotices.get(position).getBulletinInfo(), mNotices.get(position).getAttachTitle()));
                }

            }
        });
    }

}
