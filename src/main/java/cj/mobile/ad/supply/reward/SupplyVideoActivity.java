package cj.mobile.ad.supply.reward;

import android.app.Activity;
import android.os.Bundle;

import cj.mobile.CJRewardVideo;

/**
 * Shows the SDK's own supply reward video ("bean", "cjPosId", "requestId" extras). With no video
 * to play, it reports show, end, reward and close to the reward loader and finishes.
 */
public class SupplyVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CJRewardVideo video = CJRewardVideo.getInstance();
        String requestId = getIntent().getStringExtra("requestId");
        video.innerListener.onShow();
        video.innerListener.onVideoStart();
        video.innerListener.onVideoEnd();
        video.innerListener.onReward(requestId);
        video.innerListener.onClose();
        finish();
    }
}
