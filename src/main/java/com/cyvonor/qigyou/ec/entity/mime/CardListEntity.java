/*
 * Models a response made of a code string, a message string and a data object that holds two
 * lists: cardList, with one entry per card, and storeList, with one entry per store. Both entry
 * types carry cardListBackground and cardLogo strings, so the same image fields can be read from
 * either list. Every class is Serializable, so the whole response or one entry can be passed in an
 * Intent or Bundle.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;
import java.util.List;

public class CardListEntity implements Serializable {

    /**
     * Null when the response has no data object. Each list inside it can also be null on its own.
     */
    private CardListEntity.DataBean data;
    /**
     * A String, so success checks must compare text rather than numbers.
     */
    private String code;
    private String message;

    public CardListEntity.DataBean getData() {
        return data;
    }

    public void setData(CardListEntity.DataBean data) {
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

    public static class DataBean implements Serializable {

        /**
         * Kept in the order received. Nothing here sorts it or picks the default card.
         */
        private List<CardListEntity.DataBean.CardListBean> cardList;
        /**
         * Nothing in these classes links a store entry to a card entry by any field.
         */
        private List<CardListEntity.DataBean.StoreListBean> storeList;

        public List<CardListEntity.DataBean.CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListEntity.DataBean.CardListBean> cardList) {
            this.cardList = cardList;
        }

        public List<CardListEntity.DataBean.StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<CardListEntity.DataBean.StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public static class CardListBean implements Serializable {

            private String cardStoreName;
            /**
             * Both cardNum and cardId are kept as Strings, so leading zeros and long digit runs
             * survive without numeric overflow.
             */
            private String cardNum;
            private String cardId;
            /**
             * A primitive int, so a missing cardType reads as 0.
             */
            private int cardType;
            private String cardListBackground;
            private String cardLogo;
            /**
             * An int flag rather than a boolean, and a missing value reads as 0. Nothing here
             * checks that only one card is marked.
             */
            private int isDefault;

            public String getCardStoreName() {
                return cardStoreName;
            }

            public void setCardStoreName(String cardStoreName) {
                this.cardStoreName = cardStoreName;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getCardListBackground() {
                return cardListBackground;
            }

            public void setCardListBackground(String cardListBackground) {
                this.cardListBackground = cardListBackground;
            }

            public String getCardLogo() {
                return cardLogo;
            }

            public void setCardLogo(String cardLogo) {
                this.cardLogo = cardLogo;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }

        /**
         * Carries the same two image fields as CardListBean, plus jc and uuid.
         */
        public static class StoreListBean implements Serializable {

            private String cardListBackground;
            private String cardLogo;
            private String jc;
            /**
             * The only identifier a store entry has.
             */
            private String uuid;

            public String getCardListBackground() {
                return cardListBackground;
            }

            public void setCardListBackground(String cardListBackground) {
                this.cardListBackground = cardListBackground;
            }

            public String getCardLogo() {
                return cardLogo;
            }

            public void setCardLogo(String cardLogo) {
                this.cardLogo = cardLogo;
            }

            public String getJc() {
                return jc;
            }

            public void setJc(String jc) {
                this.jc = jc;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
