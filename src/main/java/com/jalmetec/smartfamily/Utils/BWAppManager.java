package com.jalmetec.smartfamily.Utils;

/**
 * The same Activity stack as AppManager under the name NetworkConnectChangedReceiver uses:
 * getAppManager(), activityStack and OnActivityListener are AppManager's.
 */
public class BWAppManager extends AppManager {
}
