/*
 * Wires several ad SDKs to one activity through static state. init or initTestMode posts InitTask
 * and then AdInitTask to the UI thread. Until isInitAd is true, show requests wait in mStackAd,
 * and showStackAd later posts them in order. One banner of the kind AdConfig.bannerType names is
 * rebuilt by a bannerReset_* method and laid out by showDeployAd. For the reward offer,
 * showChartBoost(position, num, unit) stores the reward, and the delegate's click on
 * LOCATION_AWARD records the app so AdHelper can pay it after the install.
 */
package com.quataren.throat;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.HashMap;

// 广告中心: interstitials, banner, reward offer, offerwall and video of the ad SDKs
public class AdCenter
{
  /**
   * The delegate tells these two Chartboost locations apart: clicks on this one record a reward
   * download, and clicks on any other only mark an interstitial click.
   */
  static final String LOCATION_AWARD = "Leaderboard";  // the reward offer (AwardDialogClickListener)
  static final String LOCATION_INTERSTITIAL = "Default";

  /**
   * Every UI-thread post in this class goes through this activity, so it must be set before any of
   * those methods run.
   */
  static Activity activity = null;
  static Handler button_video_handler = null;
  static AdEventListener mAdmobListener = null;
  static AdmobCloseListener mAdmobCloseListener = null;
  /**
   * Set by a click on a non-reward interstitial and cleared at the next dismiss, so
   * interstitialAdClose fires only for dismissals that followed a click.
   */
  static boolean mIsClickInterstitial = false;

  static InterstitialAd interstitial = null;
  /**
   * Maps a position to its own AdMob interstitial; interstitialRequest uses the default
   * interstitial for a position that is missing here.
   */
  static HashMap<String, InterstitialAd> InterstitialAdMap = new HashMap<String, InterstitialAd>();
  static AdListener adListener = new AdmobInterstitialListener();
  static com.facebook.ads.InterstitialAd interstitial_facebook = null;
  static InterstitialAdListener adFacebookListener = new FacebookInterstitialListener();
  static IMInterstitial interstitial_inmobi = null;
  static AlertDialog dialog = null;

  static AdView adView = null;
  static com.facebook.ads.AdView adView_facebook = null;
  static IMBanner adView_inmobi = null;
  /**
   * The banner visibility the game asked for; showDeployAd applies it through the Visibility task
   * of the current banner type.
   */
  static boolean isSetAdViewShow = false;
  // the banner's place (gravity and margins), kept for each banner that is built
  private static final FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
  /**
   * When false, showDeployAd builds no missing banner and initAd skips bannerReset; bannerLoad
   * turns it back on.
   */
  private static boolean isBannerLoad = true;

  static View video_button = null;
  static boolean isSetVideoShow = false;
  static boolean isInitVideo = false;

  static boolean isInitAd = false;
  private static boolean mIsTest = false;
  /**
   * Guarded by the class lock, because showAd and showStackAd are both static synchronized.
   */
  private static ArrayList<Runnable> mStackAd = new ArrayList<Runnable>();

  /**
   * mAdPosition, mAdAwardNum and mAdAwardUnit hold the last reward offer, and the delegate reads
   * them when that offer is clicked.
   */
  private static String mAdPosition = "";
  private static int mAdAwardNum = 0;
  private static String mAdAwardUnit = "";

  /**
   * A single shared Runnable, so the same layout pass can be posted again by bannerLoad,
   * bannerReset and isBannerADViewShow.
   */
  private static final Runnable deployAd = new Runnable()
  {
    public void run()
    {
      showDeployAd();
    }
  };

  static ChartboostDelegate chartBoostDelegate = new ChartboostDelegate()
  {
    @Override
    public void didClickInterstitial(String location, String packName)
    {
      if (location.equals(LOCATION_AWARD))
      {
        // 记录点击, 等待下载完成(AdHelper.checkUserTask)
        AdTrackingStore.addPositionClickSet(mAdPosition);
        // The app joins the waiting set, with its time, reward and text. AdHelper.checkDownload
        // pays it once the app is installed, or drops it when isOverdueForApp says so.
        AdTrackingStore.addPackNameForAppSet(AdTrackingStore.key_waitAppSet, packName);
        AdTrackingStore.putTimeForApp(packName);
        AdTrackingStore.putAwardNumForApp(packName, mAdAwardNum);
        // For example, 5 coins gives the text cbAwardPrefix, then " 5 ", then the unit that
        // getAdAwardUnit maps.
        AdTrackingStore.putAwardDescribeForApp(packName, DialogStrings.cbAwardPrefix + " " + mAdAwardNum + " " + getAdAwardUnit());
        // AdHelper.award reads this key back to add the position to the download set.
        AppUtils.putStringForKey(packName + "_position", mAdPosition);
      }
      else
      {
        mIsClickInterstitial = true;
      }
    }

    @Override
    public void didDismissInterstitial(String location)
    {
      // 广告点击关闭
      if (mIsClickInterstitial == true)
      {
        // The flag is cleared before the listener is called, so a later dismiss without a click
        // does not repeat interstitialAdClose.
        mIsClickInterstitial = false;
        if (mAdmobCloseListener != null)
        {
          mAdmobCloseListener.interstitialAdClose();
        }
      }
      // Unlike the close listener, this one hears every dismiss at either location.
      if (mAdmobListener != null)
      {
        mAdmobListener.onInterstitialAdClose();
      }
    }
  };

  public static void init(Activity ac)
  {
    mIsTest = false;
    initData(ac);
  }

  // 测试模式: the ads are requested as test ads
  public static void initTestMode(Activity ac)
  {
    mIsTest = true;
    initData(ac);
  }

  private static void initData(Activity ac)
  {
    // Both tasks go into the UI thread's queue, so InitTask runs to its end before AdInitTask
    // starts.
    ac.runOnUiThread(new InitTask(ac));
    ac.runOnUiThread(new AdInitTask());
  }

  // 用AdConfig当前的id重新初始化广告
  public static void initAd()
  {
    // Clearing isInitAd stops the Chartboost lifecycle calls and queues new show requests until
    // the new setup finishes. AdHelper.init recomputes which platforms have ids.
    isInitAd = false;
    AdHelper.init();
    activity.runOnUiThread(new AdInitTask());
    if (isBannerLoad)
    {
      bannerReset();
    }
  }

  public static void setLogMode(boolean isLog)
  {
    AppUtils.isLog = isLog;
  }

  public static void setIsBannerLoad(boolean isLoad)
  {
    isBannerLoad = isLoad;
  }

  public static void setAdmobListener(AdEventListener listener)
  {
    mAdmobListener = listener;
  }

  public static void setAdmobCloseListener(AdmobCloseListener listener)
  {
    mAdmobCloseListener = listener;
  }

  private static boolean isChartBoost()
  {
    // Chartboost calls need both a finished setup and a Chartboost app id.
    return isInitAd && AdHelper.getIsExistForAdIdType(AdIdType.chartBoost);
  }

  public static void onStart()
  {
    // Before setup this does nothing; onStart_afterInitAd is package-visible so it can be called
    // once setup is done.
    if (isInitAd)
    {
      onStart_afterInitAd();
    }
  }

  static void onStart_afterInitAd()
  {
    if (isChartBoost())
    {
      Chartboost.onStart(activity);
    }
  }

  public static void onResume()
  {
    if (isChartBoost())
    {
      Chartboost.onResume(activity);
    }
    // tapjoy余额(TapjoyBalanceListener)
    if (AdHelper.getIsRequestSucceed(AdIdType.tapjoy))
    {
      Tapjoy.getCurrencyBalance(new TapjoyBalanceListener());
    }
  }

  public static void onPause()
  {
    if (isChartBoost())
    {
      Chartboost.onPause(activity);
    }
  }

  public static void onStop()
  {
    if (isChartBoost())
    {
      Chartboost.onStop(activity);
    }
  }

  public static void onDestroy()
  {
    if (isChartBoost())
    {
      Chartboost.onDestroy(activity);
    }
  }

  public static boolean onBackPressed()
  {
    // True only when Chartboost is in use and consumed the back press.
    return isChartBoost() && Chartboost.onBackPressed();
  }

  // 横幅广告: loading on, then laid out (showDeployAd)
  public static void bannerLoad()
  {
    isBannerLoad = true;
    activity.runOnUiThread(deployAd);
  }

  public static void bannerReset()
  {
    // The reset is posted ahead of deployAd, so the layout pass sees the new banner.
    activity.runOnUiThread(new BannerResetTask());
    activity.runOnUiThread(deployAd);
  }

  // 布置广告: the banner of the configured type (made when missing and loading is on), shown as isSetAdViewShow says
  static void showDeployAd()
  {
    // A missing banner is built only while loading is on. Otherwise nothing is built, and the
    // hidden-or-shown state is not applied.
    if (getBannerView() == null)
    {
      if (!isBannerLoad)
      {
        return;
      }
      // Runs inline, because showDeployAd itself runs on the UI thread from deployAd.
      new BannerResetTask().run();
    }
    if (AdConfig.bannerType == BannerType.am)
    {
      new AdViewVisibility().run();
    }
    else if (AdConfig.bannerType == BannerType.fb)
    {
      new FacebookAdViewVisibility().run();
    }
    else
    {
      // Any banner type other than am and fb takes the InMobi path.
      new InmobiAdViewVisibility().run();
    }
  }

  private static View getBannerView()
  {
    if (AdConfig.bannerType == BannerType.am)
    {
      return adView;
    }
    return AdConfig.bannerType == BannerType.fb ? adView_facebook : adView_inmobi;
  }

  // 重建横幅: isShow is its first visibility (BannerResetTask: hidden until showDeployAd applies isSetAdViewShow)
  static void bannerReset_admob(boolean isShow)
  {
    // Detaching and nulling all three views keeps at most one banner in the content view, and
    // getBannerView answers null for the other types.
    removeBanners();
    adView = new AdView(activity);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(AdConfig.id_BannerId);
    adView.setAdListener(new AdmobBannerListener());
    // The view is in the layout with its first visibility before its ad is asked for.
    addBanner(adView, isShow);
    adView.loadAd(newAdRequest());
  }

  static void bannerReset_facebook(boolean isShow)
  {
    removeBanners();
    adView_facebook = new com.facebook.ads.AdView(activity, AdConfig.id_facebookKey, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    adView_facebook.setAdListener(new EmptyFacebookAdListener());
    addBanner(adView_facebook, isShow);
    // The Facebook load goes through its own UI-thread task, not straight after addBanner.
    activity.runOnUiThread(new FacebookBannerLoader());
  }

  static void bannerReset_inmobi(boolean isShow)
  {
    removeBanners();
    adView_inmobi = new IMBanner(activity, AdConfig.id_inmobiId, IMBanner.INMOBI_AD_UNIT_320X50);
    adView_inmobi.setIMBannerListener(new InmobiBannerListener());
    addBanner(adView_inmobi, isShow);
    adView_inmobi.loadBanner();
  }

  private static void removeBanners()
  {
    for (View banner : new View[] { adView, adView_facebook, adView_inmobi })
    {
      // Only views still attached to a parent are removed, so a banner that was never added is
      // skipped.
      if (banner != null && banner.getParent() != null)
      {
        ((ViewGroup) banner.getParent()).removeView(banner);
      }
    }
    adView = null;
    adView_facebook = null;
    adView_inmobi = null;
  }

  private static void addBanner(View banner, boolean isShow)
  {
    banner.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    // Every banner gets the same LayoutParams object, so an offset set earlier also applies to
    // banners built later.
    activity.addContentView(banner, bannerParams);
  }

  public static void isBannerADViewShow(boolean isShow)
  {
    isSetAdViewShow = isShow;
    // Before setup the wish is only stored, and the first showDeployAd after setup applies it.
    if (isInitAd)
    {
      activity.runOnUiThread(deployAd);
    }
  }

  // offset in design units, scaled to the screen
  public static void setBannerADViewBottomOffset(int offset, int designW, int designH)
  {
    setBannerOffset(Gravity.BOTTOM, offset, designW, designH);
  }

  public static void setBannerADViewTopOffset(int offset, int designW, int designH)
  {
    setBannerOffset(Gravity.TOP, offset, designW, designH);
  }

  private static void setBannerOffset(final int gravity, final int offset, final int designW, final int designH)
  {
    activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        // The offset is scaled by AppUtils.getScale for the design size; for example, an offset of
        // 50 with a factor of 1.5 gives 75 pixels.
        int margin = (int) (offset * AppUtils.getScale(designW, designH));
        bannerParams.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        // Only the margin on the anchored side is kept and the other is zeroed, so moving from
        // bottom to top leaves no bottom margin.
        bannerParams.topMargin = gravity == Gravity.TOP ? margin : 0;
        bannerParams.bottomMargin = gravity == Gravity.BOTTOM ? margin : 0;
        View banner = getBannerView();
        if (banner != null)
        {
          // Setting the params again makes a banner that is already shown pick up the change.
          banner.setLayoutParams(bannerParams);
        }
      }
    });
  }

  private static AdRequest newAdRequest()
  {
    AdRequest.Builder builder = new AdRequest.Builder();
    if (mIsTest)
    {
      // In test mode the emulator is added as a test device.
      builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    }
    return builder.build();
  }

  // 请求全屏广告 ("0" and unknown positions use the default interstitial); type 1 follows a failed show
  static void interstitialRequest(String position, int type)
  {
    InterstitialAd admob_interstitial = InterstitialAdMap.get(position);
    if (admob_interstitial == null)
    {
      admob_interstitial = interstitial;
    }
    AppUtils.log_v("tao", "interstitialRequest:" + position + ",type:" + type);
    // An interstitial that has already loaded is not loaded again.
    if (!admob_interstitial.isLoaded())
    {
      admob_interstitial.loadAd(newAdRequest());
    }
  }

  public static void displayInterstitial()
  {
    activity.runOnUiThread(new ShowFullscreenInterstitial());
  }

  // 广告初始化前要求的广告先存起来(showStackAd)
  private static synchronized void showAd(Runnable show)
  {
    if (isInitAd)
    {
      // After setup the show runs on the UI thread; before it, the show waits in the queue in the
      // order it was asked.
      activity.runOnUiThread(show);
    }
    else
    {
      mStackAd.add(show);
    }
  }

  static synchronized void showStackAd()
  {
    // The queue is copied and cleared while the lock is held, so a show added during the posting
    // is not lost or posted twice.
    ArrayList<Runnable> stack = new ArrayList<Runnable>(mStackAd);
    mStackAd.clear();
    for (Runnable show : stack)
    {
      activity.runOnUiThread(show);
    }
  }

  public static void showAdmob(String position, boolean isFill)
  {
    showAd(new ShowAdmobInterstitial(position, isFill));
  }

  public static void showFacebook(String position, boolean isFill)
  {
    showAd(new ShowFacebookInterstitial(position, isFill));
  }

  public static void showInmobi(String position, boolean isFill)
  {
    showAd(new ShowInmobiInterstitial(position, isFill));
  }

  public static void showChartBoost(final String position, final boolean isFill)
  {
    showAd(new Runnable()
    {
      public void run()
      {
        // Shows only a cached interstitial; otherwise the close listener hears a "chartBoost"
        // failure with isFill, so the caller can try another network.
        if (Chartboost.hasInterstitial(LOCATION_INTERSTITIAL))
        {
          Chartboost.showInterstitial(LOCATION_INTERSTITIAL);
          if (mAdmobCloseListener != null)
          {
            mAdmobCloseListener.interstitialAdShow(position);
          }
        }
        else if (mAdmobCloseListener != null)
        {
          mAdmobCloseListener.interstitialAdFail("chartBoost", position, isFill);
        }
      }
    });
  }

  // 奖励广告: the award dialog, with the no-offer suffix when no offer is ready
  public static boolean showChartBoost(String position, int num, String unit)
  {
    mAdPosition = position;
    mAdAwardNum = num;
    mAdAwardUnit = unit;
    // The check runs on the calling thread; its result both picks the dialog's form and is
    // returned.
    boolean isHas = Chartboost.hasInterstitial(LOCATION_AWARD);
    activity.runOnUiThread(new AwardDialogRunnable(isHas));
    return isHas;
  }

  static String getAdPosition()
  {
    return mAdPosition;
  }

  static int getAdAwardNum()
  {
    return mAdAwardNum;
  }

  static String getAdAwardUnit()
  {
    return DialogStrings.getAdAwardUnit(mAdAwardUnit);
  }

  public static void showTapjoyOfferwall()
  {
    if (AdHelper.getIsRequestSucceed(AdIdType.tapjoy))
    {
      // The offerwall opens only after a Tapjoy request has succeeded; otherwise only a log line
      // is written.
      Tapjoy.showOffers();
    }
    else
    {
      AppUtils.log_v("tapjoy", "tapjoy未连接");
    }
  }

  // 视频: no video network is set up unless isInitVideo; the video button follows that state
  public static boolean playColonyVideoAd(String zoneId)
  {
    AppUtils.log_v("tao", "playColonyVideoAd:" + isInitVideo);
    // button_video_handler must be set. The video button is shown or hidden to match isInitVideo,
    // which is also returned.
    button_video_handler.post(new VideoButtonVisibility(isInitVideo));
    return isInitVideo;
  }

  public static void trackPurchase(String productId, double price)
  {
    if (AdHelper.getIsExistForAdIdType(AdIdType.tapjoy))
    {
      // The purchase is always reported in USD, and only when a Tapjoy id exists.
      Tapjoy.trackPurchase(productId, "USD", price, null);
    }
  }
}
