package checks;

/**
 * Guards the values the generated providers hand out.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a provider method");
        }
        return reference;
    }
}
