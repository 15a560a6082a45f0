/*
 * Loads one jj reward video for a CJRewardVideo's waterfall. A holder is registered in video.jjAds
 * by position id and filled with the video's discount, request id and position, plus this task's
 * price and callback. A 2000 ms timeout message is queued on the holder's handler before the
 * request is reported and the ad loads. Load results feed the holder, and show, click, reward and
 * close are forwarded to the video's inner listener, with the video start and end folded into show
 * and reward.
 */
package cj.mobile.loader;

import android.os.Message;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.log.AdLogUtil;
import cj.mobile.platform.JjAdHolder;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;

import com.jajepay.views.IncentiveAd;

/**
 * jj (jajepay) reward video load for the waterfall; counted by the caller before posting.
 */
public class JjLoadTask implements Runnable {
    public final CJRewardVideo video;
    public final String posId;
    /**
     * Kept as holder.price; the load itself reports 0.
     */
    public final int price;
    public final LoadCallback callback;

    public JjLoadTask(CJRewardVideo video, String posId, int price, LoadCallback callback) {
        this.video = video;
        this.posId = posId;
        this.price = price;
        this.callback = callback;
    }

    @Override
    public void run() {
        final JjAdHolder holder = new JjAdHolder();
        // Registered first, so the holder is findable by position id for the whole load; the same
        // id twice replaces the earlier entry.
        video.jjAds.put(posId, holder);
        holder.discount = video.discount;
        holder.price = price;
        holder.callback = callback;
        holder.requestId = video.requestId;
        holder.posId = posId;
        holder.cjPosId = video.cjPosId;
        holder.adType = "reward";
        final CJRewardListener listener = video.innerListener;
        AdLogUtil.logLoad("jj-", posId, "reward-load");
        // The message carries the position id and is delivered to the holder's handler 2000 ms
        // later.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, posId);
        message.obj = posId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        // Reported as a request, where the splash tasks use reportLoad.
        AdReporter.reportRequest("jj", posId, holder.requestId);
        holder.incentiveAd = new IncentiveAd(video.context, posId, new IncentiveAd.Listener() {
            @Override
            public void onLoad() {
                // The load reports 0 as its price; the configured price stays on holder.price.
                holder.loadSuccess(posId, 0);
            }

            @Override
            public void onError(String message) {
                holder.loadFail(posId, message);
            }

            @Override
            public void onShow() {
                holder.event("show");
                // This SDK has no separate video-start callback, so the show also signals the
                // start.
                listener.onShow();
                listener.onVideoStart();
            }

            @Override
            public void onClick() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onReward() {
                // The video end is signalled before the holder handles the reward with the
                // listener.
                listener.onVideoEnd();
                holder.reward(listener);
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
        // Loading starts after the listener is attached and the timeout is armed.
        holder.incentiveAd.loadAd();
    }
}
