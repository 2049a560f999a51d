// Stand-in for the host's environment settings (servers, push, web and video test values) that
// the developer settings screen reads and writes; kept in memory, product servers by default.
package com.yymobile.core;

import android.util.Log;

public class Env extends BaseEnv {
    private static final Env INSTANCE = new Env();

    public enum PushSetting {
        Product, Test
    }

    public enum WebSetting {
        Normal, Debug
    }

    public static Env instance() {
        return INSTANCE;
    }

    public void init() {
        Log.i("Env", "init: " + getUriSetting() + " servers");
    }

    private int uploadRetryInterval;

    public int getUploadRetryInterval() {
        return uploadRetryInterval;
    }

    public void setUploadRetryInterval(int value) {
        uploadRetryInterval = value;
    }

    private int uploadRetryCounts;

    public int getUploadRetryCounts() {
        return uploadRetryCounts;
    }

    public void setUploadRetryCounts(int value) {
        uploadRetryCounts = value;
    }

    private int recordResolutionWidth;

    public int getRecordResolutionWidth() {
        return recordResolutionWidth;
    }

    public void setRecordResolutionWidth(int value) {
        recordResolutionWidth = value;
    }

    private int recordResolutionHeight;

    public int getRecordResolutionHeight() {
        return recordResolutionHeight;
    }

    public void setRecordResolutionHeight(int value) {
        recordResolutionHeight = value;
    }

    private int recordCrf;

    public int getRecordCrf() {
        return recordCrf;
    }

    public void setRecordCrf(int value) {
        recordCrf = value;
    }

    private int recordBitRate;

    public int getRecordBitRate() {
        return recordBitRate;
    }

    public void setRecordBitRate(int value) {
        recordBitRate = value;
    }

    private int recordFrameRate;

    public int getRecordFrameRate() {
        return recordFrameRate;
    }

    public void setRecordFrameRate(int value) {
        recordFrameRate = value;
    }

    private int captureFrameRate;

    public int getCaptureFrameRate() {
        return captureFrameRate;
    }

    public void setCaptureFrameRate(int value) {
        captureFrameRate = value;
    }

    private int captureMaxTime;

    public int getCaptureMaxTime() {
        return captureMaxTime;
    }

    public void setCaptureMaxTime(int value) {
        captureMaxTime = value;
    }

    private int uploadMaxTime;

    public int getUploadMaxTime() {
        return uploadMaxTime;
    }

    public void setUploadMaxTime(int value) {
        uploadMaxTime = value;
    }

    private int bitRateMin;

    public int getBitRateMin() {
        return bitRateMin;
    }

    public void setBitRateMin(int value) {
        bitRateMin = value;
    }

    private int bitRateMax;

    public int getBitRateMax() {
        return bitRateMax;
    }

    public void setBitRateMax(int value) {
        bitRateMax = value;
    }

    private int revolutionWidth;

    public int getRevolutionWidth() {
        return revolutionWidth;
    }

    public void setRevolutionWidth(int value) {
        revolutionWidth = value;
    }

    private int revolutionHeight;

    public int getRevolutionHeight() {
        return revolutionHeight;
    }

    public void setRevolutionHeight(int value) {
        revolutionHeight = value;
    }

    private int liveFrameRate;

    public int getLiveFrameRate() {
        return liveFrameRate;
    }

    public void setLiveFrameRate(int value) {
        liveFrameRate = value;
    }

    private int beautyFilterFrameRate;

    public int getBeautyFilterFrameRate() {
        return beautyFilterFrameRate;
    }

    public void setBeautyFilterFrameRate(int value) {
        beautyFilterFrameRate = value;
    }

    private int videoEncodePreset;

    public int getVideoEncodePreset() {
        return videoEncodePreset;
    }

    public void setVideoEncodePreset(int value) {
        videoEncodePreset = value;
    }

    private boolean uploadRetryEnabled;

    public boolean isUploadRetryEnabled() {
        return uploadRetryEnabled;
    }

    public void setUploadRetryEnabled(boolean value) {
        uploadRetryEnabled = value;
    }

    private boolean cameraLimitedRequest;

    public boolean isCameraLimitedRequest() {
        return cameraLimitedRequest;
    }

    public void setCameraLimitedRequest(boolean value) {
        cameraLimitedRequest = value;
    }

    private boolean videoDnsEnabled;

    public boolean isVideoDnsEnabled() {
        return videoDnsEnabled;
    }

    public void setVideoDnsEnabled(boolean value) {
        videoDnsEnabled = value;
    }

    private boolean customRecordResolution;

    public boolean isCustomRecordResolution() {
        return customRecordResolution;
    }

    public void setCustomRecordResolution(boolean value) {
        customRecordResolution = value;
    }

    private boolean crfMode;

    public boolean isCrfMode() {
        return crfMode;
    }

    public void setCrfMode(boolean value) {
        crfMode = value;
    }

    private boolean keepSourceSmallVideoAfterExported;

    public boolean isKeepSourceSmallVideoAfterExported() {
        return keepSourceSmallVideoAfterExported;
    }

    public void setKeepSourceSmallVideoAfterExported(boolean value) {
        keepSourceSmallVideoAfterExported = value;
    }

    private double longitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        longitude = value;
    }

    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        latitude = value;
    }

    public EnvUriSetting getUriSetting() {
        return EnvUriSetting.getUriSetting();
    }

    public void setUriSetting(EnvUriSetting value) {
        EnvUriSetting.setUriSetting(value);
    }

    private SvcSetting svcSetting = SvcSetting.Product;

    public SvcSetting getSvcSetting() {
        return svcSetting;
    }

    public void setSvcSetting(SvcSetting value) {
        svcSetting = value;
    }

    private PushSetting pushSetting = PushSetting.Product;

    public PushSetting getPushSetting() {
        return pushSetting;
    }

    public void setPushSetting(PushSetting value) {
        pushSetting = value;
    }

    private TurnTableSetting turnTableSetting = TurnTableSetting.Product;

    public TurnTableSetting getTurnTableSetting() {
        return turnTableSetting;
    }

    public void setTurnTableSetting(TurnTableSetting value) {
        turnTableSetting = value;
    }

    private WebSetting webSetting = WebSetting.Normal;

    public WebSetting getWebSetting() {
        return webSetting;
    }

    public void setWebSetting(WebSetting value) {
        webSetting = value;
    }

    private com.yymobile.core.media.VideoCodecType videoCodecType = com.yymobile.core.media.VideoCodecType.HARD_CODEC_H264;

    public void setVideoCodecType(com.yymobile.core.media.VideoCodecType value) {
        videoCodecType = value;
    }
}
