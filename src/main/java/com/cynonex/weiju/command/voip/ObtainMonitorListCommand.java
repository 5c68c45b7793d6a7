package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.voip.MonitorInfoList;

import java.util.Date;

/**
 * Fetches the door stations of an apartment. The door cloud answers them all at once, so the paging
 * setters change nothing.
 */
public class ObtainMonitorListCommand extends ApiCommands {

    private final String apartmentId;
    private InfoCallback<MonitorInfoList> callback;

    public ObtainMonitorListCommand(Context context, String apartmentId) {
        super(context);
        this.apartmentId = apartmentId;
    }

    public void setCount(int count) {
    }

    public void setCursor(int cursor) {
    }

    public void setStartTime(Date startTime) {
    }

    public void setCallback(InfoCallback<MonitorInfoList> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        getMonitors(appContext, getAccessToken(), apartmentId, callback);
    }
}
