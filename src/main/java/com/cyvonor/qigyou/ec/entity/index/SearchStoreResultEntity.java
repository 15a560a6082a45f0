/*
 * Holds a search result as a message string, a code string and a DataBean payload, all as plain
 * mutable fields with getters and setters and no logic. DataBean carries two paging counters and
 * two store lists, currentStore and otherStore. Their element types, CurrentStoreBean and
 * OtherStoreBean, declare the same fields but are separate classes, each with its own nested
 * PackagesBean. A reader goes through getData(), picks one of the two lists, then reads each
 * store's fields and its packages list. Nothing is parsed, validated or copied, and references
 * that were never set stay null.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.util.List;

public class SearchStoreResultEntity {

    private String message;
    /**
     * data starts null, so getData on a fresh instance returns null until setData runs, and
     * chained calls such as getData().getCurrentStore() throw a NullPointerException in that
     * state.
     */
    private DataBean data;
    /**
     * Unlike the int code used by other result holders, code here is a String: it is compared with
     * equals rather than ==, and matching it against a number needs it parsed first.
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
     * Groups the paging counters with the two store lists; each list is independent, and either
     * one may be null or empty while the other holds stores.
     */
    public static class DataBean {

        /**
         * Both counters default to 0 and nothing ties them together, so pageNum may exceed
         * totalPage. For instance, a check pageNum < totalPage is false when neither was set,
         * since 0 < 0 is false.
         */
        private int pageNum;
        private int totalPage;
        /**
         * Both lists are stored and returned by reference, so a caller that keeps a list it passed
         * to a setter and then edits it also changes this object.
         */
        private List<OtherStoreBean> otherStore;
        private List<CurrentStoreBean> currentStore;

        /**
         * Returns the stored list itself, or null if setOtherStore was never called; the list
         * cannot be appended to currentStore because its element type differs.
         */
        public List<OtherStoreBean> getOtherStore() {
            return otherStore;
        }

        public void setOtherStore(List<OtherStoreBean> otherStore) {
            this.otherStore = otherStore;
        }

        public List<CurrentStoreBean> getCurrentStore() {
            return currentStore;
        }

        public void setCurrentStore(List<CurrentStoreBean> currentStore) {
            this.currentStore = currentStore;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Every scalar field is a String, including distance, storeLat and storeLng, so sorting by
         * distance or placing a store on a map needs the caller to parse them. Double.parseDouble,
         * for example, throws NumberFormatException on non-numeric text and NullPointerException
         * on null.
         */
        public static class OtherStoreBean {

            private String distance;
            private String brandsId;
            private String storeAddress;
            private String storeAnotherName;
            private String storeBigImgUrl;
            private String storeFullName;
            private String storeId;
            private String storeLat;
            private String storeLng;
            private String storeNotice;
            private String storeShortName;
            private String storeSmallImgUrl;
            private String storeTel;
            /**
             * As a List<?>, orderDetailsList yields elements only as Object, and nothing but null
             * can be added through this reference, so a filled list has to be built with a
             * concrete type and handed to the setter.
             */
            private List<?> orderDetailsList;
            /**
             * The elements are OtherStoreBean.PackagesBean, a different type from
             * CurrentStoreBean.PackagesBean, so a package list cannot be moved between the two
             * store types without copying each field.
             */
            private List<PackagesBean> packages;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getBrandsId() {
                return brandsId;
            }

            public void setBrandsId(String brandsId) {
                this.brandsId = brandsId;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreAnotherName() {
                return storeAnotherName;
            }

            public void setStoreAnotherName(String storeAnotherName) {
                this.storeAnotherName = storeAnotherName;
            }

            public String getStoreBigImgUrl() {
                return storeBigImgUrl;
            }

            public void setStoreBigImgUrl(String storeBigImgUrl) {
                this.storeBigImgUrl = storeBigImgUrl;
            }

            public String getStoreFullName() {
                return storeFullName;
            }

            public void setStoreFullName(String storeFullName) {
                this.storeFullName = storeFullName;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreLat() {
                return storeLat;
            }

            public void setStoreLat(String storeLat) {
                this.storeLat = storeLat;
            }

            public String getStoreLng() {
                return storeLng;
            }

            public void setStoreLng(String storeLng) {
                this.storeLng = storeLng;
            }

            public String getStoreNotice() {
                return storeNotice;
            }

            public void setStoreNotice(String storeNotice) {
                this.storeNotice = storeNotice;
            }

            public String getStoreShortName() {
                return storeShortName;
            }

            public void setStoreShortName(String storeShortName) {
                this.storeShortName = storeShortName;
            }

            public String getStoreSmallImgUrl() {
                return storeSmallImgUrl;
            }

            public void setStoreSmallImgUrl(String storeSmallImgUrl) {
                this.storeSmallImgUrl = storeSmallImgUrl;
            }

            public String getStoreTel() {
                return storeTel;
            }

            public void setStoreTel(String storeTel) {
                this.storeTel = storeTel;
            }

            /**
             * Returns the stored wildcard list as is, so readers must cast each element to
             * whatever type they expect.
             */
            public List<?> getOrderDetailsList() {
                return orderDetailsList;
            }

            public void setOrderDetailsList(List<?> orderDetailsList) {
                this.orderDetailsList = orderDetailsList;
            }

            public List<PackagesBean> getPackages() {
                return packages;
            }

            public void setPackages(List<PackagesBean> packages) {
                this.packages = packages;
            }

            /**
             * Holds one package with every value, prices and sales included, as a String.
             * Comparing prices as text gives wrong orders: "10".compareTo("8") is negative because
             * '1' sorts before '8', so prices must be parsed to numbers before they are compared.
             */
            public static class PackagesBean {

                private String packagesDesc;
                private String packagesGameCurrency;
                private String packagesId;
                private String packagesStringegral;
                private String packagesName;
                /**
                 * packagesNewPrice and packagesOldPrice are separate strings with no check between
                 * them; any difference between them is computed by the reader after parsing both.
                 */
                private String packagesNewPrice;
                private String packagesOldPrice;
                private String packagesSales;
                private String packagesSmallUrl;
                private String packagesStatus;
                /**
                 * packagesBigUrl is a List<?> like orderDetailsList, so its elements come out as
                 * Object and must be cast by whoever reads them.
                 */
                private List<?> packagesBigUrl;

                public String getPackagesDesc() {
                    return packagesDesc;
                }

                public void setPackagesDesc(String packagesDesc) {
                    this.packagesDesc = packagesDesc;
                }

                public String getPackagesGameCurrency() {
                    return packagesGameCurrency;
                }

                public void setPackagesGameCurrency(String packagesGameCurrency) {
                    this.packagesGameCurrency = packagesGameCurrency;
                }

                public String getPackagesId() {
                    return packagesId;
                }

                public void setPackagesId(String packagesId) {
                    this.packagesId = packagesId;
                }

                public String getPackagesStringegral() {
                    return packagesStringegral;
                }

                public void setPackagesStringegral(String packagesStringegral) {
                    this.packagesStringegral = packagesStringegral;
                }

                public String getPackagesName() {
                    return packagesName;
                }

                public void setPackagesName(String packagesName) {
                    this.packagesName = packagesName;
                }

                public String getPackagesNewPrice() {
                    return packagesNewPrice;
                }

                public void setPackagesNewPrice(String packagesNewPrice) {
                    this.packagesNewPrice = packagesNewPrice;
                }

                public String getPackagesOldPrice() {
                    return packagesOldPrice;
                }

                public void setPackagesOldPrice(String packagesOldPrice) {
                    this.packagesOldPrice = packagesOldPrice;
                }

                public String getPackagesSales() {
                    return packagesSales;
                }

                public void setPackagesSales(String packagesSales) {
                    this.packagesSales = packagesSales;
                }

                public String getPackagesSmallUrl() {
                    return packagesSmallUrl;
                }

                public void setPackagesSmallUrl(String packagesSmallUrl) {
                    this.packagesSmallUrl = packagesSmallUrl;
                }

                public String getPackagesStatus() {
                    return packagesStatus;
                }

                public void setPackagesStatus(String packagesStatus) {
                    this.packagesStatus = packagesStatus;
                }

                /**
                 * Returns the stored list reference, or null if it was never set; the class never
                 * replaces it with an empty list.
                 */
                public List<?> getPackagesBigUrl() {
                    return packagesBigUrl;
                }

                public void setPackagesBigUrl(List<?> packagesBigUrl) {
                    this.packagesBigUrl = packagesBigUrl;
                }
            }
        }

        /**
         * Declares the same fields in the same order as OtherStoreBean, yet is a separate class
         * with no shared supertype apart from Object. Code that handles both lists therefore has
         * to be written twice or copy the values across, and a field added to one class is missing
         * from the other until it is added there too.
         */
        public static class CurrentStoreBean {

            /**
             * distance, storeLat and storeLng are Strings here as well, so the same parsing and
             * null handling apply as for the other store type.
             */
            private String distance;
            private String brandsId;
            private String storeAddress;
            private String storeAnotherName;
            private String storeBigImgUrl;
            private String storeFullName;
            private String storeId;
            private String storeLat;
            private String storeLng;
            private String storeNotice;
            private String storeShortName;
            private String storeSmallImgUrl;
            private String storeTel;
            /**
             * The wildcard type means entries are read only as Object and only null can be added
             * through this reference.
             */
            private List<?> orderDetailsList;
            /**
             * The elements are this class's own PackagesBean, so a list from an OtherStoreBean
             * cannot be assigned here even though the fields match.
             */
            private List<PackagesBean> packages;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getBrandsId() {
                return brandsId;
            }

            public void setBrandsId(String brandsId) {
                this.brandsId = brandsId;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreAnotherName() {
                return storeAnotherName;
            }

            public void setStoreAnotherName(String storeAnotherName) {
                this.storeAnotherName = storeAnotherName;
            }

            public String getStoreBigImgUrl() {
                return storeBigImgUrl;
            }

            public void setStoreBigImgUrl(String storeBigImgUrl) {
                this.storeBigImgUrl = storeBigImgUrl;
            }

            public String getStoreFullName() {
                return storeFullName;
            }

            public void setStoreFullName(String storeFullName) {
                this.storeFullName = storeFullName;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreLat() {
                return storeLat;
            }

            public void setStoreLat(String storeLat) {
                this.storeLat = storeLat;
            }

            public String getStoreLng() {
                return storeLng;
            }

            public void setStoreLng(String storeLng) {
                this.storeLng = storeLng;
            }

            public String getStoreNotice() {
                return storeNotice;
            }

            public void setStoreNotice(String storeNotice) {
                this.storeNotice = storeNotice;
            }

            public String getStoreShortName() {
                return storeShortName;
            }

            public void setStoreShortName(String storeShortName) {
                this.storeShortName = storeShortName;
            }

            public String getStoreSmallImgUrl() {
                return storeSmallImgUrl;
            }

            public void setStoreSmallImgUrl(String storeSmallImgUrl) {
                this.storeSmallImgUrl = storeSmallImgUrl;
            }

            public String getStoreTel() {
                return storeTel;
            }

            public void setStoreTel(String storeTel) {
                this.storeTel = storeTel;
            }

            public List<?> getOrderDetailsList() {
                return orderDetailsList;
            }

            public void setOrderDetailsList(List<?> orderDetailsList) {
                this.orderDetailsList = orderDetailsList;
            }

            /**
             * Returns the same list that was passed to setPackages, with no copy, so edits through
             * the returned list change this store.
             */
            public List<PackagesBean> getPackages() {
                return packages;
            }

            public void setPackages(List<PackagesBean> packages) {
                this.packages = packages;
            }

            /**
             * A field-for-field duplicate of OtherStoreBean.PackagesBean kept as its own type;
             * instances of the two types cannot be assigned to each other.
             */
            public static class PackagesBean {

                private String packagesDesc;
                private String packagesGameCurrency;
                private String packagesId;
                private String packagesStringegral;
                private String packagesName;
                /**
                 * Both prices are Strings, so as with the other package type, "10" sorts before
                 * "8" unless they are parsed to numbers first.
                 */
                private String packagesNewPrice;
                private String packagesOldPrice;
                private String packagesSales;
                private String packagesSmallUrl;
                private String packagesStatus;
                /**
                 * Elements of this List<?> are read only as Object, so callers must cast them.
                 */
                private List<?> packagesBigUrl;

                public String getPackagesDesc() {
                    return packagesDesc;
                }

                public void setPackagesDesc(String packagesDesc) {
                    this.packagesDesc = packagesDesc;
                }

                public String getPackagesGameCurrency() {
                    return packagesGameCurrency;
                }

                public void setPackagesGameCurrency(String packagesGameCurrency) {
                    this.packagesGameCurrency = packagesGameCurrency;
                }

                public String getPackagesId() {
                    return packagesId;
                }

                public void setPackagesId(String packagesId) {
                    this.packagesId = packagesId;
                }

                public String getPackagesStringegral() {
                    return packagesStringegral;
                }

                public void setPackagesStringegral(String packagesStringegral) {
                    this.packagesStringegral = packagesStringegral;
                }

                public String getPackagesName() {
                    return packagesName;
                }

                public void setPackagesName(String packagesName) {
                    this.packagesName = packagesName;
                }

                public String getPackagesNewPrice() {
                    return packagesNewPrice;
                }

                public void setPackagesNewPrice(String packagesNewPrice) {
                    this.packagesNewPrice = packagesNewPrice;
                }

                public String getPackagesOldPrice() {
                    return packagesOldPrice;
                }

                public void setPackagesOldPrice(String packagesOldPrice) {
                    this.packagesOldPrice = packagesOldPrice;
                }

                public String getPackagesSales() {
                    return packagesSales;
                }

                public void setPackagesSales(String packagesSales) {
                    this.packagesSales = packagesSales;
                }

                public String getPackagesSmallUrl() {
                    return packagesSmallUrl;
                }

                public void setPackagesSmallUrl(String packagesSmallUrl) {
                    this.packagesSmallUrl = packagesSmallUrl;
                }

                public String getPackagesStatus() {
                    return packagesStatus;
                }

                public void setPackagesStatus(String packagesStatus) {
                    this.packagesStatus = packagesStatus;
                }

                public List<?> getPackagesBigUrl() {
                    return packagesBigUrl;
                }

                /**
                 * Keeps the caller's list reference as given, with no copy, so a null argument
                 * leaves the field null.
                 */
                public void setPackagesBigUrl(List<?> packagesBigUrl) {
                    this.packagesBigUrl = packagesBigUrl;
                }
            }
        }
    }
}
