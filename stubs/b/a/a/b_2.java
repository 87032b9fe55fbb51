// Stand-in for the beacon SDK (b.a.a, Estimote): a beacon seen in range, with its proximity
// UUID, major and minor. A run puts beacons in range through d_2.setBeaconsInRange.
package b.a.a;

public class b_2 {
	private final String proximityUuid;
	private final int major;
	private final int minor;

	public b_2(String proximityUuid, int major, int minor) {
		this.proximityUuid = proximityUuid;
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public String getProximityUUID() {
		return proximityUuid;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof b_2)) {
			return false;
		}
		b_2 other = (b_2) o;
		return proximityUuid.equalsIgnoreCase(other.proximityUuid) && major == other.major && minor == other.minor;
	}

	@Override
	public int hashCode() {
		return proximityUuid.toLowerCase().hashCode() * 31 * 31 + major * 31 + minor;
	}
}
