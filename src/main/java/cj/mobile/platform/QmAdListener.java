/*
 * Receives the hailiang load answer for one slot. A null object or a failure message goes to
 * holder.loadFail. Otherwise the object is stored in holder.adObject before loadSuccess reports
 * its eCPM.
 */
package cj.mobile.platform;

import cj.mobile.util.LoadCallback;

import com.hailiang.advlib.core.AdRequestParam;
import com.hailiang.advlib.core.IMultiAdObject;

/**
 * 趣盟 load answer: keeps the ad object in the holder.
 */
public class QmAdListener implements AdRequestParam.ADLoadListener {
    public final QmAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;

    public QmAdListener(QmAdHolder holder, String posId, String requestId, LoadCallback callback) {
        this.holder = holder;
        this.posId = posId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(IMultiAdObject ad) {
        if (ad == null) {
            holder.loadFail(posId, "ad=null");
            return;
        }
        // Stored before loadSuccess, so win, loss and destroy on the holder can reach the object
        // once the load is reported.
        holder.adObject = ad;
        holder.loadSuccess(posId, ad.getECPM());
    }

    @Override
    public void onAdFailed(String message) {
        holder.loadFail(posId, message);
    }
}
