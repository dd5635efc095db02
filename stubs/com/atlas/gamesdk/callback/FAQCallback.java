// Stand-in for the Atlas game SDK's FAQCallback (37wan service): told when its view shows and goes.
package com.atlas.gamesdk.callback;

public interface FAQCallback {
    void onViewShow();

    void onViewDismiss();
}
