/*
 * Holds one dealer's ten contact and business details as strings, filled by the constructor
 * through the setters and read back through getters.
 */
package com.obrenix;

public class DealerRecord {
	
	/**
	 * Each argument goes to its setter unchecked, so nulls are stored as given. streetEntry lands
	 * in address, postalCodeEntry in zip and mailEntry in the email field.
	 */
	public DealerRecord(String nameEntry, String streetEntry, String cityEntry, String postalCodeEntry, 
			String phoneEntry, String faxEntry, String mailEntry, String urlEntry, String taxEntry, String bankEntry) {
		this.setName(nameEntry);
		this.setAddress(streetEntry);
		this.setCity(cityEntry);
		this.setZip(postalCodeEntry);
		this.setPhone(phoneEntry);
		this.setFax(faxEntry);
		this.setEmail(mailEntry);
		this.setWeb(urlEntry);
		this.setTaxId(taxEntry);
		this.setBank(bankEntry);
	}


	public String getEmail() {
		return fax;
	}


	public void setName(String name) {
		this.name = name;
		
	}


	public String getName() {
		return name;
	}


	/**
	 * Stores the tax id as given, without any format check.
	 */
	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}


	public String getTaxId() {
		return taxId;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public String getPhone() {
		return email;
	}


	public void setWeb(String web) {
		this.web = web;
	}


	public String getWeb() {
		return web;
	}


	public void setFax(String fax) {
		this.fax = fax;
	}


	public String getPhoneNumbers() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getBank() {
		return bank;
	}


	/**
	 * Bank details are kept as a single string.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}


	public String getCity() {
		return city;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public String getZip() {
		return zip;
	}


	public void setZip(String zip) {
		this.zip = zip;
	}


	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Fields stay null until the constructor sets them, and the setters can replace them later.
	 */
	private String name;
	private String address;
	private String city;
	private String zip;
	private String phone;
	private String fax;
	private String email;
	private String web;
	private String taxId;
	private String bank;

}
