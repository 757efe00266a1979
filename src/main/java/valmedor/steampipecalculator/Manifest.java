/*
 * Exposes a package-scoped permission name as a compile-time string constant.
 */
package valmedor.steampipecalculator;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="valmedor.steampipecalculator.permission.C2D_MESSAGE";
    }
}
