/*
 * Reads every nested class of R by reflection and checks its int fields: each id's top byte is
 * 0x7f, all ids in a class share one middle byte that no other class uses, and the low 16 bits run
 * 0 to n-1 with no repeats.
 */
package pl.galrorix.lukasz.starwarssounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHoldsItsOwnTypeByteAndEntriesZeroToNMinusOne() throws Exception {
        Set<Integer> typeBytes = new HashSet<Integer>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // A class with no fields has no id to read its type byte from.
            if (fields.length == 0) continue;
            // For example, 0x7f020003 gives type byte 0x02.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares type byte " + typeByte, typeBytes.add(typeByte));
            BitSet entries = new BitSet();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an entry", !entries.get(id & 0xffff));
                entries.set(id & 0xffff);
            }
            // nextClearBit(0) equals the field count only when there are no gaps, so entries 0, 1
            // and 3 for three fields return 2 and fail.
            assertEquals(type.getSimpleName() + " entries 0 to n-1", fields.length, entries.nextClearBit(0));
        }
    }
}
