/*
 * Holds the list object that PingReceiver.pings referenced when this class initialised, so
 * additions and removals show through both names.
 */
package com.lordalio.ping.client;

import com.lordalio.ping.Ping;
import com.lordalio.ping.client.handler.PingReceiver;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PingBridge {
    public static List<Ping> pings = PingReceiver.pings;
}
