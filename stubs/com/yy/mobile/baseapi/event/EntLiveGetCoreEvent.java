// Stand-in for the host's event that its cores have all started.
package com.yy.mobile.baseapi.event;

public class EntLiveGetCoreEvent {
}
