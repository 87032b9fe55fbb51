// Stand-in for the beacon SDK (b.a.a, Estimote): Region, a region of beacons - a proximity UUID
// and, where not null, a major and a minor that a beacon must have.
package b.a.a;

public class Region {
	private final String proximityUuid;
	private final Integer major;
	private final Integer minor;

	/**
	 * The identifier is dropped here, though the Estimote Region keeps it for getIdentifier.
	 */
	public Region(String identifier, String proximityUuid, Integer major, Integer minor) {
		this.proximityUuid = proximityUuid;
		this.major = major;
		this.minor = minor;
	}

	boolean contains(b_2 beacon) {
		return (proximityUuid == null || proximityUuid.equalsIgnoreCase(beacon.getProximityUUID()))
				&& (major == null || major == beacon.getMajor())
				&& (minor == null || minor == beacon.getMinor());
	}
}
