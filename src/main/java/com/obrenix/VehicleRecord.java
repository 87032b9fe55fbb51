/*
 * Holds one vehicle's brand, model, year, color and VIN as strings, set by the constructor and
 * changed with the setters.
 */
package com.obrenix;

public class VehicleRecord {

		/**
		 * Each argument goes through its setter unchecked, so null or empty values are stored as
		 * given.
		 */
		public VehicleRecord(String brand, String model, String year, String color, String vin) {
			this.setBrand(brand);
			this.setModel(model);
			this.setYear(year);
			this.setColor(color);
			this.setVin(vin);
		}


		public String getColor() {
			return color;
		}


		public void setVin(String vin) {
			this.vin = vin;
		}


		public String getModel() {
			return model;
		}


		public void setColor(String color) {
			this.color = color;
		}


		public String getYear() {
			return year;
		}


		public void setModel(String model) {
			this.model = model;
		}


		public String getBrand() {
			return brand;
		}


		public void setYear(String year) {
			this.year = year;
		}


		public void setBrand(String brand) {
			this.brand = brand;
		}


			private String brand;
			private String model;
			private String year;
			private String color;
			private String vin;

			

}
