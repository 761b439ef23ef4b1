/*
 * Checks the three drawable ID tables by reflection: ids gathers each table's public static int
 * fields into a name-sorted map, and id reads one field by name, so a missing name throws and
 * fails the test. Reading a static field initializes its class, so values set in static blocks are
 * seen as they are at run time. The tests share only the TABLES array and can run in any order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.a.DrawableRes;
import e.b.b.c.DesignDrawableRes;
import h.a.a.drawable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

/**
 * Reads the three drawable ID tables by name, as a caller does, and checks the rules stated in
 * their comments over every field.
 */
public class DrawableTablesTest {
    private static final Class<?>[] TABLES = {
        DrawableRes.class, DesignDrawableRes.class, drawable.class
    };

    /** Every public static int of a table, by name in alphabetical order. */
    private static Map<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        Map<String, Integer> ids = new TreeMap<>();
        // getDeclaredFields skips inherited fields, unlike getField in id, and the int-only filter
        // leaves out constants of other types.
        for (Field field : table.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isPublic(mod) && Modifier.isStatic(mod) && field.getType() == int.class) {
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }

    private static int id(Class<?> table, String name) throws ReflectiveOperationException {
        return table.getField(name).getInt(null);
    }

    @Test
    public void drawableResGivesStaticBlockIdAtRunTime() throws Exception {
        assertEquals(2131165283, id(DrawableRes.class, "baseline_vpn_lock_black_18"));
        int[] sizes = {18, 24, 36, 48};
        for (int i = 1; i < sizes.length; i++) {
            // Consecutive sizes must hold consecutive IDs: if the 18 entry is 2131165283, the 24
            // entry must be 2131165284, and so on up to 48.
            assertEquals(id(DrawableRes.class, "baseline_vpn_lock_black_" + sizes[i - 1]) + 1,
                    id(DrawableRes.class, "baseline_vpn_lock_black_" + sizes[i]));
        }
    }

    @Test
    public void designDrawableResHoldsSkippedAndStaticBlockIds() throws Exception {
        Map<String, Integer> expected = new TreeMap<>();
        expected.put("abc_btn_check_material_anim", 2131165194);
        expected.put("abc_btn_radio_material_anim", 2131165200);
        expected.put("design_password_eye", 2131165327);
        expected.put("mtrl_dropdown_arrow", 2131165397);
        expected.put("mtrl_ic_arrow_drop_down", 2131165398);
        expected.put("mtrl_ic_cancel", 2131165400);
        expected.put("navigation_empty_icon", 2131165406);
        for (Map.Entry<String, Integer> e : expected.entrySet()) {
            assertEquals(e.getKey(), (int) e.getValue(), id(DesignDrawableRes.class, e.getKey()));
        }
        Map<String, Integer> app = ids(DrawableRes.class);
        // Neither of the two anim IDs may appear anywhere in the app table, whatever name it sits
        // under.
        assertFalse(app.containsValue(2131165194) || app.containsValue(2131165200));
    }

    @Test
    public void drawableGivesToastIdAndNoValueTwice() throws Exception {
        assertEquals(2131165435, id(drawable.class, "toast_frame"));
        Set<Integer> seen = new HashSet<>();
        for (Map.Entry<String, Integer> e : ids(drawable.class).entrySet()) {
            // HashSet.add returns false for a value already seen, so the message names the second
            // field holding it.
            assertTrue(e.getKey() + " repeats a value", seen.add(e.getValue()));
        }
    }

    @Test
    public void valuesRiseWithNameOrderInEveryTable() throws Exception {
        for (Class<?> table : TABLES) {
            String previous = null;
            // MIN_VALUE lets the first entry pass; the check is strict, so equal neighbouring
            // values fail as well as falling ones.
            int last = Integer.MIN_VALUE;
            for (Map.Entry<String, Integer> e : ids(table).entrySet()) {
                assertTrue(table.getName() + ": " + previous + " then " + e.getKey(),
                        e.getValue() > last);
                previous = e.getKey();
                last = e.getValue();
            }
        }
    }

    @Test
    public void sharedNamesCarryOneNumber() throws Exception {
        for (int i = 0; i < TABLES.length; i++) {
            // j starts after i, so each pair of tables is compared once and no table against
            // itself.
            for (int j = i + 1; j < TABLES.length; j++) {
                Map<String, Integer> other = ids(TABLES[j]);
                for (Map.Entry<String, Integer> e : ids(TABLES[i]).entrySet()) {
                    if (other.containsKey(e.getKey())) {
                        // Names found in only one table are not checked; a shared name must hold
                        // the same number in both.
                        assertEquals(e.getKey(), e.getValue(), other.get(e.getKey()));
                    }
                }
            }
        }
    }
}
