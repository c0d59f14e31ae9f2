/*
 * Shared text sizes; FileHelper gives TEXT_SIZE_3 to the file chooser.
 */
package pe.gardano.pseudocode.util;

public class ParamHelper {

    public static final long TEXT_SIZE_1 = 14;
    public static final long TEXT_SIZE_2 = 20;
    public static final long TEXT_SIZE_3 = 25;

}
