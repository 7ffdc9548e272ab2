/*
 * Entry point marked client-only; on client initialization it calls Initializer.init.
 */
package com.lordalio.ping.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object PingModClient : ClientModInitializer {
  override fun onInitializeClient() {
    Initializer.init()
  }
}
