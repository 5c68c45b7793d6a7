/*
 * Holds the paging settings for the bound-apartment request and, on execute, passes them with the
 * stored access token to getApartments, whose answer reaches the callback. Setters must come
 * before execute, which reads the fields only then.
 */
package com.cynonex.weiju.command.apartment;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

import java.util.Date;

/**
 * Fetches the apartments the user has bound, a page of count from cursor on.
 */
public class ObtainApartmentListCommand extends ApiCommands {

    private int cursor;
    /**
     * Boxed, so an unset count stays null rather than 0 when passed on.
     */
    private Integer count;
    private long startTime;
    private InfoCallback<ApartmentInfoList> callback;

    public ObtainApartmentListCommand(Context context) {
        super(context);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setStartTime(Date startTime) {
        // Kept as epoch milliseconds; a null date throws NullPointerException here.
        this.startTime = startTime.getTime();
    }

    public void setCallback(InfoCallback<ApartmentInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getApartments(appContext, getAccessToken(), cursor, count, startTime, callback);
    }
}
