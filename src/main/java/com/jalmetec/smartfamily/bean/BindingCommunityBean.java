/*
 * Holds a read-only three-level area tree. The top area owns a list of level-A areas, and each
 * level-A area owns a list of level-B leaves. Both child levels repeat areaId and areaName and add
 * a parentId. There are no setters, so values arrive only by reflective filling that matches field
 * names.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * An area of a community with its sub-areas, two levels down; a child names its parent by parentId.
 */
public class BindingCommunityBean {

    private String areaId;
    private String areaName;
    /**
     * Null, not empty, when the source omits it, so check for null before iterating; the same
     * holds for listB.
     */
    private List<BindingCommunityBeanA> listA;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<BindingCommunityBeanA> getListA() {
        return listA;
    }

    public static class BindingCommunityBeanA {

        private String areaId;
        private String areaName;
        private String parentId;
        private List<BindingCommunityBeanB> listB;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getParentId() {
            return parentId;
        }

        public List<BindingCommunityBeanB> getListB() {
            return listB;
        }

        public static class BindingCommunityBeanB {

            private String areaId;
            private String areaName;
            /**
             * Links to the level-A area by value only; there is no object reference back to the
             * parent.
             */
            private String parentId;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getParentId() {
                return parentId;
            }
        }
    }
}
