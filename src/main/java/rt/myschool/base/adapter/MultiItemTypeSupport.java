/*
 * Callbacks that map an item and its position to a view type, a layout resource and a type count.
 */
package rt.myschool.base.adapter;

public interface MultiItemTypeSupport<T>
{
    int getLayoutId(int itemType, T data);

    int getViewTypeCount();

    int getItemViewType(int position, T data);
}
