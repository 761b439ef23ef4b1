import e.a.DrawableRes;
import e.b.b.c.DesignDrawableRes;
import h.a.a.drawable;

/**
 * Looks each name given on the command line up in the three drawable ID tables and prints the ID
 * that each table holds for it, or says that the table has no such name. The field is read from
 * the class itself, so a field set in a static block shows its run-time value. Run it after
 * building: java -cp target/classes examples/Lookup.java NAME...
 */
public class Lookup {
    private static final Class<?>[] TABLES = {
        DrawableRes.class, DesignDrawableRes.class, drawable.class
    };

    public static void main(String[] names) throws IllegalAccessException {
        if (names.length == 0) {
            System.err.println("usage: java -cp target/classes examples/Lookup.java NAME...");
        }
        for (String name : names) {
            System.out.println(name + ":");
            for (Class<?> table : TABLES) {
                try {
                    int id = table.getField(name).getInt(null);
                    System.out.println("  " + table.getName() + " = " + id);
                } catch (NoSuchFieldException e) {
                    System.out.println("  " + table.getName() + " has no drawable named " + name);
                }
            }
        }
    }
}
