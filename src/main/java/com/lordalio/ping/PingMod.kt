/*
 * Common-side entry point: logs a greeting, then hands setup to Initializer.onInit.
 */
package com.lordalio.ping

import net.fabricmc.api.ModInitializer
import net.minecraft.class_2960
import org.slf4j.LoggerFactory

object PingMod : ModInitializer {
  const val MOD_ID = "ping-mod"

  private val LOGGER = LoggerFactory.getLogger(MOD_ID)

  override fun onInitialize() {
    LOGGER.info("Hello Fabric world!")
    Initializer.onInit()
  }

  /**
   * Builds a class_2960 from MOD_ID and the given path through class_2960.method_60655.
   */
  fun id(path: String): class_2960 = class_2960.method_60655(MOD_ID, path)
}
