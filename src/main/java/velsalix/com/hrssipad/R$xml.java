/*
 * Maps XML resource names to fixed integer IDs so code can refer to each resource by a
 * compile-time constant.
 */
package velsalix.com.hrssipad;

public final class R$xml {
    /**
     * Values rise by one per entry in name order, from 0x7f140000 to 0x7f140009.
     */
    public static final int device_filter = 0x7f140000;
    public static final int file_paths = 0x7f140001;
    public static final int network_security_config = 0x7f140002;
    public static final int nfc_tech_filter = 0x7f140003;
    public static final int provider_paths = 0x7f140004;
    public static final int standalone_badge = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140006;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140007;
    public static final int standalone_badge_gravity_top_start = 0x7f140008;
    public static final int versionchecklib_file_paths = 0x7f140009;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private R$xml() {
    }
}
