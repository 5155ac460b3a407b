package cn.zallero.adandroidnativeapp.ui.bean;

/**
 * List wrapper of ApiService.getTerminalGroup and ProgramContract; nothing reads its contents.
 */
public class ListBean<T> {
}
