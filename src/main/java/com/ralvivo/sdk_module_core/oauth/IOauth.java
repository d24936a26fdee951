/*
 * Authorization operations a module implements, each taking an OauthPacket: init, login, info,
 * friends and clear.
 */
package com.ralvivo.sdk_module_core.oauth;

public interface IOauth {
    // 授权
    void OauthInit(OauthPacket packet);
    void OauthLogin(OauthPacket packet);
    void OauthInfo(OauthPacket packet);
    void OauthFriends(OauthPacket packet);
    void OauthClear(OauthPacket packet);

}
