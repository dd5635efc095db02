// Stand-in for the Atlas game SDK's UserCenterCallback (37wan service): told when its view shows and goes.
package com.atlas.gamesdk.callback;

public interface UserCenterCallback {
    void onViewShow();

    void onViewDismiss();
}
