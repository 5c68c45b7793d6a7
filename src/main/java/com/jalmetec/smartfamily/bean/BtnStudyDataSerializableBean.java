/*
 * Serializable carrier for the two name-keyed maps of DataTramsportBean that
 * WholeCustomBtnGVAdapter reads in block mode. Serializing it also serializes every bean held in
 * both maps.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;
import java.util.HashMap;

public class BtnStudyDataSerializableBean implements Serializable {
    /**
     * 按钮学习数据的 集合（块）
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap;
    private HashMap<String, DataTramsportBean> back_beanHashMap;//副制作数据

    /**
     * Returns the stored map itself, so entries added by WholeCustomBtnGVAdapter.setItemData end
     * up in this bean.
     */
    public HashMap<String, DataTramsportBean> getName_beanHashMap() {
        return name_beanHashMap;
    }

    public void setName_beanHashMap(HashMap<String, DataTramsportBean> name_beanHashMap) {
        this.name_beanHashMap = name_beanHashMap;
    }

    public HashMap<String, DataTramsportBean> getBack_beanHashMap() {
        return back_beanHashMap;
    }

    public void setBack_beanHashMap(HashMap<String, DataTramsportBean> back_beanHashMap) {
        this.back_beanHashMap = back_beanHashMap;
    }

}
