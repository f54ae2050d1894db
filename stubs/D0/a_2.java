// Stand-in for an obfuscated library class (D0.a_2) whose flag a posted task clears.
package D0;

public class a_2 {
    public boolean b;
}
