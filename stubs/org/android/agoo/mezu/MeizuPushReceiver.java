// Stand-in for Alibaba agoo's MeizuPushReceiver (Meizu vendor push channel). There is no Meizu
// push service here, so no message ever arrives through it; a broadcast it does get is ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
