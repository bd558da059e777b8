/*
 * Holds one fixed resource id in a public static int array.
 */
package app.ids;

public final class ResourceIds {
  public static final int[] attrIds = new int[] { 2130969330 };
}
