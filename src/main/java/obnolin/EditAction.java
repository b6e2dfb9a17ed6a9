/*
 * Last edit made through the text popup menu; only CUT and PASTE enable Undo.
 */
package obnolin;

enum EditAction {
    UNDO,
    CUT,
    COPY,
    PASTE,
    SELECT_ALL
}
