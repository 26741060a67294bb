/*
 * Connects an Android GL surface to the native game engine: the GLSurfaceView callbacks pass
 * surface creation and every frame to native init and render, and the handle methods pass touch,
 * key, lifecycle and text-input events to matching native methods. The screen size must be stored
 * with setScreenWidthAndHeight before the surface is created, because onSurfaceCreated hands the
 * stored width and height to native init. Most public static methods pass game events, ad and
 * purchase requests straight to AdManager3. Asset access checks once for a packed config file and,
 * when it exists, maps asset names through a native lookup.
 */
package com.quataren.throat;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer{
    private static final long NANOSECONDSPERSECOND = 1000000000L;
    private static final long NANOSECONDSPERMICROSECOND = 1000000;
    /**
     * Frame interval in nanoseconds, so 1.0 / 60 * 1000000000 truncates to 16666666 when cast to
     * long.
     */
    private static long sAnimationInterval = (long) (1.0 / 60 * NANOSECONDSPERSECOND);// 默认60fps帧染率

    /**
     * Reset to System.nanoTime() each time the surface is created.
     */
    private long mLastTickInNanoSeconds;
    private int mScreenWidth;
    private int mScreenHeight;


    /**
     * Takes seconds per frame, not frames per second; for example 0.0333 becomes 33300000
     * nanoseconds after the cast to long.
     */
    public static void setAnimationInterval(double pAnimationInterval) {
        GameRenderer.sAnimationInterval = (long) (pAnimationInterval * NANOSECONDSPERSECOND);
    }

    /**
     * Call this before the surface is created, or nativeInit receives 0 for both sizes, the
     * default value of the int fields.
     */
    public void setScreenWidthAndHeight(int pSurfaceWidth,int pSurfaceHeight) {
        this.mScreenWidth = pSurfaceWidth;
        this.mScreenHeight = pSurfaceHeight;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onSurfaceCreated(final GL10 pGL10, final EGLConfig pEGLConfig) {
        // Runs on the GL rendering thread with the stored size, because onSurfaceChanged does not
        // pass its own width and height anywhere.
        GameRenderer.nativeInit(this.mScreenWidth, this.mScreenHeight);
        // The tick baseline starts only after native init has returned.
        this.mLastTickInNanoSeconds = System.nanoTime();
    }

    @Override
    public void onSurfaceChanged(final GL10 pGL10, final int pWidth, final int pHeight) { }

    @Override
    public void onDrawFrame(GL10 gl) {
        // GLSurfaceView calls this once per frame, and all drawing happens in native code.
        GameRenderer.nativeRender();
    }

    // -------Touch Event-------
    public void handleActionDown(final int pID, final float pX, final float pY) {
        // A single pointer identified by pID goes down at the given coordinates.
        this.nativeTouchesBegin(pID, pX, pY);
    }

    public void handleActionUp(final int pID, final float pX, final float pY) {
        this.nativeTouchesEnd(pID, pX, pY);
    }

    public void handleActionCancel(final int[] pIDs, final float[] pXs, final float[] pYs) {
        // The three arrays are parallel, with index i giving the ID and coordinates of one
        // pointer.
        this.nativeTouchesCancel(pIDs, pXs, pYs);
    }

    public void handleActionMove(final int[] pIDs, final float[] pXs, final float[] pYs) {
        this.nativeTouchesMove(pIDs, pXs, pYs);
    }

    // -------Key Event-------
    public void handleKeyDown(final int pKeyCode) {
        // The boolean returned by nativeKeyDown is discarded.
        this.nativeKeyDown(pKeyCode);
    }

    // -------Application Event-------
    public void handleOnPause() {
        this.nativeOnPause();
    }

    public void handleOnResume() {
        this.nativeOnResume();
    }

    // --------Text Input Event-------
    public void handleInsertText(final String pText) {
        this.nativeInsertText(pText);
    }

    public void handleDeleteBackward() {
        this.nativeDeleteBackward();
    }

    public String getContentText() {
        return this.nativeGetContentText();
    }

    // ===========================================================
    // Native
    // ===========================================================
    public native static boolean onBackKeyPressed();
    private static native void nativeRender();
    private static native void nativeInit(final int pWidth, final int pHeight);

    private native static void nativeTouchesBegin(final int pID, final float pX,
                                                  final float pY);
    private native static void nativeTouchesEnd(final int pID, final float pX,
                                                final float pY);
    private native static void nativeTouchesMove(final int[] pIDs, final float[] pXs,
                                                 final float[] pYs);
    private  native static void nativeTouchesCancel(final int[] pIDs, final float[] pXs,
                                                    final float[] pYs);
    private native static boolean nativeKeyDown(final int pKeyCode);
    private native static void nativeOnPause();
    private native static void nativeOnResume();
    private native static void nativeInsertText(final String pText);
    private native static void nativeDeleteBackward();
    private native static String nativeGetContentText();

    public static native boolean downloadFinished(final int finishtype);
    public static native void nativeDoJoinFile(final String pFromFilePath, final String pToFilePath, final String pType, final String pTmpName, final String pProjectPath);
    public static native String nativeGetTarName(String pFileName);
    public static native String nativeGetOffsetAndLen(String pFileName);
    public static native void nativeClearBuffer();
    public static native void nativeSetFlappyCountdownSce(int sce);
    public static native void nativeShowAdPrompt();
    public static native void nativeSetBtnCloseOffset(int offset);
    public static native byte[] nativeGetSound(String sound_path);
    public static native boolean closeMissionReward();
    /**
     * Cached result of isHunXiao, and it only has meaning once hunxiaochushi is true.
     */
    public static boolean hunxiao = false;
    /**
     * Set on the first isHunXiao call so that the asset check runs at most once per process.
     */
    public static boolean hunxiaochushi = false;

    // Checks once whether the packed asset config exists and caches the result.
    public static boolean isHunXiao() {
        // The flag is set before the lookup, so a missing file is also cached and hunxiao stays
        // false.
        if (!hunxiaochushi) {
            hunxiaochushi = true;
            InputStream in = null;
            // AssetManager.open throws IOException when the file is absent; the empty catch
            // swallows it and leaves in null.
            try {
                in = AppContextProvider.getContext().getAssets().open("filesconf.json");
            } catch(IOException ex) {}
            finally {
                try{
                    // A non-null stream only proves that the file exists; it is closed right away
                    // without being read.
                    if(in != null)
                    {
                        hunxiao = true;
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hunxiao;
    }

    /**
     * Holds the descriptor opened on the packed-asset path and is reused by later calls.
     */
    public static AssetFileDescriptor micFDS = null;
    /**
     * When isHunXiao is true, pPath is mapped through nativeGetTarName, and the first successfully
     * opened descriptor is kept in micFDS and returned by later calls without opening again.
     * Otherwise a fresh descriptor for pPath is opened on every call. Either branch returns null
     * if openFd fails.
     */
    public static AssetFileDescriptor getMicFileDescritor(String pPath) {
        if(isHunXiao()) {
            // The native lookup runs even when micFDS is already set, but its result is used only
            // while micFDS is null.
            String tarName = nativeGetTarName(pPath);
            if (null == micFDS) {
                Context mMainApplication = AppContextProvider.getContext();
                try {
                    // If openFd throws, micFDS stays null, so the next call tries again.
                    micFDS = mMainApplication.getAssets().openFd(tarName);
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            return micFDS;
        } else {
            AssetFileDescriptor fds = null;
            Context mMainApplication = AppContextProvider.getContext();
            try {
                // Each call opens a new descriptor, and this method never closes it.
                fds = mMainApplication.getAssets().openFd(pPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fds;
        }
    }

    public static String getPackageName() {
        Context mMainApplication = AppContextProvider.getContext();
        return mMainApplication.getPackageName();
    }

    public static void onEvent(String label) {
    }

    public static void onEvent_levelState(int level, boolean state) {

    }

    public static void onEvent_levelState(String levelId, boolean state) {

    }

    /**
     * Each level event is sent to two AdManager3 methods; the statistics call gets an empty string
     * as its first argument.
     */
    public static void onEvent_startLevel(String levelId) {
        AdManager3.um_startLevel(levelId);
        AdManager3.statistics_levelStart("", levelId);
    }

    public static void onEvent_failLevel(String levelId) {
        AdManager3.um_failLevel(levelId);
        AdManager3.statistics_levelFail("", levelId);
    }

    public static void onEvent_finishLevel(String levelId) {
        AdManager3.um_finishLevel(levelId);
        AdManager3.statistics_levelFinish("", levelId);
    }

    public static void onEvent_buyGem(double price, double gems) {
        AdManager3.um_buyGem(price, gems);
    }

    public static void onEvent_buyItem(double price, String item, int itemNumber) {
        AdManager3.um_buyItem(price, item, itemNumber);
    }

    public static void onEvent_useItem(double price, String item, int itemNumber) {
        AdManager3.um_useItem(price, item, itemNumber);
    }

    public static void onEvent_bonusGem(double gems, int trigger) {
        AdManager3.um_bonusGem(gems, trigger);
    }

    public static void onEvent_bonusItem(double price, String item, int itemNumber, int trigger) {

        AdManager3.um_bonusItem(price, item, itemNumber, trigger);
    }

    public static void showPopularize(float delay) {
    }

    public static void SetCurMaxLevel(int level) {
    }

    public static boolean ShowAdForPosition(String positionID){
        // positionID must be non-null because equals is called on it. Position "13" also shows the
        // default evaluate dialog, and the return value still comes from
        // showAdReturnIsButtonValid.
        if(positionID.equals("13")) {
            AdManager3.showEvaluateDialogForDefault();
        }

        return AdManager3.showAdReturnIsButtonValid(positionID);
    }

    public static void SetBannerOffsetForPosition(String positionID){
        // Passes the fixed dimensions 640 and 960 along with the position.
        AdManager3.setBannerOffsetForPosition(positionID,640,960);
    }

    public static void SetBannerOffsetForLastPosition(){
        AdManager3.setBannerOffsetForLastPosition();
    }

    public static void ShowInterstitialAd(int num){
    }

    public static void ShowChartBoost(String positionID, int rewardnum, String rewardname) {
        AdManager3.showChartBoost(positionID, rewardnum, rewardname);
    }

    public static void isShowBannerAd(boolean isshow) {
    }

    public static void isShowVideoButton(boolean pIsShow) {
    }

    public static void ShowTapjoyOfferwall() {
        AdManager3.showTapjoyOfferwall();
    }

    public static boolean showVideo()
    {
        return AdManager3.showVideo();
    }

    public static void BuyGoogle(int goodsIndex) {

        AdManager3.pay(goodsIndex);
    }

    public static void ShowMoreApp() {
    }

    public static void CloseCurrentDayAd() {

        AdManager3.closeCurrentDayAd();

    }

    public static void SetIsTempVip(boolean isTempVip) {
        AdManager3.setIsTempVip(isTempVip);
    }
}
