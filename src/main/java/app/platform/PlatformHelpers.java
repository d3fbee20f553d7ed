/*
 * Gathers static one-call wrappers around Android notification-channel, bitmap, StrictMode and
 * text-layout settings, plus java.time date steps. Two channel ids are fixed here: "fbDefault" for
 * the default channel and "LocationId" for the location channel. Each get method looks up the same
 * id its create method uses, so a created channel can be fetched again once it is registered with
 * NotificationManager.
 */
package app.platform;

import java.time.ZoneId;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.text.StaticLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

public abstract class PlatformHelpers {

    /**
     * Returns null when no channel with this id has been registered.
     */
    public static NotificationChannel getDefaultChannel(NotificationManager mgr) {
        return mgr.getNotificationChannel("fbDefault");
    }

    public static NotificationChannel createLocationChannel() {
        return new NotificationChannel("LocationId","Location", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getLocationChannel(NotificationManager mgr) {
        return mgr.getNotificationChannel("LocationId");
    }

    public static NotificationChannel createDefaultChannel(String channelName) {
        return new NotificationChannel("fbDefault", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The day is always 1; a month outside 1 to 12 makes LocalDate.of throw DateTimeException.
     */
    public static LocalDate dateOf(int year, int month) {
        return LocalDate.of(year, month, 1);
    }

    /**
     * The zone is UTC.
     */
    public static ZonedDateTime toZonedDateTime(Instant instant) {
        return instant.atZone(ZoneId.of("UTC"));
    }

    /**
     * Only the day changes; time of day and zone are kept.
     */
    public static ZonedDateTime firstDayOfMonth(ZonedDateTime date) {
        return date.withDayOfMonth(1);
    }

    /**
     * Sound and audio attributes are both cleared on the channel object passed in.
     */
    public static void silenceChannel(NotificationChannel oldChannel) {
        oldChannel.setSound(null,null);
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace cs) {
        options.inPreferredColorSpace = cs;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        threadPolicyBuilder.detectUnbufferedIo();
    }

    public static void setJustification(StaticLayout.Builder layoutBuilder, int justification) {
        layoutBuilder.setJustificationMode(justification);
    }

}
