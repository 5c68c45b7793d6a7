package com.jalmetec.smartfamily.bean;

/**
 * An instruction manual entry, downloaded or not.
 */
public class InstructionsBean {

    private String name;
    private boolean download;

    public String getName() {
        return name;
    }

    public boolean isDownload() {
        return download;
    }
}
