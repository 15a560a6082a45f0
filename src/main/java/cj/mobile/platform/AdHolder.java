package cj.mobile.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * What every platform holder keeps for one slot request: its price and share, the callback that
 * the splash, reward or full-screen loader gave, and the 2 s (3.5 s) timeout. Exactly one of
 * loadSuccess, loadFail and the timeout reaches the callback; loadStateMap (or loadFinished)
 * marks the slot done.
 */
public class AdHolder {
    public final String platformName;
    public boolean isBidding;
    public boolean bidding;
    public int discount;
    public int mediaShare;
    public int price;
    public int ecpm;
    public int adStyle;
    public int loadType;
    public LoadCallback callback;
    public LoadCallback loadCallback;
    public CJRewardListener rewardListener;
    public String requestId = "";
    public String adType = "";
    public String adKind = "";
    public String scene = "";
    public String posId = "";
    public String adId = "";
    public String cjPosId = "";
    public String userId;
    public String extend;
    public boolean isServiceShow;
    public boolean videoSound = true;
    public boolean loadFinished;
    public String logTag = "";
    public String platCode = "";
    public Map<String, Boolean> loadStateMap = new HashMap<>();
    public Map<String, Boolean> timeoutWhat = loadStateMap;
    /** A message whose obj is the slot id ends that slot's request if nothing answered yet. */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String slotId = (String) msg.obj;
            if (markDone(slotId)) {
                AdReporter.reportError(platformName, slotId, requestId, "timeout");
                LoadCallback cb = loadCallback();
                if (cb != null) {
                    cb.onError(platformName, slotId);
                }
            }
        }
    };

    public AdHolder(String platformName) {
        this.platformName = platformName;
    }

    public LoadCallback loadCallback() {
        return callback != null ? callback : loadCallback;
    }

    public boolean isBid() {
        return isBidding || bidding;
    }

    /** False when the slot already answered or timed out. */
    public final synchronized boolean markDone(String slotId) {
        Boolean state = loadStateMap.get(slotId);
        // A slot marked in the map (false when its request started) follows the map, so a holder
        // reused for a new request starts over; otherwise loadFinished decides.
        if (state != null ? state : loadFinished) {
            return false;
        }
        loadStateMap.put(slotId, true);
        loadFinished = true;
        return true;
    }

    /**
     * The configured price, or the platform's own price for a bidding slot, less the media share
     * (discount or mediaShare, in ten-thousandths).
     */
    public int sharedPrice(int platformPrice) {
        int base = isBid() && platformPrice > 0 ? platformPrice : (price > 0 ? price : ecpm);
        int share = discount != 0 ? discount : mediaShare;
        if (share != 0) {
            return (int) ((10000.0 - share) * base / 10000.0);
        }
        return base;
    }

    public void loadSuccess(String slotId, int platformPrice) {
        if (!markDone(slotId)) {
            return;
        }
        AdReporter.reportSuccess(platformName, slotId, requestId);
        LoadCallback cb = loadCallback();
        if (cb != null) {
            cb.onSuccess(platformName, slotId, sharedPrice(platformPrice));
        }
    }

    public void loadFail(String slotId, String message) {
        if (!markDone(slotId)) {
            return;
        }
        AdReporter.reportError(platformName, slotId, requestId, message);
        LoadCallback cb = loadCallback();
        if (cb != null) {
            cb.onError(platformName, slotId);
        }
    }

    /** A shown, clicked, closed or rewarded ad, reported with the user fields when asked. */
    public void event(String name) {
        AdReporter.reportEvent(name, platformName, posId, requestId,
                isServiceShow ? cjPosId + "-" + userId + "-" + extend : cjPosId);
    }

    /** Gives the reward to the reward loader's listener; the code is the request id. */
    public void reward(CJRewardListener listener) {
        event("reward");
        if (listener != null) {
            listener.onReward(requestId);
        }
    }

    /** The platform hears that its bid won, with the runner-up price. */
    public void win(int secondPrice) {
    }

    /** The platform hears that its bid lost to the winner's price. */
    public void loss(int winPrice, String winner) {
    }

    public void biddingSuccess(int secondPrice) {
        if (isBid()) {
            win(secondPrice);
        }
    }

    public void sendWinNotice(int secondPrice) {
        biddingSuccess(secondPrice);
    }

    public void biddingWin(int secondPrice) {
        biddingSuccess(secondPrice);
    }

    public void biddingFail(int winPrice, String winner) {
        if (isBid()) {
            loss(winPrice, winner);
        }
    }

    public void biddingFail(int winPrice) {
        biddingFail(winPrice, "");
    }

    public void biddingFail(int winPrice, boolean winnerBid, String winner) {
        biddingFail(winPrice, winner);
    }

    public void sendLossNotice(int winPrice) {
        biddingFail(winPrice, "");
    }

    public void sendLossNotice(int winPrice, String winner) {
        biddingFail(winPrice, winner);
    }

    public void sendLossNotice(int winPrice, boolean winnerBid, String winner) {
        biddingFail(winPrice, winner);
    }

    public void biddingLoss(int winPrice) {
        biddingFail(winPrice, "");
    }

    public void biddingLoss(int winPrice, String winner) {
        biddingFail(winPrice, winner);
    }

    public void biddingLoss(int winPrice, boolean winnerBid, String winner) {
        biddingFail(winPrice, winner);
    }
}
