/*
 * Analytics event packet: category, action, label and a long value, with isPass false until
 * SetData fills every field in one chained call. AnalyFirebase treats a packet whose action equals
 * KeyUserInfo as user data, with JSON in its label.
 */
package com.ralvivo.sdk_module_core.analy;

import com.ralvivo.sdk_module_core.BasePacket;

/**
 * 打点模块定义
 */
public class AnalyPacket extends BasePacket{
    /**
     * Action value that marks a packet as user info rather than an event.
     */
    public static String KeyUserInfo = "User";

    public String  category;
    public String  action;
    public String  label;
    public long    value;
    public boolean isPass = false;

    public AnalyPacket(String sdk){
        super(sdk);
    }

    public AnalyPacket SetData(String category, String action, String label, long value, boolean isPass){
        this.category = category;
        this.action   = action;
        this.label    = label;
        this.value    = value;
        this.isPass   = isPass;
        return this;
    }
}
