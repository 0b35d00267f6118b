/*
 * Resource-helper callback for start-up: when resources report result 0, it resolves the detection
 * param, detection model and tracking model paths through the activity's resourceHelper and passes
 * them to SDLActivity.setPersonDetectPath.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.ResourceHelper;

import org.libsdl.app.SDLActivity;

class StartUpResourcesCallback implements ResourceHelper.ResourcesCallback {
  final StartUpPresenter owner;

  StartUpResourcesCallback(StartUpPresenter owner) { this.owner = owner; }

  @Override
  public void onResourcesReady(int res) {
    // Every result is logged at error level; any value other than 0 stops after this log.
    Log.e("StartUpActivity", "Helper ResourcesCallBack result:" + res);
    if (res == 0) {
      // The detection's param and model and the tracking model become indices 0, 1 and 2 of the
      // array given to setPersonDetectPath.
      String[] paths = new String[]{owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.detectParamPath),
          owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.detectModelPath),
          owner.activity.resourceHelper.resolvePath(owner.activity, owner.activity.trackModelPath)};
      Log.e("StartUpActivity", "HelperMSG_CHECK_OK:" + paths[0] + ",  " + paths[1] + ",  " + paths[2]);
      SDLActivity.setPersonDetectPath(owner.activity.sdlContext, paths);
    }
  }
}
