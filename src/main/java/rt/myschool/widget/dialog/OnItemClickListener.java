package rt.myschool.widget.dialog;

/**
 * Receives the button an AlertView was closed with: the dialog itself, and the button's position
 * (the destructive buttons first, then the others, from 0; -1 for cancel).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
