/*
 * Orders BranchItem objects by the number held in their sort order text. The key given at
 * construction decides whether any ordering happens at all.
 */
package datenbank.sorting;

import datenbank.model.BranchItem;

import java.util.Comparator;

public class OrderComparator implements Comparator<BranchItem> {
	 	String key="";
	    public OrderComparator(String key) {
			super();
			this.key=key;
		}
		   // Only the "Reihenfolge" key compares items; any other key treats all items as equal
		   public int compare(BranchItem v1, BranchItem v2) {
			   
			   int val1=0;
			   int val2=0;
			    if(key.equals("Reihenfolge"))
		    	{
		    		try
		    		{
		    		    // Spaces are stripped first, so " 1 2" reads as 12. If the first parse
		    		    // fails, both values stay 0; if only the second fails, val1 keeps its
		    		    // parsed number and val2 stays 0.
		    		    val1= Integer.valueOf(v1.getSortOrder().replace(" ", ""));
			    		val2= Integer.valueOf(v2.getSortOrder().replace(" ", ""));
		    		}
			    	catch (Exception e) {
						e.printStackTrace();
					}
		    	}
			    
			    System.out.println("VAL_1=="+val1+"VAL_2=="+val2);

	      if (val1 < val2) {
	          return -1;
	      } else if(val1 > val2){
	          return 1;
	      }
	      else
	      {
	    	  return 0;
	      }
	    }
	}
