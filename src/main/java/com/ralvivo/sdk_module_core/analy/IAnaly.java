/*
 * Single entry point a module implements to record an AnalyPacket.
 */
package com.ralvivo.sdk_module_core.analy;

public interface IAnaly {

    // 打点功能
    void AnalyLog(AnalyPacket packet);

}
