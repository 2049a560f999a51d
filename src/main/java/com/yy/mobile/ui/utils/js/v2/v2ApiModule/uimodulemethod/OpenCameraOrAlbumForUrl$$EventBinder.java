/*
 * Links OpenCameraOrAlbumForUrl to the EventCenter. bindEvent subscribes to UploadEndEvent, and
 * projectEventConsume forwards each such event to the bound target's onUploadEnd while the invoke
 * flag is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.UploadEndEvent;

public class OpenCameraOrAlbumForUrl$$EventBinder extends EventProxy<OpenCameraOrAlbumForUrl> {
    public void projectEventConsume(Object fullEvent) {
        if(invoke.get()){
                if (fullEvent instanceof UploadEndEvent){
                    ((OpenCameraOrAlbumForUrl)target).onUploadEnd((UploadEndEvent)fullEvent);
                }
        }
    }

    @Override
    public void bindEvent(OpenCameraOrAlbumForUrl t) {
        // compareAndSet lets only the first bind register while the flag stays true, so repeated
        // binds do not add duplicate subscriptions.
        if(invoke.compareAndSet(false,true)){
                this.target = t;
                {
                    // Keeping the disposable in the list lets the subscription be tracked after
                    // binding.
                    mSniperDisposableList.add(EventCenter.
                                    getDefault().
                                    register(UploadEndEvent.class, true, true).subscribe(mProjectConsumer));
                }

        }
    }
}
