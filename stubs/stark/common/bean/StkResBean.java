// Stand-in for the maker's resource bean (one catalogue entry).
package stark.common.bean;

public class StkResBean {
    public int id;
    public String name;
    public String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }
}
