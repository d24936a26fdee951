/*
 * Login packet holding uid, token, nick and icon strings, all null after construction.
 */
package com.ralvivo.sdk_module_core.oauth;

import com.ralvivo.sdk_module_core.BasePacket;

public class OauthPacket extends BasePacket {
    public String uid;
    public String token;
    public String nick;
    public String icon;

    public OauthPacket(String sdk){
        super(sdk);
    }
}
