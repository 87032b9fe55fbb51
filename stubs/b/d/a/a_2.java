// Stand-in: the SQLite open helper base of datenbank.DatabaseHelper under its obfuscated name
// (b.d.a.a_2), on android.database.sqlite.SQLiteOpenHelper. DatabaseHelper copies the schema
// from the asset itself, so creating the database does nothing here.
package b.d.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class a_2 extends SQLiteOpenHelper {

	public a_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}
}
