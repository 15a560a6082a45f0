/*
 * Shows one membership level as a card, compares it with the user's current level and experience,
 * and lets the user ask to move to another card. create packs the values into the fragment's
 * arguments, onCreate reads them back into fields, and onCreateView builds the card from those
 * fields. The card takes one of three states depending on whether its level is below, equal to, or
 * above the user's level, and it is coloured by its level modulo 7. A tap on the update icon posts
 * an UpdateMoveEvent on the default EventBus for whatever subscribes to it.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCenterEntity;
import com.cyvonor.qigyou.ec.widget.BarPercentView;
import com.cyvonor.qigyou.event.UpdateMoveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances should come from create; onCreateView reads levelConf without a null check, so a
 * fragment without arguments has nothing to show.
 */
public class EquityMemProVipCardDelegate extends Fragment {
    /**
     * Keys shared by create and onCreate; renaming one on only one side leaves that value at its
     * default.
     */
    private static final String KEY_MEM_PRO_LEVEL = "mem_now_level";
    private static final String KEY_MEM_PRO_EXP = "mem_now_exp";
    private static final String KEY_MEM_PRO_LEVELS = "mem_levels";
    private static final String KEY_MEM_PRO_NEXT_LEVELS_EXP = "mem_next_levels_exp";
    private static final String KEY_MEM_PRO_LEVELS_SIZE = "mem_levels_size";
    /**
     * User's current level; it is compared directly with levelConf.getLevel() and with levelSize,
     * so all three must use the same numbering.
     */
    private int nowLevel;
    private int nowExp;
    private int nextLevelExp;
    private int levelSize;
    /**
     * Settings for the level this card shows, as opposed to the user's own level.
     */
    private EquityMemProCenterEntity.LevelConf levelConf;
    /**
     * Cached root view; on later onCreateView calls the same view and child references are reused
     * and only their content is refreshed.
     */
    private View mView;
    private AppCompatTextView tvLevelName;
    private AppCompatImageView ivBigIcon;
    private AppCompatTextView tvLevelMustExp;
    private LinearLayoutCompat linUnFinishContent;
    private AppCompatTextView tvNextExp;
    private BarPercentView bpExp;
    private AppCompatTextView tvNowLevel;
    private AppCompatTextView tvNextLevel;
    private AppCompatImageView ivCardBg;
    private AppCompatTextView tvFinished;

    private AppCompatImageView ivUnLock;
    private AppCompatImageView ivUpdate;

    /**
     * Builds a card fragment whose state lives in its arguments Bundle rather than in constructor
     * parameters.
     */
    public static EquityMemProVipCardDelegate create(int nowLevel, int nowExp, EquityMemProCenterEntity.LevelConf levelConf, int nextLevelExp, int levelSize) {
        final Bundle args = new Bundle();
        args.putInt(KEY_MEM_PRO_LEVEL, nowLevel);
        args.putInt(KEY_MEM_PRO_EXP, nowExp);
        // The level settings go in as Serializable, and onCreate casts them back to LevelConf.
        args.putSerializable(KEY_MEM_PRO_LEVELS, levelConf);
        args.putInt(KEY_MEM_PRO_NEXT_LEVELS_EXP, nextLevelExp);
        args.putInt(KEY_MEM_PRO_LEVELS_SIZE, levelSize);

        final EquityMemProVipCardDelegate mPageFragment = new EquityMemProVipCardDelegate();
        // The values travel as arguments, so a fragment that the framework recreates gets them
        // back in onCreate.
        mPageFragment.setArguments(args);

        return mPageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, the fields keep their defaults: zero for the ints and null for
        // levelConf.
        if (args != null) {
            //当前等级下标
            nowLevel = args.getInt(KEY_MEM_PRO_LEVEL);
            //当前经验
            nowExp = args.getInt(KEY_MEM_PRO_EXP);
            //当前等级显示内容
            levelConf = (EquityMemProCenterEntity.LevelConf) args.getSerializable(KEY_MEM_PRO_LEVELS);
            //下一等级所需经验
            nextLevelExp = args.getInt(KEY_MEM_PRO_NEXT_LEVELS_EXP);
            //所有等级数量
            levelSize = args.getInt(KEY_MEM_PRO_LEVELS_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        // Inflation and view lookup happen only on the first call; later calls skip straight to
        // filling in content.
        if (mView == null) {
            // attachToRoot is false because the fragment's container adds the returned view
            // itself.
            mView = inflater.inflate(R.layout.view_vip_card, container, false);
            tvLevelName = mView.findViewById(R.id.tv_level_name);
            ivBigIcon = mView.findViewById(R.id.iv_big_icon);
            tvLevelMustExp = mView.findViewById(R.id.tv_level_must_exp);
            linUnFinishContent = mView.findViewById(R.id.lin_un_finish_content);
            tvNextExp = mView.findViewById(R.id.tv_next_exp);
            bpExp = mView.findViewById(R.id.bp_exp);
            tvNowLevel = mView.findViewById(R.id.tv_now_level);
            tvNextLevel = mView.findViewById(R.id.tv_next_level);
            ivCardBg = mView.findViewById(R.id.iv_card_bg);
            tvFinished = mView.findViewById(R.id.tv_finished);
            ivUnLock = mView.findViewById(R.id.tv_un_lock);
            ivUpdate = mView.findViewById(R.id.iv_update);
        }
        // Name and images are set on every call, so a reused view still matches the current
        // levelConf.
        tvLevelName.setText(levelConf.getLevelName());
        Glide.with(this).load(levelConf.getBigIcon()).into(ivBigIcon);
        Glide.with(this).load(levelConf.getBgImg()).into(ivCardBg);
        // Exactly one branch runs: for example, with nowLevel 3, a level-2 card shows as finished,
        // a level-3 card shows progress, and a level-4 card shows as locked.
        if (nowLevel > levelConf.getLevel()) {
            //等级超过大于当前等级显示,直接显示等级所需经验值
            tvLevelMustExp.setText(String.format(getString(R.string.equity_card_finish_level_exp), String.valueOf(levelConf.getEmpiric())));
            linUnFinishContent.setVisibility(View.GONE);
            tvFinished.setVisibility(View.VISIBLE);
            ivUnLock.setVisibility(View.GONE);
        } else if (nowLevel == levelConf.getLevel()) {
            //当前等级显示,直接显示等级所需经验值
            tvLevelMustExp.setText(String.format(getString(R.string.equity_card_finish_level_exp), String.valueOf(levelConf.getEmpiric())));
            // The user's current level is also the top level only when nowLevel equals levelSize,
            // so levels are treated as numbered from 1 up to levelSize.
            if (nowLevel == levelSize) {
                //当前等级为最高等级,不显示进度
                linUnFinishContent.setVisibility(View.GONE);
                tvFinished.setVisibility(View.VISIBLE);
                ivUnLock.setVisibility(View.GONE);
            } else {
                // Remaining experience is nextLevelExp minus nowExp; for example, 500 minus 320
                // shows 180 to go to level nowLevel + 1.
                tvNextExp.setText(String.format(getString(R.string.equity_to_next_level), String.valueOf(nowLevel + 1), String.valueOf(nextLevelExp - nowExp)));
                // Progress is measured inside the current level band: with a level threshold of
                // 200, a next threshold of 500 and nowExp 320, the bar is 120 / 300 × 100 = 40.
                // The float cast keeps the division from truncating to 0.
                bpExp.setPercentage(((nowExp - levelConf.getEmpiric()) / (float) (nextLevelExp - levelConf.getEmpiric())) * 100);
                // The labels at each end of the bar show the current level and the next one, each
                // prefixed with V.
                tvNowLevel.setText("V" + nowLevel);
                tvNextLevel.setText("V" + (nowLevel + 1));
            }
        } else if (nowLevel < levelConf.getLevel()) {
            //等级小于等级,当前经验不足
            tvLevelMustExp.setText(String.format(getString(R.string.equity_card_now_level_exp), String.valueOf(levelConf.getEmpiric())));
            linUnFinishContent.setVisibility(View.GONE);
            tvFinished.setVisibility(View.GONE);
            ivUnLock.setVisibility(View.VISIBLE);
        }

        // The body does not use i, so every pass picks the same palette from the card's level.
        for (int i = 1; i <= 7; i++) {
            // The palette repeats every seven levels: level 1 or 8 gets the v1 colours, level 9
            // gets v2, and so on.
            if (levelConf.getLevel() % 7 == 1) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v1));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v1));
            } else if (levelConf.getLevel() % 7 == 2) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v2));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v2));
            } else if (levelConf.getLevel() % 7 == 3) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v3));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v3));
            } else if (levelConf.getLevel() % 7 == 4) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v4));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v4));
            } else if (levelConf.getLevel() % 7 == 5) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v5));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v5));
            } else if (levelConf.getLevel() % 7 == 6) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v6));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v6));
            } else if (levelConf.getLevel() % 7 == 0) {
                tvLevelName.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                tvLevelMustExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                tvFinished.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                tvNextExp.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                tvNowLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                tvNextLevel.setTextColor(getResources().getColor(R.color.equity_card_text_color_v7));
                bpExp.setProgressColor(getResources().getColor(R.color.equity_card_progress_color_v7));
            }
        }

        // The listener is set again on each call and replaces the earlier one; it posts an empty
        // Bundle, so the event carries no data about which card was tapped.
        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new UpdateMoveEvent(new Bundle()));
            }
        });

        // The cached view is returned, so repeated calls hand back the same view object.
        return mView;
    }
}
