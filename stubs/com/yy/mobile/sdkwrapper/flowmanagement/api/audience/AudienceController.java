// Stand-in for the host's live media SDK (audience side): keeps the enabled flag; no stream is pulled.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

public class AudienceController {
    private static final AudienceController INSTANCE = new AudienceController();
    private boolean enabled;

    public static AudienceController getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        android.util.Log.i("AudienceController", "setEnabled " + enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
