package rt.myschool.widget.praise;

/**
 * One like of a class-circle post (the post detail screen keeps one).
 */
public class FavortItem {
}
