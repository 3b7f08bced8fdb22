/*
 * Task priorities; declaration order sets ordinals, UI_TOP 0 through BG_LOW 6.
 */
package rt.myschool.task;

public enum Priority {
    UI_TOP,
    UI_NORMAL,
    UI_LOW,
    DEFAULT,
    BG_TOP,
    BG_NORMAL,
    BG_LOW,
}
