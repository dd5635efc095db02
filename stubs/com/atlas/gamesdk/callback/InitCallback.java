// Stand-in for the Atlas game SDK's InitCallback (37wan service): answered with a state code, 1 for success.
package com.atlas.gamesdk.callback;

import java.util.Map;

public interface InitCallback {
    void onResult(int stateCode, Map<String, String> map);
}
