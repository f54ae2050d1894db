package filter;

import java.util.List;

import flc.ast.fragment.vip.FilterType;

/** Parallel lists of filter names and types; the caller installs the lists. */
public class FilterBeanList {
    public final int capacity;
    public List<String> names;
    public List<FilterType> filters;

    public FilterBeanList(int capacity) {
        this.capacity = capacity;
    }

    public void add(String name, FilterType type) {
        names.add(name);
        filters.add(type);
    }
}
