/*
 * Root of every module packet: holds the sdk name a request targets, set once at construction.
 */
package com.ralvivo.sdk_module_core;

public class BasePacket {
    public String sdk;

    public BasePacket(String sdk){
        this.sdk = sdk;
    }

}
