// Stand-in for an obfuscated library class (d1.g_2) whose e() runs as a posted task.
package d1;

public class g_2 {
    public int runs;

    public void e() {
        runs++;
    }
}
