package rt.myschool.widget.flowTag;

import java.util.List;

/**
 * Told the positions of the chosen tags after every tap on a tag.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
