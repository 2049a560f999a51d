// Stand-in for the host's file-upload service: logs the request and answers the page that the
// upload failed (no upload service here).
package com.yymobile.core.tieba;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

public class Bs2UploadCore {
    public void uploadSingleFile(String bucketName, String localFileName, String remoteFileName, String postToken,
                                 String getToken, String putToken, String fileType, String fileId,
                                 IApiModule.JsCallback callback) {
        Logger.info("Bs2UploadCore", "uploadSingleFile %s -> %s/%s (%s): no upload service",
                localFileName, bucketName, remoteFileName, fileType);
        if (callback != null) {
            callback.invokeCallback("'{\"code\":-1,\"msg\":\"upload failed\",\"fileId\":\"" + fileId + "\"}'");
        }
    }
}
