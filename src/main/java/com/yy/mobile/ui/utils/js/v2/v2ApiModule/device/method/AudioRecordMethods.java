/*
 * Implements the startRecordAudio and stopRecordAudio bridge calls on top of the shared
 * AudioRecoder. Both reply at once, through the callback and the return value, while the actual
 * start and stop run later on the main thread. The static recording flag is set and cleared by
 * those posted tasks. Stopping an active recording sends an AudioRecordResult with the file path
 * through EventCenter.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.ui.utils.AudioRecoder;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class AudioRecordMethods {
    /**
     * Written only from main-thread tasks; it is true from the posted start until the posted stop
     * runs.
     */
    public static boolean recording = false;
    @JsMethod(module = DeviceModule.NAME, name = "startRecordAudio")
    public String startRecordAudio(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        AudioRecoder recoder = AudioRecoder.getInstance();
        recoder.prepare();
        int code = 0;
        String message = "";
        // An ERROR state after prepare yields code 1, and no recording is scheduled.
        if (recoder.getState() == AudioRecoder.State.ERROR) {
            code = 1;
            message = "没有权限";
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    recording = true;
                    AudioRecoder recoder = AudioRecoder.getInstance();
                    // The file name is the current millisecond timestamp followed by .pcm.
                    recoder.startRecording(System.currentTimeMillis() + ".pcm");
                }
            });
        }
        // Success (code 0, empty msg) is reported before the posted start has run.
        String ret = String.format("{\"code\":%s,\"msg\":\"%s\"}", code, message);
        calll(callback, ret);
        return ret;
    }

    @JsMethod(module = DeviceModule.NAME, name = "stopRecordAudio")
    public String stopRecordAudio(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AudioRecoder recoder = AudioRecoder.getInstance();
                recording = false;
                // The result event is sent only when a recording was actually in progress; the
                // path is read before stopRecording is called.
                if (recoder.getState() == AudioRecoder.State.RECORDING) {
                    String path = recoder.getRecordedFilePath();
                    recoder.stopRecording();
                    postRecordEvent(path);
                }
            }
        });
        // Here code is a quoted string, while startRecordAudio emits it as a number.
        String ret = "{\"code\":\"0\",\"msg\":\"\"}";
        calll(callback, ret);
        return ret;
    }

    private void calll(IApiModule.JsCallback callback, String ret) {
        if (callback != null) {
            // The already-formed JSON text is wrapped in single quotes without being encoded
            // again.
            callback.onResult("'" + ret + "'");
        }
    }

    private void postRecordEvent(String path) {
        AudioRecordResult result = new AudioRecordResult();
        result.filePath = path;
        EventCenter.getInstance().sendEvent(result);
    }

    public static class AudioRecordResult {
        /**
         * postRecordEvent does not set this field, so listeners see the default 0.
         */
        public int code;/**错误码*/
        public String filePath;/**文件绝对路径*/
    }

    public static class AudioFileInfo {
        public int status;// 播放状态
        public long duration;// 时长
        public String filePath;// 文件绝对路径
        public String fileName;// 文件名
        public int code;// 0 成功, 1 失败
        public String message;
        public String fileData;// Base64 文件内容
    }
}
