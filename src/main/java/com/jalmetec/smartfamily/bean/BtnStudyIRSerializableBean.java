package com.jalmetec.smartfamily.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The learned infrared buttons of a remote: key code by button, and button name by button.
 */
public class BtnStudyIRSerializableBean implements Serializable {

    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;

    public HashMap<Integer, Integer> getHashMap() {
        return hashMap;
    }

    public HashMap<Integer, String> getHashMapName() {
        return hashMapName;
    }
}
