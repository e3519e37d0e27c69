// Stand-in for the support library's NotificationCompat.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat {
    /**
     * The library's builder does not extend the platform Notification.Builder.
     */
    public static class Builder extends android.app.Notification.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
