// Stand-in for the obfuscated result type (h0.a_2) that app.callback.ResultCallback receives.
package h0;

public class a_2 {
    public int code;
    public String message;
    public Object data;
}
