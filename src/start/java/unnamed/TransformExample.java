/*
 * Runs the four transforms by hand from the command line. Each argument writes one long field of a
 * fresh state by reflection. The transforms then run in turn on that same object, so each one sees
 * what the previous runs left. A snapshot of every field taken before a run is compared with one
 * taken after it, and only the differences are printed.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets the CipherState fields given as field=hex arguments, runs the four transforms on that one
 * state through BlockTransform, and prints after each the fields whose value changed.
 */
public class TransformExample {

    public static void main(String[] args) throws Exception {
        CipherState state = new CipherState();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            // The name must match a declared field exactly, case included. The value is parsed as
            // unsigned hex, so ffffffffffffffff gives -1 instead of failing. An argument without
            // '=' throws on pair[1].
            CipherState.class.getDeclaredField(pair[0])
                    .setLong(state, Long.parseUnsignedLong(pair[1], 16));
        }
        BlockTransform[] transforms = {new BitsliceTransform(state),
                new CipherStatePermutation(state), new PermutationRound(state),
                new RoundFunction(state)};
        for (BlockTransform transform : transforms) {
            Map<Field, Long> before = values(state);
            // Null arrays are passed because only the shared state is acted on.
            transform.permute(null, null);
            StringBuilder changed = new StringBuilder();
            for (Map.Entry<Field, Long> entry : values(state).entrySet()) {
                // Boxed Longs are compared with equals, since == would compare objects outside the
                // small cached range.
                if (!entry.getValue().equals(before.get(entry.getKey()))) {
                    changed.append(' ').append(entry.getKey().getName()).append('=')
                            .append(Long.toHexString(entry.getValue()));
                }
            }
            System.out.println(transform.getClass().getSimpleName() + ":" + changed);
        }
    }

    /**
     * LinkedHashMap keeps the order getDeclaredFields returned, so output order is stable within a
     * run. Static fields are skipped because they are not per-state values.
     */
    private static Map<Field, Long> values(CipherState state) throws IllegalAccessException {
        Map<Field, Long> values = new LinkedHashMap<>();
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                values.put(field, field.getLong(state));
            }
        }
        return values;
    }
}
