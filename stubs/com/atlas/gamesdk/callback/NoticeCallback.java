// Stand-in for the Atlas game SDK's NoticeCallback (37wan service): told when its view shows and goes.
package com.atlas.gamesdk.callback;

public interface NoticeCallback {
    void onViewShow();

    void onViewDismiss();
}
