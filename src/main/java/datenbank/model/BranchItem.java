/*
 * Holds one branch location's ten values, all strings fixed in the constructor and read back
 * through getters, with no checks or conversions.
 */
package datenbank.model;

/**
 * Ein Standort des Haendlers aus tbl_standorte (DataRepository.getLocations).
 */
public class BranchItem
{
	/**
	 * Every value, the sort order and location id included, is kept as the string it was given;
	 * null is stored as is.
	 */
	private final String name, street, houseNumber, postalCode, city, phone, fax, email, sortOrder, locationId;

	public BranchItem(String name, String street, String houseNumber, String postalCode, String city, String phone, String fax, String email,
		String sortOrder, String locationId)
	{
		this.name = name;
		this.street = street;
		this.houseNumber = houseNumber;
		this.postalCode = postalCode;
		this.city = city;
		this.phone = phone;
		this.fax = fax;
		this.email = email;
		this.sortOrder = sortOrder;
		this.locationId = locationId;
	}

	public String getName() { return name; }
	public String getStreet() { return street; }
	public String getHouseNumber() { return houseNumber; }
	public String getPostalCode() { return postalCode; }
	public String getCity() { return city; }
	public String getPhone() { return phone; }
	public String getFax() { return fax; }
	public String getEmail() { return email; }
	/** Reihenfolge des Standorts; nach ihr benennt UpdateTask das Bild st_img<reihenfolge>.jpg. */
	public String getSortOrder() { return sortOrder; }
	/**
	 * Returns the same field as getSortOrder, so the image name always equals the sort order.
	 */
	public String getImageName() { return sortOrder; }
	public String getLocationId() { return locationId; }
}
