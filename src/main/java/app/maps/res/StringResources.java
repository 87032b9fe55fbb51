/*
 * Holds string resource ids as hard-coded int constants rather than reading them from a generated
 * R class. Each value therefore stays valid only while the app's resource table assigns that same
 * id to the named string.
 */
package app.maps.res;

/**
 * String resource ids used by Google Play services.
 */
public final class StringResources {

    /**
     * The auth_client ids run consecutively, 2131427402 through 2131427407, in name order.
     */
    public static final int auth_client_needs_enabling_title = 2131427402;
    public static final int auth_client_needs_installation_title = 2131427403;
    public static final int auth_client_needs_update_title = 2131427404;
    public static final int auth_client_play_services_err_notification_msg = 2131427405;
    public static final int auth_client_requested_by_msg = 2131427406;
    public static final int auth_client_using_bad_version_title = 2131427407;
    /**
     * The common ids form a second consecutive run, 2131427532 through 2131427546, also in name
     * order and with no gaps.
     */
    public static final int common_google_play_services_enable_button = 2131427532;
    public static final int common_google_play_services_enable_text = 2131427533;
    public static final int common_google_play_services_enable_title = 2131427534;
    public static final int common_google_play_services_install_button = 2131427535;
    public static final int common_google_play_services_install_text_phone = 2131427536;
    public static final int common_google_play_services_install_text_tablet = 2131427537;
    public static final int common_google_play_services_install_title = 2131427538;
    public static final int common_google_play_services_unknown_issue = 2131427539;
    public static final int common_google_play_services_unsupported_text = 2131427540;
    public static final int common_google_play_services_unsupported_title = 2131427541;
    public static final int common_google_play_services_update_button = 2131427542;
    public static final int common_google_play_services_update_text = 2131427543;
    public static final int common_google_play_services_update_title = 2131427544;
    /**
     * The two sign-in button texts close the second run.
     */
    public static final int common_signin_button_text = 2131427545;
    public static final int common_signin_button_text_long = 2131427546;
}
