/*
 * Models a coin page's data as a serializable tree: the top level holds a DataBean next to a
 * String code and message, and DataBean carries counts, times, flags, two image beans, a
 * current-reward bean, a list of Store entries and a list of History entries. History and Store
 * are declared on the outer class, while the image and reward beans are nested inside DataBean, so
 * their qualified names differ. Every class only stores and returns values, and parsing the many
 * numeric strings is left to callers.
 */
package com.cyvonor.qigyou.ec.entity.daycoin;

import java.io.Serializable;
import java.util.List;

public class DayCoinEntity implements Serializable {

    private DayCoinEntity.DataBean data;
    private String code;
    private String message;

    public DayCoinEntity.DataBean getData() {
        return data;
    }

    public void setData(DayCoinEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared as a sibling of DataBean rather than inside it, so it is named
     * DayCoinEntity.History; its count is text, like the counts in DataBean.
     */
    public static class History implements Serializable {

        private String type;
        private String name;
        private String count;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * A boxed Long, unlike the int startTime and endTime below, so it is null when unset, and
         * unboxing getCurTime() into a long then throws a NullPointerException.
         */
        private Long curTime;
        /**
         * endTime and startTime are int, which caps them at 2147483647, so a millisecond epoch
         * value would not fit, whereas curTime's Long has room for one.
         */
        private int endTime;
        private int startTime;
        /**
         * stockCoin, totalCoin, curCount and the other count fields are strings, so "30" + "20"
         * concatenates to "3020" unless each is parsed first.
         */
        private String stockCoin;
        /**
         * Holds outer Store entries, each pairing a store name and id as strings.
         */
        private List<DayCoinEntity.Store> storeList;
        private String exchangeCount;
        private String curCount;
        /**
         * exchangeThreshold and exchangeProportion are ints, so they compare directly with numbers
         * parsed from the string counts.
         */
        private int exchangeThreshold;
        private String recordNum;
        /**
         * A primitive boolean defaulting to false and kept apart from the shareImgs bean; nothing
         * here links the flag to whether shareImgs is set.
         */
        private boolean imgShare;
        /**
         * ShareImgsBean and ImgsBean have identical fields but are distinct types, so one cannot
         * be assigned where the other is expected.
         */
        private DayCoinEntity.DataBean.ShareImgsBean shareImgs;
        private String hyxxName;
        private DayCoinEntity.DataBean.ImgsBean imgs;
        private String totalCoin;
        private int exchangeProportion;
        private String rewardCount;
        private String todayReward;
        private String hyxxTx;
        /**
         * Typed as a List of the outer History class; the assigned list must be a serializable
         * implementation for this entity to pass through Java serialization.
         */
        private List<DayCoinEntity.History> history;
        /**
         * A single reward made of type and count text, kept separate from the history list.
         */
        private DayCoinEntity.DataBean.CurRewardBean curReward;
        private String exchangeRule;

        public Long getCurTime() {
            return curTime;
        }

        public void setCurTime(Long curTime) {
            this.curTime = curTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getStockCoin() {
            return stockCoin;
        }

        public void setStockCoin(String stockCoin) {
            this.stockCoin = stockCoin;
        }

        public List<DayCoinEntity.Store> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<DayCoinEntity.Store> storeList) {
            this.storeList = storeList;
        }

        public String getExchangeCount() {
            return exchangeCount;
        }

        public void setExchangeCount(String exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public String getCurCount() {
            return curCount;
        }

        public void setCurCount(String curCount) {
            this.curCount = curCount;
        }

        public int getExchangeThreshold() {
            return exchangeThreshold;
        }

        public void setExchangeThreshold(int exchangeThreshold) {
            this.exchangeThreshold = exchangeThreshold;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        /**
         * An is-prefixed getter following the boolean bean convention, giving the property name
         * imgShare.
         */
        public boolean isImgShare() {
            return imgShare;
        }

        public void setImgShare(boolean imgShare) {
            this.imgShare = imgShare;
        }

        public DayCoinEntity.DataBean.ShareImgsBean getShareImgs() {
            return shareImgs;
        }

        public void setShareImgs(DayCoinEntity.DataBean.ShareImgsBean shareImgs) {
            this.shareImgs = shareImgs;
        }

        public String getHyxxName() {
            return hyxxName;
        }

        public void setHyxxName(String hyxxName) {
            this.hyxxName = hyxxName;
        }

        public DayCoinEntity.DataBean.ImgsBean getImgs() {
            return imgs;
        }

        public void setImgs(DayCoinEntity.DataBean.ImgsBean imgs) {
            this.imgs = imgs;
        }

        public String getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(String totalCoin) {
            this.totalCoin = totalCoin;
        }

        public int getExchangeProportion() {
            return exchangeProportion;
        }

        public void setExchangeProportion(int exchangeProportion) {
            this.exchangeProportion = exchangeProportion;
        }

        public String getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(String rewardCount) {
            this.rewardCount = rewardCount;
        }

        public String getTodayReward() {
            return todayReward;
        }

        public void setTodayReward(String todayReward) {
            this.todayReward = todayReward;
        }

        public String getHyxxTx() {
            return hyxxTx;
        }

        public void setHyxxTx(String hyxxTx) {
            this.hyxxTx = hyxxTx;
        }

        public List<DayCoinEntity.History> getHistory() {
            return history;
        }

        public void setHistory(List<DayCoinEntity.History> history) {
            this.history = history;
        }

        public DayCoinEntity.DataBean.CurRewardBean getCurReward() {
            return curReward;
        }

        public void setCurReward(DayCoinEntity.DataBean.CurRewardBean curReward) {
            this.curReward = curReward;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        /**
         * Static, so instances need no enclosing DataBean; Serializable because DataBean's
         * serialization writes it too.
         */
        public static class ShareImgsBean implements Serializable {

            private String title;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class ImgsBean implements Serializable {

            private String title;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * Has the same count and type strings as History but is a separate class, so values move
         * between them only by copying field by field.
         */
        public static class CurRewardBean implements Serializable {

            private String count;
            private String type;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Store ids are strings, so matching a store by id must use equals rather than ==, which
     * compares references.
     */
    public static class Store implements Serializable {

        private String storeName;
        private String storeId;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
