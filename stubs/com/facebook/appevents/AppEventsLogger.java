// Stand-in for the Audience Network SDK: app-events hook called with the Application (does nothing).
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    /**
     * Empty in this stub, unlike the Facebook SDK, which logs app activation.
     */
    public static void activateApp(Application application) {
    }
}
