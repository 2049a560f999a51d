/*
 * Maps the carrier type and network type that NetworkUtils2 reports for the application context
 * into the small codes and display names the device bridge methods return.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import android.content.Context;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.NetworkUtils2;

public class NetworkCarrier {
	public static int getCarrierCode() {
		// 0xffff (65535) is returned for any type string other than the three matched below.
		int ret = 0xffff;
		Context context = AppEnvironment.getInstance().getContext();
		String type = NetworkUtils2.getCarrierType(context);
		if (type.equals("CMCC")) {
			ret = 1;
		} else if (type.equals("UNICOM")) {
			ret = 2;
		} else if (type.equals("CTL")) {
			ret = 3;
		}
		return ret;
	}

	public static String getCarrierName() {
		// Fallback name used when the type matches none of the three known strings.
		String ret = "未知";
		Context context = AppEnvironment.getInstance().getContext();
		String type = NetworkUtils2.getCarrierType(context);
		if (type.equals("CMCC")) {
			ret = "中国移动";
		} else if (type.equals("UNICOM")) {
			ret = "中国联通";
		} else if (type.equals("CTL")) {
			ret = "中国电信";
		}
		return ret;
	}

	public static int getNetworkStatus() {
		int retVal = 0;
		Context context = AppEnvironment.getInstance().getContext();
		int state = NetworkUtils2.getNetworkType(context);
		// Network type 1 maps to 2, types 2 to 4 map to 1, and every other type stays 0; for
		// example, type 3 gives 1.
		if (state == 1) retVal = 2;
		else if (state == 2 || state == 3 || state == 4)
			retVal = 1;
		return retVal;
	}
}
