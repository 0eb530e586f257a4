// Stand-in for MobSDK (com.mob.MobApplication): the application base class; there is no Mob
// service here, so it adds nothing to android.app.Application.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
