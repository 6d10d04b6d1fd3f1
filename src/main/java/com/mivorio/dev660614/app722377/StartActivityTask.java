/*
 * Runnable that starts the given intent from the stored context when run, so an activity launch
 * can be posted or scheduled.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.content.Intent;

public final class StartActivityTask implements Runnable {
    private final Context context;
    private final Intent intent;
    
    public StartActivityTask(Context context, Intent intent) {
      this.context = context;
      this.intent = intent;      
    }
    
    @Override
    public void run() {
     context.startActivity(intent);
    }
}
