// Stand-in for the RxLifecycle library's fragment lifecycle events (BaseFragment.bindUntilEvent ends a stream at one).
package com.trello.rxlifecycle2.android;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
