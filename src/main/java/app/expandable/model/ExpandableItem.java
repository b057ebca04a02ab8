package app.expandable.model;

import java.util.List;

/**
 * A parent row of an expandable list: the child rows it opens to.
 */
public interface ExpandableItem {
    List<Object> getChildObjectList();

    void setChildObjectList(List<Object> childObjectList);
}
