/*
 * Abstract broadcast receiver base that adds no members to BroadcastReceiver.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer;

import android.content.BroadcastReceiver;

public abstract class ElneLorReceiver extends BroadcastReceiver {}
