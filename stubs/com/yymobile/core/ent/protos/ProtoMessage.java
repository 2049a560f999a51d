// Stand-in for the host's entertainment protocol: a message names its service and method.
package com.yymobile.core.ent.protos;

import com.yy.mobile.yyprotocol.core.Uint32;

public interface ProtoMessage {
    Uint32 getServiceType();

    Uint32 getMethodType();
}
