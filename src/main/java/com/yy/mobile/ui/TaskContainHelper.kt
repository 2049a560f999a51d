/*
 * Shows a task area inside an Activity when the LiveReplayModule core exists, attaches a TaskView
 * into it and, for a logged-in user, asks CommandProxy for the task reward list. It binds itself
 * to activity state events, forwards pause, resume and destroy to the TaskView, and unbinds after
 * destroy.
 */
package com.yy.mobile.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent
import com.yy.mobile.ui.startask.TaskView
import com.yy.mobile.util.log.Logger
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.Proxy.CommandProxy
import com.yymobile.core.mobilelive.LiveReplayModule

class TaskContainHelper(context: Context?, layout: Int?) : EventCompat {

    private var eventBinder: EventBinder<TaskContainHelper>? = null
    var taskContainer: TaskView? = null

    init {


        try {
            /**仅在 mobilelive 插件核心可用时显示任务区域并初始化任务视图*/
            if (ICoreManagerBase.getCore(LiveReplayModule::class.java) != null) {
                // A non-Activity context, a null layout or a view that is not a RelativeLayout
                // throws here. The catch below logs it, and taskContainer stays null.
                val containTask = (context as Activity).findViewById<View>(layout!!) as RelativeLayout
                containTask.visibility = View.VISIBLE
                taskContainer =
                    ICoreManagerBase.getCore(LiveReplayModule::class.java)
                        .createTaskView()?.apply {
                            attach(context, containTask, null)
                        }

                if (LoginUtil.isLogined()) {
                    if (ICoreManagerBase.getCore(CommandProxy::class.java) != null) {
                        ICoreManagerBase.getCore(CommandProxy::class.java)
                            .sendCommand("cmdQueryTaskRewardList")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log("TaskContainHelper", e.message)
        }


        // Runs after the try, so events bind even when the task setup failed.
        onEventBind()
    }

    override fun onEventBind() {
        // The binder is created once and reused by later bind calls.
        if (eventBinder == null) {
            eventBinder = `TaskContainHelper$$EventBinder`()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    @BusEvent
    fun homeActivityStateChanged(event: ActivityStateEvent) {
        // States other than these three are ignored.
        when (event.state) {
            "ACTIVITY_ONPAUSE" -> taskContainer?.onPause()
            "ACTIVITY_ONRESUME" -> taskContainer?.onResume()
            "ACTIVITY_ONDESTROY" -> {
                taskContainer?.onDestroy()
                onEventUnBind()
            }
        }
    }

    fun sendTaskCommand(result: String?) {
        taskContainer?.onTaskCommand(result)
    }

}
