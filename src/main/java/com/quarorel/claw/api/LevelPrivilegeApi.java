/*
 * Fetches the list of level privileges with one requestBean call on user/privilege/level, with no
 * options.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.level.LevelPrivilege;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.ListData;

public class LevelPrivilegeApi {
  public static rx.Subscriber getLevelPrivileges(HttpCallback<ListData<LevelPrivilege>> callback) {
    return HttpManager.requestBean("user/privilege/level", callback);
  }
}
