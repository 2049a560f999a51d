/*
 * Base class for settings row models. It keeps an attached flag so event binding and the show and
 * hide hooks run once per attach.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.ui.setting.widget.SettingItemView;

/**
 * Model of one row on a settings page. SettingItemGroup asks shouldShow(), creates the row with
 * createView and calls onAttached once the row is in the group; onDetached when the group leaves
 * the window. A model that binds its own events (EventCompat) is bound while attached.
 */
public abstract class SettingItemModel {
    /**
     * Guards the paired hooks: onAttached and onDetached act only when this flag changes, so
     * repeated calls do nothing.
     */
    private boolean attached;

    /** Whether the row is shown at all; subclasses decide through isAvailable. */
    public boolean shouldShow() {
        return isAvailable();
    }

    public boolean isAvailable() {
        // Defaults to true, so rows show unless a subclass overrides this, for example with a
        // logged-in check.
        return true;
    }

    public abstract SettingItemView createView(Context context);

    public void onAttached() {
        if (attached) {
            return;
        }
        attached = true;
        // Events are bound before onShow, so a subclass's onShow can rely on its handlers. On
        // detach the order reverses: onHide runs before unbinding.
        if (this instanceof EventCompat) {
            ((EventCompat) this).onEventBind();
        }
        onShow();
    }

    /** Called for every model of a group, shown or not; only an attached one is hidden and unbound. */
    public void onDetached() {
        if (!attached) {
            return;
        }
        attached = false;
        onHide();
        if (this instanceof EventCompat) {
            ((EventCompat) this).onEventUnBind();
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
