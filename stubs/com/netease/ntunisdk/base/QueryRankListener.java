// Stand-in for the UniSDK base listener QueryRankListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryRankListener {
    void onQueryRankFinished(List<AccountInfo> accountList);

    void onUpdateAchievement(boolean isSuc);

    void onUpdateRankFinished(boolean isSuc);
}
