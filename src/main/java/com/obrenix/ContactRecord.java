/*
 * Holds one contact's twelve form fields as plain strings, filled by the constructor and read or
 * replaced field by field; the same object also serves as a vehicle row, where getId and getName
 * read the email and city slots.
 */
package com.obrenix;

public class ContactRecord {
	
	/**
	 * Arguments come in a different order from the fields: the first becomes city and the seventh
	 * postal code, so callers must keep to this parameter order. Each value goes through its
	 * setter without any check, so nulls and empty strings are stored as given.
	 */
	public ContactRecord(String cityEntry, String firstEntry, String lastEntry, String companyEntry, 
			String streetEntry, String numberEntry, String zipEntry, String birthdayEntry, String titleEntry, 
			String phoneEntry, String salutationEntry, String emailEntry) {
		this.setCity(cityEntry);
		this.setFirstName(firstEntry);
		this.setLastName(lastEntry);
		this.setCompany(companyEntry);
		this.setStreet(streetEntry);
		this.setHouseNumber(numberEntry);
		this.setPostalCode(zipEntry);
		this.setBirthDate(birthdayEntry);
		this.setTitle(titleEntry);
		this.setPhone(phoneEntry);
		this.setSalutation(salutationEntry);
		this.setEmail(emailEntry);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public String getCompany() {
		return company;
	}


	public void setCompany(String company) {
		this.company = company;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}


	public String getHouseNumber() {
		return houseNumber;
	}


	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}


	public String getFirstName() {
		return firstName;
	}


	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}


	public String getBirthDate() {
		return birthDate;
	}


	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}


	/**
	 * Every field is null until the constructor runs and may hold null or an empty string, since
	 * no setter checks its input.
	 */
	private String phone;
	private String city;
	private String salutation;
	private String title;
	private String company;
	private String postalCode;
	private String email;
	private String lastName;
	private String street;
	private String houseNumber;
	private String firstName;
	private String birthDate;
	

	/** As a vehicle row (Fahrzeugliste, Parkplatzliste) the record holds the vehicle id as email. */
	public String getId() {
		// Reads through getEmail, so a later setEmail also changes the id.
		return getEmail();
	}

	/** As a vehicle row the record holds the vehicle's name as city. */
	public String getName() {
		return getCity();
	}
}
