/*
 * Sends report requests over the entertainment protocol, turns matching report responses into
 * ReportResultEvent posts, and uploads screenshot files over HTTP. The constructor registers the
 * core and initializes ReportProtocol. onEventBind then attaches a ReportCoreImpl$$EventBinder so
 * ReportEvent messages reach onReceive, and onEventUnBind detaches it. uploadScreenshot reports
 * its outcome by posting UploadSuccessEvent or ReportFailEvent tagged with the caller's
 * callbackTag. uploadScreenshotAsync runs the same upload and the same JSON check but delivers the
 * outcome through a Single.
 */
package com.yy.mobile.ui.report;

import android.text.TextUtils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.HttpClient;
import com.yy.mobile.http.HttpErrorListener;
import com.yy.mobile.http.HttpRequest;
import com.yy.mobile.http.HttpRequestable;
import com.yy.mobile.http.HttpResponseListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.plugin.main.events.ReportEvent;
import com.yy.mobile.plugin.main.events.ReportFailEvent;
import com.yy.mobile.plugin.main.events.ReportResultEvent;
import com.yy.mobile.plugin.main.events.UploadSuccessEvent;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.ReportUrls;
import com.yymobile.core.ent.protos.ProtoMessage;
import com.yymobile.core.report.ReportCore;
import com.yymobile.core.report.ReportProtocol;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

@DartsRegister(dependent = ReportCore.class)
public class ReportCoreImpl extends AbstractBaseCore implements EventCompat, ReportCore {

	private static final String TAG = "ReportCoreImpl";

	/**
	 * Form field names and the file name sent with every screenshot upload; both upload methods
	 * build their requests from these.
	 */
	public static final String	UPLOAD_FILE_NAME	= "upload.jpg";
	public static final String  PARAM_PHOTO		= "photoUrl";
	public static final String  PARAM_BUCKET_NAME	= "bucketName";
	public static final String  PARAM_UID			= "uid";
	public static final String  PARAM_TOKEN		= "token";

	/**
	 * Registration and protocol setup happen once per instance, before any report is sent or any
	 * response is parsed.
	 */
	public ReportCoreImpl() {
		CoreManager3.register(this);
		ReportProtocol.init();
	}

    /**
     * The binder is created lazily and reused, so binding again after an unbind reuses the same
     * binder object.
     */
    private EventBinder eventBinder;
	@Override
	public void onEventBind() {
		super.onEventBind();
		// The binder's own flag skips a second subscription when bind is called while it is
		// already bound.
		if (null == eventBinder) {
			eventBinder = new ReportCoreImpl$$EventBinder();
		}
		eventBinder.bindEvent(this);
	}

	@Override
	public void onEventUnBind() {
		super.onEventUnBind();
		if (null != eventBinder) {
			eventBinder.unBindEvent();
		}
	}

	/**
	 * Numeric arguments are converted with Uint32.toUInt. Null string, image or extras arguments
	 * are skipped, so the request keeps its own default values for those fields.
	 */
	public void sendReport(int reportType, long reportedUserId, int contentType, long contentId, String description,
						   String imageUrl, String reason, Map<String, String> extras) {
		ReportProtocol.ReportRequest request = new ReportProtocol.ReportRequest();
		request.reportType = Uint32.toUInt(reportType);
		request.reportedUserId = Uint32.toUInt(reportedUserId);
		request.contentType = Uint32.toUInt(contentType);
		request.contentId = Uint32.toUInt(contentId);
		if (null != description) {
			request.description = description;
		}
		if (null != imageUrl) {
			request.imageUrl = imageUrl;
		}
		if (null != reason) {
			request.reason = reason;
		}
		if (null != extras) {
			request.extras = extras;
		}
		Logger.info(TAG, "sendReport %s", request);
		sendEntRequest(request);
	}

	@BusEvent
	public void onReceive(ReportEvent event) {
		// Only messages whose service type and method type both match the report response are cast
		// and handled; every other ReportEvent is ignored.
		ProtoMessage pro = event.getMessage();
		if (ReportProtocol.ReportRequestType.REPORT_SERVICE.equals(pro.getServiceType())
				&& ReportProtocol.ReportResponse.REPORT_METHOD.equals(pro.getMethodType())) {
			ReportProtocol.ReportResponse rsp = (ReportProtocol.ReportResponse) pro;
			postReportResult(rsp);
		}
	}

	/**
	 * The server's resultCode and message are passed through unchanged, leaving it to listeners to
	 * interpret success or failure.
	 */
	private void postReportResult(ReportProtocol.ReportResponse rsp) {
		int result = rsp.resultCode;
		EventCenter.getInstance().post(new ReportResultEvent(result, rsp.message));
	}


	@Override
	public void uploadScreenshot(String filepath, final int reportType, final String extra, final String callbackTag) {


		// An empty or missing path fails at once with a ReportFailEvent, so callers always receive
		// exactly one outcome event for this call.
		if (TextUtils.isEmpty(filepath)) {
			Logger.info(TAG, "[uploadScreenshot TextUtils.isEmpty(filepath)]");
			EventCenter.getInstance().post(new ReportFailEvent(callbackTag));
			return;
		}

		final File mScreenShot = new File(filepath);

		// A path that points to no file also ends in ReportFailEvent, before any network request
		// is made.
		if (!mScreenShot.exists()) {
			Logger.info(TAG, "[uploadScreenshot !mScreenShot.exists()]");
			EventCenter.getInstance().post(new ReportFailEvent(callbackTag));
			return;

		}
		final String uploadUrl=ReportUrls.UPLOAD_URL;
		final String bucketName="fansorder";
		// The web token and uid are read when the call is made, so the request carries whichever
		// credentials are current at that moment.
		final String webToken = LoginCreditHolder.instance.getCredit().getWebToken();
		final String uid = LoginUtil.getUid() + "";


		final HttpResponseListener<String> upLoadSuccessListener=new HttpResponseListener<String>() {
			@Override
			public void onResponse(String response) {
				if(Logger.isDebug())
					Logger.debug(TAG, "uploadScreenshot upload pic success:" + response);
				//success upload
				JSONObject jsObj;
				try {
					jsObj = new JSONObject(response);
					// optInt returns 0 when "result" is absent or not a number, so a response with
					// no result field continues into the data check.
					int res = jsObj.optInt("result");
					if (res == 0) {
						// getJSONObject throws if "data" is missing; the catch block below turns
						// that into a ReportFailEvent.
						JSONObject data = jsObj.getJSONObject("data");
						if(null != data && data.has("url")){
							String url = data.getString("url");
							if(!TextUtils.isEmpty(url)){
								// Success needs result 0, a data object and a non-empty url. The
								// url is posted together with the original reportType, extra and
								// callbackTag so the listener can match it to its request.
								EventCenter.getInstance().post(new UploadSuccessEvent(url,reportType,extra,callbackTag));
								return;
							}
						}
					}
					// Reached when result is not 0 or the url is missing or empty.
					Logger.info(TAG, "[uploadScreenshot.IReportUploadClient_onUploadFail_EventArgs]");
					EventCenter.getInstance().post(new ReportFailEvent(callbackTag));
				} catch (Exception e) {
					Logger.info(TAG, "[uploadScreenshot.Exception IReportUploadClient_onUploadFail_EventArgs]");
					EventCenter.getInstance().post(new ReportFailEvent(callbackTag));
					Logger.error(TAG, e);
				}
			}
		};

		// Transport-level failures post the same ReportFailEvent as a bad response, so listeners
		// cannot tell the two apart.
		final HttpErrorListener upLoadErrorListener=new HttpErrorListener() {
			@Override
			public void onError(RequestError error) {
				// failed upload
				if(Logger.isDebug()){
					Logger.debug(ReportCoreImpl.class, "upload pic fail");
				}
				EventCenter.getInstance().post(new ReportFailEvent(callbackTag));
			}
		};

		HttpRequestable request = new HttpRequest();

		request.addParam(PARAM_BUCKET_NAME, bucketName);
		request.addParam(PARAM_UID, uid);
		request.addParam(PARAM_TOKEN, webToken);
		// The screenshot is sent under the fixed name upload.jpg, whatever the name of the file on
		// disk.
		request.addFileParam(PARAM_PHOTO, new HttpRequestable.FileParam(mScreenShot, UPLOAD_FILE_NAME));

		HttpClient.getInstance().upload(uploadUrl,request,upLoadSuccessListener,upLoadErrorListener,true);
	}

	/**
	 * Nothing runs until the Single is subscribed, and Single.create runs the body again for each
	 * subscriber, so every subscription validates the path and performs a separate upload.
	 */
	public Single<ReportCore.ReportUploadResult> uploadScreenshotAsync(String filepath, final int reportType, final String extra) {
		return Single.create(new SingleOnSubscribe<ReportCore.ReportUploadResult>() {
			@Override
			public void subscribe(final SingleEmitter<ReportCore.ReportUploadResult> emitter) throws Exception {
				if (TextUtils.isEmpty(filepath)) {
					Logger.info(TAG, "[uploadScreenshot TextUtils.isEmpty(filepath)]");
					// Where uploadScreenshot posts a ReportFailEvent, this method signals each
					// failure as onError with a descriptive Exception.
					emitter.onError(new Exception("TextUtils.isEmpty(filepath)"));
					return;
				}

				final File mScreenShot = new File(filepath);

				if (!mScreenShot.exists()) {
					Logger.info(TAG, "[uploadScreenshot !mScreenShot.exists()]");
					emitter.onError(new Exception("!mScreenShot.exists()"));
					return;
				}
				final String uploadUrl = ReportUrls.UPLOAD_URL;
				final String bucketName = "fansorder";
				final String webToken = LoginCreditHolder.instance.getCredit().getWebToken();
				final String uid = LoginUtil.getUid() + "";


				final HttpResponseListener<String> upLoadSuccessListener = new HttpResponseListener<String>() {
					@Override
					public void onResponse(String response) {
						if (Logger.isDebug())
							Logger.debug(TAG, "uploadScreenshot upload pic success:" + response);
						//success upload
						JSONObject jsObj;
						try {
							jsObj = new JSONObject(response);
							int res = jsObj.optInt("result");
							if (res == 0) {
								JSONObject data = jsObj.getJSONObject("data");
								if (null != data && data.has("url")) {
									String url = data.getString("url");
									if (!TextUtils.isEmpty(url)) {
										// The result carries the url, extra and reportType. No
										// callback tag is needed, because the Single itself
										// identifies the caller.
										emitter.onSuccess(new ReportCore.ReportUploadResult(url, extra, reportType));
										return;
									}
								}
							}
                            Logger.info(TAG, "[uploadScreenshot.IReportUploadClient_onUploadFail_EventArgs]");
							emitter.onError(new Exception("uploadScreenshot.IReportUploadClient_onUploadFail_EventArgs"));
						} catch (Exception e) {
							Logger.error(TAG, e);
							// Parse failures, including a missing "data" object, are passed on as
							// the original exception.
							emitter.onError(e);
						}
					}
				};

				final HttpErrorListener upLoadErrorListener = new HttpErrorListener() {
					@Override
					public void onError(RequestError error) {
						// failed upload
						if (Logger.isDebug()) {
							Logger.debug(ReportCoreImpl.class, "upload pic fail");
						}
						// The RequestError from the HTTP layer is emitted directly as the Single's
						// error.
						emitter.onError(error);
					}
				};

				HttpRequestable request = new HttpRequest();

				request.addParam(PARAM_BUCKET_NAME, bucketName);
				request.addParam(PARAM_UID, uid);
				request.addParam(PARAM_TOKEN, webToken);
				request.addFileParam(PARAM_PHOTO, new HttpRequestable.FileParam(mScreenShot, UPLOAD_FILE_NAME));

				HttpClient.getInstance().upload(uploadUrl, request, upLoadSuccessListener, upLoadErrorListener, true);
			}
		});
	}
}
