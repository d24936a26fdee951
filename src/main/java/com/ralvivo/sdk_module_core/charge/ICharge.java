/*
 * Purchase operations a module implements: init, pay and consume take a packet, and
 * ChargeOrderHandingQuery takes none.
 */
package com.ralvivo.sdk_module_core.charge;

/**
 * 充值模块接口
 */
public interface ICharge {
    void ChargeInit(ChargePacket packet);
    void ChargePay (ChargePacket packet);
    void ChargeConsume(ChargePacket packet);
    void ChargeOrderHandingQuery();

}
