// Stand-in for the Atlas game SDK's ShareCallback (37wan service): answered with a state code, 1 for success.
package com.atlas.gamesdk.callback;

import java.util.Map;

public interface ShareCallback {
    void onResult(int stateCode, Map<String, String> map);
}
