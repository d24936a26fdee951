/*
 * Purchase packet: an int product, an order and a token, each set by its own chained setter that
 * returns this. Fields left unset stay 0 or null.
 */
package com.ralvivo.sdk_module_core.charge;

import com.ralvivo.sdk_module_core.BasePacket;

/**
 * 充值模块定义
 */
public class ChargePacket extends BasePacket {
    public int product;
    public String  order;
    public String  token;

    public ChargePacket(String sdk){
        super(sdk);
    }

    public ChargePacket SetProduct(int product){
        this.product = product;
        return this;
    }

    public ChargePacket SetOrder(String order){
        this.order = order;
        return this;
    }

    public ChargePacket SetToken(String token){
        this.token = token;
        return this;
    }
}
