// Stand-in for the Play billing client library: acknowledge parameters; field a is the purchase token.
package b2;

public class a {
    public String a;
}
