/*
 * Ad request packet: the sdk name plus a scene and a subPortal, both empty strings until setScene
 * sets them.
 */
package com.ralvivo.sdk_module_core.advert;

import com.ralvivo.sdk_module_core.BasePacket;

/**
 * 广告模块定义
 */
public class AdvertPacket extends BasePacket {
    public String scene   = "";
    public String subPortal = "";

    public AdvertPacket(String sdk){
        super(sdk);
    }

    /**
     * Returns this so it can be chained after the constructor, as in new
     * AdvertPacket(sdk).setScene(scene, sub).
     */
    public AdvertPacket setScene(String scene, String subPortal)
    {
        this.scene = scene;
        this.subPortal = subPortal;
        return this;
    }
}
