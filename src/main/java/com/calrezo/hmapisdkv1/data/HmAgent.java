package com.calrezo.hmapisdkv1.data;

import android.app.Application;
import android.content.Context;

import com.calrezo.hmapisdkv1.back.onHmDeviceBack;
import com.calrezo.hmapisdkv1.modle.Clothsetting;
import com.calrezo.hmapisdkv1.modle.CalrezoSet;
import com.calrezo.hmapisdkv1.modle.Link;
import com.calrezo.hmapisdkv1.modle.NetworkSetting;
import com.calrezo.hmapisdkv1.modle.NigjtLightDevice;
import com.calrezo.hmapisdkv1.modle.RcTimer;
import com.calrezo.hmapisdkv1.modle.Scene;
import com.calrezo.hmapisdkv1.modle.SendCode;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.TempAlarm;
import com.calrezo.hmapisdkv1.utils.AesCipher;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.calrezo.hmapisdkv1.utils.HmUtils;
import com.calrezo.jlog.IStorage;
import com.calrezo.jlog.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK入口. 命令方法返回加密后的命令, "0":SDK未初始化, "1":加密失败, "3":参数为空
 */
public class HmAgent {
	private static boolean isInit;
	private static HmAgent instance;
	private static Logger sLogger;
	
	private  String userName;
	private  String userId;

	public static HmAgent getInstance() {
		if(instance == null) {
			isInit = false;
			instance = new HmAgent();
		}
		return instance;
	}
	
	public static Logger getLogger(){
		return sLogger;
	}
	
	private void initLogger() {
		List<String> countList = new ArrayList<>();
		countList.add("ERROR");
		countList.add("WTF");
		sLogger = Logger.Builder
				.newBuilder(HmUtils.mContext.getApplicationContext(), "calrezoLog")
				.setDebug(true)
				.writeToFile(false)
				.setLogDir("CalrezoApi")
				.setLogPrefix("CalrezoApi" + File.separator + "id")
				.setLogSegment(12)
				.setLogLevelsForFile(countList)
				.setZoneOffset(8 * 60 * 60 * 1000L)
				.setTimeFormat("yyyy年MM月dd日 HH时mm分ss秒")
				.setPackagedLevel(0)
				.setStorage((IStorage)null)
				.build();
	}
	
	private void initOkGO() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
				"HmSdk");
		loggingInterceptor
				.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
		loggingInterceptor.setColorLevel(Level.INFO);
		builder.addInterceptor(loggingInterceptor);
		builder.readTimeout(60000, TimeUnit.MILLISECONDS);
		builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
		builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
		builder.cookieJar(new CookieJarImpl(new DBCookieStore(HmUtils.mContext)));

		OkGo.getInstance()
				.init((Application) HmUtils.mContext).setOkHttpClient(builder.build());;
	}
	
	/**
	 * 初始化SDK.
	 * @param appContext
	 *            应用上下文
	 * @param userName
	 *            用户名
	 * @param userId
	 *            用户ID
	 * @return 200:初始化成功 3:传入参数有空
	 **/
	public int init(Context appContext, String userName,String userId) {
		if (appContext == null)
			return Integer.parseInt("3");
		if (HmUtils.isEmptyString(userName))
			return Integer.parseInt("3");
		if (HmUtils.isEmptyString(userId))
			return Integer.parseInt("3");
		HmUtils.mContext = appContext;
		isInit = true;
		
		this.userName = userName;
		this.userId = userId;
		//初始化Logger
		initLogger();
		//初始化OKGO
		initOkGO();
		
		return 200;
	}
	
	/**
	 * AES 规则解密 解析设备上传数据
	 * @param aesRegisterKey
	 *            用户注册对应密钥
	 * @param string
	 *            待解密数据
	 * @return 解密结果，解密失败时返回第一个参数
	 *
	 * **/
	public String hmAesDecoer(String aesRegisterKey,String string){
		String result=aesRegisterKey;
		try {
			result=AesCipher.decrypt(string, aesRegisterKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 解析设备上传数据
	 * @param aesRegisterKey
	 *            用户注册对应密钥
	 *
	 * @param jsonData
	 *            待解析json网关数据
	 * @param onHmDeviceBack  解析结果回调
	 * @return 200:已处理上传数据 3:传入参数全部为空
	 *
	 * **/
	public String hmDecoer(String aesRegisterKey,String jsonData,onHmDeviceBack onHmDeviceBack){
		String result="3";
		if(HmUtils.isEmptyString(aesRegisterKey)&&HmUtils.isEmptyString(jsonData)&&onHmDeviceBack==null){
			return result;
		}
		DeviceMessageParser.parseMessage(jsonData,aesRegisterKey,onHmDeviceBack);
		result="200";
		return result;
	}
	/**********************************
	 * 查询网关基础信息
	 ****************************************/
	public String getDeviceKey(int aesRegisterSeq) {
		String result = "0";
		if (isInit) {
			List<String> aList = new ArrayList<String>();
			aList.add("2.1.1.1.1");
			result = CalrezoCom.buildGetJson(aesRegisterSeq,
					0, aList);
		}
		return result;
	}

	/******************************
	 * 设置网关信息
	 ***************************************/
	public String setDeviceName(String registerKey, int aesRegisterSeq,
			String name) {
		String result = "0";
		if (isInit) {
			if (HmUtils.isEmptyString(name))
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildDeviceName(aesRegisterSeq,
								1, name), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/******************************
	 * 更新自定义数据
	 ***************************************/
	public String customData(String registerKey, int aesRegisterSeq, String s) {
		String result = "0";
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildCustomData(aesRegisterSeq,
								1, s), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/*****************************
	 * 获取指定OID 值
	 * *************************************/
	public String getOID(String registerKey, int aesRegisterSeq,
			List<String> oidList) {
		String result = "0";
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom
								.buildGetJson(aesRegisterSeq,
										1, oidList),
								registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/*
	 * 调整时区设置
	 */
	public String setTimerZone(String registerKey, int aesRegisterSeq,
			String timerZone) {
		String result = "0";
		if (isInit) {
			if (HmUtils.isEmptyString(timerZone))
				return "3";
			try {
				result = AesCipher.encrypt(CalrezoCom.buildTimeZone(aesRegisterSeq,
						1, timerZone), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}
	
	/*
	 * 调整Gateway布防类型
	 */
	public String setGWAlarmType(String registerKey, int aesGatewaySeq,
			int Armtype) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setArmtype(Armtype);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}
	
	public String setJoinSub(String registerKey, int aesGatewaySeq,
			boolean isSubJoin) {
		String result = "0";
		if (isInit) {
			int islock = 0;
			if (isSubJoin) {
				islock = 1;
			}
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildAddSub(aesGatewaySeq,
								1, islock), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}
	
	/************************* 子设备命令   ********************************************/
	/**
	 * 查询子设备灯效状态
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param deviceId
	 *            ：子设备ID
	 * @param channelEp
	 *            ：获取子设备对应通道
	 * **/
	public String getSoundAndLightAlarmSetting(String registerKey,
			int aesRegisterSeq, int deviceId, int channelEp) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSubGetList41(aesRegisterSeq,
								1, deviceId, channelEp),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	public String setSoundAndLightAlarmStatus(String registerKey,
			int aesRegisterSeq, int deviceId, int channelEp, boolean islock) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRelaySoundOnOff(aesRegisterSeq,
								1, deviceId, channelEp,
								islock), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 设置子设备灯效闪烁时间
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            ：子设备ID
	 * @param channelEp
	 *            ：子设备对应通道
	 * @param duration
	 *            : 闪烁时间
	 */
	public String setSoundAndLightAlarmDuration(String registerKey,
			int aesRegisterSeq, int deviceId, int channelEp, int duration) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildPlugRelaySoundDuration(aesRegisterSeq,
								1, deviceId, channelEp,
								duration), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置子设备声光设置
	 * */

	public String setSubSoundLink(String registerKey, int aesRegisterSeq,
			int deviceId, int channelEp, SoundLightSetting subsetting) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom
								.buildSubSettingWithEp(aesRegisterSeq,
										1, deviceId,
										channelEp + "", CalrezoCom
												.soundLightSettingToJson(subsetting)), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}
	
	/**
	 * 删除子设备
	 * */

	public String deleteSubDevice(String registerKey,int aesRegisterSeq, int deviceId) {
		String result = "0";
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSubDelete(aesRegisterSeq,
								1, deviceId), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	
	/**
	 * 查询子设备设置状态
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param deviceId
	 *            ：子设备ID
	 * @param channelEp
	 *            ：获取子设备对应通道
	 * **/
	public String getSubDeviceSettings(String registerKey, int aesRegisterSeq,
			int deviceId, int channelEp) {
		String result = "0";
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSubGetList(aesRegisterSeq,
								1, deviceId, channelEp),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 查询设备状态
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param deviceId
	 *            ：子设备ID
	 * @param channelEp
	 *            ：获取子设备对应通道
	 * **/
	public String getSubDeviceStatus(String registerKey, int aesRegisterSeq,
			int deviceId, int channelEp) {
		String result = "0";
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSubSetList(aesRegisterSeq,
								1, deviceId, channelEp),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置网关报警级别( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param alarmlevel
	 *            :报警级别
	 * **/

	public String setAlarmlevel(String registerKey, int aesGatewaySeq,
			int alarmlevel) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setAlarmlevel(alarmlevel);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway灯光时间( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param lightTime
	 *            :灯光时间
	 * **/
	public String setLgtimer(String registerKey, int aesGatewaySeq, int lightTime) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setLgtimer(lightTime);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway语言( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param languge
	 *            :语言
	 * **/
	public String setGwlanguage(String registerKey, int aesGatewaySeq,String languge) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setGwlanguage(languge);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway灯光开关( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param isLightonoff
	 *            :true 打开， false 关闭
	 * **/
	public String setGwlightonoff(String registerKey, int aesGatewaySeq,
			boolean isLightonoff) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setGwlightonoff(isLightonoff?1:0);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway灯光亮度( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param light
	 *            :灯光亮度
	 * **/
	public String setGwlightlevel(String registerKey, int aesGatewaySeq,
			int light) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setGwlightlevel(light);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway蜂鸣器报警次数( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param times
	 *            :你期望的次数
	 * **/
	public String setBetimer(String registerKey, int aesGatewaySeq, int times) {
		String result = "0";
		
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setBetimer(times);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway声音等级( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param times
	 *            :声音等级
	 * **/
	public String setSoundlevel(String registerKey, int aesGatewaySeq
			, int times) {
		String result = "0";
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setSoundlevel(times);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置gateway报警声音( 参数OID GwBasicOID)
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesGatewaySeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param soundVoice
	 *            :报警声音
	 * **/

	public String setAlarm_voice(String registerKey, int aesGatewaySeq,
			int soundVoice) {
		String result = "0";
		if (isInit) {
			try {
				CalrezoSet.PLBean.GwBasicOID alarmlevelBean=new CalrezoSet.PLBean.GwBasicOID();
				alarmlevelBean.setAlarm_voice(soundVoice);
				result = AesCipher.encrypt(
						CalrezoCom.buildGwBasicInfo(aesGatewaySeq,
								1, alarmlevelBean), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************* SDK网关命令 over ********************************************/

	/************************* 情景联动命令 start ********************************************/
	/**
	 * 启用或禁用情景联动
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param linkID
	 *            :情景联动ID
	 * @param Status
	 *            :1 打开， 0 关闭
	 * **/
	public String enableLink(String registerKey, int aesRegisterSeq, int linkID,
			int Status) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildLinkEnable(aesRegisterSeq,
								1, linkID, Status),
								registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 删除情景联动命令
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param linkID
	 *            :情景联动ID
	 * **/
	public String deleteLink(String registerKey, int aesRegisterSeq, int linkID) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLinkDelete(aesRegisterSeq,
								1, linkID), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 修改情景联动命令
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param linkData
	 *            :情景联动对象
	 * **/
	public String modifyLink(String registerKey, int aesRegisterSeq,
			Link linkData) {
		String result = "0";
		
		if (isInit) {
			try {
				String uint = CalrezoCom.buildLinkJson(aesRegisterSeq,
						1, linkData);
				String key = "2.1.1.3." + 0;
				result = AesCipher.encrypt(
						uint.replace(key,
								key.replace(0 + "", linkData.getPL().getOID()
										.getLinkID() + "")), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 添加情景联动命令
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param linkData
	 *            :情景联动对象
	 * **/
	public String addLink(String registerKey, int aesRegisterSeq, Link linkData) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildLinkJson(aesRegisterSeq,
								1, linkData), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************* 情景联动命令 over ********************************************/

	/************************* 情景模式命令 start ********************************************/
	/**
	 * 执行情景模式
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param sceneID
	 *            :待触发的情景模式ID
	 * **/
	public String execScene(String registerKey, int aesRegisterSeq, int sceneID) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSceneAction(aesRegisterSeq,
								1, sceneID), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 修改情景模式
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param sceneData
	 *            :待修改情景模式
	 * **/
	public String modifyScene(String registerKey, int aesRegisterSeq,
			Scene sceneData) {
		String result = "0";
		
		if (isInit) {
			try {
				String uint = CalrezoCom.buildSceneJson(aesRegisterSeq,
						1, sceneData);
				String key = "2.1.1.2." + 0;
				result = AesCipher.encrypt(
						uint.replace(key,
								key.replace(0 + "", sceneData.getPL().getOID()
										.getSceneID() + "")), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 删除情景模式
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param sceneID
	 *            :情景模式ID
	 * **/
	public String deleteScene(String registerKey, int aesRegisterSeq,
			int sceneID) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSceneDelete(aesRegisterSeq,
								1, sceneID), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 添加情景模式
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序,用户确认服务端发送状态唯一
	 * @param sceneData
	 *            :待添加情景模式
	 * **/
	public String addScene(String registerKey, int aesRegisterSeq,
			Scene sceneData) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSceneJson(aesRegisterSeq,
								1, sceneData), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************** 情景模式命令 over *******************************************/

	/************************** 红外控制命令 start *******************************************/
	/**
	 * 红外学习
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * @param oidStudy
	 *            :学习用的OID
	 * **/
	public String setRcStudy(String registerKey, int aesRegisterSeq,
			String oidStudy) {
		String result = "0";
		if (isInit) {
			if(HmUtils.isEmptyString(oidStudy))
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRcStudy(aesRegisterSeq,oidStudy), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 发送红外控制命令
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * @param cmdStr
	 *            :等待执行的命令
	 * **/
	public String setSendCode(String registerKey, int aesRegisterSeq,
			SendCode cmdStr) {
		String result = "0";
		if (isInit) {
			if(null == cmdStr)
				return "3";
			try {
				result = AesCipher.encrypt(CalrezoCom.buildRcSendData(
						aesRegisterSeq, cmdStr), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置温度报警属性
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * @param temp
	 *            :温度报警设置
	 * **/
	public String setRcTempAlarm(String registerKey, int aesRegisterSeq,
			TempAlarm temp) {
		String result = "0";
		if (isInit) {
			if(null == temp)
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSetTempThreshold(aesRegisterSeq, temp),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 定时器配置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * @param timer
	 *            :定时器设置
	 * **/
	public String setRcTimer(String registerKey, int aesRegisterSeq,
			RcTimer timer) {
		String result = "0";
		if (isInit) {
			if(null == timer)
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRcTimer(aesRegisterSeq, timer),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}

		return result;

	}

	/**
	 * 删除红外键值
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * 
	 * @param keyCode
	 *            : 键值字符串
	 * **/
	public String deleteCode(String registerKey, int aesRegisterSeq,
			String keyCode) {
		String result = "0";
		if (isInit) {
			if(HmUtils.isEmptyString(keyCode))
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRcDelete(aesRegisterSeq, keyCode),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}

		return result;

	}

	/**
	 * 设置回转发命令
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序, 用户确认服务端发送状态唯一
	 * @param objcs
	 *            :设备控制命令列表
	 * **/
	public String setEchoSendCode(String registerKey, int aesRegisterSeq,
			List<SendCode> objcs) {
		String result = "0";
		if (isInit) {
			if(HmUtils.isEmptyList(objcs))
				return "3";
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildEchoCode(aesRegisterSeq, objcs),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;

	}

	/**
	 * 网络设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param set
	 *            : 网络设置
	 *
	 * **/
	public String setNetworkSetting(String registerKey, int aesRegisterSeq,
			NetworkSetting set) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildNetworkSetting(aesRegisterSeq,
								1, set), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 插座命令 start **************************/

	/**
	 * 插座电源开关
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param epChannel
	 *            :插座在网关中的epChannel;
	 * @param updateStatus
	 *            : 设备状态
	 */
	public String setPluginPowerOnOff(String registerKey, int aesRegisterSeq,
			int deviceID, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildPlugRelay(aesRegisterSeq,
								1, deviceID, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 配置插座定时
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param relayEp
	 *            :插座在网关中的epChannel;
	 * @param timingMode
	 *            : 定时模式：打开指定时长后关闭；关闭指定时长后打开
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            ：关闭设置时间，包含小时，分钟
	 * 
	 * **/
	public String setPluginPowerTimingSetting(String registerKey,
			int aesRegisterSeq, int deviceID, int relayEp, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildPlugRelayTimer(aesRegisterSeq,
								1, deviceID, relayEp,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 配置插座USB开关
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param usbChannel
	 *            :USB在网关中的epChannel;
	 * @param usbStatus
	 *            : USB状态 true：打开；false：关闭
	 * 
	 * **/
	public String setPluginUSBOnOff(String registerKey, int aesRegisterSeq,
			int deviceID, int usbChannel, boolean usbStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildPlugUsb(aesRegisterSeq,
								1, deviceID, usbChannel,
								usbStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 配置插座usb定时
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param epChannel
	 *            :USB在网关中的epChannel;
	 * @param timingMode
	 *            : 定时模式：打开指定时长后关闭；关闭指定时长后打开
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            ：关闭设置时间，包含小时，分钟
	 * 
	 * **/
	public String setPluginUSBTimingSetting(String registerKey,
			int aesRegisterSeq, int deviceID, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildPlugUsbTimer(aesRegisterSeq,
								1, deviceID, epChannel,
								timingMode, onTime, offTime), registerKey);

			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 计量插座电源开关
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param epChannel
	 *            :插座在网关中的epChannel;
	 * @param updateStatus
	 *            : 设备状态
	 */
	public String setMetringPluginPowerOnOff(String registerKey, int aesRegisterSeq,
			int deviceID, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildEPlugRelay(aesRegisterSeq,
								1, deviceID, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 配置计量插座定时
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            ：插座在网关中的deviceId ;
	 * @param epChannel
	 *            :插座在网关中的epChannel;
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            ：关闭设置时间，包含小时，分钟
	 * 
	 * **/
	public String setMetringPluginPowerTimingSetting(String registerKey,
			int aesRegisterSeq, int deviceID, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildEPlugRelayTimer(aesRegisterSeq,
								1, deviceID, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 插座命令 end **************************/

	/**************************** 通用开关命令 start **************************/

	/**
	 * 通道一开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setOnOffPowerOnOff1(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOnOffChannel1(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 通道二开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/

	public String setOnOffPowerOnOff2(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOnOffChannel2(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 通道三开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setOnOffPowerOnOff3(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOnOffChannel3(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 四键开关单按键开关命令 start **************************/

	/**
	 * 四键通道一开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/

	public String setFourtLightOnOff1(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffLightFirst(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道二开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setFourtLightOnOff2(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffLightSecond(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道三开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setFourtLightOnOff3(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffLightThird(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;

	}

	/**
	 * 四键通道四开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/

	public String setFourtLightOnOff4(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffLightFourth(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键全通道开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setFourtLightOnOffAll(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffLightAll(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 四键开关单按键开关命令 end **************************/

	/**
	 * 四键非全通道开关亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/

	public String setFourtLightLel1(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableFirst(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 四键非全通道开关亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/
	public String setFourtLightLel2(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableSecond(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 四键非全通道开关亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/
	public String setFourtLightLel3(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableThird(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 四键非全通道开关亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/
	public String setFourtLightLel4(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableFourth(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 四键全通道开关亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/
	public String setFourtLightLelAll(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {

			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableAll(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}

		}
		return result;
	}

	/**
	 * 四键开关非全通道色温设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 设置值
	 * **/
	public String setFourtLightCwl1(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEnableSFirst(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键开关非全通道色温设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 设置值
	 * **/
	public String setFourtLightCwl2(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildColorWarmEnableSecond(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键开关非全通道色温设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 设置值
	 * **/

	public String setFourtLightCwl3(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildColorWarmEnableThird(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键开关非全通道色温设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 设置值
	 * **/
	public String setFourtLightCwl4(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildColorWarmEnableFourth(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键开关全通道色温设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 设置值
	 * **/
	public String setFourtLightCwlAll(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildColorWarmEnableAll(aesRegisterSeq,
								1, deviceId, epChannel,
								lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道一定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setFourtLightTimingSetting1(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildFourLightChannel1Timer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道二定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setFourtLightTimingSetting2(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildFourLightChannel2Timer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道三定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setFourtLightTimingSetting3(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildFourLightChannel3Timer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 四键通道四定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setFourtLightTimingSetting4(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildFourLightChannel4Timer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 通用开关命令 end **************************/

	/**************************** 通用开关定时命令 start **************************/

	/**
	 * 通道一定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setOnOffPowerTimingSetting1(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(
								CalrezoCom.buildOnOffChannel1Timer(
										aesRegisterSeq, 1,
										deviceId, epChannel, timingMode, onTime,
										offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 通道二定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setOnOffPowerTimingSetting2(String registerKey,
			int aesRegisterSeq, int deviceID, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(
								CalrezoCom.buildOnOffChannel2Timer(
										aesRegisterSeq, 1,
										deviceID, epChannel, timingMode, onTime,
										offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 通道三定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setOnOffPowerTimingSetting3(String registerKey,
			int aesRegisterSeq, int deviceID, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(
								CalrezoCom.buildOnOffChannel3Timer(
										aesRegisterSeq, 1,
										deviceID, epChannel, timingMode, onTime,
										offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**************************** 通用开关定时命令 over **************************/

	/********************************* 窗帘命令 start *****************************************************/
	/**
	 * 设置窗帘百分比
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceID
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param percent
	 *            : 设备开关窗帘百分比
	 * **/
	public String setCuratinControllerValue(String registerKey,
			int aesRegisterSeq, int deviceID, int epChannel, int percent) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildCurtainMode(aesRegisterSeq,
								1, deviceID, epChannel,
								percent), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置窗帘状态
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param onOffStatus
	 *            : 设备开关窗状态
	 * **/
	public String setCuratinControllerStatus(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int onOffStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildCurtainOnOff(aesRegisterSeq,
								1, deviceId, epChannel,
								onOffStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	public String setCuratinControllerTimingSetting(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildCurtainTimer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/********************************* 窗帘命令 over *****************************************************/

	/************************************ 色温灯命令开始 ************************************************/

	/**
	 * 色温灯开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 设备状态
	 * **/
	public String setColorTempLightOnOff(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildOffSwitch(aesRegisterSeq,
								1, deviceId, epChannel,
								updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 色温灯LE设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param value
	 *            : 设置值
	 * **/
	public String setColorTempLightLE(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int value) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLightEffect(aesRegisterSeq,
								1, deviceId, epChannel,
								value), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 色温灯WY设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param value
	 *            : 设置值
	 * **/
	public String setColorTempLightWY(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int value) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildWarmYellow(aesRegisterSeq,
								1, deviceId, epChannel,
								value), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 色温灯定时设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param timingMode
	 *            : 定时模式
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offTime
	 *            : 关闭设置时间，包含小时，分钟
	 * **/
	public String setColorTempLightTimingSetting(String registerKey,
			int aesRegisterSeq, int deviceId, int epChannel, int timingMode,
			List<Integer> onTime, List<Integer> offTime) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildColorTempTimer(aesRegisterSeq,
								1, deviceId, epChannel,
								timingMode, onTime, offTime), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************************ 色温灯命令结束 ************************************************/

	/************************************ 灯光组命令开始 ************************************************/

	/**
	 * 配置夜间灯光组
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceIds
	 *            ：网关下带灯光设备id ;
	 * **/
	public String setNightLightDevice(String registerKey, int aesRegisterSeq,
			List<Integer> deviceIds) {
		String result = "0";
		
		if (isInit) {
			try {
				NigjtLightDevice nigjt = new NigjtLightDevice();
				if (HmUtils.isEmptyList(deviceIds)) {
					nigjt.setEB(0);
				} else {
					nigjt.setEB(1);
					nigjt.setDS(deviceIds);
				}
				result = AesCipher.encrypt(
						CalrezoCom.buildLightGroupEnable(aesRegisterSeq,
								1, CalrezoCom
										.nightLightDeviceToJson(nigjt)), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************************ 灯光组命令结束 ************************************************/

	/************************************ 彩灯命令开始 ************************************************/

	/**
	 * 彩灯远程开关请求
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param updateStatus
	 *            : 1:打开，0：关闭
	 * **/
	public String setRGBOnOff(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int updateStatus) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildRgbOnOff(aesRegisterSeq,
								1, deviceId, epChannel
										+ "", updateStatus), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 彩灯亮度设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param lightValue
	 *            : 子设备亮度
	 * **/
	public String setRGBLightLevel(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int lightValue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRgbLevel(aesRegisterSeq,
								1, deviceId, epChannel
										+ "", lightValue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 彩灯定时器
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param type
	 *            : 定时模式：打开指定时长后关闭；关闭指定时长后打开
	 * @param onTime
	 *            : 打开设置时间，包含小时，分钟
	 * @param offHour
	 *            :关闭设置时间，包含小时，分钟
	 * **/
	public String setRGBTiming(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int type, List<Integer> onTime,
			List<Integer> offHour) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRgbTimer(aesRegisterSeq,
								1, deviceId, epChannel
										+ "", type, onTime, offHour),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 彩灯颜色设置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param red
	 *            : 子设备红色
	 * @param green
	 *            : 绿色
	 * @param blue
	 *            : 蓝色
	 * **/
	public String setRGBLightColor(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, int red, int green, int blue) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRgbColor(aesRegisterSeq,
								1, deviceId, epChannel
										+ "", red, green, blue), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************************ 彩灯命令结束 ************************************************/

	/************************************ 不扰民命令开始 ************************************************/

	/**
	 * 设置不扰民时间
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序 ,用户确认服务端发送状态唯一
	 * @param onTime
	 *            : 开始时间
	 * @param offTime
	 *            : 结束时间
	 * @param type
	 *            : 类型
	 * **/
	public String setNotDisturbSetting(String registerKey, int aesRegisterSeq,
			int[] onTime, int[] offTime, int type) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildNotDisturbSetting(aesRegisterSeq,
								1, onTime, offTime, type),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************************ 不扰民命令结束 ************************************************/

	/************************************ 报警管理命令开始 ************************************************/

	/**
	 * 设置家居防护设备列表
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序 ,用户确认服务端发送状态唯一
	 * @param deviceIds
	 *            : 需要防护设备列表
	 * **/
	public String setHomeAlarmDevice(String registerKey, int aesRegisterSeq,
			List<Integer> deviceIds) {
		String result = "0";
		
		if (isInit) {
			try {
				JSONObject json = new JSONObject();
				JSONArray jsonArr = new JSONArray();
				for (int i = 0; i < deviceIds.size(); i++) {
					jsonArr.put(deviceIds.get(i));
				}
				try {
					json.put("DS", jsonArr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result = AesCipher.encrypt(
						CalrezoCom.buildDeployDefenceAction(aesRegisterSeq,
								1, json.toString()),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置在家报警模式参数
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param intArray
	 *            ：报警时间选择
	 * @param offOrOn
	 *            ：是否开启
	 * **/
	public String setHomeAlarmSetting(String registerKey, int aesRegisterSeq,
			List<Integer> intArray, int offOrOn) {
		String result = "0";
		
		if (isInit) {
			try {
				Clothsetting set = new Clothsetting();
				ArrayList<Clothsetting.AMBean> setList = new ArrayList<>();
				Clothsetting.AMBean sub = new Clothsetting.AMBean();
				sub.setAS(2);
				sub.setWF(offOrOn);
				sub.setTS(intArray);
				setList.add(sub);
				set.setAM(setList);
				result = AesCipher
						.encrypt(CalrezoCom.buildDeployDefence(aesRegisterSeq,
								1,
								Convert.getJSONStr(set)), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置撤防报警参数
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param intArray
	 *            ：报警时间选择
	 * @param offOrOn
	 *            ：是否开启
	 * **/
	public String setDisAlarmSetting(String registerKey, int aesRegisterSeq,
			List<Integer> intArray, int offOrOn) {
		String result = "0";
		
		if (isInit) {
			try {
				Clothsetting set = new Clothsetting();
				ArrayList<Clothsetting.AMBean> setList = new ArrayList<>();
				Clothsetting.AMBean sub = new Clothsetting.AMBean();
				sub.setAS(0);
				sub.setWF(offOrOn);
				sub.setTS(intArray);
				setList.add(sub);
				set.setAM(setList);
				result = AesCipher
						.encrypt(CalrezoCom.buildDeployDefence(aesRegisterSeq,
								1,
								Convert.getJSONStr(set)), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置出行参数
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param intArray
	 *            ：报警时间选择
	 * @param offOrOn
	 *            ：是否开启
	 * **/
	public String setOutAlarmSetting(String registerKey, int aesRegisterSeq,
			List<Integer> intArray, int offOrOn) {
		String result = "0";
		
		if (isInit) {
			try {
				Clothsetting set = new Clothsetting();
				ArrayList<Clothsetting.AMBean> setList = new ArrayList<>();
				Clothsetting.AMBean sub = new Clothsetting.AMBean();
				sub.setAS(1);
				sub.setWF(offOrOn);
				sub.setTS(intArray);
				setList.add(sub);
				set.setAM(setList);
				result = AesCipher
						.encrypt(CalrezoCom.buildDeployDefence(aesRegisterSeq,
								1,
								Convert.getJSONStr(set)), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/************************************ 报警管理命令结束 ************************************************/

	/**
	 * 请求远程开锁
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param cipher
	 *            : 密码
	 * @param method
	 *            : 开锁方式
	 * **/
	public String setDoorLockUnlock(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, String cipher, String method) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildLockPassword(aesRegisterSeq,
								1, deviceId, epChannel,
								cipher, method), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 远程开锁功能配置
	 * 
	 * @param registerKey
	 *            :用户注册对应密钥
	 * @param aesRegisterSeq
	 *            :用户自定命令顺序
	 * @param deviceId
	 *            : SubSet 子设备ID;
	 * @param epChannel
	 *            : 子设备通道
	 * @param isOpenRemote
	 *            : 是否远程开锁
	 * **/
	public String setDoorLockEnable(String registerKey, int aesRegisterSeq,
			int deviceId, int epChannel, boolean isOpenRemote) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildRemoteEnable(aesRegisterSeq,
								1, deviceId, epChannel,
								isOpenRemote), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	/**
	 * 设置子设备名称
	 * 
	 * **/
	public String setSubName(String registerKey, int aesRegisterSeq,
			int deviceId, String name) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher
						.encrypt(CalrezoCom.buildSubName(aesRegisterSeq,
								1, deviceId, name),
								registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;

	}

	/**
	 * 设置子设备震动报警阈值
	 * 
	 * ***/

	public String setShockAlarmLevel(String registerKey, int aesRegisterSeq,
			int deviceId, int ep, int alarmLevel) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildSubStatus(aesRegisterSeq,
								1, deviceId, alarmLevel),
						registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;

	}

	/**
	 * 设置湿度阈值
	 * 
	 * ***/

	public String setTHPCheckHumRange(String registerKey, int aesRegisterSeq,
			int deviceId, int ep, int lowerHumi, int upperHumi) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildHumidityThreshold(aesRegisterSeq,
								1, deviceId, ep + "",
								lowerHumi, upperHumi), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;

	}

	/**
	 * 设置湿度阈值检测是否启用
	 * 
	 * ***/

	public String setTHPCheckHumEnable(String registerKey, int aesRegisterSeq,
			int deviceId, int ep, boolean isHumiEnable) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildHumidityValid(aesRegisterSeq,
								1, deviceId, ep + "",
								isHumiEnable), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;

	}

	/**
	 * 设置温度阈值
	 * 
	 * ***/

	public String setTHPCheckTempRange(String registerKey, int aesRegisterSeq,
			int deviceId, int ep, int lowerTemp, int upperTemp) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildTempThreshold(aesRegisterSeq,
								1, deviceId, ep + "",
								lowerTemp, upperTemp), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	public String setTHPCheckTempEnable(String registerKey, int aesRegisterSeq,
			int deviceId, int ep, boolean isTempEnable) {
		String result = "0";
		
		if (isInit) {
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildTempValid(aesRegisterSeq,
								1, deviceId, ep + "",
								isTempEnable), registerKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}

	public void setUserName(String uName){
		userName=uName;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setUserId(String uId){
		userId=uId;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String setZigbeeLightOnoff(String aesRegisterKey,
			int aesRegisterSeq, boolean onoff) {
		String result = "0";
		
		if (isInit) {
			int islock = 0;
			if (onoff) {
				islock = 1;
			}
			try {
				result = AesCipher.encrypt(
						CalrezoCom.buildZigbeeLightOnOff(aesRegisterSeq,
								1, islock), aesRegisterKey);
			} catch (Exception e) {
				e.printStackTrace();
				getLogger().i("加密失败");
				result = "1";
			}
		}
		return result;
	}
}
