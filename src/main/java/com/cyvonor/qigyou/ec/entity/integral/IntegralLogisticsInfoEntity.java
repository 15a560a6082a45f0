/*
 * Nests a list of time and context entries four levels below a string code: DataBeanX holds an
 * InfoBean, the InfoBean holds a ShowapiResBodyBean, and that body holds four strings and the
 * entry list. Reading one entry takes getData().getInfo().getShowapi_res_body().getData().get(i),
 * and any link in that chain may be null.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralLogisticsInfoEntity implements Serializable {

    private String code;
    private IntegralLogisticsInfoEntity.DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralLogisticsInfoEntity.DataBeanX getData() {
        return data;
    }

    public void setData(IntegralLogisticsInfoEntity.DataBeanX data) {
        this.data = data;
    }

    /**
     * DataBeanX and the innermost DataBean are separate types with different fields; the bare name
     * DataBean inside ShowapiResBodyBean refers to the innermost one.
     */
    public static class DataBeanX implements Serializable {

        private IntegralLogisticsInfoEntity.DataBeanX.InfoBean info;

        public IntegralLogisticsInfoEntity.DataBeanX.InfoBean getInfo() {
            return info;
        }

        public void setInfo(IntegralLogisticsInfoEntity.DataBeanX.InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            /**
             * The underscore name is carried into getShowapi_res_body and setShowapi_res_body, so
             * renaming the field without renaming that pair leaves the field and accessors out of
             * step.
             */
            private IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean showapi_res_body;

            public IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean getShowapi_res_body() {
                return showapi_res_body;
            }

            public void setShowapi_res_body(IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean showapi_res_body) {
                this.showapi_res_body = showapi_res_body;
            }

            public static class ShowapiResBodyBean implements Serializable {

                private String statusDesc;
                private String expTextName;
                /**
                 * Mail number and tel are plain strings, so leading zeros survive because nothing
                 * parses them as numbers.
                 */
                private String mailNo;
                private String tel;
                /**
                 * Shares its getter name with IntegralLogisticsInfoEntity.getData(), which returns
                 * DataBeanX, so the two getData() calls in the chain return different types.
                 */
                private List<IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean> data;

                public String getStatusDesc() {
                    return statusDesc;
                }

                public void setStatusDesc(String statusDesc) {
                    this.statusDesc = statusDesc;
                }

                public String getExpTextName() {
                    return expTextName;
                }

                public void setExpTextName(String expTextName) {
                    this.expTextName = expTextName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public void setMailNo(String mailNo) {
                    this.mailNo = mailNo;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public List<IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean> getData() {
                    return data;
                }

                public void setData(List<IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean> data) {
                    this.data = data;
                }

                public static class DataBean implements Serializable {

                    /**
                     * Time is an unparsed string, so the list keeps whatever order it was set in;
                     * nothing here sorts entries by time.
                     */
                    private String time;
                    private String context;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getContext() {
                        return context;
                    }

                    public void setContext(String context) {
                        this.context = context;
                    }
                }
            }
        }
    }
}
