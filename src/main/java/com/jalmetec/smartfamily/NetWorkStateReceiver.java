package com.jalmetec.smartfamily;

import com.jalmetec.smartfamily.common.NetworkConnectChangedReceiver;

/**
 * The network-state receiver MainActivity registers: NetworkConnectChangedReceiver does the work
 * (saves the state, shows or hides the "no network" banner on every open screen).
 */
public class NetWorkStateReceiver extends NetworkConnectChangedReceiver {
}
