/*
 * Holds a plain immutable pair of branch id and name, set once in the constructor and only read
 * afterwards.
 */
package datenbank;

/**
 * Typen der Datenbank: ein Betrieb (Standort) mit id und Namen (DataRepository.getBranches).
 */
public class Database
{
	public static class Branch
	{
		private final String id, name;

		public Branch(String id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public String getId() { return id; }
		public String getName() { return name; }
	}
}
