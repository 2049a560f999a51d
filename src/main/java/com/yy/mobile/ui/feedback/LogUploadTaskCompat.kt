/*
 * Packs the app's logs into a compressed file and posts it to a feedback endpoint as a multipart
 * request, with the user's feedback as a JSON form field. upload stores the FeedbackData in
 * singleton state, then on an IO thread registers a compress listener and starts LogCompressor.
 * When compression finishes, uploadCompressedFile builds the request and submits it to HttpClient.
 * Every outcome reports to the data's status listener and shows a toast, and the package is
 * deleted after either HTTP response. Since feedbackData is shared, a later upload call replaces
 * the data that callbacks of an earlier call read.
 */
package com.yy.mobile.ui.feedback

import android.content.Context
import android.os.Build

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.HttpClient
import com.yy.mobile.http.HttpProgress
import com.yy.mobile.http.HttpProgressListener
import com.yy.mobile.http.HttpRequest
import com.yy.mobile.http.HttpRequestTask
import com.yy.mobile.http.RequestParam
import com.yy.mobile.ui.utils.CommonToast
import com.yy.mobile.util.AppVersion
import com.yy.mobile.util.ChannelUtils
import com.yy.mobile.util.DeviceUtils
import com.yy.mobile.util.ErrorHandlerFactory
import com.yy.mobile.util.FileUtils
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.NetworkUtils2
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.LogCompressListener
import com.yy.mobile.util.log.LogCompressor
import com.yy.mobile.util.log.Logger
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.StatisticCore
import com.yyproto.base.YYSdkService

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 日志压缩和上传
 */
object LogUploadTaskCompat {
    const val TAG = "feedback_LogUploadTask"
    /**
     * Passed to compressLogs as its log type argument.
     */
    private const val COLLECT_LOG_TYPE = 8
    private const val DEFAULT_URL = "https://feedback.example/userFeedback"
    /**
     * Packages of 20 * 1024 * 1024 = 20,971,520 bytes or more are not attached; the request then
     * carries only the nyy field.
     */
    private const val MAX_FILE_SIZE = 20 * 1024 * 1024 //20m

    /**
     * Holds the subscription of the latest upload call so the next call can dispose it before
     * scheduling its own.
     */
    private var disposable: Disposable? = null

    fun upload(feedbackData: FeedbackData) {
        // Stored before the async work starts because uploadCompressedFile and
        // UploadProgressListener read this field, not the parameter.
        this.feedbackData = feedbackData
        ErrorHandlerFactory.safeDispose(disposable)
        // Observable.just(1) only moves the compression start onto an IO thread; the emitted value
        // is ignored.
        disposable = Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe({
                    //callback in thread observeOn assigned
                    LogCompressor.getInstance().setCompressListener(object: LogCompressListener {
                        override fun onCompressError(errNo: Int) {
                            Logger.warn(TAG, "onCompressError errNo：$errNo")
                            CommonToast.show("反馈失败（1），请联系客服")
                            feedbackData.statusListener?.onFail(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
                        }

                        override fun onCompressFinished(packPath: String?) {
                            Logger.info(TAG, "onCompressFinished packPath：$packPath")
                            // A null path is treated as a collect failure, the same as
                            // onCompressError.
                            if (packPath != null) {
                                uploadCompressedFile(packPath)
                            } else {
                                CommonToast.show("反馈失败（2），请联系客服")
                                feedbackData.statusListener?.onFail(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
                            }
                        }

                    })
                    // Flushes logged output before packing so recent lines are part of the
                    // compressed files.
                    Logger.flush()
                    LogCompressor.getInstance().compressLogs(System.currentTimeMillis(), COLLECT_LOG_TYPE, LoginUtil.getUid(), "")
                }, { e ->
                    //callback in thread observeOn assigned
                    Logger.error(TAG, "execute exception: ", e)
                    CommonToast.show("反馈失败（3），请联系客服")
                    feedbackData.statusListener?.onFail(FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail)
                })
    }

    private fun uploadCompressedFile(compressFilePath: String) {
        Logger.info(TAG, "uploadFeedBack compressFilePath=$compressFilePath")

        val requestParams = HttpRequest()
        // The nyy field carries FeedbackNyyValue's JSON string; missing feedback data falls back
        // to empty text and contact and the default app id.
        requestParams.put("nyy", FeedbackNyyValue(feedbackData?.feedback ?: "", feedbackData?.appId ?: "your-app-id", feedbackData?.contactInfo ?: "").toString())
        // A missing or oversized package does not stop the request; it is sent without the file
        // part.
        if (FileUtils.exists(compressFilePath)) {
            val logFile = File(compressFilePath)
            Logger.info(TAG, "uploadFeedBack file size=${logFile.length()}")
            // For example, a 5 MB package is attached and a 25 MB one is not.
            if (logFile.length() < MAX_FILE_SIZE) {
                requestParams.putFile("file", RequestParam.FileWrapper(logFile, "logsZip.zip"))
            }
        }
        Logger.info(TAG, "uploadFeedBack=$DEFAULT_URL, param=$requestParams")
        // A url set in feedbackData takes precedence over DEFAULT_URL.
        val req = HttpRequestTask(feedbackData?.url ?: DEFAULT_URL, requestParams, { response ->
            Logger.info(TAG, "uploadFeedBack response=$response")
            try {
                // The listener and toast come first and the package is removed afterwards. An
                // exception in any of these steps is logged, not rethrown.
                feedbackData?.statusListener?.onSuccess()
                CommonToast.show("感谢您的反馈，我们会认真考虑您的意见")
                // 上传成功后清掉记过的压缩日志
                if (!FileUtils.exists(compressFilePath)) {
                    return@HttpRequestTask
                }
                FileUtils.deleteFile(compressFilePath)
            } catch (e: Exception) {
                Logger.error(TAG, "uploadFeedBack remove oversize log error", e)
            }
        }, { error ->
            Logger.info(TAG, "uploadFeedBack error:$error, responseData=${error.responseData}")
            try {
                // Upload errors report UploadFail, distinct from CollectLogFail used for the
                // compress stage, and they also delete the package.
                feedbackData?.statusListener?.onFail(FeedbackData.FeedbackStatusListener.FailReason.UploadFail)
                CommonToast.show("反馈失败（4），请联系客服")
                // 上传失败后也要清掉记过的压缩日志
                if (!FileUtils.exists(compressFilePath)) {
                    return@HttpRequestTask
                }
                FileUtils.deleteFile(compressFilePath)
            } catch (e: Exception) {
                Logger.error(TAG, "uploadFeedBack remove oversize log error", e)
            }
        }, UploadProgressListener)
        // The hdid header value comes from StatisticCore. Multipart mode lets the file part and
        // the nyy field travel as separate form parts.
        req.headers.put("hdid", ICoreManagerBase.getCore(StatisticCore::class.java).hdid)
        req.setMultipart(true);
        HttpClient.getInstance().submitRequest(req)
    }

    /**
     * Forwards HTTP progress to the current feedbackData's listener, truncating the progress value
     * to an Int.
     */
    private object UploadProgressListener: HttpProgressListener {

        override fun onProgress(progress: HttpProgress?) {
            Logger.info(TAG, "uploadFeedBack progress: $progress")
            feedbackData?.statusListener?.onProgress(progress!!.progress.toInt())
        }
    }

    /**
     * Builds the nyy payload. appId keeps the default when the given one is empty, sign stays
     * empty, and data holds a Data object serialized by JsonParser.
     */
    @DontProguardClass
    class FeedbackNyyValue(feedback: String, appId: String, contactInfo: String) {
        internal var appId: String = "your-app-id"
        internal var sign: String = ""
        internal var data: String = ""

        init {
            if (!StringUtils.isEmpty(appId)) {
                this.appId = appId
            }
            data = JsonParser.toJson(Data(feedback, contactInfo))
        }

        /**
         * appId and sign are written as quoted strings but data is written unquoted because it is
         * already JSON, giving {"appId":"…","sign":"","data":{…}}.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("{")
            sb.append("\"appId\":").append("\"").append(this.appId).append("\"")
            sb.append(",\"sign\":").append("\"").append(this.sign).append("\"")
            sb.append(",\"data\":").append(this.data)
            sb.append("}")
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "FeedbackNyyValue:$sb")
            }
            return sb.toString()
        }

        /**
         * Device, version, network and channel details are read once when a Data is created inside
         * FeedbackNyyValue's init.
         */
        @DontProguardClass
        inner class Data(feedback: String?, contactInfo: String?) {
            internal var reportType: String = "UFB"
            internal var productVer: String? = AppVersion.getLocalVersion(getAppContext()).getVersionName(getAppContext())
            internal var uid: String = LoginUtil.getUid().toString()
            internal var vendor: String? = Build.MANUFACTURER
            internal var phoneType: String? = Build.MODEL
            internal var osVer: String? = Build.VERSION.RELEASE
            internal var guid: String? = DeviceUtils.getGuid(getAppContext())
            internal var networkState: Byte = YYSdkService.getNetworkType(getAppContext())
            internal var marketChannel: String? = ChannelUtils.getChannel(getAppContext())
            internal var serviceProvider: String? = NetworkUtils2.getServiceProvider(getAppContext())
            internal var yyId: String = "0"
            internal var feedback: String = ""
            internal var contactInfo: String = ""

            init {
                // Null arguments keep the empty-string defaults.
                feedback?.let { this@Data.feedback = feedback }
                contactInfo?.let { this@Data.contactInfo = contactInfo }
                // yyId stays "0" unless the user core has login user info.
                CoreManager.getUserCore().loginUserInfo?.let { this@Data.yyId = it.yyId.toString() }
            }
        }
    }

    /**
     * Supplies the context for Data's field initializers.
     */
    private fun getAppContext(): Context = BasicConfig.getInstance().appContext

    /**
     * Set by upload and read by uploadCompressedFile and UploadProgressListener; it is null until
     * the first upload call.
     */
    private var feedbackData: FeedbackData? = null
}
