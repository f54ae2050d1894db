// Stand-in for an obfuscated GPU filter class (M2.d) whose e() runs as a posted task.
package M2;

public class d {
    public int runs;

    public void e() {
        runs++;
    }
}
