/*
 * Pairs a code string with a DataBean that holds a list of status items and a size string. It
 * reuses DynamicListEntity.DataBean.StatusListBean as its element type, so items here have the
 * same shape as that class's list.
 */
package com.cyvonor.qigyou.ec.entity.show;

import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import java.io.Serializable;
import java.util.List;

public class GetMyShowEntity implements Serializable {

    private String code;
    private GetMyShowEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GetMyShowEntity.DataBean getData() {
        return data;
    }

    public void setData(GetMyShowEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DynamicListEntity.DataBean.StatusListBean> statusList;
        /**
         * statusSize is a String kept apart from statusList, so it can differ from
         * statusList.size(); arithmetic needs parsing first, e.g. Integer.parseInt("3") gives 3.
         */
        private String statusSize;

        public List<DynamicListEntity.DataBean.StatusListBean> getStatusList() {
            return statusList;
        }

        public void setStatusList(List<DynamicListEntity.DataBean.StatusListBean> statusList) {
            this.statusList = statusList;
        }

        public String getStatusSize() {
            return statusSize;
        }

        public void setStatusSize(String statusSize) {
            this.statusSize = statusSize;
        }
    }
}
