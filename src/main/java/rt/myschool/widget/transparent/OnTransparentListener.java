/*
 * Callbacks reporting a transparency change: start and end each carry a top offset, with fraction
 * updates reported separately.
 */
package rt.myschool.widget.transparent;

public interface OnTransparentListener {

    void onTransparentStart(float topOffset);

    void onTransparentUpdateFraction(float fraction);

    void onTransparentEnd(float topOffset);
}
