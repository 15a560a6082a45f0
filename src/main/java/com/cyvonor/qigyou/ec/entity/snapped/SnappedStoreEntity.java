/*
 * Carries a list of FlashStore items, each with an id, a jc value, a distance held as a string and
 * a boolean selection flag that defaults to false.
 */
package com.cyvonor.qigyou.ec.entity.snapped;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class SnappedStoreEntity extends BaseEntity {
    private List<FlashStore> flashStore;

    public List<FlashStore> getFlashStore() {
        return flashStore;
    }

    public void setFlashStore(List<FlashStore> flashStore) {
        this.flashStore = flashStore;
    }

    /**
     * Non-static inner class, so each FlashStore holds a reference to its enclosing
     * SnappedStoreEntity and plain Java code can only create one through an outer instance.
     */
    public class FlashStore {

        private String storeId;
        private String jc;
        private String distance;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getJc() {
            return jc;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
