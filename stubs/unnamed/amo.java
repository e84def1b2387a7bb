package unnamed;

/**
 * Stand-in for the other ad network's ad request, under its built name; amo.a is its builder.
 */
public final class amo {

    public static final class a {
        public amo a() {
            return new amo();
        }
    }
}
