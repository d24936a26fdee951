/*
 * Ranking calls: upload an int value under a key, and open the board for a key.
 */
package com.ralvivo.sdk_module_core.social;

public interface ISocial {
    // 社交
    void SocialRankUpload(String key, int value);
    boolean SocialRankOpen(String key);

}
