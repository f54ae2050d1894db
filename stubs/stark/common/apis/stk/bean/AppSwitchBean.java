// Stand-in for the maker's remote-switch bean (stark.common.apis.stk.bean); 0 means off.
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
