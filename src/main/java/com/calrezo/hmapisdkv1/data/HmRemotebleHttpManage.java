package com.calrezo.hmapisdkv1.data;

import com.calrezo.hmapisdkv1.api.CloudApi;
import com.calrezo.hmapisdkv1.back.Dialogback;
import com.calrezo.hmapisdkv1.utils.HmUtils;

/**
 * Lazily created singleton that forwards every request to CloudApi and mirrors mac and key into
 * its static fields.
 */
public class HmRemotebleHttpManage {
  private static HmRemotebleHttpManage instance;
  private static boolean isInit;
  private String deviceMac;
  private String paKey;

  /**
   * Not synchronized, so concurrent first calls may each build an instance.
   */
  public static HmRemotebleHttpManage getInstance() {
    if (instance == null) {
      // A fresh instance starts uninitialised until init succeeds.
      isInit = false;
      instance = new HmRemotebleHttpManage();
    }
    return instance;
  }

  /**
   * 初始化
   *
   * @param mac 设备mac
   * @return 错误码，SdkCode
   */
  public int init(String mac, Dialogback back) {
    // Empty mac fails with ERROR_PARAM parsed to 3, leaving state and CloudApi untouched.
    if (HmUtils.isEmptyString(mac)) return Integer.parseInt(HmCode.ERROR_PARAM);
    isInit = true;
    this.deviceMac = mac;
    // The device mac doubles as the CloudApi account name for later requests.
    CloudApi.accountName = mac;
    // Agreement fetch is started only after the mac is stored, so it runs with the new account
    // name.
    CloudApi.getInstance().getAgreement(back);
    // Returns 200 as soon as the request is issued; the outcome arrives later through back.
    return HmCode.SUCCESSFUL;
  }

  /**
   * 获取密匙
   *
   * @param account 用户账号
   * @param back 回调接口
   */
  public void getMasterKey(String account,Dialogback back){
    CloudApi.getInstance().getDeviceInfo(account,back);
  }

  /**
   * 设置 PaKey
   *
   * @param pakey 公钥
   */
  public void setPaKey(String pakey){
    // Kept both here and in CloudApi so getPaKey and cloud calls see the same value.
    this.paKey = pakey;
    CloudApi.paKey = pakey;
  }

  public String getPaKey(){
    return paKey;
  }

  /**
   * 获取国家列表
   *
   * @param back 回调接口
   */
  public void getRegion(Dialogback back){
    // Method names here differ from the CloudApi calls they forward to; callers get whatever that
    // call returns.
    CloudApi.getInstance().getAppInfo(back);
  }


  /**
   * 获取数据库版本信息
   *
   * @param back 回调接口
   */
  public void getDbVersion(Dialogback back){
    CloudApi.getInstance().getCountryList(back);
  }

  /**
   * 获取服务器时间
   *
   * @param back 回调接口
   */
  public void getServerTimer(Dialogback back){
    CloudApi.getInstance().getUserInfo(back);
  }

  /**
   * @param devId 设备id
   * @param back 回调接口
   */
  public void getSupportedMajor(String token,String devId,Dialogback back){
    // Token is passed through unchanged alongside the device id.
    CloudApi.getInstance().getRemoteList(token,devId,back);
  }

  /**
   * 获取支持的品牌列表
   *
   * @param countryId 国家ID
   * @param devId 设备id
   * @param hub 是否返回hub信息
   * @param language 语言
   * @param search 搜索内容
   */
  public   void getSupportedBrand(String countryId, String devId, String hub, String language, String search,Dialogback back){
    CloudApi.getInstance().queryBrands(countryId,devId,hub,language,search,back);
  }

  public   void getSupportedDevice(String token,Dialogback back){
    CloudApi.getInstance().getBrandList(token,back);
  }

  public void getSupportedKey(String devId,String brand,String language,Dialogback back){
    CloudApi.getInstance().queryRemoteCodes(devId,language,brand,back);
  }


  /**
   * 获取支持的品牌列表(设备驱动版)
   *
   * @param hub 是否返回hub信息
   * @param devId 设备ID
   * @param language 语言
   */
  public void getCodeListBandQuick(String hub,String devId,String language, Dialogback back){
    CloudApi.getInstance().getRemoteModels(devId,hub,language,back);
  }

  /**
   * 获取支持的品牌列表(完整版)
   *
   * @param hub 是否返回hub信息
   * @param devId 设备ID
   * @param language 语言
   */
  public void getCodeListBandFull(String hub,String devId,String language, Dialogback back){
    CloudApi.getInstance().queryRemoteCodes(devId,hub,language,back);
  }

  /**
   * 根据型号获取型号编码
   *
   * @param devId 设备Id
   * @param getType 获取类型
   * @param remoteType 遥控器类型
   * @param remoteNum 遥控器型号
   * @param back 回调接口
   */
  public void getModelNumByCodeNum(String devId,String getType, String remoteType,String remoteNum,Dialogback back){
    CloudApi.getInstance().matchRemoteCode(devId,getType,remoteType,remoteNum,back);
  }

  public void getIrDataCode(String countryId,String operatorContent,String id,Dialogback back){
    CloudApi.getInstance().reportError(countryId,operatorContent,id,back);
  }

  /**
   * @param countryId 国家编码
   * @param number 型号编码
   * @param mode 空调的模式
   * @param power 开关机
   * @param wind_speed 风速
   * @param wind_direction 风向
   * @param temperature 温度
   * @param swing_updown 上下摆风
   * @param swing_leftright 左右摆风
   */
  public void getIrDataKey(String countryId,String number, String mode, String power,String wind_speed, String wind_direction, String temperature, String swing_updown,String swing_leftright,Dialogback back){
    // All air-conditioner state values are forwarded as strings in this exact order.
    CloudApi.getInstance().reportAirState(countryId,number,mode,power,wind_speed,wind_direction,temperature,swing_updown,swing_leftright,back);
  }
}
