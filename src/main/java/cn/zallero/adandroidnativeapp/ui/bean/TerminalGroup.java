/*
 * Declares an empty type with no fields or methods.
 */
package cn.zallero.adandroidnativeapp.ui.bean;

public class TerminalGroup {
}
