// Stand-in for the maker's remote-switch API (stark.common.apis.stk); only the members this app calls.
package stark.common.apis.stk;

public final class AppSwitchApi {
    // Key under which a switch's last answer is cached.
    public static String getCacheKey(String apiName) {
        return "app_switch_" + apiName;
    }
}
