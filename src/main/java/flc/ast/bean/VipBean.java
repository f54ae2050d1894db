package flc.ast.bean;

import java.io.Serializable;
import java.util.Objects;

import flc.ast.fragment.vip.FilterType;

/** One grid item: a filter (filter set) or a style template (templateId set). */
public class VipBean implements Serializable {
    public String name;
    public FilterType filter;
    public String thumb_url;
    public int templateId;

    // The same filter or template is the same item, whatever thumbnail it shows.
    @Override
    public boolean equals(Object o) {
        return o instanceof VipBean && ((VipBean) o).filter == filter && ((VipBean) o).templateId == templateId
                && Objects.equals(((VipBean) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, filter, templateId);
    }
}
