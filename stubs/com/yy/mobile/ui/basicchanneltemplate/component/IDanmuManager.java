// Stand-in for the host's channel template: a danmu (barrage) manager of a live room.
package com.yy.mobile.ui.basicchanneltemplate.component;

public interface IDanmuManager {
}
