/*
 * Application subclass that holds process-wide state, reachable through getInstance once onCreate
 * has stored the instance. Ad settings arrive as a list through setAdDataList and are looked up by
 * entry name for placement, remark, scene and on/off state. isShowAd combines three more checks
 * before that lookup: the persisted VIP flag, the isAliyunDeviceOpen field and the persisted
 * aliyunDeviceStatus flag. Promotion actions are stored separately and checked by promotion
 * number. Every lookup returns "" or false until its list has been set.
 */
package com.calbevik.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.promote.PromoteActionList;
import com.calbevik.common.model.promote.PromoteWebData;
import com.calbevik.common.myinterface.AliyunDeviceListener;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.AppFrontBackHelper;
import com.calbevik.common.util.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;

public class CApplication extends Application {

  /**
   * Assigned in onCreate, so getInstance returns null if it is called before the framework creates
   * the application.
   */
  private static CApplication instance;
  public int mobileNetworkSignal;
  //渠道名
  public String channel;
  public int versionCode;
  public String deviceNo = "123456789";
  public double vipMoney;
  private boolean isForeground = false;
  public boolean isWXPaySuccess;
  public boolean isVipBack = false;
  public int vipNoticeTime;
  public boolean isOne = false;
  public boolean isFirst;
  public boolean sendVipSwitch = false;
  public String isTurnOfAdType = "";
  public String turnForbidOfAdType = "";
  public static final String NoNetTurnOff = "NoNetTurnOff";
  private String noNetTurn = "";
  public boolean isStartWebShowInter;

  //广告配置列表
  private List<AdData> adDataList;
  private LoginListener loginListener;

  public static CApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    isFirst = true;
    AppFrontBackHelper helper = new AppFrontBackHelper();
    helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {

      @Override
      public void onFront() {
        //应用切到前台处理
        Log.e("qianhoutai","应用切到前台处理");
      }

      @Override
      public void onBack() {
        //应用切到后台处理
        Log.e("qianhoutai","应用切到后台处理");
        isForeground = true;
      }
    });
    // The channel is read from the manifest meta-data entry UMENG_CHANNEL.
    channel = getApplicationMetaValue("UMENG_CHANNEL");
  }

  private String getApplicationMetaValue(String name) {
    // Stays "" only if the package lookup throws NameNotFoundException; otherwise Bundle.getString
    // gives null for a missing key.
    String value = "";
    try {
      ApplicationInfo appInfo;
      appInfo =
          getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      value = appInfo.metaData.getString(name);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return value;
  }

  public boolean getIsVip() {
    // Reads the persisted "isVip" flag through SPUtils with default false; the cast expects a
    // Boolean back.
    return (boolean) SPUtils.getParam("isVip", false);
  }

  public void setDeviceNo(String deviceNo) {
    this.deviceNo = deviceNo;
  }

  public boolean isForeground() {
    return isForeground;
  }

  public void setForeground(boolean foreground) {
    isForeground = foreground;
  }

  public boolean isSDKOpen() {
    if (adDataList == null) {
      return false;
    }
    boolean isOpen = false;
    // Only the first entry named "SDK" counts. With appStatus 1 and status 0 the result is false,
    // and with no such entry it is also false.
    for (AdData adData : adDataList) {
      if (adData.getName().equals("SDK")) {
        isOpen = adData.getAppStatus() == 1 && adData.getStatus() == 1;
        break;
      }
    }
    return isOpen;
  }

  public void setAdDataList(List<AdData> adDataList) {
    this.adDataList = adDataList;
  }

  public LoginListener getLoginListener() {
    return loginListener;
  }

  public void setLoginListener(LoginListener loginListener) {
    this.loginListener = loginListener;
  }

  //获取对应的广告位ID
  public String getPlacementId(String name) {
    // The first entry whose name matches wins and later duplicates are ignored; no match or a null
    // list gives "".
    String placementId = "";
    if (adDataList == null) {
      return placementId;
    }
    for (AdData adData : adDataList) {
      if (adData.getName().equals(name)) {
        placementId = adData.getAdNo();
        break;
      }
    }
    return placementId;
  }

  public String getAdReamark(String name) {
    // Same first-match lookup, but it returns the entry's remark despite the variable name.
    String placementId = "";
    if (adDataList == null) {
      return placementId;
    }
    for (AdData adData : adDataList) {
      if (adData.getName().equals(name)) {
        placementId = adData.getRemark();
        break;
      }
    }
    return placementId;
  }

  //获取对应的场景ID
  public String getSceneId(String name) {
    // Returns the matching entry's scene number, or "" when there is no list or no match.
    String sceneId = "";
    if (adDataList == null) {
      return sceneId;
    }
    for (AdData adData : adDataList) {
      if (adData.getName().equals(name)) {
        sceneId = adData.getSceneNo();
        break;
      }
    }
    return sceneId;
  }

  //判断广告选项展示
  public boolean isShowAd(String adName) {
    // Each check returns false before the list is read: VIP user, isAliyunDeviceOpen false, or
    // persisted device status true. Example: non-VIP, open true, status false, entry with
    // appStatus 1 and status 1 gives true.
    boolean isVip = getInstance().getIsVip();
    if (isVip) {
      return false;
    }

    if(!isAliyunDeviceOpen){
      return false;
    }

    if (getAliyunDeviceStatus()){
      return false;
    }

    if (adDataList == null) {
      return false;
    }
    boolean isShow = false;
    for (AdData adData : adDataList) {
      if (adData.getName().equals(adName)) {
        isShow = adData.getAppStatus() == 1 && adData.getStatus() == 1;
        break;
      }
    }
    return isShow;
  }

  //存放推广position
  private PromoteWebData promoteWebData;
  //存放推广action
  private List<PromoteActionList> promoteActionLists;

  public PromoteWebData getPromoteWebData() {
    return promoteWebData;
  }

  public void setPromoteWebData(PromoteWebData promoteWebData) {
    this.promoteWebData = promoteWebData;
  }

  public void setPromoteActionLists(List<PromoteActionList> promoteActionLists) {
    this.promoteActionLists = promoteActionLists;
  }

  public boolean isOpenPromoteAction(String promoteNo) {
    if (promoteActionLists == null) {
      return false;
    }
    boolean isOpen = false;
    for (PromoteActionList adData : promoteActionLists) {
      // Needs both an equal promotion number and status 1; the entry's getPromoteNo is the
      // receiver of equals.
      if (adData.getPromoteNo().equals(promoteNo) && adData.getStatus() == 1) {
        isOpen = true;
        break;
      }
    }
    return isOpen;
  }

  /**
   * Set by callers; while it is left false, isShowAd always returns false.
   */
  public boolean isAliyunDeviceOpen;

  public boolean getAliyunDeviceStatus() {
    return (boolean) SPUtils.getParam("aliyunDeviceStatus", false);
  }

  public void initAliyunDeivice(AliyunDeviceListener aliyunDeviceListener) {
    Map<String, String> options = new HashMap<String, String>();
    options.put("DataType", String.valueOf(SecurityDevice.NO_IDENTIFY_DEVICE_DATA));
    // Initialization reports back asynchronously; the result code from onInitFinish is passed to
    // the listener's initDevice, so the listener must not be null.
    SecurityDevice.getInstance().initWithOptions(this, getString(R.string.aliyun_device_key), options, new SecurityInitListener() {
      @Override
      public void onInitFinish(int i) {
        Log.d("AliyunDevice", "onInitFinish: " + i);
        aliyunDeviceListener.initDevice(i);
      }
    });
  }

  public void setAliyunDeviceStatus(boolean aliyunDeviceStatus) {
    // Persisted through SPUtils, so getAliyunDeviceStatus keeps the value across restarts.
    SPUtils.setParam("aliyunDeviceStatus", aliyunDeviceStatus);
  }

  /**
   * Returns the stored string, "" by default, despite the boolean-style name.
   */
  public String isNoNetTurn() {
    return noNetTurn;
  }

  public void setNoNetTurn(String noNetTurn) {
    this.noNetTurn = noNetTurn;
  }

  public void setPromoteData(PromoteWebData data) {
    // Only the action list is taken from data; the promoteWebData field is set separately through
    // setPromoteWebData. data must be non-null.
    setPromoteActionLists(data.getPromoteActionList());
  }

  public void showClickAd(String adName) {
    // Only logs the name; no ad is shown here.
    Log.d("CApplication", "showClickAd: " + adName);
  }
}
