/*
 * Holds a card-detail response: a text message, a text code and a DataBean that wraps one
 * CardInfoBean with the card's fields. CardInfoBean also implements Parcelable, so a card can be
 * written into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must handle the same fields, with the same types, in the same order. Ticket pairs a validity
 * date with a ticket number, both stored as text, and CardInfoBean keeps a list of them in
 * ticketArr.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardDetailEntity {

    /**
     * message and code are plain strings set only through the setters; each stays null until a
     * setter or a field-filling decoder assigns it.
     */
    private String message;
    private DataBean data;
    /**
     * code is text, not a number, so callers compare it as a string rather than with ==.
     */
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * DataBean is only a wrapper: getCardInfo returns null until setCardInfo has been called.
     */
    public static class DataBean {

        private CardInfoBean cardInfo;

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public void setCardInfo(CardInfoBean cardInfo) {
            this.cardInfo = cardInfo;
        }

        /**
         * Every field has a getter and a setter, and the public no-argument constructor leaves
         * them all unset.
         */
        public static class CardInfoBean implements Parcelable {

            private String cardId;
            private String cardNum;
            private String cardStoreName;
            private String cardLogo;
            /**
             * The int fields (cardTicketCount, cardGameCurrency, exchangeRate, cardType,
             * cardStatus) default to 0, so an unset value cannot be told apart from a real zero.
             */
            private int cardTicketCount;
            private String cardUserName;
            private int cardGameCurrency;
            private int exchangeRate;
            private String cardDetailBgImg;
            private int cardType;
            private int cardStatus;
            private String cardBackground;
            /**
             * mdxx, exDay, exIntegral, validDay, validIntergral, pointsEntry, deleteStatus and
             * funTicket are all kept as text; any numeric use needs a parse first.
             */
            private String mdxx;
            private String exDay;
            private String exIntegral;
            private String validDay;
            private String validIntergral;
            private String pointsEntry;
            private String deleteStatus;
            private String funTicket;
            /**
             * getTicketArr and setTicketArr hand over the list reference itself, so a change made
             * through one holder shows up in the other.
             */
            private List<Ticket> ticketArr;

            public String getFunTicket() {
                return funTicket;
            }

            public void setFunTicket(String funTicket) {
                this.funTicket = funTicket;
            }

            public List<Ticket> getTicketArr() {
                return ticketArr;
            }

            public void setTicketArr(List<Ticket> ticketArr) {
                this.ticketArr = ticketArr;
            }

            public String getValidDay() {
                return validDay;
            }

            public void setValidDay(String validDay) {
                this.validDay = validDay;
            }

            public String getDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(String deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public String getPointsEntry() {
                return pointsEntry;
            }

            public void setPointsEntry(String pointsEntry) {
                this.pointsEntry = pointsEntry;
            }

            public String getValidIntergral() {
                return validIntergral;
            }

            public void setValidIntergral(String validIntergral) {
                this.validIntergral = validIntergral;
            }

            public String getExIntegral() {
                return exIntegral;
            }

            public void setExIntegral(String exIntegral) {
                this.exIntegral = exIntegral;
            }

            public String getExDay() {
                return exDay;
            }

            public void setExDay(String exDay) {
                this.exDay = exDay;
            }

            public String getMdxx() {
                return mdxx;
            }

            public void setMdxx(String mdxx) {
                this.mdxx = mdxx;
            }

            public int getCardStatus() {
                return cardStatus;
            }

            public void setCardStatus(int cardStatus) {
                this.cardStatus = cardStatus;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getCardStoreName() {
                return cardStoreName;
            }

            public void setCardStoreName(String cardStoreName) {
                this.cardStoreName = cardStoreName;
            }

            public String getCardLogo() {
                return cardLogo;
            }

            public void setCardLogo(String cardLogo) {
                this.cardLogo = cardLogo;
            }

            public int getCardTicketCount() {
                return cardTicketCount;
            }

            public void setCardTicketCount(int cardTicketCount) {
                this.cardTicketCount = cardTicketCount;
            }

            public String getCardUserName() {
                return cardUserName;
            }

            public void setCardUserName(String cardUserName) {
                this.cardUserName = cardUserName;
            }

            public int getCardGameCurrency() {
                return cardGameCurrency;
            }

            public void setCardGameCurrency(int cardGameCurrency) {
                this.cardGameCurrency = cardGameCurrency;
            }

            public int getExchangeRate() {
                return exchangeRate;
            }

            public void setExchangeRate(int exchangeRate) {
                this.exchangeRate = exchangeRate;
            }

            public String getCardDetailBgImg() {
                return cardDetailBgImg;
            }

            public void setCardDetailBgImg(String cardDetailBgImg) {
                this.cardDetailBgImg = cardDetailBgImg;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getCardBackground() {
                return cardBackground;
            }

            public void setCardBackground(String cardBackground) {
                this.cardBackground = cardBackground;
            }

            /**
             * Leaves strings null and ints 0; fields are filled afterwards through the setters.
             */
            public CardInfoBean() {
            }

            @Override
            public int describeContents() {
                // 0 means no special contents such as file descriptors are flattened into the
                // Parcel.
                return 0;
            }

            // Only the basic card fields are parcelled; ticket and integral details are not.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is the layout of the Parcel: the Parcel constructor reads back
                // positionally, with no keys, so adding or moving a field here needs the same
                // change there.
                dest.writeString(this.cardId);
                dest.writeString(this.cardNum);
                dest.writeString(this.cardStoreName);
                dest.writeString(this.cardLogo);
                dest.writeInt(this.cardTicketCount);
                dest.writeString(this.cardUserName);
                dest.writeInt(this.cardGameCurrency);
                dest.writeInt(this.exchangeRate);
                dest.writeString(this.cardDetailBgImg);
                // cardStatus is written before cardType, even though the fields are declared the
                // other way round, and the reader follows this order. Both are ints, so a swap on
                // only one side would fail silently: status 2 and type 5 would come back as status
                // 5 and type 2.
                dest.writeInt(this.cardStatus);
                dest.writeInt(this.cardType);
                dest.writeString(this.cardBackground);
            }

            /**
             * Reached through CREATOR. Any field not read here, such as ticketArr, mdxx or
             * deleteStatus, stays null after a round trip through a Parcel.
             */
            protected CardInfoBean(Parcel in) {
                this.cardId = in.readString();
                this.cardNum = in.readString();
                this.cardStoreName = in.readString();
                this.cardLogo = in.readString();
                this.cardTicketCount = in.readInt();
                this.cardUserName = in.readString();
                this.cardGameCurrency = in.readInt();
                this.exchangeRate = in.readInt();
                this.cardDetailBgImg = in.readString();
                this.cardStatus = in.readInt();
                this.cardType = in.readInt();
                this.cardBackground = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild CardInfoBean objects from a
             * Parcel, including elements of parcelled arrays and lists.
             */
            public static final Parcelable.Creator<CardInfoBean> CREATOR = new Parcelable.Creator<CardInfoBean>() {
                @Override
                public CardInfoBean createFromParcel(Parcel source) {
                    return new CardInfoBean(source);
                }

                @Override
                public CardInfoBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null; the framework
                    // fills it with createFromParcel.
                    return new CardInfoBean[size];
                }
            };
        }
    }

    /**
     * Holds one ticket entry as two strings, ValidDate and TicketNum, each null until its setter
     * is called.
     */
    public class Ticket {
        private String ValidDate;
        private String TicketNum;

        public String getValidDate() {
            return ValidDate;
        }

        public void setValidDate(String validDate) {
            ValidDate = validDate;
        }

        public String getTicketNum() {
            return TicketNum;
        }

        public void setTicketNum(String ticketNum) {
            TicketNum = ticketNum;
        }
    }
}
