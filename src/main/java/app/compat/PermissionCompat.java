/*
 * Stateless forwards for audio-track building, runtime permission requests, playback defaults and
 * the cleartext network policy.
 */
package app.compat;

public final class PermissionCompat {

    public static android.media.AudioTrack.Builder newAudioTrackBuilder() {
        return new android.media.AudioTrack.Builder();
    }

    public static void requestPermissionsCompat(android.app.Activity activity, String[] permissions) {
        // The request code is fixed, so the activity's permission-result callback must check for
        // that same code to find this request's answer.
        activity.requestPermissions(permissions, 12345);
    }

    public static void allowDefaults(android.media.PlaybackParams playbackParams) {
        playbackParams.allowDefaults();
    }

    public static boolean isCleartextTrafficPermitted(android.security.NetworkSecurityPolicy networkSecurityPolicy) {
        return networkSecurityPolicy.isCleartextTrafficPermitted();
    }

}
