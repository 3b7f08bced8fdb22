/*
 * Declares the calls a transparency delegate accepts: a maximum offset, top position updates and a
 * background color.
 */
package rt.myschool.widget.transparent;

public interface ITransparentDelegate {

    void setMaxOffset(float dx);

    void updateTop(float top);

    void setColorToBackGround(int color);
}
