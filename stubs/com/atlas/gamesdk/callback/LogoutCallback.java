// Stand-in for the Atlas game SDK's LogoutCallback (37wan service).
package com.atlas.gamesdk.callback;

public interface LogoutCallback {
    void onFinished();
}
