/*
 * An empty client-only class whose onInit does nothing.
 */
package com.lordalio.ping.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Test {
    public static void onInit()
    {
    }
}
