/* LiteOrm stand-in (no registry serves LiteOrm): the database config f.i.a.a opens. */
package f.i.a.b;

import android.content.Context;

public class b {
    public final Context context;
    /** a bare file name (kept in the app's database folder) or an absolute path */
    public final String dbName;
    /** debugged: log the SQL that is run */
    public boolean b;
    /** database version */
    public int d = 1;

    public b(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }
}
