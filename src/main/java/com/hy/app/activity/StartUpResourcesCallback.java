package com.hy.app.activity;

import android.util.Log;

import com.hy.p.ResourceHelper;

import org.libsdl.app.SDLActivity;

class StartUpResourcesCallback implements ResourceHelper.ResourcesCallback {
  final StartUpPresenter owner;

  StartUpResourcesCallback(StartUpPresenter owner) { this.owner = owner; }

  @Override
  public void onResourcesReady(int res) {
    Log.e("StartUpActivity", "Helper ResourcesCallBack result:" + res);
    // Only result 0 passes paths on; any other result is logged and nothing is set.
    if (res == 0) {
      // First, second and third path become indices 0, 1 and 2 of the array given to
      // setPersonDetectPath.
      String[] paths = new String[]{owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.firstPath),
          owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.secondPath),
          owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.thirdPath)};
      Log.e("StartUpActivity", "HelperMSG_CHECK_OK:" + paths[0] + ",  " + paths[1] + ",  " + paths[2]);
      SDLActivity.setPersonDetectPath(owner.activity.sdlContext, paths);
    }
  }
}
