/*
 * Lets the player place or clear a block marker with a key. Loading the class registers a key
 * through KeyBinder.create with run as its action. run is a toggle: if the local list in
 * PingReceiver.pings already holds an entry owned by the local player, it removes that entry,
 * tells the server through ClientNetHandler.sendPingRemove and stops. Otherwise it casts a ray
 * from the camera entity up to MAX_DISTANCE and sends the block that was hit to the server, then
 * plays a sound at the player.
 */
package com.lordalio.ping.client.handler;

import com.lordalio.ping.client.ClientNetHandler;
import com.lordalio.ping.client.key.KeyBinder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * 客户端的Ping发送器
 */
@Environment(EnvType.CLIENT)
public class PingSender {
    /** 光线投射的最大距离 */
    private static final int MAX_DISTANCE = 100;
    
    /** Ping按键绑定 */
    private static final KeyBinder.Key PING_KEY = KeyBinder.create("ping", PingSender::run);

    /**
     * 获取客户端环境信息
     */
    private static Object[] getClientEnvironment(class_310 client) {
        // Both values are read on every press rather than cached, so a changed world or camera
        // entity is picked up.
        class_638 world = client.field_1687;
        class_1297 cameraEntity = client.method_1560();
        
        // Returns null if either value is missing, and run then returns without sending anything.
        if (world != null && cameraEntity != null) {
            // The world is at index 0 and the camera entity at index 1, and run casts the elements
            // in that order.
            return new Object[]{world, cameraEntity};
        }
        return null;
    }

    /**
     * 计算光线投射的起点和终点
     */
    private static class_243[] calculateRaycastPoints(class_1297 cameraEntity) {
        class_243 start = cameraEntity.method_5836(1.0F);
        class_243 rotation = cameraEntity.method_5828(1.0F);
        // The end point is the start plus each rotation component scaled by MAX_DISTANCE, so a
        // rotation of (0, 0, 1) puts the end 100 units further along z.
        class_243 end = start.method_1031(rotation.field_1352 * MAX_DISTANCE, rotation.field_1351 * MAX_DISTANCE, rotation.field_1350 * MAX_DISTANCE);
        return new class_243[]{start, end};
    }

    /**
     * 执行光线投射
     */
    private static class_2338 raycastToBlock(class_1937 world, class_243 start, class_243 end, class_1297 cameraEntity) {
        // The ray runs from start to end with the camera entity passed in as context, and the two
        // enum arguments choose how blocks and fluids are tested.
        class_3959 context = new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, cameraEntity);
        class_3965 blockHitResult = world.method_17742(context);
        
        // Any result type other than field_1332 counts as a miss, and the caller then sends
        // nothing.
        if (blockHitResult.method_17783() != class_239.class_240.field_1332) {
            return null; // 没有击中方块
        }
        
        return blockHitResult.method_17777();
    }

    /**
     * Calling it forces class initialization, which runs the static KeyBinder.create; that happens
     * only once, so the duplicate-id exception in KeyBinder is not reached through this class.
     */
    public static void init() {
        // 初始化方法，确保静态字段被加载
    }

    /**
     * 执行Ping操作
     */
    private static void run() {
        class_310 client = class_310.method_1551();
        // This check also protects the method_5667 call inside the removeIf lambda below.
        if (client.field_1724 == null) return; // 确保处于游戏中
        
        // 检查是否已经有玩家的Ping，如果有则删除
        boolean removed = PingReceiver.pings.removeIf(ping -> ping.getPlayerUUID().equals(client.field_1724.method_5667()));
        // removeIf returns true when at least one entry was removed. Pressing the key while a
        // marker exists therefore only clears it, and the next press places a new one.
        if (removed) {
            // 发送删除包给服务端
            ClientNetHandler.sendPingRemove();
            return; // 删除Ping后不再创建新的Ping
        }
        
        // 获取客户端环境
        Object[] environment = getClientEnvironment(client);
        if (environment == null) return;
        
        class_1937 world = (class_1937) environment[0];
        class_1297 cameraEntity = (class_1297) environment[1];
        
        // 计算光线投射点
        class_243[] points = calculateRaycastPoints(cameraEntity);
        class_243 start = points[0];
        class_243 end = points[1];
        
        // 执行光线投射
        class_2338 blockPos = raycastToBlock(world, start, end, cameraEntity);
        // On a miss, no packet is sent and no sound is played.
        if (blockPos == null) return; // 没有击中方块
        
        // 发送Ping包给服务端
        ClientNetHandler.sendPing(blockPos);
        
        // 播放Ping音效
        // 检查client.player是否为null
        class_746 player = client.field_1724;
        // The sound is played in the world at the player's x, y and z coordinates.
        if (player != null) {
            world.method_43128(
                player,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14627,
                class_3419.field_15250,
                1.0F,
                1.0F
            );
        }
    }
}
