// Stand-in for the UniSDK base listener QueryFriendListener: the callbacks that PluginNeoXUniSDK implements.
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryFriendListener {
    void onApplyFriendFinished(boolean isSuccess);

    void onInviteFriendListFinished(List<String> userList);

    void onInviterListFinished(List<AccountInfo> accountList);

    void onIsDarenUpdated(boolean isDaren);

    void onQueryAvailablesInviteesFinished(List<AccountInfo> accountList);

    void onQueryFriendListFinished(List<AccountInfo> accountList);

    void onQueryFriendListInGameFinished(List<AccountInfo> accountList);

    void onQueryMyAccountFinished(AccountInfo accountInfo);
}
