/*
 * String constants for key, module, method and parameter names, grouped by module (app, charge,
 * oauth, advert, analysis), plus sdk names. The fields are public static but not final, so an
 * assignment at runtime changes the value for every reader.
 */
package com.ralvivo.sdk_module_core;

public class SdkConfig {

    /**
     * Key names for the serial, the bridge, the method and the parameter payload.
     */
    public static String  KeySerial     = "serial";
    public static String  KeyBridge     = "bridge";
    public static String  KeyMethod     = "method";
    public static String  KeyParamData  = "data";

    public static String  ModuleNameApp          = "app";
    public static String  MethodIconUploadAlbum  = "IconUploadFromAlbum";
    public static String  MethodIconUploadCamera = "IconUploadFromCamera";
    public static String  MethodAppExit          = "AppExit";
    public static String  MethodCloseSplash      = "CloseSplash";
    public static String  ParamAppIcon           = "icon";


    public static String  ModuleNameCharge = "charge";
    public static String  MethodChargeInit = "ChargeInit";
    public static String  MethodChargeBuy  = "ChargeBuy";
    /**
     * The string value "ChargePriceLocal" differs from the field name, so search by value when
     * tracing it.
     */
    public static String  MethodChargePrice=  "ChargePriceLocal";
    public static String  ParamChargeProduct = "product"; // int
    public static String  MethodChargeConsume = "ChargeConsume";
    public static String  ParamChargeOrder = "order";     // string
    /**
     * Same string as ParamOauthToken, so the charge and oauth modules use one key name for their
     * token.
     */
    public static String  ParamChargeToken = "token";     // string
    public static String  ParamChargeSignature = "signature"; // string
    public static String  ParamChargeReceipt   = "receipt";   // string

    public static String  ModuleNameOauth = "oauth";
    public static String  MethodOauthInit = "OauthInit";
    public static String  MethodOauthLogin = "OauthLogin";
    public static String  ParamOauthUid    = "uid";       // string
    public static String  ParamOauthToken  = "token";     // string
    public static String  ParamOauthNick   = "nick";      // string


    public static String  ModuleNameAdvert          = "advert";
    public static String  MethodAdvertInit          = "AdvertInit";
    public static String  MethodStar                = "Star";
    public static String  MethodAdvertBannerShow    = "AdvertBannerShow";
    public static String  MethodAdvertBannerHide    = "AdvertBannerHide";
    public static String  MethodAdvertInterstitial  = "AdvertInterstitial";

    public static String  MethodAdvertRewardReady   = "AdvertRewardReady";
    public static String  MethodAdvertRewardShow    = "AdvertRewardShow";
    public static String  ParamAdvertScene          = "scene";

    // 打点模块
    public static String  ModuleNameAnalysis        = "analysis";


    public static String  ParamResult = "result";
    //==========国内渠道==========
    public static String  SdkNameViVo = "vivo";
    public static String  SdkNameHuaWei = "huawei";

    /**
     * Same text as the name of BasePacket's sdk field.
     */
    public static String  ParamSdkName = "sdk";

    public static String  SdkNameFacebook = "facebook";

}
