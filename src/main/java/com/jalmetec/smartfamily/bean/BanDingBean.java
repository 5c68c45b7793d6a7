/*
 * Models the scanned community as plain fields plus two parts: a list of node types and a fixed
 * tree of areas. Each nesting level is its own class holding areaId, areaName and a list of the
 * next level. The levels end in ChildListBean, which has no children, so the tree holds at most
 * five levels below its root. Gson ignores children nested deeper in the JSON. Fields absent from
 * the reply stay null, and int ids default to 0.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * A community scanned for binding, with its levels and its tree of areas (busObject of
 * /community.manage-app/communityClient/app/scanAddComp), read by Gson.
 */
public class BanDingBean {

    /**
     * An int here, while SharePreferenceUtils stores community ids as strings, so callers must
     * convert, for example with String.valueOf.
     */
    private int communityId;
    private String communityName;
    private String companyCode;
    private List<CompanyNodeTypeBean> companyNodeType;
    private CompanyTreeBean companyTree;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public List<CompanyNodeTypeBean> getCompanyNodeType() {
        return companyNodeType;
    }

    public CompanyTreeBean getCompanyTree() {
        return companyTree;
    }

    /**
     * Gson fills the fields inherited from companyNodeTypeBean, because it includes superclass
     * fields.
     */
    public static class CompanyNodeTypeBean extends companyNodeTypeBean {
    }

    /**
     * Root of the tree; it has no id or name of its own, only the list of top-level areas.
     */
    public static class CompanyTreeBean {

        private List<ChildListBeanXXXX> childList;

        public List<ChildListBeanXXXX> getChildList() {
            return childList;
        }

        /**
         * Top area level. Class names lose one X at each deeper level.
         */
        public static class ChildListBeanXXXX {

            private int areaId;
            private String areaName;
            private List<ChildListBeanXXX> childList;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<ChildListBeanXXX> getChildList() {
                return childList;
            }

            /**
             * Second area level.
             */
            public static class ChildListBeanXXX {

                private int areaId;
                private String areaName;
                private List<ChildListBeanXX> childList;

                public int getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public List<ChildListBeanXX> getChildList() {
                    return childList;
                }

                /**
                 * Third area level.
                 */
                public static class ChildListBeanXX {

                    private int areaId;
                    private String areaName;
                    private List<ChildListBeanX> childList;

                    public int getAreaId() {
                        return areaId;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public List<ChildListBeanX> getChildList() {
                        return childList;
                    }

                    /**
                     * Fourth area level.
                     */
                    public static class ChildListBeanX {

                        private int areaId;
                        private String areaName;
                        private List<ChildListBean> childList;

                        public int getAreaId() {
                            return areaId;
                        }

                        public String getAreaName() {
                            return areaName;
                        }

                        public List<ChildListBean> getChildList() {
                            return childList;
                        }

                        /**
                         * Fifth and deepest level; with no childList field, any children below it
                         * in the JSON are dropped when parsing.
                         */
                        public static class ChildListBean {

                            private int areaId;
                            private String areaName;

                            public int getAreaId() {
                                return areaId;
                            }

                            public String getAreaName() {
                                return areaName;
                            }
                        }
                    }
                }
            }
        }
    }
}
