// Stand-in for the host's file-upload service (a server that is not here): posts the local file with its
// token over HTTP through the HTTP stand-in and answers the page with the server's reply, or that the upload
// failed (a missing file or an error status).
package com.yymobile.core.tieba;

import com.yy.mobile.http.HttpClient;
import com.yy.mobile.http.HttpErrorListener;
import com.yy.mobile.http.HttpRequest;
import com.yy.mobile.http.HttpResponseListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

import java.io.File;

public class Bs2UploadCore {
    /** The upload server's address (a placeholder: runs point it at this machine with plugin.http.base). */
    public static final String UPLOAD_URL = "https://bs2.example/";

    public void uploadSingleFile(String bucketName, String localFileName, String remoteFileName, String postToken,
                                 String getToken, String putToken, String fileType, final String fileId,
                                 final IApiModule.JsCallback callback) {
        Logger.info("Bs2UploadCore", "uploadSingleFile %s -> %s/%s (%s)", localFileName, bucketName, remoteFileName, fileType);
        HttpRequest request = new HttpRequest();
        request.put("token", postToken);
        request.put("fileType", fileType);
        request.putFile("file", new RequestParam.FileWrapper(new File(localFileName), remoteFileName));
        HttpClient.getInstance().upload(UPLOAD_URL + bucketName + "/" + remoteFileName, request,
                new HttpResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        answer(callback, "{\"code\":0,\"msg\":\"\",\"fileId\":\"" + fileId + "\",\"data\":" + JSONObject.quote(response) + "}");
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void onError(RequestError error) {
                        Logger.info("Bs2UploadCore", "uploadSingleFile %s failed: %s", localFileName, error);
                        answer(callback, "{\"code\":-1,\"msg\":\"upload failed\",\"fileId\":\"" + fileId + "\"}");
                    }
                }, false);
    }

    private static void answer(IApiModule.JsCallback callback, String result) {
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
    }
}
