/*
 * Mutable holder for two strings. The constructor stores both through the setters, and values are
 * kept as given, null included.
 */
package com.obrenix;

public class StringPair {
	private String first;
	private String second;
	
	public StringPair(String first, String second){
		setFirst(first);
		setSecond(second);
	}

   public String getFirst() {
      return first;
   }

   public void setFirst(String first) {
      this.first = first;
   }

   public String getSecond() {
      return second;
   }

   public void setSecond(String second) {
      this.second = second;
   }
}
