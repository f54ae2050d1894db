// Stand-in for the maker's template detail bean; json_content is the template tree.
package stark.common.bean;

public class StkPicTemplateDetail {
    public String name;
    public Object json_content;
}
