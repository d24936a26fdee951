/*
 * Social packet holding a board name and an int score, which stays 0 until set.
 */
package com.ralvivo.sdk_module_core.social;

import com.ralvivo.sdk_module_core.BasePacket;

public class SocialPacket extends BasePacket {
    public String board;
    public int    score;

    public SocialPacket(String sdk){
        super(sdk);
    }
}
