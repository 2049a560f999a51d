// Stand-in for the host's IM store request: drop the current user's IM database (nothing answers
// it here unless a processor is registered for it).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class ClearImDbRequest implements Action<Object> {
}
