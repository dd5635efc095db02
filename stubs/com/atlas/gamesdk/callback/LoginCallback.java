// Stand-in for the Atlas game SDK's LoginCallback (37wan service): answered with a state code, 1 for success.
package com.atlas.gamesdk.callback;

import java.util.Map;

public interface LoginCallback {
    void onResult(int stateCode, Map<String, String> map);
}
