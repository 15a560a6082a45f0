/*
 * Holds a string code, a message and a three-level tree: DataBean has a list of SortListBean, each
 * SortListBean has a list of SubItemsBean, and each SubItemsBean describes one item. Reaching an
 * item takes getData().getSortList().get(i).getSubItems().get(j), and any level may be null.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralClassifyDataEntity implements Serializable {

    private String code;
    private IntegralClassifyDataEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralClassifyDataEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralClassifyDataEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private List<IntegralClassifyDataEntity.DataBean.SortListBean> sortList;

        public List<IntegralClassifyDataEntity.DataBean.SortListBean> getSortList() {
            return sortList;
        }

        public void setSortList(List<IntegralClassifyDataEntity.DataBean.SortListBean> sortList) {
            this.sortList = sortList;
        }

        /**
         * Has no fields besides the sub-item list, so a sort entry is known only by its position
         * in sortList.
         */
        public static class SortListBean implements Serializable {

            private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> subItems;

            public List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> getSubItems() {
                return subItems;
            }

            public void setSubItems(List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> subItems) {
                this.subItems = subItems;
            }

            public static class SubItemsBean implements Serializable {

                private String itemId;
                /**
                 * Defaults to 0 like superIndex, so an item whose index was never set looks the
                 * same as the one at position 0; nothing here checks that index matches the item's
                 * real place in subItems.
                 */
                private int index;
                private String url;
                private String itemName;
                /**
                 * The only flag; it defaults to false and nothing here keeps it exclusive, so
                 * several sub-items can be selected at once.
                 */
                private boolean select;
                /**
                 * A plain int with no link to the outer list; setting it does not move the item,
                 * and no range check keeps it within sortList's size.
                 */
                private int superIndex;
                private String itemImgUrl;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public int getSuperIndex() {
                    return superIndex;
                }

                public void setSuperIndex(int superIndex) {
                    this.superIndex = superIndex;
                }

                public String getItemImgUrl() {
                    return itemImgUrl;
                }

                public void setItemImgUrl(String itemImgUrl) {
                    this.itemImgUrl = itemImgUrl;
                }
            }
        }
    }
}
